// Stand-in backend (stubs/server): the publishing host's video feeds per domain
// (/domain/{id}/videofeed, filtered by status and scope and sorted as asked; /videofeed-config).
package standin;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class PublishingPaths implements Handler {
    private final Data data;

    PublishingPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if ((p = call.get("/domain/{id}/videofeed")) != null) {
            JsonArray all = data.object("videofeeds").getAsJsonObject("domains").getAsJsonArray(p.get("id"));
            if (all == null) {
                return Call.status(404, "no domain " + p.get("id"));
            }
            String status = call.query("status", "");
            String scope = call.query("scope", "");
            String orderBy = call.query("orderBy", "position");
            List<JsonObject> feeds = new java.util.ArrayList<>();
            all.forEach(e -> {
                JsonObject f = e.getAsJsonObject();
                if ((status.isEmpty() || status.equals(Data.str(f, "status"))) && (scope.isEmpty() || scope.equals(Data.str(f, "scope")))) {
                    feeds.add(f);
                }
            });
            Comparator<JsonObject> order = Comparator.comparing(f -> Data.str(f, orderBy));
            if (orderBy.equals("position") || orderBy.equals("duration")) {
                order = Comparator.comparingLong(f -> f.get(orderBy).getAsLong());
            }
            feeds.sort("desc".equals(call.query("order")) ? order.reversed() : order);
            JsonObject out = new JsonObject();
            out.add("data", Data.list(feeds));
            return call.json(out);
        }
        if (call.get("/domain/{id}/videofeed-config") != null) {
            return call.json(data.object("videofeeds").get("config"));
        }
        return null;
    }
}
