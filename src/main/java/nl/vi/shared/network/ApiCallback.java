/*
 * Receives a request's outcome through separate methods for success, authentication, client,
 * server, network and unexpected failures.
 */
package nl.vi.shared.network;

import java.io.IOException;

import retrofit2.Response;

public interface ApiCallback<T> {
    void success(Response<T> response);
    void unauthenticated(Response<?> response);
    void clientError(Response<?> response);
    void serverError(Response<?> response);
    void networkError(IOException e);
    void unexpectedError(Throwable t);
}
