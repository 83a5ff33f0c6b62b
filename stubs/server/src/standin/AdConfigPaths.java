// Stand-in backend (stubs/server): the ad side's configuration: the betting/age-gate config
// (/ndm/lotame/config-app.json) and the audience profile lookup (/5/pe=.../mid={device}/...).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves the ad side's configuration and an audience profile, both built from the data set's
 * "adconfig" object. The config path returns its "ndm" member unchanged. Any GET whose path starts
 * with /5/ gets a profile whose two ids are the device id read from the path and whose audiences
 * are the configured entries. Any other request gives null so the next handler is tried.
 */
final class AdConfigPaths implements Handler {
    private final Data data;

    AdConfigPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.get("/ndm/lotame/config-app.json") != null) {
            return call.json(data.object("adconfig").get("ndm"));
        }
        if (call.method.equals("GET") && call.path.startsWith("/5/")) {
            String device = "";
            // Every segment is scanned, so the last mid= segment wins; with none the ids stay "".
            // For example, /5/pe=x/mid=abc/y gives "abc".
            for (String part : call.path.split("/")) {
                if (part.startsWith("mid=")) {
                    device = part.substring(4);
                }
            }
            JsonArray audiences = new JsonArray();
            data.object("adconfig").getAsJsonArray("audiences").forEach(a -> {
                JsonObject audience = new JsonObject();
                // Each configured entry serves as both the audience id and its abbreviation.
                audience.add("id", a);
                audience.add("abbr", a);
                audiences.add(audience);
            });
            JsonObject holder = new JsonObject();
            holder.add("Audience", audiences);
            JsonObject profile = new JsonObject();
            profile.addProperty("tpid", device);
            profile.addProperty("pid", device);
            profile.add("Audiences", holder);
            JsonObject out = new JsonObject();
            out.add("Profile", profile);
            return call.json(out);
        }
        return null;
    }
}
