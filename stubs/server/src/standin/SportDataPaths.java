// Stand-in backend (stubs/server): sport data under /.rest/sportdata/v1 (N sport-data and
// bookmaker hosts): matches by day, id, team and tournament, match details, teams, selections,
// players, standings (counted from the matches), rankings and bookmakers.
package standin;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Tries each sport-data route in turn and builds its reply from the shared data, reshaping stored
 * records into the fields the app reads. A path outside the prefix returns null at once, so later
 * handlers get it, and an unknown match, team or player id gives 404. Date filters read the first
 * ten characters of startDate and endDate. A missing start means today in the data's zone, and a
 * missing end means the start day. Match detail rebuilds the event list with stage start and end
 * events around a half-time split at minute 45, so the app can place each event in its half.
 */
final class SportDataPaths implements Handler {
    private static final String V1 = "/.rest/sportdata/v1";
    /** A match's statistics in the data, by the app's statistic type (its index here). */
    static final String[] STATISTICS = {"shots", "shotsOnGoal", "fouls", "corners", "offside", "possession"};
    /** A player's position in the data, by the app's position code (its index here). */
    private static final List<String> POSITIONS = java.util.Arrays.asList("", "Attacker", "Midfielder", "Defender", "Goalkeeper");

    private final Data data;

    SportDataPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if (!call.path.startsWith(V1 + "/")) {
            return null;
        }
        if (call.get(V1 + "/betting/bookmakers") != null) {
            return call.json(data.array("bookmakers"));
        }
        if (call.get(V1 + "/matches") != null) {
            LocalDate start = day(call.query("startDate"), LocalDate.now(data.zone));
            LocalDate end = day(call.query("endDate"), start);
            return call.json(data.matches(m -> !data.matchDay(m).isBefore(start) && !data.matchDay(m).isAfter(end)));
        }
        if ((p = call.get(V1 + "/matches/homepage/{block}")) != null) {
            LocalDate today = LocalDate.now(data.zone);
            return call.json(data.matches(m -> data.matchDay(m).equals(today) || m.get("status").getAsInt() == 3));
        }
        if (call.post(V1 + "/matches/ids") != null) {
            Set<String> ids = new HashSet<>();
            call.jsonBody().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            return call.json(data.matches(m -> ids.contains(Data.str(m, "id"))));
        }
        if ((p = call.get(V1 + "/matches/team/{id}")) != null) {
            String team = p.get("id");
            String tournament = call.query("tournamentId", "");
            return call.json(data.matches(m -> data.playsIn(m, team)
                    && (tournament.isEmpty() || Data.str(m, "tournamentId").equalsIgnoreCase(tournament))));
        }
        if ((p = call.get(V1 + "/matches/tournament/{id}")) != null) {
            String tournament = p.get("id");
            LocalDate from = day(call.query("startDate"), null);
            boolean reverse = Boolean.parseBoolean(call.query("reverse", "false"));
            List<JsonObject> list = data.matches(m -> Data.str(m, "tournamentId").equalsIgnoreCase(tournament)
                    && (from == null || (reverse ? !data.matchDay(m).isAfter(from) : !data.matchDay(m).isBefore(from))));
            if (reverse) {
                java.util.Collections.reverse(list);
            }
            return call.json(list);
        }
        if ((p = call.get(V1 + "/match/{id}/detail")) != null) {
            JsonObject m = data.find("matches", p.get("id"));
            return m == null ? Call.status(404, "no match " + p.get("id")) : call.json(detail(m));
        }
        if ((p = call.get(V1 + "/team/{id}")) != null) {
            JsonObject t = data.find("teams", p.get("id"));
            return t == null ? Call.status(404, "no team " + p.get("id")) : call.json(t);
        }
        if ((p = call.get(V1 + "/team/{id}/selection")) != null) {
            return call.json(selection(p.get("id")));
        }
        if ((p = call.get(V1 + "/player/{id}")) != null) {
            JsonObject pl = data.find("players", p.get("id"));
            return pl == null ? Call.status(404, "no player " + p.get("id")) : call.json(player(pl));
        }
        if ((p = call.get(V1 + "/player/{id}/career")) != null) {
            JsonObject pl = data.find("players", p.get("id"));
            if (pl == null) {
                return Call.status(404, "no player " + p.get("id"));
            }
            JsonArray career = new JsonArray();
            for (JsonElement e : pl.getAsJsonArray("career")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("season", c.get("season"));
                row.add("team", data.team(Data.str(c, "teamId")));
                row.add("appearances", c.get("appearances"));
                row.add("goals", c.get("goals"));
                career.add(row);
            }
            return call.json(career);
        }
        if ((p = call.get(V1 + "/player/{id}/passport")) != null) {
            JsonObject pl = data.find("players", p.get("id"));
            return pl == null ? Call.status(404, "no player " + p.get("id")) : call.json(passport(pl));
        }
        if ((p = call.get(V1 + "/tournament/{id}/standings")) != null) {
            return call.json(data.standings(p.get("id")));
        }
        if ((p = call.get(V1 + "/tournament/{id}/rankings")) != null) {
            return call.json(rankings(p.get("id")));
        }
        return null;
    }

    private static LocalDate day(String text, LocalDate fallback) {
        return text == null || text.isEmpty() ? fallback : LocalDate.parse(text.substring(0, 10));
    }

    JsonObject detail(JsonObject m) {
        JsonObject out = data.match(m);
        out.addProperty("minute", Data.liveMinute(m));
        if (m.has("expectedGoals")) {
            out.add("homeExpectedGoals", m.getAsJsonArray("expectedGoals").get(0));
            out.add("awayExpectedGoals", m.getAsJsonArray("expectedGoals").get(1));
        }
        JsonObject details = new JsonObject();
        JsonArray statistics = new JsonArray();
        JsonObject stats = m.has("statistics") ? m.getAsJsonObject("statistics") : new JsonObject();
        for (int type = 0; type < STATISTICS.length; type++) {
            if (stats.has(STATISTICS[type])) {
                JsonObject statistic = new JsonObject();
                statistic.addProperty("type", type);
                statistic.add("homeValue", stats.getAsJsonArray(STATISTICS[type]).get(0));
                statistic.add("awayValue", stats.getAsJsonArray(STATISTICS[type]).get(1));
                statistics.add(statistic);
            }
        }
        details.add("statistics", statistics);
        details.addProperty("homeFormation", Data.str(m, "homeFormation"));
        details.addProperty("awayFormation", Data.str(m, "awayFormation"));
        details.addProperty("venueName", Data.str(m, "venue"));
        details.addProperty("attendance", Data.str(m, "attendance"));
        details.addProperty("refereeName", Data.str(m, "referee"));
        details.add("homeStartingPlayers", lineup(Data.str(m, "homeId")));
        details.add("awayStartingPlayers", lineup(Data.str(m, "awayId")));
        details.add("homeBenchPlayers", m.has("homeBench") ? m.get("homeBench") : new JsonArray());
        details.add("awayBenchPlayers", m.has("awayBench") ? m.get("awayBench") : new JsonArray());
        // The app takes an event's half from the stage start/end events around it (eventType 5).
        JsonArray events = new JsonArray();
        long date = data.matchDate(m);
        int status = m.get("status").getAsInt();
        boolean secondHalf = status == 2 || m.has("periodId") && m.get("periodId").getAsInt() == 2;
        if (status != 1) {
            events.add(stage(1, 1, 0, date));
        }
        for (JsonElement e : m.getAsJsonArray("events")) {
            if (secondHalf && e.getAsJsonObject().get("minute").getAsInt() > 45) {
                secondHalf = false;
                events.add(stage(1, 2, 45, date));
                events.add(stage(2, 1, 45, date));
            }
            events.add(event(e.getAsJsonObject(), date));
        }
        if (secondHalf) {
            events.add(stage(1, 2, 45, date));
            events.add(stage(2, 1, 45, date));
        }
        if (status == 2) {
            events.add(stage(2, 2, 90, date));
        }
        details.add("events", events);
        out.add("details", details);
        return out;
    }

    /** A match event as the app's Event reads it (also sent on the live socket). */
    static JsonObject event(JsonObject e, long matchDate) {
        JsonObject out = new JsonObject();
        String type = Data.str(e, "type");
        int kind = type.equals("goal") ? 1 : type.equals("substitution") ? 2 : 4;
        out.addProperty("eventType", kind);
        out.addProperty("goalType", 0);
        out.addProperty("severity", type.equals("red") ? 2 : 0);
        out.addProperty("type", kind);
        out.addProperty("minute", e.get("minute").getAsInt());
        out.addProperty("stageType", e.get("minute").getAsInt() > 45 ? 2 : 1);
        out.addProperty("teamId", Data.str(e, "teamId"));
        out.addProperty("playerId", Data.str(e, "playerId"));
        out.addProperty("ingoingPlayerId", Data.str(e, "inPlayerId"));
        out.addProperty("outgoingPlayerId", Data.str(e, "offPlayerId"));
        out.addProperty("scored", type.equals("goal"));
        out.addProperty("disapproved", false);
        out.addProperty("startOfCurrentStage", matchDate);
        return out;
    }

    private static JsonObject stage(int stageType, int bound, int minute, long matchDate) {
        JsonObject out = new JsonObject();
        out.addProperty("eventType", 5);
        out.addProperty("stageType", stageType);
        out.addProperty("bound", bound);
        out.addProperty("minute", minute);
        out.addProperty("startOfCurrentStage", matchDate);
        return out;
    }

    private JsonArray lineup(String teamId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : data.all("players", p -> Data.str(p, "teamId").equals(teamId) && !"Coach".equals(Data.str(p, "position")))) {
            JsonObject f = new JsonObject();
            f.add("id", p.get("id"));
            f.addProperty("name", name(p));
            f.add("shirtNumber", p.get("shirtNumber"));
            list.add(f);
        }
        return list;
    }

    static String name(JsonObject p) {
        return Data.str(p, "firstName") + " " + Data.str(p, "lastName");
    }

    /** Milliseconds, as the app's models read dates. */
    private long birthDate(JsonObject p) {
        return LocalDate.of(p.get("birthYear").getAsInt(), 3, 1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000;
    }

    /** Since the start of the first season of the player's current run at his club (milliseconds). */
    private long activeSince(JsonObject p) {
        String since = null;
        for (JsonElement e : p.getAsJsonArray("career")) {
            boolean atClub = Data.str(e.getAsJsonObject(), "teamId").equals(Data.str(p, "teamId"));
            since = !atClub ? null : since == null ? Data.str(e.getAsJsonObject(), "season") : since;
        }
        long seconds = since == null ? data.startSeconds - 400L * 24 * 3600
                : LocalDate.of(Integer.parseInt(since.substring(0, 4)), 7, 1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        return seconds * 1000;
    }

    private JsonObject player(JsonObject p) {
        JsonObject out = new JsonObject();
        JsonObject team = data.team(Data.str(p, "teamId"));
        out.add("id", p.get("id"));
        out.add("firstName", p.get("firstName"));
        out.add("lastName", p.get("lastName"));
        out.addProperty("name", name(p));
        out.addProperty("matchName", Data.str(p, "lastName"));
        out.add("countryCode", p.get("countryCode"));
        out.add("nationality", p.get("nationality"));
        out.add("position", p.get("position"));
        out.add("shirtNumber", p.get("shirtNumber"));
        out.add("height", p.get("height"));
        out.add("weight", p.get("weight"));
        out.add("foot", p.get("foot"));
        out.add("placeOfBirth", p.get("placeOfBirth"));
        out.addProperty("dateOfBirth", birthDate(p));
        out.addProperty("birthDate", birthDate(p));
        out.add("teamId", p.get("teamId"));
        out.add("clubTeamId", p.get("teamId"));
        out.addProperty("teamName", Data.str(team, "name"));
        out.addProperty("clubCompetitionId", Data.str(team, "competitionId"));
        out.addProperty("type", "player");
        return out;
    }

    JsonObject passport(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.add("firstName", p.get("firstName"));
        out.add("lastName", p.get("lastName"));
        out.addProperty("birthDate", birthDate(p));
        out.add("birthPlace", p.get("placeOfBirth"));
        out.add("nationality", p.get("nationality"));
        out.add("country", p.get("countryCode"));
        out.add("height", p.get("height"));
        out.add("weight", p.get("weight"));
        JsonObject team = data.team(Data.str(p, "teamId"));
        JsonObject club = new JsonObject();
        club.add("team", team);
        club.addProperty("activeSince", activeSince(p));
        JsonObject competition = data.competition(Data.str(team, "competitionId"));
        JsonObject comp = new JsonObject();
        comp.addProperty("id", Data.str(competition, "id"));
        comp.addProperty("name", Data.str(competition, "name"));
        comp.addProperty("country", Data.str(competition, "country"));
        club.add("competition", comp);
        club.addProperty("position", Math.max(POSITIONS.indexOf(Data.str(p, "position")), 0));
        club.add("shirtNumber", p.get("shirtNumber"));
        out.add("clubTeam", club);
        out.add("nationalTeam", new JsonObject());
        return out;
    }

    private JsonObject selection(String teamId) {
        JsonObject out = new JsonObject();
        String[][] groups = {{"goalkeepers", "Goalkeeper"}, {"defenders", "Defender"}, {"midfielders", "Midfielder"},
                {"attackers", "Attacker"}, {"coaches", "Coach"}};
        JsonObject team = data.team(teamId);
        for (String[] g : groups) {
            JsonArray list = new JsonArray();
            for (JsonObject p : data.all("players", p -> Data.str(p, "teamId").equals(teamId) && g[1].equals(Data.str(p, "position")))) {
                JsonObject s = new JsonObject();
                s.add("id", p.get("id"));
                s.addProperty("name", name(p));
                s.add("shirtNumber", p.get("shirtNumber"));
                s.add("countryCode", p.get("countryCode"));
                s.add("nationality", p.get("nationality"));
                s.addProperty("position", java.util.Arrays.asList(groups).indexOf(g) + 1);
                s.addProperty("teamId", teamId);
                s.addProperty("teamName", Data.str(team, "name"));
                s.addProperty("birthDate", birthDate(p));
                s.add("height", p.get("height"));
                s.add("weight", p.get("weight"));
                s.addProperty("type", "player");
                list.add(s);
            }
            out.add(g[0], list);
        }
        return out;
    }

    /** Top scorers of the tournament's teams. */
    private JsonArray rankings(String tournamentId) {
        Set<String> teams = new HashSet<>();
        data.all("teams", t -> Data.str(t, "tournamentId").equalsIgnoreCase(tournamentId)).forEach(t -> teams.add(Data.str(t, "id")));
        List<JsonObject> scorers = data.all("players", p -> teams.contains(Data.str(p, "teamId")) && p.get("goals").getAsInt() > 0);
        scorers.sort((a, b) -> b.get("goals").getAsInt() - a.get("goals").getAsInt());
        JsonArray items = new JsonArray();
        int rank = 0;
        for (JsonObject p : scorers) {
            JsonObject player = new JsonObject();
            player.add("id", p.get("id"));
            player.addProperty("name", name(p));
            player.add("countryCode", p.get("countryCode"));
            JsonObject item = new JsonObject();
            item.add("player", player);
            item.add("teamId", p.get("teamId"));
            item.addProperty("rank", ++rank);
            item.add("score", p.get("goals"));
            items.add(item);
        }
        JsonObject ranking = new JsonObject();
        ranking.addProperty("id", tournamentId + "-goals");
        ranking.addProperty("name", "Topscorers");
        ranking.add("rankingItems", items);
        JsonArray list = new JsonArray();
        list.add(ranking);
        return list;
    }
}
