/*
 * Converts MatchEvent objects to and from JSON objects whose member names match the match_event
 * column names, working directly on Gson's streaming reader and writer. write emits 23 members in
 * a fixed order after calling preSerialize, and read fills a supplied instance member by member
 * before calling postDeserialize. The names handled by write and read are the same set, so output
 * from write reads back field for field, and _id is neither written nor read. Reading updates the
 * given object in place, so fields absent from the JSON keep whatever value they already held.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MatchEventJsonAdapter extends BaseTypeAdapter<MatchEvent> {

    private final Gson mGson;

    public MatchEventJsonAdapter(Gson gson) {
        this.mGson = gson;
    }


    @Override
    public void write(JsonWriter writer, MatchEvent value) throws IOException {
        // A null event becomes a JSON null token rather than an empty object; read later treats
        // that token as a non-object and skips it.
        if (value == null) {
            writer.nullValue();
            return;
        }
        // preSerialize runs before any field is read, so any adjustment it makes to the fields is
        // what gets written.
        value.preSerialize();
        writer.beginObject();
        // The member order here differs from the cursor's column order, which is harmless because
        // read matches members by name, not position. String fields that are null go through the
        // writer's null handling, so whether such a member appears at all depends on the writer's
        // serializeNulls setting.
        writer.name("date");
        writer.value(value.date);
        writer.name("match_minute");
        writer.value(value.matchMinute);
        writer.name("period");
        writer.value(value.period);
        writer.name("last_updated");
        writer.value(value.lastUpdated);
        writer.name("sub_in_shirt_number");
        writer.value(value.subInShirtNumber);
        writer.name("sub_in_name");
        writer.value(value.subInName);
        writer.name("match_id");
        writer.value(value.matchId);
        writer.name("sub_off_name");
        writer.value(value.subOffName);
        writer.name("assist_player_name");
        writer.value(value.assistPlayerName);
        writer.name("team_id");
        writer.value(value.teamId);
        writer.name("assist_player_id");
        writer.value(value.assistPlayerId);
        writer.name("score_home_penalty");
        writer.value(value.scoreHomePenalty);
        writer.name("team_penalty_number");
        writer.value(value.teamPenaltyNumber);
        writer.name("score_away_penalty");
        writer.value(value.scoreAwayPenalty);
        writer.name("event_type");
        writer.value(value.eventType);
        writer.name("player_id");
        writer.value(value.playerId);
        writer.name("sub_off_id");
        writer.value(value.subOffId);
        writer.name("sub_in_id");
        writer.value(value.subInId);
        writer.name("id");
        writer.value(value.id);
        writer.name("player_name");
        writer.value(value.playerName);
        writer.name("sub_off_shirt_number");
        writer.value(value.subOffShirtNumber);
        writer.name("sort_order");
        writer.value(value.sortOrder);
        writer.name("outcome");
        writer.value(value.outcome);
        writer.endObject();
    }



    /**
     * Returns a MatchEvent holding the class's default field values; when read fills such an
     * object, those defaults remain for every member the JSON omits or sets to null.
     */
    @Override
    protected MatchEvent newInstance() {
        return new MatchEvent();
    }

    @Override
    public MatchEvent read(JsonReader reader, MatchEvent value) throws IOException {
        // Any value that is not an object (null, array, string or number) is consumed whole by
        // skipValue, so the stream stays in step and value comes back with its fields unchanged;
        // postDeserialize still runs on this path.
        if(reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
        } else {
            reader.beginObject();
            // Each pass consumes exactly one member name and its value, and the loop stops at the
            // closing brace. Every branch below ends in continue because falling through would
            // reach skipValue and consume a token belonging to the next member.
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                if("date".equals(name)) {
                    // nextNull must still be called to move past the null token, but it leaves the
                    // field untouched rather than clearing it. For example, reading
                    // {"date":null,"period":2} into an event whose date is 5 keeps date at 5 and
                    // sets period to 2.
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // Gson's nextLong also accepts a quoted number such as "1500", but a value
                        // that is fractional or too large for a long throws NumberFormatException
                        // and aborts the whole read.
                        value.date = reader.nextLong();
                    }
                    continue;
                }
                if("match_minute".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // Gson's nextString also accepts a bare number and returns its text, so a
                        // match_minute sent as 45 is stored as "45".
                        value.matchMinute = reader.nextString();
                    }
                    continue;
                }
                if("period".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // nextInt accepts 2 and 2.0 and turns both into 2, but 2.5 or a value
                        // beyond int range throws NumberFormatException instead of being rounded.
                        value.period = reader.nextInt();
                    }
                    continue;
                }
                if("last_updated".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.lastUpdated = reader.nextLong();
                    }
                    continue;
                }
                if("sub_in_shirt_number".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.subInShirtNumber = reader.nextInt();
                    }
                    continue;
                }
                if("sub_in_name".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.subInName = reader.nextString();
                    }
                    continue;
                }
                if("match_id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.matchId = reader.nextString();
                    }
                    continue;
                }
                if("sub_off_name".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.subOffName = reader.nextString();
                    }
                    continue;
                }
                if("assist_player_name".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.assistPlayerName = reader.nextString();
                    }
                    continue;
                }
                if("team_id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.teamId = reader.nextString();
                    }
                    continue;
                }
                if("assist_player_id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.assistPlayerId = reader.nextString();
                    }
                    continue;
                }
                if("score_home_penalty".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.scoreHomePenalty = reader.nextInt();
                    }
                    continue;
                }
                if("team_penalty_number".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.teamPenaltyNumber = reader.nextInt();
                    }
                    continue;
                }
                if("score_away_penalty".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.scoreAwayPenalty = reader.nextInt();
                    }
                    continue;
                }
                if("event_type".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.eventType = reader.nextString();
                    }
                    continue;
                }
                if("player_id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.playerId = reader.nextString();
                    }
                    continue;
                }
                if("sub_off_id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.subOffId = reader.nextString();
                    }
                    continue;
                }
                if("sub_in_id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.subInId = reader.nextString();
                    }
                    continue;
                }
                // This is the text identifier from the JSON; the numeric _id column is never taken
                // from JSON input, so it keeps whatever value the target object already had.
                if("id".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.id = reader.nextString();
                    }
                    continue;
                }
                if("player_name".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.playerName = reader.nextString();
                    }
                    continue;
                }
                if("sub_off_shirt_number".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.subOffShirtNumber = reader.nextInt();
                    }
                    continue;
                }
                if("sort_order".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // nextDouble also parses a quoted number, so "1.5" and 1.5 both give 1.5.
                        value.sortOrder = reader.nextDouble();
                    }
                    continue;
                }
                if("outcome".equals(name)) {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        value.outcome = reader.nextString();
                    }
                    continue;
                }
                // Members with any other name, _id among them, are discarded together with their
                // value, so additional members in the input do not stop parsing.
                reader.skipValue();
            }
            // Consuming the closing brace leaves the reader at the token after this object, which
            // an enclosing array or object reader needs in order to continue.
            reader.endObject();
        }
        // Runs whether the object was parsed or skipped, and the same instance that was passed in
        // is returned, never a new one.
        value.postDeserialize();
        return value;
    }
}
