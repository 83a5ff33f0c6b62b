package nl.vi.shared.network.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property vi.server holds a base URL (e.g. http://127.0.0.1:8080), every request
 * goes to that server instead, keeping its path and query; the host it was meant for goes along
 * in X-Original-Host. Without the property requests are left as they are.
 */
public class LocalServerInterceptor implements Interceptor {

    public static final String PROPERTY = "vi.server";
    public static final String ORIGINAL_HOST = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url().host()).build());
    }
}
