// Stand-in backend (stubs/server): the data set (stubs/server/data/*.json, read once) and what the
// app wrote since the start (kept in memory), with the queries the path groups share.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class Data {
    /** Dates in the data are relative: to this start time (seconds) and to today's date. */
    final long startSeconds = System.currentTimeMillis() / 1000;
    /** The zone the apps count their days in (their day starts, the days they ask for). */
    final ZoneId zone = ZoneId.of("Europe/Amsterdam");

    private final Map<String, JsonElement> files = new HashMap<>();

    // what the app wrote, per signed-in user name
    public final Map<String, Set<String>> bookmarks = new HashMap<>();
    public final Map<String, Map<String, List<String>>> personalisation = new HashMap<>();
    public final Map<String, Boolean> betting = new HashMap<>();
    public final List<JsonObject> pushRegistrations = new ArrayList<>();
    public final Map<String, Map<String, Integer>> pollVotes = new HashMap<>();
    /** Live-data sockets open now, per match id. */
    public final Map<String, Integer> liveMatchSockets = new java.util.concurrent.ConcurrentHashMap<>();
    /** The container UUIDs each open event-feed socket of the comments SDK is subscribed to. */
    public final Map<Object, Set<String>> eventFeeds = new java.util.concurrent.ConcurrentHashMap<>();
    /** Every request the server answered: method and path, in order. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Issued tokens (access, refresh, code) and the user each stands for. */
    final Map<String, String> tokens = new HashMap<>();

    public synchronized JsonElement file(String name) {
        return files.computeIfAbsent(name, this::load);
    }

    public JsonArray array(String name) {
        return file(name).getAsJsonArray();
    }

    public JsonObject object(String name) {
        return file(name).getAsJsonObject();
    }

    private JsonElement load(String name) {
        String file = name + ".json";
        try (InputStream in = openData(file)) {
            return Call.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException("data file " + file, e);
        }
    }

    private InputStream openData(String file) throws IOException {
        InputStream in = Data.class.getClassLoader().getResourceAsStream("standin-data/" + file);
        return in != null ? in : Files.newInputStream(Path.of("stubs/server/data", file));
    }

    public JsonObject find(String name, String id) {
        for (JsonElement e : array(name)) {
            if (id != null && id.equalsIgnoreCase(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> all(String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(name)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A live match's minute: since kick-off, up to 45 in the first half, less the 15-minute break in the second. */
    static String liveMinute(JsonObject m) {
        if (!m.has("minutesAgo")) {
            return "";
        }
        int ago = m.get("minutesAgo").getAsInt();
        return String.valueOf(m.has("periodId") && m.get("periodId").getAsInt() == 2 ? Math.max(ago - 15, 46) : Math.min(ago, 45));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean has(JsonObject o, String listKey, String value) {
        JsonElement e = o.get(listKey);
        if (e == null || !e.isJsonArray()) {
            return false;
        }
        for (JsonElement v : e.getAsJsonArray()) {
            if (v.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // --- users ---

    /** The user a token stands for; any token the stand-in issued, else the token's own text. */
    public String user(String token) {
        if (token == null || token.isEmpty()) {
            return "";
        }
        String t = token.startsWith("Bearer ") ? token.substring(7) : token;
        return tokens.getOrDefault(t, t);
    }

    /** A signed-in user is a subscriber when the name holds "pro" (the stand-in's only rule). */
    public boolean subscriber(String user) {
        return user.contains("pro");
    }

    String issue(String kind, String user) {
        String token = kind + "-" + user + "-" + (tokens.size() + 1);
        tokens.put(token, user);
        return token;
    }

    // --- teams, competitions, matches ---

    public JsonObject team(String id) {
        JsonObject t = find("teams", id);
        return t == null ? new JsonObject() : t.deepCopy();
    }

    public JsonObject competition(String id) {
        return find("competitions", id);
    }

    /** The competition a tournament id belongs to (the id may also be the competition's own). */
    public JsonObject competitionOfTournament(String tournamentId) {
        for (JsonElement e : array("competitions")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equalsIgnoreCase(tournamentId)) {
                return c;
            }
            for (JsonElement t : c.getAsJsonArray("tournaments")) {
                if (str(t.getAsJsonObject(), "id").equalsIgnoreCase(tournamentId)) {
                    return c;
                }
            }
        }
        return null;
    }

    public long matchDate(JsonObject m) {
        if (m.has("minutesAgo")) {
            return startSeconds - m.get("minutesAgo").getAsLong() * 60;
        }
        if (m.has("minutesFromNow")) {
            return startSeconds + m.get("minutesFromNow").getAsLong() * 60;
        }
        LocalDate day = LocalDate.now(zone).plusDays(m.get("day").getAsLong());
        return day.atTime(LocalTime.parse(str(m, "time"))).atZone(zone).toEpochSecond();
    }

    /** Told of each event the live feed adds to a match (the live-data socket pushes it on). */
    final List<java.util.function.BiConsumer<JsonObject, JsonObject>> matchEventListeners = new ArrayList<>();

    /**
     * A new event of a running match, as the live feed brings it: kept with the match (a goal
     * counts in the score), then pushed to the live sockets open on the match.
     */
    public void addMatchEvent(String matchId, JsonObject event) {
        JsonObject m;
        synchronized (this) {
            m = find("matches", matchId);
            m.getAsJsonArray("events").add(event);
            if ("goal".equals(str(event, "type"))) {
                String side = str(event, "teamId").equals(str(m, "homeId")) ? "homeScore" : "awayScore";
                m.addProperty(side, m.get(side).getAsInt() + 1);
            }
        }
        matchEventListeners.forEach(l -> l.accept(m, event));
    }

    public LocalDate matchDay(JsonObject m) {
        return java.time.Instant.ofEpochSecond(matchDate(m)).atZone(zone).toLocalDate();
    }

    /** A match as the app's Match / MatchDetailResponse reads it. */
    public JsonObject match(JsonObject m) {
        JsonObject out = new JsonObject();
        long date = matchDate(m);
        JsonObject competition = competitionOfTournament(str(m, "tournamentId"));
        out.addProperty("id", str(m, "id"));
        out.addProperty("date", date);
        out.addProperty("week", m.has("week") ? m.get("week").getAsInt() : 0);
        out.addProperty("stageName", str(m, "stageName"));
        out.add("home", team(str(m, "homeId")));
        out.add("away", team(str(m, "awayId")));
        JsonObject c = new JsonObject();
        c.addProperty("id", str(competition, "id"));
        c.addProperty("name", str(competition, "name"));
        c.addProperty("country", str(competition, "country"));
        c.addProperty("type", competition != null && competition.has("typeId") ? competition.get("typeId").getAsInt() : 0);
        out.add("competition", c);
        int status = m.get("status").getAsInt();
        out.addProperty("status", status);
        out.addProperty("homeScore", status == 1 ? 0 : m.get("homeScore").getAsInt());
        out.addProperty("awayScore", status == 1 ? 0 : m.get("awayScore").getAsInt());
        int period = status == 1 ? 16 : status == 2 ? 14 : m.get("periodId").getAsInt();
        out.addProperty("periodId", period);
        out.addProperty("startOfCurrentStage", status == 3 ? date + (period == 2 ? 60 * 60 : 0) : 0);
        out.addProperty("matchPhase", status == 3 ? 1 : 0);
        out.addProperty("timeUnknown", false);
        out.addProperty("staticData", false);
        out.addProperty("humanReadableDate", matchDay(m).toString());
        out.add("odds", m.has("odds") ? m.get("odds") : new JsonArray());
        return out;
    }

    public List<JsonObject> matches(Predicate<JsonObject> filter) {
        List<JsonObject> list = all("matches", filter);
        list.sort(Comparator.comparingLong(this::matchDate));
        List<JsonObject> out = new ArrayList<>();
        list.forEach(m -> out.add(match(m)));
        return out;
    }

    public boolean playsIn(JsonObject match, String teamId) {
        return str(match, "homeId").equalsIgnoreCase(teamId) || str(match, "awayId").equalsIgnoreCase(teamId);
    }

    /** Standings of a tournament, counted from its played and live matches. */
    public JsonObject standings(String tournamentId) {
        Map<String, int[]> table = new LinkedHashMap<>(); // played, won, drawn, lost, for, against
        boolean live = false;
        for (JsonObject t : all("teams", t -> str(t, "tournamentId").equalsIgnoreCase(tournamentId))) {
            table.put(str(t, "id"), new int[6]);
        }
        for (JsonObject m : all("matches", m -> str(m, "tournamentId").equalsIgnoreCase(tournamentId))) {
            int status = m.get("status").getAsInt();
            if (status != 2 && status != 3) {
                continue;
            }
            live |= status == 3;
            int h = m.get("homeScore").getAsInt();
            int a = m.get("awayScore").getAsInt();
            count(table.computeIfAbsent(str(m, "homeId"), k -> new int[6]), h, a);
            count(table.computeIfAbsent(str(m, "awayId"), k -> new int[6]), a, h);
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort(Comparator.<Map.Entry<String, int[]>>comparingInt(r -> -(r.getValue()[1] * 3 + r.getValue()[2]))
                .thenComparingInt(r -> -(r.getValue()[4] - r.getValue()[5]))
                .thenComparingInt(r -> -r.getValue()[4]));
        JsonArray standings = new JsonArray();
        int rank = 0;
        for (Map.Entry<String, int[]> row : rows) {
            int[] v = row.getValue();
            JsonObject s = new JsonObject();
            s.add("team", team(row.getKey()));
            s.addProperty("rank", ++rank);
            s.addProperty("lastRank", rank);
            s.addProperty("isLive", live);
            JsonObject st = new JsonObject();
            st.addProperty("matchesPlayed", v[0]);
            st.addProperty("matchesWon", v[1]);
            st.addProperty("matchesDrawn", v[2]);
            st.addProperty("matchesLost", v[3]);
            st.addProperty("goalsScored", v[4]);
            st.addProperty("goalsLost", v[5]);
            st.addProperty("goalsDiff", String.valueOf(v[4] - v[5]));
            st.addProperty("points", v[1] * 3 + v[2]);
            s.add("statistics", st);
            standings.add(s);
        }
        JsonObject group = new JsonObject();
        JsonObject competition = competitionOfTournament(tournamentId);
        group.addProperty("title", str(competition, "name"));
        group.addProperty("isLive", live);
        group.add("standings", standings);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject response = new JsonObject();
        response.add("groups", groups);
        return response;
    }

    private static void count(int[] row, int scored, int conceded) {
        row[0]++;
        row[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        row[4] += scored;
        row[5] += conceded;
    }

    // --- articles ---

    public long articleDate(JsonObject a) {
        return startSeconds - a.get("hoursAgo").getAsLong() * 3600;
    }

    /** An article as the app's Article reads it. */
    public JsonObject article(JsonObject a) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "title", "metaDescription", "type", "image", "label", "label_type", "video_id", "advertorial_text", "advertorial_logo"}) {
            out.addProperty(key, str(a, key));
        }
        out.addProperty("date", articleDate(a));
        out.addProperty("pro", a.has("pro") && a.get("pro").getAsBoolean());
        out.addProperty("url", "{server}/nieuws/" + str(a, "id"));
        out.addProperty("external", false);
        JsonObject proMeta = new JsonObject();
        JsonArray categories = new JsonArray();
        if (a.has("categories")) {
            for (JsonElement c : a.getAsJsonArray("categories")) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", c.getAsString());
                cat.addProperty("title", c.getAsString());
                cat.addProperty("type", "pro");
                categories.add(cat);
            }
        }
        proMeta.add("categories", categories);
        proMeta.addProperty("full_image", str(a, "image"));
        out.add("pro_meta", proMeta);
        JsonObject media = new JsonObject();
        media.addProperty("length", a.has("length") ? a.get("length").getAsLong() : 0);
        out.add("media_meta", media);
        JsonArray blocks = new JsonArray();
        blocks.add("richTextBlock");
        out.add("contentBlocks", blocks);
        return out;
    }

    /** The same article as a grid cell (GridBlockItem). */
    public JsonObject gridItem(JsonObject a) {
        JsonObject out = article(a);
        out.add("meta_description", out.remove("metaDescription"));
        out.addProperty("item_type", "livestream".equals(str(a, "type")) ? "livestream" : "article");
        out.addProperty("square", false);
        return out;
    }

    /** Articles matching the filter, newest first, dated before `before` (0 = now), at most count. */
    public List<JsonObject> articles(Predicate<JsonObject> filter, long before, long count) {
        List<JsonObject> list = all("articles", filter);
        list.removeIf(a -> before > 0 && articleDate(a) >= before);
        list.sort(Comparator.comparingLong(a -> -articleDate(a)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) {
            if (out.size() >= count) {
                break;
            }
            out.add(article(a));
        }
        return out;
    }

    public static JsonObject gridBlocks(JsonArray blocks) {
        JsonObject response = new JsonObject();
        response.add("grid_blocks", blocks);
        return response;
    }

    public static JsonObject block(String uuid, String name, String nodeType, JsonArray items) {
        JsonObject block = new JsonObject();
        block.addProperty("id", uuid);
        block.addProperty("uuid", uuid);
        block.addProperty("name", name);
        block.addProperty("node_type", nodeType);
        block.addProperty("item_type", "");
        block.add("items", items);
        return block;
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }

    Set<String> bookmarksOf(String user) {
        return bookmarks.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }
}
