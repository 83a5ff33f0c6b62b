// Stand-in backend (stubs/server): the D generation's content API (/.rest/mobileapp/v1|v2|v4/...,
// snake_case JSON). Most paths are the N content paths under another name and answer from the
// same groups, with their keys written in snake_case; news selection and pro categories are its own.
package standin;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class MvpContentPaths implements Handler {
    private static final String BASE = "/.rest/mobileapp/";
    private static final String V6 = "/.rest/mobileapp/content/v6/";

    private final Data data;
    private final NewsPaths news;
    private final AccountPaths account;

    MvpContentPaths(Data data) {
        this.data = data;
        this.news = new NewsPaths(data);
        this.account = new AccountPaths(data);
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if (!call.path.startsWith(BASE + "v1/") && !call.path.startsWith(BASE + "v2/") && !call.path.startsWith(BASE + "v4/")) {
            return null;
        }
        if (call.get(BASE + "v1/news/selection") != null) {
            JsonObject out = new JsonObject();
            out.addProperty("id", 1);
            out.add("list", Data.list(data.articles(a -> NewsPaths.isNews(a) && !NewsPaths.isPro(a), 0, 20)));
            JsonArray matches = new JsonArray();
            java.time.LocalDate today = java.time.LocalDate.now(data.zone);
            for (JsonObject m : data.all("matches", m -> data.matchDay(m).equals(today))) {
                matches.add(FirebaseJsonPaths.match(data, m));
            }
            out.add("matches", matches);
            return call.json(snake(out));
        }
        if (call.get(BASE + "v1/pro/list") != null) {
            return call.json(snake(Data.list(data.articles(NewsPaths::isPro, call.number("before", 0), 20))));
        }
        if (call.get(BASE + "v1/pro/categories") != null) {
            Set<String> names = new LinkedHashSet<>();
            data.all("articles", NewsPaths::isPro).forEach(a -> a.getAsJsonArray("categories").forEach(c -> names.add(c.getAsString())));
            JsonArray list = new JsonArray();
            int order = 0;
            for (String name : names) {
                JsonObject c = new JsonObject();
                c.addProperty("id", name);
                c.addProperty("title", name);
                c.addProperty("type", "pro");
                c.addProperty("sort_order", order++);
                list.add(c);
            }
            return call.json(list);
        }
        if ((p = call.get(BASE + "v1/pro/categories/{id}")) != null) {
            String id = p.get("id");
            return call.json(snake(Data.list(data.articles(a -> NewsPaths.isPro(a) && Data.has(a, "categories", id), call.number("before", 0), 20))));
        }
        if (call.get(BASE + "v1/menu/secondary") != null) {
            // its Gson reads the item key showBottomMenu as named (MoreMenuItemSkeleton), so no snake_case here
            return call.json(NewsPaths.menu(data, true));
        }
        String rest = call.path.substring(BASE.length() + 3);
        String version = call.path.substring(BASE.length(), BASE.length() + 2);
        String target = version.equals("v4") && rest.equals("news/grid_selection") ? "/.rest/mobileapp/content/v7/" + rest : V6 + rest;
        MockResponse response = news.handle(call.at(target));
        if (response == null) {
            response = account.handle(call.at(target));
        }
        if (response == null || response.getBody() == null || response.getStatus().contains(" 4") || response.getStatus().contains(" 5")) {
            return response;
        }
        String text = response.getBody().readUtf8();
        if (text.isEmpty()) {
            return response.setBody("");
        }
        JsonElement json = snake(Call.GSON.fromJson(text, JsonElement.class));
        if (version.equals("v2") && rest.equals("pro/list")) {
            json.getAsJsonObject().addProperty("before", call.number("before", 0));
        }
        return response.setBody(Call.GSON.toJson(json));
    }

    /** The same JSON with every key in snake_case, as the D app's Gson names its fields. */
    static JsonElement snake(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(snake(x)));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), snake(entry.getValue()));
            }
            return out;
        }
        return e;
    }
}
