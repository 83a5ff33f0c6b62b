/*
 * Maps a Match to and from one flat JSON object with snake_case keys, using Gson's streaming API.
 * write calls preSerialize and then emits every field in a fixed order. read takes the keys in
 * whatever order they arrive, fills the Match it is given and calls postDeserialize at the end.
 * The nested home, away and competition objects and the four possession and foul values go through
 * adapters fetched from the Gson passed to the constructor, while every other field is handled
 * inline.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MatchJsonAdapter extends BaseTypeAdapter<Match> {

    /**
     * Supplies the Team, Competition and float adapters, which are fetched with getAdapter at each
     * use rather than stored.
     */
    private final Gson mGson;

    public MatchJsonAdapter(Gson gson) {
        super();
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Match value) throws IOException {
        // A null match becomes JSON null, and preSerialize is not called.
        if (value == null) {
            out.nullValue();
            return;
        }

        // Runs before any field is emitted, so any value it sets is the one written.
        value.preSerialize();

        out.beginObject();

        out.name("date");
        out.value(value.date);

        out.name("venue_name");
        out.value(value.venueName);

        out.name("home_shots");
        out.value(value.homeShots);

        out.name("away_shots");
        out.value(value.awayShots);

        out.name("aggregate_winner_team_id");
        out.value(value.aggregateWinnerTeamId);

        out.name("away");
        // The away team is written by Gson's Team adapter, so its inner keys come from that
        // adapter, and the same holds for home and competition.
        mGson.getAdapter(Team.class).write(out, value.away);

        out.name("week");
        out.value(value.week);

        out.name("is_favorite");
        out.value(value.isFavorite);

        out.name("home_corners");
        out.value(value.homeCorners);

        out.name("competition");
        mGson.getAdapter(Competition.class).write(out, value.competition);

        out.name("referee");
        out.value(value.referee);

        out.name("score_home");
        out.value(value.scoreHome);

        out.name("tournament_id");
        out.value(value.tournamentId);

        out.name("away_possession");
        // Possession and foul values go through Gson's float adapter instead of out.value, so that
        // adapter decides the number form written and read for these four keys.
        mGson.getAdapter(float.class).write(out, value.awayPossession);

        out.name("away_id");
        out.value(value.awayId);

        out.name("home_formation");
        out.value(value.homeFormation);

        out.name("winner_team_id");
        out.value(value.winnerTeamId);

        out.name("home_fouls");
        mGson.getAdapter(float.class).write(out, value.homeFouls);

        out.name("stage_name");
        out.value(value.stageName);

        out.name("home_id");
        out.value(value.homeId);

        out.name("id");
        out.value(value.id);

        out.name("last_updated");
        out.value(value.lastUpdated);

        out.name("score_away");
        out.value(value.scoreAway);

        out.name("is_notifications_enabled");
        out.value(value.isNotificationsEnabled);

        out.name("away_corners");
        out.value(value.awayCorners);

        out.name("away_shots_at_goal");
        out.value(value.awayShotsAtGoal);

        out.name("day_id");
        out.value(value.dayId);

        out.name("home");
        mGson.getAdapter(Team.class).write(out, value.home);

        out.name("minute");
        out.value(value.minute);

        out.name("away_offsides");
        out.value(value.awayOffsides);

        out.name("score_home_penalty");
        out.value(value.scoreHomePenalty);

        out.name("score_away_penalty");
        out.value(value.scoreAwayPenalty);

        out.name("home_possession");
        mGson.getAdapter(float.class).write(out, value.homePossession);

        out.name("away_formation");
        out.value(value.awayFormation);

        out.name("competition_id");
        out.value(value.competitionId);

        out.name("away_fouls");
        mGson.getAdapter(float.class).write(out, value.awayFouls);

        out.name("ended_after");
        out.value(value.endedAfter);

        out.name("time");
        out.value(value.time);

        out.name("home_shots_at_goal");
        out.value(value.homeShotsAtGoal);

        out.name("attendance");
        out.value(value.attendance);

        out.name("status");
        out.value(value.status);

        out.name("home_offsides");
        out.value(value.homeOffsides);

        // The key order above is fixed, but read matches keys by name and does not depend on it.
        out.endObject();
    }

    @Override
    protected Match newInstance() {
        return new Match();
    }

    // override read to populate properties from JSON
    @Override
    public Match read(JsonReader in, Match value) throws IOException {
        // peek inspects the next token without consuming it, so choosing a branch leaves the
        // reader where it was.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            // Each pass consumes one key and its whole value. A JSON null is taken with nextNull,
            // and the field then keeps whatever the passed-in Match already held.
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                // Names must match exactly, case included, and when a key appears twice the later
                // value overwrites the earlier one.
                if ("date".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // nextLong also accepts a quoted whole number, so "date": "123" reads as
                        // 123, while a fractional value such as 1.5 throws NumberFormatException.
                        value.date = in.nextLong();
                    }
                } else if ("venue_name".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.venueName = in.nextString();
                    }
                } else if ("home_shots".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // nextInt throws NumberFormatException for a number that is not a whole
                        // int, such as 2.5, and that aborts the whole read.
                        value.homeShots = in.nextInt();
                    }
                } else if ("away_shots".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.awayShots = in.nextInt();
                    }
                } else if ("aggregate_winner_team_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // nextString returns a bare JSON number as its text, so string fields
                        // accept numbers as well as strings.
                        value.aggregateWinnerTeamId = in.nextString();
                    }
                } else if ("away".equals(name)) {
                    // There is no inline null check here, because the Team adapter consumes the
                    // value itself, even a JSON null. Whatever it returns replaces value.away,
                    // whereas the inline fields keep their old value on null.
                    value.away = mGson.getAdapter(Team.class).read(in);
                } else if ("week".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.week = in.nextString();
                    }
                } else if ("is_favorite".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // nextBoolean accepts only a true or false token, so a quoted "true" or a
                        // number throws IllegalStateException.
                        value.isFavorite = in.nextBoolean();
                    }
                } else if ("home_corners".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.homeCorners = in.nextInt();
                    }
                } else if ("competition".equals(name)) {
                    value.competition = mGson.getAdapter(Competition.class).read(in);
                } else if ("referee".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.referee = in.nextString();
                    }
                } else if ("score_home".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.scoreHome = in.nextInt();
                    }
                } else if ("tournament_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.tournamentId = in.nextString();
                    }
                } else if ("away_possession".equals(name)) {
                    // As with the team fields, Gson's float adapter consumes the value whatever
                    // its token, and its result is stored directly.
                    value.awayPossession = mGson.getAdapter(float.class).read(in);
                } else if ("away_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.awayId = in.nextString();
                    }
                } else if ("home_formation".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.homeFormation = in.nextString();
                    }
                } else if ("winner_team_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.winnerTeamId = in.nextString();
                    }
                } else if ("home_fouls".equals(name)) {
                    value.homeFouls = mGson.getAdapter(float.class).read(in);
                } else if ("stage_name".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.stageName = in.nextString();
                    }
                } else if ("home_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.homeId = in.nextString();
                    }
                } else if ("id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.id = in.nextString();
                    }
                } else if ("last_updated".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // last_updated and day_id use nextLong like date, so the same
                        // quoted-number and fraction rules apply.
                        value.lastUpdated = in.nextLong();
                    }
                } else if ("score_away".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.scoreAway = in.nextInt();
                    }
                } else if ("is_notifications_enabled".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.isNotificationsEnabled = in.nextBoolean();
                    }
                } else if ("away_corners".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.awayCorners = in.nextInt();
                    }
                } else if ("away_shots_at_goal".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.awayShotsAtGoal = in.nextInt();
                    }
                } else if ("day_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.dayId = in.nextLong();
                    }
                } else if ("home".equals(name)) {
                    value.home = mGson.getAdapter(Team.class).read(in);
                } else if ("minute".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // minute, week, time and ended_after are read as text, so a JSON 45 is
                        // stored as "45".
                        value.minute = in.nextString();
                    }
                } else if ("away_offsides".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.awayOffsides = in.nextInt();
                    }
                } else if ("score_home_penalty".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.scoreHomePenalty = in.nextInt();
                    }
                } else if ("score_away_penalty".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.scoreAwayPenalty = in.nextInt();
                    }
                } else if ("home_possession".equals(name)) {
                    value.homePossession = mGson.getAdapter(float.class).read(in);
                } else if ("away_formation".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.awayFormation = in.nextString();
                    }
                } else if ("competition_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.competitionId = in.nextString();
                    }
                } else if ("away_fouls".equals(name)) {
                    value.awayFouls = mGson.getAdapter(float.class).read(in);
                } else if ("ended_after".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.endedAfter = in.nextString();
                    }
                } else if ("time".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.time = in.nextString();
                    }
                } else if ("home_shots_at_goal".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.homeShotsAtGoal = in.nextInt();
                    }
                } else if ("attendance".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // nextInt throws when a number lies outside the int range, that is above
                        // Integer.MAX_VALUE (2147483647), so a value that large is never wrapped.
                        value.attendance = in.nextInt();
                    }
                } else if ("status".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.status = in.nextString();
                    }
                } else if ("home_offsides".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.homeOffsides = in.nextInt();
                    }
                } else {
                    // just skip if not in the POJO
                    in.skipValue();
                }
            }
            // Consumes the closing brace that ended the loop, since unmatched keys were already
            // skipped whole by skipValue.
            in.endObject();
        } else {
            // A top value that is not an object, such as null or an array, is consumed whole, and
            // the passed-in Match comes back with no field set here.
            in.skipValue();
        }

        // Runs on both branches, so postDeserialize is called even when no field was read.
        value.postDeserialize();
        return value;
    }
}
