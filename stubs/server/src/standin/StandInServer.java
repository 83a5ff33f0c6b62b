// Stand-in for the app's backend servers (news, sport data, content, sign-in, push, publishing,
// ads config, the live-data WebSocket, ...): one local HTTP/WebSocket server on 127.0.0.1 that
// answers from its own data set (stubs/server/data) and keeps writes in memory. The app's clients
// are pointed at it with the system property vi.server=<base URL>.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {

    /** The app's setting: the base URL every client of the app is sent to. */
    public static final String PROPERTY = "vi.server";

    private static StandInServer running;

    private final MockWebServer server = new MockWebServer();
    private final Data data = new Data();
    private final List<Handler> handlers = Routes.all(data);
    private String baseUrl;

    /** Starts the shared in-process server once (on a free port) and returns its base URL. */
    public static synchronized String start() {
        if (running == null) {
            StandInServer s = new StandInServer();
            s.listen(0);
            running = s;
        }
        return running.baseUrl;
    }

    /** start(), then sets vi.server so every client of the app goes to it. */
    public static String startForApp() {
        String url = start();
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** The running server's data, for a test to look at what the app wrote. */
    public static synchronized Data data() {
        start();
        return running.data;
    }

    public static synchronized void stop() {
        if (running != null) {
            try {
                running.server.shutdown();
            } catch (IOException ignored) {
            }
            running = null;
        }
    }

    private void listen(int port) {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    Call call = new Call(request, baseUrl);
                    data.requests.add(call.method + " " + call.path);
                    synchronized (data) {
                        for (Handler handler : handlers) {
                            MockResponse response = handler.handle(call);
                            if (response != null) {
                                return response;
                            }
                        }
                    }
                    return Call.status(404, "no such path: " + call.method + " " + call.path);
                } catch (RuntimeException e) {
                    return Call.status(500, String.valueOf(e));
                }
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        baseUrl = "http://127.0.0.1:" + server.getPort();
    }

    /** Start command: java ... standin.StandInServer [port]; prints the value for -Dvi.server. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        s.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(PROPERTY + "=" + s.baseUrl);
        Thread.currentThread().join();
    }
}
