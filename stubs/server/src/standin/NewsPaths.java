// Stand-in backend (stubs/server): news, media, grid, pro list, competitions list, menu, betting
// promotions, polls and paywall under /.rest/mobileapp/content/v6|v7 (N news/content hosts).
package standin;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class NewsPaths implements Handler {
    private static final String V6 = "/.rest/mobileapp/content/v6";
    private static final String V7 = "/.rest/mobileapp/content/v7";

    private final Data data;

    NewsPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        long before = call.number("before", 0);
        // The N app sends count=0 for "the server's page size".
        long count = call.number("count", 0) > 0 ? call.number("count", 0) : 20;
        if (call.get(V6 + "/news/recent") != null) {
            return call.json(data.articles(a -> isNews(a) && !isPro(a), before, count));
        }
        if (call.get(V6 + "/news/trending") != null) {
            return call.json(data.articles(a -> a.has("trending") && a.get("trending").getAsBoolean(), before, 10));
        }
        if ((p = call.get(V6 + "/news/team/{id}")) != null) {
            return call.json(data.articles(tagged("teamIds", p.get("id")), before, count));
        }
        if ((p = call.get(V6 + "/news/player/{id}")) != null) {
            return call.json(data.articles(tagged("playerIds", p.get("id")), before, count));
        }
        if ((p = call.get(V6 + "/news/tournament/{id}")) != null) {
            return call.json(data.articles(tagged("tournamentIds", p.get("id")), before, count));
        }
        if ((p = call.get(V6 + "/news/match/{id}")) != null) {
            return call.json(data.articles(tagged("matchIds", p.get("id")), before, count));
        }
        if ((p = call.get(V6 + "/news/detail/{id}")) != null || (p = call.get(V6 + "/media/detail/{id}")) != null) {
            JsonObject a = data.find("articles", p.get("id"));
            return a == null ? Call.status(404, "no article " + p.get("id")) : call.json(data.article(a));
        }
        if ((p = call.get(V6 + "/news/article/{id}")) != null || (p = call.get(V6 + "/news/pro/{id}")) != null) {
            return detail(call, p.get("id"));
        }
        if (call.get(V7 + "/news/grid_selection") != null) {
            return call.json(grid(Boolean.parseBoolean(call.query("pro", "false"))));
        }
        if (call.get(V6 + "/media") != null) {
            return call.json(data.articles(NewsPaths::isMedia, before, count));
        }
        if (call.get(V6 + "/media/video") != null) {
            return call.json(data.articles(a -> isMedia(a) && "video".equals(Data.str(a, "type")), before, count));
        }
        if (call.get(V6 + "/media/audio") != null) {
            return call.json(data.articles(a -> isMedia(a) && "audio".equals(Data.str(a, "type")), before, count));
        }
        if (call.get(V6 + "/pro/list") != null) {
            return call.json(proList(call, before));
        }
        if (call.get(V6 + "/competitions") != null) {
            return call.json(competitionSections());
        }
        if (call.get(V6 + "/menu/secondary") != null) {
            return call.json(menu(data, false));
        }
        if (call.get(V6 + "/betting/match-promo-block") != null) {
            JsonObject promo = data.object("promo").getAsJsonObject("matchPromo").deepCopy();
            JsonObject match = data.find("matches", Data.str(promo, "matchId"));
            promo.add("selectedMatch", match == null ? null : data.match(match));
            promo.add("bookmaker", data.find("bookmakers", Data.str(promo, "bookmakerId")));
            return call.json(promo);
        }
        if (call.get(V6 + "/betting/promotion-bars") != null) {
            JsonObject bars = data.object("promo").getAsJsonObject("promotionBars").deepCopy();
            // each item's window is relative to now, sent in epoch milliseconds
            for (JsonElement e : bars.getAsJsonObject("newsPromotionBar").getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("startTime", (data.startSeconds - item.remove("startMinutesAgo").getAsLong() * 60) * 1000);
                item.addProperty("endTime", (data.startSeconds + item.remove("endMinutesFromNow").getAsLong() * 60) * 1000);
            }
            return call.json(bars);
        }
        if (call.get(V6 + "/paywall/ios") != null) {
            return call.json(data.object("paywall"));
        }
        if (call.get(V7 + "/poll/results") != null) {
            return pollResult(call, call.query("pollId"), "");
        }
        if (call.post(V7 + "/poll/vote") != null) {
            JsonObject vote = call.jsonBody().getAsJsonObject();
            String pollId = Data.str(vote, "pollId");
            String option = Data.str(vote, "optionId");
            if (data.find("polls", pollId) == null) {
                return Call.status(404, "no poll " + pollId);
            }
            data.pollVotes.computeIfAbsent(pollId, k -> new java.util.HashMap<>()).merge(option, 1, Integer::sum);
            return pollResult(call, pollId, "Bedankt voor je stem");
        }
        return null;
    }

    /** The menu (data/menu.json) with each item's link for the app that asks: the D app's is its `mvpLink` where it has one. */
    static JsonObject menu(Data data, boolean mvp) {
        JsonObject menu = data.object("menu").deepCopy();
        for (JsonElement group : menu.getAsJsonArray("groups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonElement link = item.getAsJsonObject().remove("mvpLink");
                if (mvp && link != null) {
                    item.getAsJsonObject().add("link", link);
                }
            }
        }
        return menu;
    }

    static boolean isPro(JsonObject a) {
        return a.has("pro") && a.get("pro").getAsBoolean();
    }

    static boolean isMedia(JsonObject a) {
        return a.has("media") && a.get("media").getAsBoolean();
    }

    static boolean isNews(JsonObject a) {
        return !isMedia(a);
    }

    static Predicate<JsonObject> tagged(String key, String id) {
        return a -> Data.has(a, key, id);
    }

    private JsonObject grid(boolean pro) {
        JsonArray blocks = new JsonArray();
        for (JsonElement e : data.object("grid").getAsJsonArray("blocks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("pro") && b.get("pro").getAsBoolean() && !pro) {
                continue;
            }
            JsonArray items = new JsonArray();
            if (b.has("articles")) {
                for (JsonElement id : b.getAsJsonArray("articles")) {
                    JsonObject a = data.find("articles", id.getAsString());
                    if (a != null) {
                        items.add(data.gridItem(a));
                    }
                }
            } else {
                JsonObject widget = new JsonObject();
                widget.addProperty("id", Data.str(b, "uuid"));
                widget.addProperty("item_type", Data.str(b, "widget"));
                widget.addProperty("title", Data.str(b, "name"));
                items.add(widget);
            }
            blocks.add(Data.block(Data.str(b, "uuid"), Data.str(b, "name"), Data.str(b, "node_type"), items));
        }
        return Data.gridBlocks(blocks);
    }

    /** Pro articles before the date, those about the user's favourites first. */
    private JsonObject proList(Call call, long before) {
        List<String> teams = call.queries("favouriteTeam");
        List<String> competitions = call.queries("favouriteCompetition");
        for (String combination : call.queries("favouriteCombination")) {
            JsonObject c = data.find("combinations", combination);
            if (c != null) {
                c.getAsJsonArray("competitionIds").forEach(id -> competitions.add(id.getAsString()));
            }
        }
        Predicate<JsonObject> favourite = a -> teams.stream().anyMatch(t -> Data.has(a, "teamIds", t))
                || competitions.stream().anyMatch(c -> Data.has(a, "tournamentIds", c));
        JsonArray blocks = new JsonArray();
        boolean any = !teams.isEmpty() || !competitions.isEmpty();
        if (any) {
            JsonArray mine = items(data.articles(a -> isPro(a) && favourite.test(a), before, 10));
            if (mine.size() > 0) {
                blocks.add(Data.block("pro-favourites", "Voor jou", "mgnl:grid_default", mine));
            }
        }
        JsonArray rest = items(data.articles(a -> isPro(a) && !(any && favourite.test(a)), before, 10));
        blocks.add(Data.block("pro-all", "Alle PRO-verhalen", "mgnl:grid_default", rest));
        return Data.gridBlocks(blocks);
    }

    private JsonArray items(List<JsonObject> articles) {
        JsonArray items = new JsonArray();
        for (JsonObject a : articles) {
            JsonObject item = a.deepCopy();
            item.add("meta_description", item.remove("metaDescription"));
            item.addProperty("item_type", "article");
            items.add(item);
        }
        return items;
    }

    private JsonArray competitionSections() {
        Map<String, JsonObject> sections = new java.util.LinkedHashMap<>();
        for (JsonElement e : data.array("competitions")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject section = sections.computeIfAbsent(Data.str(c, "section"), title -> {
                JsonObject s = new JsonObject();
                s.addProperty("id", title);
                s.addProperty("title", title);
                s.add("competitions", new JsonArray());
                return s;
            });
            JsonObject item = new JsonObject();
            for (String key : new String[] {"id", "country", "name", "type"}) {
                item.add(key, c.get(key));
            }
            item.add("tournaments", c.get("tournaments"));
            item.add("feeds", c.get("feeds"));
            section.getAsJsonArray("competitions").add(item);
        }
        JsonArray list = new JsonArray();
        sections.values().forEach(list::add);
        return list;
    }

    /** The article page: text for anyone, a pro article's full text only for a subscriber. */
    private MockResponse detail(Call call, String id) {
        JsonObject a = data.find("articles", id);
        if (a == null) {
            return Call.status(404, "no article " + id);
        }
        boolean pro = isPro(a);
        String token = call.header("KC-Access-Token");
        boolean unlocked = !pro || data.subscriber(data.user(token)) || call.header("X-App-Article") != null;
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", Data.str(a, "title"));
        out.addProperty("image", Data.str(a, "image"));
        out.addProperty("type", pro ? "pro" : Data.str(a, "type"));
        out.addProperty("label", Data.str(a, "label"));
        out.addProperty("date", data.articleDate(a));
        out.addProperty("pro", pro);
        out.addProperty("commentingEnabled", !pro);
        out.addProperty("url", "{server}/nieuws/" + id);
        if (a.has("credit")) {
            JsonObject header = new JsonObject();
            header.add("credit", a.get("credit"));
            out.add("headerImage", header);
        }
        JsonArray authors = new JsonArray();
        JsonObject author = new JsonObject();
        author.addProperty("fullName", Data.str(a, "author"));
        authors.add(author);
        out.add("authors", authors);
        JsonArray tags = new JsonArray();
        for (String key : new String[] {"teamIds", "playerIds"}) {
            if (a.has(key)) {
                for (JsonElement t : a.getAsJsonArray(key)) {
                    JsonObject named = data.find(key.equals("teamIds") ? "teams" : "players", t.getAsString());
                    JsonObject tag = new JsonObject();
                    tag.addProperty("label", named == null ? t.getAsString()
                            : named.has("name") ? Data.str(named, "name") : Data.str(named, "firstName") + " " + Data.str(named, "lastName"));
                    tag.addProperty("url", "{server}/" + (key.equals("teamIds") ? "team/" : "speler/") + t.getAsString());
                    JsonObject link = new JsonObject();
                    link.addProperty("type", key.equals("teamIds") ? "team" : "player");
                    link.addProperty("value", t.getAsString());
                    tag.add("deepLink", link);
                    tags.add(tag);
                }
            }
        }
        out.add("tags", tags);
        JsonArray related = new JsonArray();
        for (JsonObject r : data.articles(x -> !Data.str(x, "id").equals(id) && sharesTeam(a, x), 0, 3)) {
            related.add(relatedItem(r));
        }
        out.add("relatedArticles", related);
        out.add("relatedItems", new JsonArray());
        JsonArray content = new JsonArray();
        JsonArray body = a.getAsJsonArray("body");
        for (int i = 0; i < body.size() && (unlocked || i == 0); i++) {
            JsonObject block = new JsonObject();
            block.addProperty("type", "richTextBlock");
            block.addProperty("text", "<p>" + body.get(i).getAsString() + "</p>");
            content.add(block);
        }
        for (int i = 0; a.has("blocks") && unlocked && i < a.getAsJsonArray("blocks").size(); i++) {
            content.add(contentBlock(a.getAsJsonArray("blocks").get(i).getAsJsonObject()));
        }
        if (a.has("pollId") && unlocked) {
            JsonObject poll = data.find("polls", Data.str(a, "pollId"));
            JsonObject block = new JsonObject();
            block.addProperty("type", "pollBlock");
            block.add("pollId", poll.get("id"));
            block.add("headline", poll.get("headline"));
            block.add("question", poll.get("question"));
            block.add("buttonText", poll.get("buttonText"));
            block.add("answers", poll.get("answers"));
            block.addProperty("closed", false);
            block.add("result", pollResults(Data.str(poll, "id"), ""));
            content.add(block);
        }
        if (!unlocked) {
            content.add(data.object("paywall"));
        }
        out.add("content", content);
        return call.json(out);
    }

    /** An article as a related item (RelatedArticle) that opens it. */
    private static JsonObject relatedItem(JsonObject r) {
        JsonObject item = new JsonObject();
        item.add("id", r.get("id"));
        item.add("title", r.get("title"));
        item.add("imageUrl", r.get("image"));
        item.add("url", r.get("url"));
        item.add("label", r.get("label"));
        item.add("type", r.get("type"));
        item.add("contentBlocks", r.get("contentBlocks"));
        JsonObject link = new JsonObject();
        link.addProperty("type", r.has("pro") && r.get("pro").getAsBoolean() ? "proArticle" : "article");
        link.addProperty("value", r.get("id").getAsString());
        item.add("deepLink", link);
        return item;
    }

    /**
     * One block of an article's data as the app's ContentItem reads it: its own fields as they are,
     * the ids it names (matches, a match's graded players, a player, a tournament, an article) made
     * into the objects the block shows, a table's rows into cells.
     */
    private JsonObject contentBlock(JsonObject b) {
        JsonObject out = b.deepCopy();
        if (b.has("matchIds")) {
            JsonArray matches = new JsonArray();
            for (JsonElement id : (JsonArray) out.remove("matchIds")) {
                JsonObject m = data.find("matches", id.getAsString());
                if (m != null) {
                    matches.add(data.match(m));
                }
            }
            out.add("matches", matches);
        }
        if (b.has("grades")) {
            JsonObject match = data.find("matches", Data.str(b, "matchId"));
            JsonObject grades = out.remove("grades").getAsJsonObject();
            out.remove("matchId");
            for (String side : new String[] {"home", "away"}) {
                JsonObject team = data.team(Data.str(match, side + "Id"));
                JsonObject graded = new JsonObject();
                graded.add("id", team.get("id"));
                graded.add("name", team.get("name"));
                graded.add("country", team.get("countryName"));
                JsonArray players = new JsonArray();
                for (Map.Entry<String, JsonElement> g : grades.entrySet()) {
                    JsonObject player = data.find("players", g.getKey());
                    if (player != null && Data.str(player, "teamId").equals(Data.str(team, "id"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("name", Data.str(player, "firstName") + " " + Data.str(player, "lastName"));
                        row.add("shirtNumber", player.get("shirtNumber"));
                        row.add("grade", g.getValue());
                        players.add(row);
                    }
                }
                graded.add("players", players);
                out.add(side + "Team", graded);
            }
        }
        if (b.has("playerId")) {
            JsonObject player = data.find("players", Data.str(b, "playerId"));
            out.add("player", player == null ? null : new SportDataPaths(data).passport(player));
        }
        if (b.has("tournamentId")) {
            String tournament = Data.str(b, "tournamentId");
            JsonObject competition = data.competitionOfTournament(tournament);
            out.add("standing", data.standings(tournament));
            out.addProperty("title", Data.str(competition, "name"));
            out.addProperty("countryName", Data.str(competition, "country"));
            out.addProperty("competitionId", Data.str(competition, "id"));
            JsonObject link = new JsonObject();
            link.addProperty("type", "competition");
            link.addProperty("value", Data.str(competition, "id"));
            out.add("deepLink", link);
        }
        if (b.has("articleId")) {
            JsonObject r = data.find("articles", Data.str(b, "articleId"));
            out.add("item", r == null ? null : relatedItem(data.article(r)));
        }
        if (b.has("rows")) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : b.getAsJsonArray("rows")) {
                JsonObject cells = new JsonObject();
                cells.add("cells", row);
                rows.add(cells);
            }
            out.add("rows", rows);
        }
        return out;
    }

    private static boolean sharesTeam(JsonObject a, JsonObject b) {
        if (!a.has("teamIds")) {
            return false;
        }
        for (JsonElement t : a.getAsJsonArray("teamIds")) {
            if (Data.has(b, "teamIds", t.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private MockResponse pollResult(Call call, String pollId, String message) {
        return data.find("polls", pollId) == null ? Call.status(404, "no poll " + pollId) : call.json(pollResults(pollId, message));
    }

    /** A poll's counts (PollResult): the data set's votes with those the app sent since the start. */
    private JsonObject pollResults(String pollId, String message) {
        JsonObject poll = data.find("polls", pollId);
        Map<String, Integer> votes = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> v : poll.getAsJsonObject("votes").entrySet()) {
            votes.put(v.getKey(), v.getValue().getAsInt());
        }
        data.pollVotes.getOrDefault(pollId, Map.of()).forEach((k, v) -> votes.merge(k, v, Integer::sum));
        int total = votes.values().stream().mapToInt(Integer::intValue).sum();
        int max = votes.values().stream().mapToInt(Integer::intValue).max().orElse(0);
        JsonArray results = new JsonArray();
        votes.forEach((option, n) -> {
            JsonObject r = new JsonObject();
            r.addProperty("pollId", pollId);
            r.addProperty("optionId", option);
            r.addProperty("count", n);
            r.addProperty("percentage", total == 0 ? 0 : Math.round(n * 100f / total));
            r.addProperty("winner", n == max);
            results.add(r);
        });
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        out.addProperty("resultsSize", results.size());
        out.add("results", results);
        return out;
    }
}
