// Stand-in backend (stubs/server): the live-data WebSocket (/matches, /match/{id},
// /standing/{id}). On connect it sends the current state: each live match, the match's events,
// or the tournament's standings; the socket then stays open until the app closes it. An event the
// live feed adds to a match later (Data.addMatchEvent) is pushed to the sockets open on that match.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class LiveDataSocket implements Handler {
    private final Data data;
    private final List<WebSocket> open = new ArrayList<>();
    private final Map<WebSocket, String> matchOf = new HashMap<>();

    LiveDataSocket(Data data) {
        this.data = data;
        data.matchEventListeners.add(this::push);
    }

    private void push(JsonObject match, JsonObject event) {
        String text = Call.GSON.toJson(SportDataPaths.event(event, data.matchDate(match)));
        synchronized (open) {
            matchOf.forEach((socket, id) -> {
                if (id.equalsIgnoreCase(Data.str(match, "id"))) {
                    socket.send(text);
                }
            });
        }
    }

    @Override
    public MockResponse handle(Call call) {
        if (!"websocket".equalsIgnoreCase(call.header("Upgrade"))) {
            return null;
        }
        Map<String, String> p;
        String matchId = null;
        List<String> messages = new ArrayList<>();
        if (call.get("/matches") != null) {
            data.matches(m -> m.get("status").getAsInt() == 3).forEach(m -> messages.add(Call.GSON.toJson(m)));
        } else if ((p = call.get("/match/{id}")) != null) {
            JsonObject m = data.find("matches", p.get("id"));
            if (m == null) {
                return Call.status(404, "no match " + p.get("id"));
            }
            matchId = p.get("id");
            long date = data.matchDate(m);
            for (JsonElement e : m.getAsJsonArray("events")) {
                messages.add(Call.GSON.toJson(SportDataPaths.event(e.getAsJsonObject(), date)));
            }
        } else if ((p = call.get("/standing/{id}")) != null) {
            messages.add(Call.GSON.toJson(data.standings(p.get("id"))));
        } else {
            return null;
        }
        String match = matchId;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (open) {
                    open.add(webSocket);
                    if (match != null) {
                        matchOf.put(webSocket, match);
                        data.liveMatchSockets.merge(match, 1, Integer::sum);
                    }
                }
                messages.forEach(text -> webSocket.send(text.replace("{server}", call.base)));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (open) {
                    open.remove(webSocket);
                    if (matchOf.remove(webSocket) != null) {
                        data.liveMatchSockets.merge(match, -1, Integer::sum);
                    }
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 1006, String.valueOf(t));
            }
        });
    }
}
