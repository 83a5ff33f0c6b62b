// Stand-in backend (stubs/server): the D generation's match lists read as JSON files of the
// realtime database (/v2/matches_dates/{day start}.json, /v2/calendar_matches/{yyyymm}.json).
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Map;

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
        return null;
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
        out.addProperty("minute", m.has("minutesAgo") ? String.valueOf(Math.min(m.get("minutesAgo").getAsInt(), 45)) : "");
        out.addProperty("week", String.valueOf(n.get("week").getAsInt()));
        out.add("stage_name", n.get("stageName"));
        out.addProperty("venue_name", Data.str(m, "venue"));
        out.addProperty("referee", Data.str(m, "referee"));
        out.addProperty("attendance", m.has("attendance") ? Integer.parseInt(Data.str(m, "attendance")) : 0);
        out.addProperty("last_updated", data.startSeconds);
        return out;
    }
}
