// Stand-in backend (stubs/server): the paths of the oldest app generation, answered in XML from
// data/old-app.json: the soccer-data API (/soccer/get_matches, /soccer/get_matches_live), the
// competitions/clubs feed, the news feed and single article, the ad server's <gosellAd>, and the
// push registry (/vi/push/register/command.py, kept in Data.pushRegistrations).
package standin;

import java.time.LocalDate;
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
        if (call.get("/soccer/get_matches_live") != null) {
            return xml(call, matches("", "", "", true));
        }
        if (call.get("/files/apps/generiek/competitions.xml") != null) {
            return xml(call, competitions());
        }
        if (call.get("/Mobiel-nieuws-en-video.htm") != null) {
            return xml(call, news(null));
        }
        if (call.get("/Mobiel-nieuwsitem.htm") != null) {
            return xml(call, news(call.query("contentid", "")));
        }
        if (call.path.startsWith("/pl/app/gosell3rd_api/")) {
            JsonObject ad = data.object("old-app").getAsJsonObject("ad");
            StringBuilder sb = new StringBuilder("<gosellAd>");
            for (String key : ad.keySet()) {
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

    /** Matches grouped per competition; type team/season/round/match/day filters them. */
    private String matches(String type, String id, String day, boolean liveOnly) {
        Map<String, List<JsonObject>> perCompetition = new LinkedHashMap<>();
        for (JsonElement e : data.object("old-app").getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            String date = LocalDate.now(data.zone).plusDays(m.get("day").getAsLong()).toString();
            boolean wanted;
            switch (type) {
                case "team":
                    wanted = id.equals(Data.str(m, "team_A_id")) || id.equals(Data.str(m, "team_B_id"));
                    break;
                case "season":
                case "round":
                    wanted = id.equals(Data.str(m, "competition_id"));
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
                sb.append("<match date_utc=\"").append(LocalDate.now(data.zone).plusDays(m.get("day").getAsLong())).append('"');
                for (String key : MATCH_ATTRIBUTES) {
                    if (m.has(key)) {
                        sb.append(' ').append(key).append("=\"").append(escape(Data.str(m, key))).append('"');
                    }
                }
                sb.append("></match>");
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

    /** The news feed, newest first, or the one article with that id. */
    private String news(String contentId) {
        StringBuilder sb = new StringBuilder("<berichten>");
        for (JsonElement e : data.object("old-app").getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (contentId != null && !contentId.equals(Data.str(n, "id"))) {
                continue;
            }
            String date = LocalDate.now(data.zone).plusDays(n.get("day").getAsLong()).toString();
            sb.append("<bericht id=\"").append(Data.str(n, "id")).append("\" titel=\"").append(escape(Data.str(n, "titel")))
                    .append("\" termen=\"").append(escape(Data.str(n, "termen"))).append("\" datum=\"").append(date)
                    .append("\" tijd=\"").append(Data.str(n, "tijd")).append("\" lastmodified=\"")
                    .append(date.replace("-", "")).append(Data.str(n, "tijd")).append("\">")
                    .append("<url>{server}/nieuws/").append(Data.str(n, "id")).append("/</url>")
                    .append("<img_iphone4_thumb>{server}/files/news/").append(Data.str(n, "id")).append(".jpg</img_iphone4_thumb>")
                    .append("<beschrijving>").append(escape(Data.str(n, "beschrijving"))).append("</beschrijving>")
                    .append("<content>").append(escape(Data.str(n, "content"))).append("</content>")
                    .append("</bericht>");
        }
        return sb.append("</berichten>").toString();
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
