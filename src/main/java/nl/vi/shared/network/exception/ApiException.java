/*
 * An IOException that carries the raw Retrofit response of a failed call, so handlers can inspect
 * its status.
 */
package nl.vi.shared.network.exception;

import java.io.IOException;

import retrofit2.Response;

public class ApiException extends IOException {
    private Response mResponse;

    public ApiException(Response response) {
        mResponse = response;
    }

    public Response getResponse() { return mResponse; }
}
