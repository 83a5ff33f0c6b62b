// Stand-in backend (stubs/server): a signed-in user's own data: bookmarks, personalisation
// (favourite competitions, teams, combinations) and the betting switch, kept in memory per user
// (N main host, /.rest/mobileapp/content/v6/bookmarks|personalisation).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Answers a signed-in user's bookmark, favourites and betting-switch requests, keeping the state
 * per user in the shared Data object. handle tries the paths in order and the first match answers.
 * The options list needs no sign-in. Every other path under the bookmarks or personalisation
 * prefix first resolves the user and answers 401 when there is none. A path outside those prefixes
 * gives null so another handler can try it. A path under them that matches nothing also gives
 * null.
 */
final class AccountPaths implements Handler {
    private static final String V6 = "/.rest/mobileapp/content/v6";

    private final Data data;

    AccountPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        // Options are checked before the prefix and sign-in tests, so the list of choosable
        // competitions, teams and combinations is served to signed-out callers as well.
        if (call.get(V6 + "/personalisation/options") != null) {
            return call.json(options());
        }
        if (!call.path.startsWith(V6 + "/bookmarks/") && !call.path.startsWith(V6 + "/personalisation/")) {
            return null;
        }
        // The accessToken query parameter (or form field) is used first. The Authorization header
        // is only the fallback when that parameter is absent or empty. An empty result from
        // data.user means no signed-in user.
        String user = data.user(call.query("accessToken", call.header("Authorization")));
        if (user.isEmpty()) {
            return Call.status(401, "not signed in");
        }
        if (call.get(V6 + "/bookmarks/list") != null) {
            // Non-numeric values fall back to these defaults. offset counts pages, not items:
            // offset=2 with count=20 skips 40 bookmarks and returns the next 20.
            long count = call.number("count", 20);
            long page = call.number("offset", 0);
            JsonArray items = new JsonArray();
            // The set is copied before reversing so the user's stored bookmarks keep their order;
            // the page lists them back to front.
            List<String> ids = new ArrayList<>(data.bookmarksOf(user));
            java.util.Collections.reverse(ids);
            ids.stream().skip(page * count).limit(count).forEach(id -> {
                JsonObject a = data.find("articles", id);
                // Bookmarked ids whose article is no longer in the data set are skipped, so a page
                // can hold fewer than count items.
                if (a != null) {
                    items.add(data.gridItem(a));
                }
            });
            JsonArray blocks = new JsonArray();
            blocks.add(Data.block("bookmarks", "Bewaard", "mgnl:grid_default", items));
            return call.json(Data.gridBlocks(blocks));
        }
        // Add and remove share one path: the id is always removed first and put back only for
        // /add, so adding the same article twice still leaves one entry.
        if (call.get(V6 + "/bookmarks/add") != null || call.get(V6 + "/bookmarks/remove") != null) {
            String id = call.query("articleId");
            // Both add and remove answer 404 for an id that is not an article of the data set.
            if (data.find("articles", id) == null) {
                return Call.status(404, "no article " + id);
            }
            Set<String> set = data.bookmarksOf(user);
            set.remove(id);
            if (call.path.endsWith("/add")) {
                set.add(id);
            }
            return Call.ok();
        }
        if (call.get(V6 + "/personalisation/betting/enable") != null || call.get(V6 + "/personalisation/betting/disable") != null) {
            // The switch is stored first, so the answer, built like the enabled query's, already
            // shows the new value.
            data.betting.put(user, call.path.endsWith("/enable"));
            return betting(call, user);
        }
        if (call.get(V6 + "/personalisation/betting/enabled") != null) {
            return betting(call, user);
        }
        // {kind} gives the query name, e.g. "team" reads every teamId value from the URL and form.
        // The values replace the whole stored list; a call with none stores an empty list.
        if ((p = call.get(V6 + "/personalisation/{kind}/set")) != null) {
            String key = key(p.get("kind"));
            List<String> ids = call.queries(key);
            favourites(user).put(key, new ArrayList<>(ids));
            return status(call, "ok");
        }
        // Remove clears the whole list of that kind and reads no ids from the request.
        if ((p = call.get(V6 + "/personalisation/{kind}/remove")) != null) {
            favourites(user).put(key(p.get("kind")), new ArrayList<>());
            return status(call, "ok");
        }
        return null;
    }

    private static String key(String kind) {
        return kind + "Id";
    }

    /** The user's favourites by query name (competitionId, teamId, combinationId). */
    Map<String, List<String>> favourites(String user) {
        // Creates and stores an empty map on first use, so a put on the result lands in
        // data.personalisation.
        return data.personalisation.computeIfAbsent(user, k -> new java.util.HashMap<>());
    }

    private MockResponse betting(Call call, String user) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "ok");
        // A user who never switched betting reads false.
        out.addProperty("betting", data.betting.getOrDefault(user, false));
        return call.json(out);
    }

    private static MockResponse status(Call call, String status) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return call.json(out);
    }

    /**
     * Competitions come first, then teams, then combinations, each tagged with its own type word.
     * Combinations take their label from "label" rather than "name".
     */
    private JsonArray options() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array("competitions")) {
            list.add(option(e.getAsJsonObject(), "competitie", "name"));
        }
        for (JsonElement e : data.array("teams")) {
            list.add(option(e.getAsJsonObject(), "team", "name"));
        }
        for (JsonElement e : data.array("combinations")) {
            list.add(option(e.getAsJsonObject(), "combinatie", "label"));
        }
        return list;
    }

    private static JsonObject option(JsonObject o, String type, String labelKey) {
        JsonObject item = new JsonObject();
        item.add("id", o.get("id"));
        item.addProperty("type", type);
        item.addProperty("label", Data.str(o, labelKey));
        item.addProperty("overriddenLabel", Data.str(o, "overriddenLabel"));
        return item;
    }
}
