// Stand-in backend (stubs/server): the push registration API (N notifications host POST
// /.rest/v1/app, D push host POST /index.php): topic subscriptions and team/event subscriptions
// per device endpoint, kept in memory; GET /.rest/v1/app/{endpoint} reads one device's state.
package standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Answers both push POSTs: the action picks the change to the device, which is found or created by
 * endpoint_arn in the shared list, and the reply echoes the action and device. The device is
 * created before the action is checked, so even a 400 for an unknown action leaves one, and the
 * GET creates one too.
 */
final class PushPaths implements Handler {
    private final Data data;

    PushPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if (call.post("/.rest/v1/app") != null || call.post("/index.php") != null) {
            JsonObject request = call.jsonBody().getAsJsonObject();
            String action = Data.str(request, "action");
            JsonObject body = request.getAsJsonObject("data");
            JsonObject device = device(Data.str(body, "endpoint_arn"));
            switch (action) {
                case "topics:subscribe":
                    add(device.getAsJsonArray("topics"), body.get("topic"));
                    break;
                case "topics:unsubscribe":
                    device.getAsJsonArray("topics").remove(body.get("topic"));
                    break;
                case "subscriptions:teams:news":
                case "subscriptions:teams":
                    device.add("teamNews", set(body.get("teams")));
                    break;
                case "subscriptions:teams:matches":
                    device.add("teamMatches", set(body.get("teams")));
                    break;
                case "subscriptions:events":
                    device.add("events", set(body.get("events")));
                    break;
                default:
                    return Call.status(400, "unknown action " + action);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", "ok");
            out.addProperty("action", action);
            out.add("device", device);
            return call.json(out);
        }
        if ((p = call.get("/.rest/v1/app/{endpoint}")) != null) {
            return call.json(device(p.get("endpoint")));
        }
        return null;
    }

    private JsonObject device(String endpoint) {
        for (JsonObject d : data.pushRegistrations) {
            if (Data.str(d, "endpoint_arn").equals(endpoint)) {
                return d;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("endpoint_arn", endpoint);
        d.add("topics", new JsonArray());
        d.add("teamNews", new JsonArray());
        d.add("teamMatches", new JsonArray());
        d.add("events", new JsonArray());
        data.pushRegistrations.add(d);
        return d;
    }

    private static void add(JsonArray list, JsonElement value) {
        if (value != null && !list.contains(value)) {
            list.add(value);
        }
    }

    /** A set the app sends either as a JSON array or as a JSON array written into a string. */
    private static JsonArray set(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return new JsonArray();
        }
        if (value.isJsonPrimitive()) {
            String text = value.getAsString().trim();
            return text.startsWith("[") ? Call.GSON.fromJson(text, JsonArray.class) : SignInPaths.strings(text.split(","));
        }
        return value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }
}
