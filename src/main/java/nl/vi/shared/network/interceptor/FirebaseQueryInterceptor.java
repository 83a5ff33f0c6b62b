/*
 * Forwards each request to the next interceptor unchanged and returns its response as is.
 */
package nl.vi.shared.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class FirebaseQueryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
