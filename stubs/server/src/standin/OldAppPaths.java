// Stand-in backend (stubs/server): the paths of the oldest app generation, answered in XML from
// data/old-app.json: the soccer-data API (/soccer/get_matches, /soccer/get_matches_live), the
// competitions/clubs feed, the news feed and single article, the ad server's <gosellAd>, and the
// push registry (/vi/push/register/command.py, kept in Data.pushRegistrations); also the media
// feeds (video/radio, clips, sport1), tweets, standings, squads and players, player statistics,
// the sponsor player ranking, match formations/statistics, head-to-head, injuries, suspensions and
// match votes (a posted vote is counted in memory), transfers and player careers, and the radio
// stream's playlist.
package standin;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class OldAppPaths implements Handler {
    private static final String[] MATCH_ATTRIBUTES = {"match_id", "status", "team_A_id", "team_A_name",
            "team_B_id", "team_B_name", "fs_A", "fs_B", "minute", "minute_extra", "time_utc"};

    private final Data data;

    OldAppPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.get("/soccer/get_matches") != null) {
            return xml(call, matches(call.query("type", ""), call.query("id", ""), call.query("start_date", ""), false));
        }
        if (call.get("/soccer/get_tables") != null) {
            return xml(call, standings(call.query("id", "")));
        }
        if (call.get("/soccer/get_squads") != null) {
            return xml(call, squads(call.query("type", ""), call.query("id", "")));
        }
        if (call.get("/soccer/get_transfers") != null) {
            return xml(call, transfers(call.query("type", ""), call.query("id", ""),
                    Integer.parseInt(call.query("offset", "0")), Integer.parseInt(call.query("limit", "50"))));
        }
        if (call.get("/soccer/get_career") != null) {
            return xml(call, "<gsmrs>" + career(call.query("id", ""), list("memberships", m -> call.query("id", "").equals(Data.str(m, "person_id")))) + "</gsmrs>");
        }
        if (call.get("/player/veronicaviradio.pls") != null) {
            return call.text("audio/x-scpls", "[playlist]\nNumberOfEntries=1\nFile1={server}/player/veronicaviradio.mp3\n");
        }
        if (call.get("/soccer/get_player_statistics") != null) {
            return xml(call, playerStatistics(call.query("id", ""), call.query("team_id", "")));
        }
        if (call.get("/soccer/get_match_formations") != null) {
            return xml(call, formations(call.query("id", "")));
        }
        if (call.get("/soccer/get_match_statistics") != null) {
            return xml(call, matchStatistics(call.query("id", "")));
        }
        if (call.get("/soccer/get_head_2_head_statistics") != null) {
            return xml(call, headToHead(call.query("team_1_id", ""), call.query("team_2_id", "")));
        }
        if (call.get("/soccer/get_injuries") != null) {
            return xml(call, injuries(call.query("type", ""), call.query("id", "")));
        }
        if (call.get("/soccer/get_suspensions") != null || call.get("/soccer/get_suspensions_warning") != null) {
            return xml(call, suspensions(call.query("id", ""), call.path.endsWith("_warning")));
        }
        if (call.get("/Mobiel-video.htm") != null || call.get("/Mobiel-radio.htm") != null) {
            return xml(call, news("media", null));
        }
        if (call.get("/Mobiel-video-VI-Oranje.htm") != null) {
            return xml(call, news("clips", null));
        }
        if (call.get("/Mobiel-clubnieuws.htm") != null) {
            return xml(call, news("club_news", call.query("club", "")));
        }
        if (call.get("/files/xmlcache/sport1.xml") != null) {
            return xml(call, sport1());
        }
        if (call.get("/search.json") != null) {
            return call.json(tweets(call.query("q", "")));
        }
        if (call.get("/Gillette-PTM-Klassement-mobiel.htm") != null || call.get("/GPTM-top-10-per-club.htm") != null) {
            return xml(call, gillette(call.query("dbid", "")));
        }
        if (call.get("/Mobiel-stemmen.htm") != null) {
            return xml(call, votes(call.query("matchid", ""), call.query("vote")));
        }
        if (call.get("/soccer/get_matches_live") != null) {
            return xml(call, matches("", "", "", true));
        }
        if (call.get("/files/apps/generiek/competitions.xml") != null) {
            return xml(call, competitions());
        }
        if (call.get("/Mobiel-nieuws-en-video.htm") != null) {
            return xml(call, news("news", null, call.query("timestamp", "0"), Integer.parseInt(call.query("feedlimit", "20"))));
        }
        if (call.get("/Mobiel-nieuwsitem.htm") != null) {
            return xml(call, news("news", call.query("contentid", "")));
        }
        if (call.path.startsWith("/pl/app/gosell3rd_api/")) {
            // the ad of the zone the path names (.../zoneid/<id>/...); a zone with none answers an error
            String zone = call.path.replaceFirst(".*/zoneid/([^/]*).*", "$1");
            List<JsonObject> ads = list("ads", o -> zone.equals(Data.str(o, "zoneid")));
            if (ads.isEmpty()) {
                return xml(call, "<gosellAd><error>no ad for zone " + escape(zone) + "</error></gosellAd>");
            }
            JsonObject ad = ads.get(0);
            StringBuilder sb = new StringBuilder("<gosellAd>");
            for (String key : ad.keySet()) {
                if (key.equals("zoneid")) {
                    continue;
                }
                String value = ad.get(key).getAsString();
                sb.append('<').append(key).append('>').append(escape(value.startsWith("/") ? "{server}" + value : value))
                        .append("</").append(key).append('>');
            }
            return xml(call, sb.append("</gosellAd>").toString());
        }
        if (call.get("/vi/push/register/command.py") != null) {
            JsonObject registration = new JsonObject();
            registration.addProperty("device_token", call.query("device_token", ""));
            registration.addProperty("command", call.query("command", "store"));
            String json = call.query("json");
            if (json != null && !json.isEmpty()) {
                registration.add("settings", Call.GSON.fromJson(json, JsonElement.class));
            }
            data.pushRegistrations.add(registration);
            return call.text("text/plain", "OK");
        }
        return null;
    }

    private static MockResponse xml(Call call, String body) {
        return call.text("text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + body);
    }

    /**
     * Matches grouped per competition; type team/season/round/match/day filters them. Their "day"
     * counts from today in UTC, as the feed dates them (date_utc, time_utc).
     */
    private String matches(String type, String id, String day, boolean liveOnly) {
        Map<String, List<JsonObject>> perCompetition = new LinkedHashMap<>();
        for (JsonElement e : data.object("old-app").getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            String date = LocalDate.now(ZoneOffset.UTC).plusDays(m.get("day").getAsLong()).toString();
            boolean wanted;
            switch (type) {
                case "team":
                    wanted = id.equals(Data.str(m, "team_A_id")) || id.equals(Data.str(m, "team_B_id"));
                    break;
                case "season":
                case "round":
                    wanted = id.equals(Data.str(m, "competition_id")) || id.equals(seasonOf(Data.str(m, "competition_id")));
                    break;
                case "player":
                    String team = Data.str(person(id), "team_id");
                    wanted = team.equals(Data.str(m, "team_A_id")) || team.equals(Data.str(m, "team_B_id"));
                    break;
                case "match":
                    wanted = id.equals(Data.str(m, "match_id"));
                    break;
                case "day":
                    wanted = day.equals(date);
                    break;
                default:
                    wanted = true;
            }
            if (wanted && (!liveOnly || "Playing".equals(Data.str(m, "status")))) {
                perCompetition.computeIfAbsent(Data.str(m, "competition_id"), k -> new ArrayList<>()).add(m);
            }
        }
        StringBuilder sb = new StringBuilder("<gsmrs>");
        for (Map.Entry<String, List<JsonObject>> c : perCompetition.entrySet()) {
            sb.append("<competition competition_id=\"").append(c.getKey()).append("\" teamtype=\"default\"><season><round>");
            for (JsonObject m : c.getValue()) {
                sb.append("<match date_utc=\"").append(LocalDate.now(ZoneOffset.UTC).plusDays(m.get("day").getAsLong())).append('"');
                for (String key : MATCH_ATTRIBUTES) {
                    if (m.has(key)) {
                        sb.append(' ').append(key).append("=\"").append(escape(Data.str(m, key))).append('"');
                    }
                }
                sb.append('>');
                if ("match".equals(type)) {
                    for (JsonObject event : list("match_events", o -> Data.str(o, "match_id").equals(Data.str(m, "match_id")))) {
                        JsonObject copy = event.deepCopy();
                        copy.remove("match_id");
                        sb.append(element("event", copy));
                    }
                }
                sb.append("</match>");
            }
            sb.append("</round></season></competition>");
        }
        return sb.append("</gsmrs>").toString();
    }

    private String competitions() {
        JsonObject old = data.object("old-app");
        StringBuilder sb = new StringBuilder("<competitions><clubs>");
        for (JsonElement e : old.getAsJsonArray("clubs")) {
            sb.append("<club");
            attributes(sb, e.getAsJsonObject());
            for (JsonObject feed : list("club_feeds", o -> Data.str(o, "id").equals(Data.str(e.getAsJsonObject(), "id")))) {
                sb.append(" news_url=\"").append(escape(Data.str(feed, "news_url"))).append('"');
            }
            sb.append("/>");
        }
        sb.append("</clubs>");
        for (JsonElement e : old.getAsJsonArray("competitions")) {
            JsonObject c = e.getAsJsonObject();
            sb.append("<competition");
            attributes(sb, c);
            sb.append('>');
            for (JsonElement club : c.getAsJsonArray("clubs")) {
                sb.append("<club id=\"").append(club.getAsString()).append("\"/>");
            }
            sb.append("</competition>");
        }
        return sb.append("</competitions>").toString();
    }

    private String news(String feed, String contentId) {
        return news(feed, contentId, "0", Integer.MAX_VALUE);
    }

    /**
     * A feed (news, media, clips), newest first, or the one article with that id (club news: that club's);
     * a timestamp (yyyyMMddHH:mm) other than 0 asks for the page of at most limit articles up to then.
     */
    private String news(String feed, String contentId, String timestamp, int limit) {
        StringBuilder sb = new StringBuilder("<berichten>");
        List<JsonObject> items = list(feed, o -> true);
        items.sort(java.util.Comparator.comparing((JsonObject o) -> LocalDate.now(data.zone).plusDays(o.get("day").getAsLong()) + Data.str(o, "tijd")).reversed());
        for (JsonObject n : items) {
            if (contentId != null && !contentId.equals(Data.str(n, n.has("club") ? "club" : "id"))) {
                continue;
            }
            String date = LocalDate.now(data.zone).plusDays(n.get("day").getAsLong()).toString();
            if (!"0".equals(timestamp) && (date.replace("-", "") + Data.str(n, "tijd")).compareTo(timestamp) > 0) {
                continue;
            }
            if (limit-- <= 0) {
                break;
            }
            sb.append("<bericht id=\"").append(Data.str(n, "id")).append("\" titel=\"").append(escape(Data.str(n, "titel")))
                    .append("\" termen=\"").append(escape(Data.str(n, "termen"))).append("\" datum=\"").append(date)
                    .append("\" tijd=\"").append(Data.str(n, "tijd")).append("\" lastmodified=\"")
                    .append(date.replace("-", "")).append(Data.str(n, "tijd")).append("\">")
                    .append("<url>{server}/nieuws/").append(Data.str(n, "id")).append("/</url>")
                    .append("<img_iphone4_thumb>{server}/files/news/").append(Data.str(n, "id")).append(".jpg</img_iphone4_thumb>")
                    .append("<beschrijving>").append(escape(Data.str(n, "beschrijving"))).append("</beschrijving>")
                    .append("<content>").append(escape(Data.str(n, "content"))).append("</content>");
            for (JsonObject related : list("news", r -> !list("related", o -> Data.str(o, "id").equals(Data.str(n, "id"))
                    && Data.has(o, "related", Data.str(r, "id"))).isEmpty())) {
                sb.append("<relatedNews><relatedId>").append(Data.str(related, "id")).append("</relatedId><relatedTitle>")
                        .append(escape(Data.str(related, "titel"))).append("</relatedTitle></relatedNews>");
            }
            sb.append("</bericht>");
        }
        return sb.append("</berichten>").toString();
    }

    private List<JsonObject> list(String name, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement array = data.object("old-app").get(name);
        if (array != null) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (filter.test(e.getAsJsonObject())) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private String seasonOf(String competitionId) {
        List<JsonObject> c = list("competitions", o -> competitionId.equals(Data.str(o, "id")));
        return c.isEmpty() ? "" : Data.str(c.get(0), "season_id");
    }

    private JsonObject person(String id) {
        List<JsonObject> p = list("persons", o -> id.equals(Data.str(o, "person_id")));
        return p.isEmpty() ? null : p.get(0);
    }

    private String clubName(String id) {
        List<JsonObject> c = list("clubs", o -> id.equals(Data.str(o, "id")));
        return c.isEmpty() ? "" : Data.str(c.get(0), "name");
    }

    /** One element with the record's plain values as attributes; "*_day" values become dates from today. */
    private String element(String tag, JsonObject o) {
        StringBuilder sb = new StringBuilder("<").append(tag);
        for (String key : o.keySet()) {
            if (key.endsWith("_day")) {
                sb.append(' ').append(key, 0, key.length() - 4).append("=\"")
                        .append(LocalDate.now(data.zone).plusDays(o.get(key).getAsLong())).append('"');
            } else if (o.get(key).isJsonPrimitive()) {
                sb.append(' ').append(key).append("=\"").append(escape(o.get(key).getAsString())).append('"');
            }
        }
        return sb.append("/>").toString();
    }

    /** The ranking of the competition (by id or season id), best first: its total table. */
    private String standings(String id) {
        StringBuilder sb = new StringBuilder("<gsmrs><competition><season><round><resultstable type=\"total\">");
        for (JsonObject row : list("standings", o -> id.equals(Data.str(o, "competition_id")) || id.equals(seasonOf(Data.str(o, "competition_id"))))) {
            JsonObject r = row.deepCopy();
            r.remove("competition_id");
            sb.append(element("ranking", r));
        }
        return sb.append("</resultstable></round></season></competition></gsmrs>").toString();
    }

    /** The squad of a team (type team) or the one player (type player). */
    private String squads(String type, String id) {
        List<JsonObject> persons = list("persons", p -> "player".equals(type) ? id.equals(Data.str(p, "person_id")) : id.equals(Data.str(p, "team_id")));
        String teamId = "player".equals(type) ? (persons.isEmpty() ? id : Data.str(persons.get(0), "team_id")) : id;
        StringBuilder sb = new StringBuilder("<gsmrs><team team_id=\"").append(teamId).append("\" club_name=\"")
                .append(escape(clubName(teamId))).append("\" type=\"club\" soccertype=\"default\" teamtype=\"default\">");
        for (JsonObject p : persons) {
            sb.append(element("person", p).replace("/>", "></person>"));
        }
        return sb.append("</team></gsmrs>").toString();
    }

    /** Moves to or from a team (or a competition's teams, or any), newest first: one page, a person each. */
    private String transfers(String type, String id, int offset, int limit) {
        List<String> teams = new ArrayList<>();
        teams.add(id);
        for (JsonObject c : list("competitions", o -> "competition".equals(type) && (id.equals(Data.str(o, "id")) || id.equals(Data.str(o, "season_id"))))) {
            c.getAsJsonArray("clubs").forEach(club -> teams.add(club.getAsString()));
        }
        List<JsonObject> moves = list("memberships", m -> m.has("transfer") && ("all".equals(type)
                || teams.contains(Data.str(m, "team_id")) || teams.contains(Data.str(m.getAsJsonObject("transfer"), "from_team_id"))));
        moves.sort((a, b) -> Data.str(b, "start_date").compareTo(Data.str(a, "start_date")));
        StringBuilder sb = new StringBuilder("<gsmrs>");
        for (JsonObject m : moves.subList(Math.min(offset, moves.size()), Math.min(offset + limit, moves.size()))) {
            sb.append(career(Data.str(m, "person_id"), List.of(m)));
        }
        return sb.append("</gsmrs>").toString();
    }

    /** A person with the given memberships, each with the transfer that began it. */
    private String career(String personId, List<JsonObject> memberships) {
        JsonObject p = person(personId);
        StringBuilder sb = new StringBuilder("<person person_id=\"").append(personId).append("\" name=\"").append(escape(Data.str(p, "name")))
                .append("\" type=\"player\" position=\"").append(escape(Data.str(p, "position"))).append("\">");
        for (JsonObject m : memberships) {
            JsonObject copy = m.deepCopy();
            copy.remove("person_id");
            sb.append(element("membership", copy).replace("/>", ">"));
            if (m.has("transfer")) {
                sb.append(element("transfer", m.getAsJsonObject("transfer")));
            }
            sb.append("</membership>");
        }
        return sb.append("</person>").toString();
    }

    /** Top scorers and cards of the competition (id: its season's or its own), most first, or of one team's players. */
    private String playerStatistics(String id, String teamId) {
        StringBuilder sb = new StringBuilder("<gsmrs>");
        for (String kind : new String[] {"goals", "yellow_cards", "red_cards"}) {
            sb.append('<').append(kind).append('>');
            List<JsonObject> stats = list("player_stats", o -> kind.equals(Data.str(o, "kind")) && (teamId.isEmpty() || teamId.equals(Data.str(o, "team_id")))
                    && (id.equals(Data.str(o, "competition_id")) || id.equals(seasonOf(Data.str(o, "competition_id")))));
            stats.sort((a, b) -> Integer.parseInt(Data.str(b, "count")) - Integer.parseInt(Data.str(a, "count")));
            for (JsonObject s : stats) {
                JsonObject p = s.deepCopy();
                p.remove("kind");
                p.remove("competition_id");
                p.addProperty("team_name", clubName(Data.str(s, "team_id")));
                sb.append(element("person", p));
            }
            sb.append("</").append(kind).append('>');
        }
        return sb.append("</gsmrs>").toString();
    }

    private String formations(String matchId) {
        StringBuilder sb = new StringBuilder("<gsmrs><match match_id=\"").append(matchId).append("\">");
        for (JsonObject l : list("lineups", o -> matchId.equals(Data.str(o, "match_id")))) {
            sb.append("<event code=\"L\" person=\"").append(escape(Data.str(l, "person"))).append("\" person_id=\"")
                    .append(Data.str(l, "person_id")).append("\" team_id=\"").append(Data.str(l, "team_id"))
                    .append("\"><pitch_position position_x=\"").append(Data.str(l, "position_x")).append("\" position_y=\"")
                    .append(Data.str(l, "position_y")).append("\"/></event>");
        }
        return sb.append("</match></gsmrs>").toString();
    }

    private String matchStatistics(String matchId) {
        StringBuilder sb = new StringBuilder("<gsmrs>");
        for (JsonObject m : list("match_stats", o -> matchId.equals(Data.str(o, "match_id")))) {
            sb.append("<match match_id=\"").append(matchId).append("\">");
            for (String type : m.keySet()) {
                if (m.get(type).isJsonArray()) {
                    sb.append("<data type=\"").append(type).append("\" value_team_A=\"").append(m.getAsJsonArray(type).get(0).getAsString())
                            .append("\" value_team_B=\"").append(m.getAsJsonArray(type).get(1).getAsString()).append("\"/>");
                }
            }
            sb.append("</match>");
        }
        return sb.append("</gsmrs>").toString();
    }

    /** Earlier meetings of the two teams, either side at home. */
    private String headToHead(String team1, String team2) {
        StringBuilder sb = new StringBuilder("<gsmrs><head2head team_1_id=\"").append(team1).append("\" team_1_name=\"")
                .append(escape(clubName(team1))).append("\" team_2_id=\"").append(team2).append("\" team_2_name=\"")
                .append(escape(clubName(team2))).append("\">");
        for (JsonObject m : list("head2head", o -> (team1.equals(Data.str(o, "team_A_id")) && team2.equals(Data.str(o, "team_B_id")))
                || (team2.equals(Data.str(o, "team_A_id")) && team1.equals(Data.str(o, "team_B_id"))))) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("team_A", clubName(Data.str(m, "team_A_id")));
            copy.addProperty("team_B", clubName(Data.str(m, "team_B_id")));
            sb.append(element("match", copy));
        }
        return sb.append("</head2head></gsmrs>").toString();
    }

    /** Injured players of a team, or of both teams of a match. */
    private String injuries(String type, String id) {
        List<String> teams = new ArrayList<>();
        if ("match".equals(type)) {
            for (JsonElement e : data.object("old-app").getAsJsonArray("matches")) {
                if (id.equals(Data.str(e.getAsJsonObject(), "match_id"))) {
                    teams.add(Data.str(e.getAsJsonObject(), "team_A_id"));
                    teams.add(Data.str(e.getAsJsonObject(), "team_B_id"));
                }
            }
        } else {
            teams.add(id);
        }
        StringBuilder sb = new StringBuilder("<gsmrs>");
        for (JsonObject i : list("injuries", o -> teams.contains(Data.str(o, "team_id")))) {
            JsonObject p = person(Data.str(i, "person_id"));
            sb.append("<person person_id=\"").append(Data.str(i, "person_id")).append("\" name=\"")
                    .append(escape(Data.str(p, "name"))).append("\" team_id=\"").append(Data.str(i, "team_id")).append("\">");
            JsonObject injury = i.deepCopy();
            injury.remove("person_id");
            injury.remove("team_id");
            sb.append(element("injury", injury)).append("</person>");
        }
        return sb.append("</gsmrs>").toString();
    }

    /** Suspended (or warned) players of the match, per team. */
    private String suspensions(String matchId, boolean warnings) {
        Map<String, List<JsonObject>> perTeam = new LinkedHashMap<>();
        for (JsonObject s : list("suspensions", o -> matchId.equals(Data.str(o, "match_id")) && warnings == "true".equals(Data.str(o, "warning")))) {
            perTeam.computeIfAbsent(Data.str(s, "team_id"), k -> new ArrayList<>()).add(person(Data.str(s, "person_id")));
        }
        StringBuilder sb = new StringBuilder("<gsmrs>");
        for (Map.Entry<String, List<JsonObject>> t : perTeam.entrySet()) {
            sb.append("<team team_id=\"").append(t.getKey()).append("\" club_name=\"").append(escape(clubName(t.getKey()))).append("\">");
            for (JsonObject p : t.getValue()) {
                sb.append(element("person", p).replace("/>", "></person>"));
            }
            sb.append("</team>");
        }
        return sb.append("</gsmrs>").toString();
    }

    private String sport1() {
        StringBuilder sb = new StringBuilder("<Videos>");
        for (JsonObject v : list("sport1", o -> true)) {
            sb.append("<Video><ProviderVideoId>").append(Data.str(v, "id")).append("</ProviderVideoId><Title>")
                    .append(escape(Data.str(v, "title"))).append("</Title><Description>").append(escape(Data.str(v, "description")))
                    .append("</Description><url>{server}/files/video/").append(Data.str(v, "id")).append(".mp4</url></Video>");
        }
        return sb.append("</Videos>").toString();
    }

    private JsonObject tweets(String query) {
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        // "from:name" asks for one account's tweets, other words for tweets that hold them
        for (JsonObject t : list("tweets", o -> query.startsWith("from:") ? query.substring(5).equalsIgnoreCase(Data.str(o, "from_user"))
                : Data.str(o, "text").toLowerCase().contains(query.toLowerCase()))) {
            results.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return out;
    }

    private String gillette(String clubId) {
        StringBuilder sb = new StringBuilder("<items>");
        List<JsonObject> ranking = list("gillette", o -> clubId.isEmpty() || clubId.equals(Data.str(o, "club_vi_id")));
        ranking.sort(java.util.Comparator.comparingInt((JsonObject o) -> Integer.parseInt(Data.str(o, "gem"))).reversed());
        for (JsonObject g : ranking) {
            sb.append("<item><soccername>").append(escape(Data.str(g, "soccername"))).append("</soccername><club>")
                    .append(escape(Data.str(g, "club"))).append("</club><gem>").append(Data.str(g, "gem")).append("</gem></item>");
        }
        return sb.append("</items>").toString();
    }

    /** The match's vote shares in percent; a vote (1 home, 2 draw, 3 away) is counted first. */
    private synchronized String votes(String matchId, String vote) {
        List<JsonObject> found = list("votes", o -> matchId.equals(Data.str(o, "match_id")));
        JsonObject v = found.isEmpty() ? null : found.get(0);
        if (v == null) {
            v = new JsonObject();
            v.addProperty("match_id", matchId);
            data.object("old-app").getAsJsonArray("votes").add(v);
        }
        if (vote != null && vote.matches("[123]")) {
            v.addProperty("count" + vote, v.has("count" + vote) ? v.get("count" + vote).getAsInt() + 1 : 1);
        }
        int total = 0;
        for (int i = 1; i <= 3; i++) {
            total += v.has("count" + i) ? v.get("count" + i).getAsInt() : 0;
        }
        StringBuilder sb = new StringBuilder("<matches><match><id>").append(matchId).append("</id>");
        for (int i = 1; i <= 3; i++) {
            int count = v.has("count" + i) ? v.get("count" + i).getAsInt() : 0;
            sb.append("<vote").append(i).append('>').append(total == 0 ? 0f : 100f * count / total).append("</vote").append(i).append('>');
        }
        return sb.append("</match></matches>").toString();
    }

    private static void attributes(StringBuilder sb, JsonObject o) {
        for (String key : o.keySet()) {
            if (o.get(key).isJsonPrimitive()) {
                sb.append(' ').append(key).append("=\"").append(escape(o.get(key).getAsString())).append('"');
            }
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
