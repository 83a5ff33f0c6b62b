package nl.vi.shared.network;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;
import nl.vi.shared.network.interceptor.LocalServerInterceptor;

/**
 * The sign-in connections' form of LocalServerInterceptor: with the system property vi.server set,
 * a connection goes to that server (path and query kept, the meant host in X-Original-Host);
 * without it, AppAuth's default builder is used.
 */
public class LocalServerConnectionBuilder implements ConnectionBuilder {

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        String server = System.getProperty(LocalServerInterceptor.PROPERTY);
        if (server == null) {
            return DefaultConnectionBuilder.INSTANCE.openConnection(uri);
        }
        URL target = new URL(server);
        URL url = new URL(target.getProtocol(), target.getHost(), target.getPort(), new URL(uri.toString()).getFile());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty(LocalServerInterceptor.ORIGINAL_HOST, uri.getHost());
        return connection;
    }
}
