// Stand-in backend (stubs/server): the D generation's match lists read as JSON files of the
// realtime database (/v2/matches_dates/{day start}.json, /v2/calendar_matches/{yyyymm}.json), and
// every other /v2/<table>/....json read of the realtime database from one tree built from the data.
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class FirebaseJsonPaths implements Handler {
    private final Data data;

    FirebaseJsonPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if ((p = call.get("/v2/matches_dates/{ts}")) != null && p.get("ts").endsWith(".json")) {
            long ts = Long.parseLong(p.get("ts").replace(".json", ""));
            LocalDate day = Instant.ofEpochSecond(ts > 100_000_000_000L ? ts / 1000 : ts).atZone(data.zone).toLocalDate();
            JsonObject out = new JsonObject();
            for (JsonObject m : data.all("matches", m -> data.matchDay(m).equals(day))) {
                out.add(Data.str(m, "id"), match(data, m));
            }
            return call.json(out);
        }
        if ((p = call.get("/v2/calendar_matches/{month}")) != null && p.get("month").endsWith(".json")) {
            YearMonth month = YearMonth.parse(p.get("month").replace(".json", ""), DateTimeFormatter.ofPattern("yyyyMM"));
            JsonObject out = new JsonObject();
            for (JsonObject m : data.all("matches", m -> YearMonth.from(data.matchDay(m)).equals(month))) {
                LocalDate day = data.matchDay(m);
                String id = day.format(DateTimeFormatter.BASIC_ISO_DATE);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id);
                entry.addProperty("date", day.atStartOfDay(data.zone).toEpochSecond());
                out.add(id, entry);
            }
            return call.json(out);
        }
        // Only GET is answered from the tree here. A PUT, PATCH, POST or DELETE on a .json path is
        // left to the next group and never stored in this tree, unlike the Firebase Realtime
        // Database REST API, which takes those as writes to that location.
        if (call.method.equals("GET") && call.path.startsWith("/v2/") && call.path.endsWith(".json")) {
            JsonElement node = tree();
            for (String key : call.path.substring(4, call.path.length() - 5).split("/")) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            // A location that holds no data gives a 404 in this stub, unlike the Firebase Realtime
            // Database REST API, which answers 200 with the body null.
            return node == null ? Call.status(404, "no such location: " + call.path) : call.json(node);
        }
        return null;
    }

    /** The database's tables (snake_case, as the D app's Gson reads them), from the current data. */
    private JsonObject tree() {
        JsonObject db = new JsonObject();
        for (JsonObject c : data.all("competitions", c -> true)) {
            JsonObject out = new JsonObject();
            out.add("id", c.get("id"));
            out.add("name", c.get("name"));
            out.add("country", c.get("country"));
            out.add("type", c.get("type"));
            com.google.gson.JsonArray tournaments = new com.google.gson.JsonArray();
            int order = 0;
            for (JsonElement e : c.getAsJsonArray("tournaments")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.add("competition_id", c.get("id"));
                t.addProperty("sort_order", order++);
                tournaments.add(t);
                put(db, t, "tournaments", Data.str(t, "id"));
                JsonObject table = data.standings(Data.str(t, "id")).getAsJsonArray("groups").get(0).getAsJsonObject();
                for (JsonElement r : table.getAsJsonArray("standings")) {
                    JsonObject row = r.getAsJsonObject();
                    JsonObject st = row.getAsJsonObject("statistics");
                    JsonObject s = new JsonObject();
                    String teamId = Data.str(row.getAsJsonObject("team"), "id");
                    s.addProperty("id", Data.str(t, "id") + "-" + teamId);
                    s.add("competition_id", c.get("id"));
                    s.add("tournament_id", t.get("id"));
                    s.addProperty("team_id", teamId);
                    s.add("team", team(row.getAsJsonObject("team")));
                    s.add("rank", row.get("rank"));
                    s.add("points", st.get("points"));
                    s.add("matches_played", st.get("matchesPlayed"));
                    s.add("matches_won", st.get("matchesWon"));
                    s.add("matches_drawn", st.get("matchesDrawn"));
                    s.add("matches_lost", st.get("matchesLost"));
                    s.add("goals_for", st.get("goalsScored"));
                    s.add("goals_against", st.get("goalsLost"));
                    s.add("goaldifference", st.get("goalsDiff"));
                    s.add("stage_id", row.getAsJsonObject("team").get("stageId"));
                    s.add("stage_name", table.get("title"));
                    s.add("group_name", table.get("title"));
                    s.add("sort_order", row.get("rank"));
                    put(db, s, "standings_tournaments", Data.str(t, "id"), Data.str(s, "id"));
                }
            }
            out.add("tournaments", tournaments);
            put(db, out, "competitions", Data.str(c, "id"));
        }
        for (JsonObject t : data.all("teams", t -> true)) {
            String id = Data.str(t, "id");
            put(db, team(t), "teams", id);
            put(db, team(t), "tournament_teams", Data.str(t, "tournamentId"), id);
            JsonObject info = new JsonObject();
            info.addProperty("id", id + "-" + Data.str(t, "tournamentId"));
            info.addProperty("team_id", id);
            info.add("tournament_id", t.get("tournamentId"));
            info.add("competition_id", t.get("competitionId"));
            info.addProperty("competition_name", Data.str(data.competition(Data.str(t, "competitionId")), "name"));
            info.add("country_code", t.get("countryCode"));
            for (JsonElement r : data.standings(Data.str(t, "tournamentId")).getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("standings")) {
                if (Data.str(r.getAsJsonObject().getAsJsonObject("team"), "id").equals(id)) {
                    info.add("rank", r.getAsJsonObject().get("rank"));
                }
            }
            put(db, info, "teaminfos", "teams", id, Data.str(info, "id"));
        }
        for (JsonObject m : data.all("matches", m -> true)) {
            JsonObject match = match(data, m);
            String id = Data.str(m, "id");
            put(db, match, "matches", id.substring(0, 2), id);
            put(db, match, "matches_tournaments", Data.str(m, "tournamentId"), id);
            for (String teamId : new String[] {Data.str(m, "homeId"), Data.str(m, "awayId")}) {
                put(db, match, "matches_teams", teamId.substring(0, 2), teamId, id);
            }
            for (JsonObject event : events(m)) {
                put(db, event, "events_matches", id.substring(0, 2), id, Data.str(event, "id"));
            }
            for (JsonObject lineup : lineups(m)) {
                put(db, lineup, "lineups_matches", id.substring(0, 2), id, Data.str(lineup, "id"));
            }
        }
        Map<String, Integer> ranks = new java.util.HashMap<>();
        List<JsonObject> scorers = data.all("players", p -> p.get("goals").getAsInt() > 0);
        scorers.sort((a, b) -> b.get("goals").getAsInt() - a.get("goals").getAsInt());
        for (JsonObject p : scorers) {
            ranks.merge(Data.str(data.team(Data.str(p, "teamId")), "tournamentId"), 1, Integer::sum);
            ranks.put(Data.str(p, "id"), ranks.get(Data.str(data.team(Data.str(p, "teamId")), "tournamentId")));
        }
        for (JsonObject p : data.all("players", p -> true)) {
            String id = Data.str(p, "id");
            String prefix = id.substring(0, 2);
            String name = Data.str(p, "firstName") + " " + Data.str(p, "lastName");
            JsonObject team = data.team(Data.str(p, "teamId"));
            JsonObject player = new JsonObject();
            player.addProperty("id", id);
            player.add("first_name", p.get("firstName"));
            player.add("last_name", p.get("lastName"));
            player.add("match_name", p.get("lastName"));
            player.add("nationality", p.get("nationality"));
            player.add("country_flag", p.get("countryCode"));
            player.add("position", p.get("position"));
            player.add("club_position", p.get("position"));
            player.add("shirt_number", p.get("shirtNumber"));
            player.add("height", p.get("height"));
            player.add("weight", p.get("weight"));
            player.add("foot", p.get("foot"));
            player.add("place_of_birth", p.get("placeOfBirth"));
            player.addProperty("date_of_birth", java.time.LocalDate.of(p.get("birthYear").getAsInt(), 3, 1).atStartOfDay(data.zone).toEpochSecond());
            player.add("club_team_id", p.get("teamId"));
            player.add("club_competition_id", team.get("competitionId"));
            player.addProperty("type", "player");
            put(db, player, "players", prefix, id);
            JsonObject membership = new JsonObject();
            membership.addProperty("id", id + "-" + Data.str(p, "teamId"));
            membership.addProperty("player_id", id);
            membership.addProperty("player_name", name);
            membership.add("team_id", p.get("teamId"));
            membership.add("team_name", team.get("name"));
            membership.add("competition_id", team.get("competitionId"));
            membership.addProperty("competition_name", Data.str(data.competition(Data.str(team, "competitionId")), "name"));
            membership.addProperty("type", "club");
            put(db, membership, "memberships_players", prefix, id, Data.str(membership, "id"));
            JsonObject selection = new JsonObject();
            selection.addProperty("id", Data.str(p, "teamId") + "-" + id);
            selection.addProperty("player_id", id);
            selection.addProperty("player_name", name);
            selection.add("position", p.get("position"));
            selection.add("team_id", p.get("teamId"));
            selection.add("goals", p.get("goals"));
            selection.add("country_flag", p.get("countryCode"));
            selection.add("sort_order", p.get("shirtNumber"));
            selection.addProperty("type", "player");
            put(db, selection, "selections_teams", Data.str(p, "teamId").substring(0, 2), Data.str(p, "teamId"), Data.str(selection, "id"));
            int order = 0;
            for (JsonElement e : p.getAsJsonArray("career")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", id + "-" + Data.str(c, "season"));
                item.addProperty("player_id", id);
                item.addProperty("player_name", name);
                item.add("season", c.get("season"));
                item.add("team_id", c.get("teamId"));
                item.add("team_name", data.team(Data.str(c, "teamId")).get("name"));
                item.add("appearances", c.get("appearances"));
                item.add("goals", c.get("goals"));
                item.addProperty("sort_order", order++);
                item.addProperty("type", "club");
                put(db, item, "careers_players", prefix, id, Data.str(item, "id").replace("/", "-"));
            }
            if (p.get("goals").getAsInt() > 0) {
                JsonObject ranking = new JsonObject();
                ranking.addProperty("id", "goals-" + id);
                ranking.add("tournament_id", team.get("tournamentId"));
                ranking.addProperty("rank", ranks.get(id));
                ranking.add("team_id", p.get("teamId"));
                ranking.addProperty("player_id", id);
                ranking.addProperty("player_name", name);
                ranking.add("value", p.get("goals"));
                ranking.addProperty("type", "goals");
                ranking.add("country_flag", p.get("countryCode"));
                put(db, ranking, "rankings_tournaments", Data.str(team, "tournamentId"), Data.str(ranking, "id"));
            }
        }
        return db;
    }

    /**
     * A match's events as the D app's MatchEvent reads them, in order: the period starts and ends
     * around the data's events (a goal, a card, a substitution), as far as the match has come.
     */
    private List<JsonObject> events(JsonObject m) {
        List<JsonObject> out = new java.util.ArrayList<>();
        int status = m.get("status").getAsInt();
        if (status == 1) {
            return out;
        }
        boolean secondHalf = status == 2 || m.has("periodId") && m.get("periodId").getAsInt() == 2;
        out.add(event(m, out.size(), "start_first", 1, 0, null));
        for (JsonElement e : m.getAsJsonArray("events")) {
            int minute = e.getAsJsonObject().get("minute").getAsInt();
            if (secondHalf && minute > 45) {
                secondHalf = false;
                out.add(event(m, out.size(), "end_first", 1, 45, null));
                out.add(event(m, out.size(), "start_second", 2, 45, null));
            }
            String type = Data.str(e.getAsJsonObject(), "type");
            out.add(event(m, out.size(), type.equals("goal") || type.equals("substitution") ? type : type + "_card", minute > 45 ? 2 : 1, minute, e.getAsJsonObject()));
        }
        if (secondHalf) {
            out.add(event(m, out.size(), "end_first", 1, 45, null));
            out.add(event(m, out.size(), "start_second", 2, 45, null));
        }
        if (status == 2) {
            out.add(event(m, out.size(), "end_second", 2, 90, null));
            out.add(event(m, out.size(), "end_match", 2, 90, null));
        }
        return out;
    }

    private JsonObject event(JsonObject m, int order, String type, int period, int minute, JsonObject e) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Data.str(m, "id") + "-" + order);
        out.add("match_id", m.get("id"));
        out.addProperty("date", data.matchDate(m) + minute * 60L);
        out.addProperty("period", period);
        out.addProperty("match_minute", String.valueOf(minute));
        out.addProperty("event_type", type);
        if (e != null) {
            out.add("team_id", e.get("teamId"));
            out.add("player_id", e.get("playerId"));
            out.addProperty("player_name", SportDataPaths.name(data.find("players", Data.str(e, "playerId"))));
            for (String side : new String[] {"in", "off"}) {
                JsonObject p = data.find("players", Data.str(e, side + "PlayerId"));
                if (p != null) {
                    out.add("sub_" + side + "_id", p.get("id"));
                    out.addProperty("sub_" + side + "_name", SportDataPaths.name(p));
                    out.add("sub_" + side + "_shirt_number", p.get("shirtNumber"));
                }
            }
        }
        out.addProperty("sort_order", order);
        out.addProperty("last_updated", data.startSeconds);
        return out;
    }

    /** A match's line-ups as the D app's Lineup reads them: each side's players, then its bench. */
    private List<JsonObject> lineups(JsonObject m) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (String side : new String[] {"home", "away"}) {
            String teamId = Data.str(m, side + "Id");
            for (JsonObject p : data.all("players", p -> Data.str(p, "teamId").equals(teamId) && !"Coach".equals(Data.str(p, "position")))) {
                out.add(lineup(m, teamId, Data.str(p, "id"), SportDataPaths.name(p), p.get("shirtNumber").getAsInt(), Data.str(p, "position"), out.size()));
            }
            if (m.has(side + "Bench")) {
                for (JsonElement b : m.getAsJsonArray(side + "Bench")) {
                    JsonObject sub = b.getAsJsonObject();
                    out.add(lineup(m, teamId, "", Data.str(sub, "name"), sub.get("shirtNumber").getAsInt(), "Substitute", out.size()));
                }
            }
        }
        return out;
    }

    private static JsonObject lineup(JsonObject m, String teamId, String playerId, String name, int shirt, String position, int order) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Data.str(m, "id") + "-" + order);
        out.add("match_id", m.get("id"));
        out.addProperty("player_id", playerId);
        out.addProperty("player_name", name);
        out.addProperty("team_id", teamId);
        out.addProperty("shirt_number", shirt);
        out.addProperty("position_name", position);
        out.addProperty("sort_order", order);
        return out;
    }

    private static JsonObject team(JsonObject t) {
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        out.add("name", t.get("name"));
        out.add("code", t.get("shortName"));
        out.add("tournament_id", t.get("tournamentId"));
        return out;
    }

    /** Puts value at db/keys..., making the objects on the way. */
    private static void put(JsonObject db, JsonObject value, String... keys) {
        JsonObject node = db;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!node.has(keys[i])) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        node.add(keys[keys.length - 1], value);
    }

    /** A match as the D app's Match reads it (snake_case, status as text, dates in seconds). */
    static JsonObject match(Data data, JsonObject m) {
        JsonObject n = data.match(m);
        JsonObject out = new JsonObject();
        out.add("id", n.get("id"));
        out.add("home", MvpContentPaths.snake(n.get("home")));
        out.add("away", MvpContentPaths.snake(n.get("away")));
        out.add("competition", n.get("competition"));
        out.add("competition_id", n.getAsJsonObject("competition").get("id"));
        out.add("tournament_id", m.get("tournamentId"));
        out.add("home_id", m.get("homeId"));
        out.add("away_id", m.get("awayId"));
        out.add("date", n.get("date"));
        out.addProperty("day_id", data.matchDay(m).atStartOfDay(data.zone).toEpochSecond());
        int status = m.get("status").getAsInt();
        out.addProperty("status", status == 1 ? "Fixture" : status == 2 ? "Played" : "Playing");
        out.addProperty("time", Instant.ofEpochSecond(n.get("date").getAsLong()).atZone(data.zone).toLocalTime().toString());
        out.add("score_home", n.get("homeScore"));
        out.add("score_away", n.get("awayScore"));
        out.addProperty("minute", Data.liveMinute(m));
        out.addProperty("week", String.valueOf(n.get("week").getAsInt()));
        out.add("stage_name", n.get("stageName"));
        out.addProperty("venue_name", Data.str(m, "venue"));
        out.addProperty("referee", Data.str(m, "referee"));
        out.addProperty("attendance", m.has("attendance") ? Integer.parseInt(Data.str(m, "attendance")) : 0);
        out.addProperty("last_updated", data.startSeconds);
        out.addProperty("home_formation", Data.str(m, "homeFormation"));
        out.addProperty("away_formation", Data.str(m, "awayFormation"));
        JsonObject stats = m.has("statistics") ? m.getAsJsonObject("statistics") : new JsonObject();
        String[] columns = {"shots", "shots_at_goal", "fouls", "corners", "offsides", "possession"};
        for (int i = 0; i < columns.length; i++) {
            if (stats.has(SportDataPaths.STATISTICS[i])) {
                out.add("home_" + columns[i], stats.getAsJsonArray(SportDataPaths.STATISTICS[i]).get(0));
                out.add("away_" + columns[i], stats.getAsJsonArray(SportDataPaths.STATISTICS[i]).get(1));
            }
        }
        return out;
    }
}
