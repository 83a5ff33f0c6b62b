/*
 * Converts Standing objects to and from JSON with Gson's streaming reader and writer. write calls
 * preSerialize and then emits one snake_case key per field, handing the nested team to the Team
 * adapter held by mGson. read fills a Standing supplied by the caller, matching each incoming key
 * by name, consuming JSON nulls without touching the field, and skipping keys it does not know. It
 * then calls postDeserialize. newInstance overrides the base-class hook with a blank Standing.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class StandingJsonAdapter extends BaseTypeAdapter<Standing> {

    /**
     * Used only to look up the Team adapter, so the team object is written and read in whatever
     * shape the adapter registered in this Gson gives it.
     */
    private final Gson mGson;

    public StandingJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, Standing value) throws IOException {
        // A null Standing is written as the JSON null literal instead of an empty object; on the
        // way back, read's non-object branch skips that token.
        if (value == null) {
            writer.nullValue();
            return;
        }

        // Runs before any field is read from value, so any field it sets on the object is emitted
        // in that state.
        value.preSerialize();

        // Keys are written in a fixed order, but read matches by name, so input may list them in
        // any order or omit some.
        writer.beginObject();
        writer.name("tournament_is_live");
        writer.value(value.tournamentIsLive);
        writer.name("group_name");
        // JsonWriter writes a null String as JSON null, and read then consumes that null and
        // leaves groupName at whatever the target object already held.
        writer.value(value.groupName);
        writer.name("stage_id");
        writer.value(value.stageId);
        writer.name("matches_won");
        writer.value(value.matchesWon);
        writer.name("goaldifference");
        writer.value(value.goaldifference);
        writer.name("team");
        // Emitted as a nested value rather than a flat one; its content is decided entirely by the
        // Team adapter from mGson.
        mGson.getAdapter(Team.class).write(writer, value.team);
        writer.name("team_id");
        writer.value(value.teamId);
        writer.name("type");
        writer.value(value.type);
        writer.name("points");
        writer.value(value.points);
        writer.name("tournament_id");
        writer.value(value.tournamentId);
        writer.name("matches_played");
        writer.value(value.matchesPlayed);
        writer.name("is_team_favorite");
        writer.value(value.isTeamFavorite);
        writer.name("matches_lost");
        writer.value(value.matchesLost);
        writer.name("goals_against");
        writer.value(value.goalsAgainst);
        writer.name("group_id");
        writer.value(value.groupId);
        writer.name("competition_id");
        writer.value(value.competitionId);
        writer.name("won");
        writer.value(value.won);
        writer.name("stage_name");
        writer.value(value.stageName);
        writer.name("rank");
        writer.value(value.rank);
        writer.name("matches_drawn");
        writer.value(value.matchesDrawn);
        writer.name("id");
        writer.value(value.id);
        writer.name("sort_order");
        // Written as a long and read back with nextLong, so sort orders beyond the int range
        // survive the round trip.
        writer.value(value.sortOrder);
        writer.name("goals_for");
        writer.value(value.goalsFor);
        writer.name("live");
        writer.value(value.live);
        writer.endObject();


    }

    @Override
    protected Standing newInstance() {
        // Returns an empty Standing, so every field starts at its declared default until read
        // assigns it.
        return new Standing();
    }

    @Override
    public Standing read(JsonReader reader, Standing result) throws IOException {
        // Anything other than an object, such as null or a bare string, is consumed whole by
        // skipValue. result then comes back with only postDeserialize applied.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            // Each pass consumes exactly one name and one value. A branch that left its value
            // unread would make the next nextName call fail, because the reader would be sitting
            // on a value rather than a name.
            while (reader.peek() != JsonToken.END_OBJECT) {
                String nextName = reader.nextName();
                if ("tournament_is_live".equals(nextName)) {
                    // nextBoolean throws IllegalStateException on a NULL token, so null is
                    // consumed with nextNull and the field keeps its previous value.
                    if (reader.peek() != JsonToken.NULL) {
                        result.tournamentIsLive = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("group_name".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.groupName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("stage_id".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.stageId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("matches_won".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        // nextInt also accepts a quoted number such as "3". A fractional value
                        // like 2.5 throws NumberFormatException, which aborts the whole read.
                        result.matchesWon = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("goaldifference".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        // Kept as text: nextString also accepts a numeric token, so a bare -2 in
                        // the JSON is stored as the string "-2".
                        result.goaldifference = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("team".equals(nextName)) {
                    // There is no null guard here. The Team adapter must consume whatever token
                    // comes, a nested object or null, and its result replaces any existing team.
                    result.team = mGson.getAdapter(Team.class).read(reader);
                    continue;
                }
                if ("team_id".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.teamId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("type".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.type = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("points".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.points = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("tournament_id".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.tournamentId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("matches_played".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.matchesPlayed = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("is_team_favorite".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.isTeamFavorite = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("matches_lost".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.matchesLost = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("goals_against".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.goalsAgainst = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("group_id".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.groupId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("competition_id".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.competitionId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("won".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.won = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("stage_name".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.stageName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("rank".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.rank = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("matches_drawn".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.matchesDrawn = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("id".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.id = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("sort_order".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        // nextLong, unlike the nextInt branches, accepts any integral value in the
                        // long range.
                        result.sortOrder = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("goals_for".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.goalsFor = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("live".equals(nextName)) {
                    if (reader.peek() != JsonToken.NULL) {
                        result.live = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                // Unknown keys have their value discarded, nested objects and arrays included, so
                // extra fields in the payload do not break parsing.
                reader.skipValue();
            }
            // Consumes the closing brace so that an enclosing reader is left positioned just after
            // this object.
            reader.endObject();
        } else {
            reader.skipValue();
        }

        // Reached on both paths, including the one where a non-object value was skipped.
        result.postDeserialize();

        return result;
    }
}
