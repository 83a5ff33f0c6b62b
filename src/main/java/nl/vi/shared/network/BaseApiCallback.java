/*
 * Collapses the six-way ApiCallback into one onFailure method. The three HTTP-error methods wrap
 * the response in an ApiException, while network and unexpected errors pass their throwable
 * through unchanged. Subclasses supply success and onFailure.
 */
package nl.vi.shared.network;

import java.io.IOException;

import nl.vi.shared.network.exception.ApiException;

import retrofit2.Response;

public abstract class BaseApiCallback<T> implements ApiCallback<T> {

    public abstract void onFailure(Throwable tr);

    @Override
    public void unauthenticated(Response<?> response) {
        onFailure(new ApiException(response));
    }

    @Override
    public void clientError(Response<?> response) {
        onFailure(new ApiException(response));
    }

    @Override
    public void serverError(Response<?> response) {
        onFailure(new ApiException(response));
    }

    @Override
    public void networkError(IOException e) {
        onFailure(e);
    }

    @Override
    public void unexpectedError(Throwable t) {
        onFailure(t);
    }
}
