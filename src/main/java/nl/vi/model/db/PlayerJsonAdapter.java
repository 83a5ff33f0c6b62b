/*
 * Converts Player objects to and from JSON for Gson with hand-written streaming code. write emits
 * 22 named fields in a fixed order after calling the Player's preSerialize, and leaves out the
 * local _id. read fills an existing Player from a JSON object, matching keys by name in any order,
 * and then calls postDeserialize. The JSON keys are the same strings as the column names used by
 * PlayerContentValues and PlayerCursor.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

/**
 * JSON reader/writer of {@link Player} for the Gson library.
 */
public class PlayerJsonAdapter extends BaseTypeAdapter<Player> {

    private final Gson mGson;

    public PlayerJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, Player value) throws IOException {
        // A null Player becomes a JSON null rather than an empty object.
        if (value == null) {
            writer.nullValue();
            return;
        }
        // preSerialize runs before the first field is written, so any change it makes to the
        // fields is what ends up in the output.
        value.preSerialize();
        writer.beginObject();
        // Keys are written in this fixed order, the same order read checks them. _id is never
        // written, so a round trip through JSON does not carry the local row id. Null strings go
        // through writer.value, which Gson's JsonWriter writes as null, or drops together with the
        // name when the writer does not serialize nulls.
        writer.name("national_total_appearances");
        writer.value(value.nationalTotalAppearances);
        writer.name("national_team_id");
        writer.value(value.nationalTeamId);
        writer.name("club_team_id");
        writer.value(value.clubTeamId);
        writer.name("club_competition_id");
        writer.value(value.clubCompetitionId);
        writer.name("date_of_birth");
        writer.value(value.dateOfBirth);
        writer.name("last_name");
        writer.value(value.lastName);
        writer.name("weight");
        writer.value(value.weight);
        writer.name("club_position");
        writer.value(value.clubPosition);
        writer.name("middle_name");
        writer.value(value.middleName);
        writer.name("type");
        writer.value(value.type);
        writer.name("club_appearances");
        writer.value(value.clubAppearances);
        writer.name("shirt_number");
        writer.value(value.shirtNumber);
        writer.name("match_name");
        writer.value(value.matchName);
        writer.name("place_of_birth");
        writer.value(value.placeOfBirth);
        writer.name("nationality");
        writer.value(value.nationality);
        writer.name("club_start_date");
        writer.value(value.clubStartDate);
        writer.name("id");
        writer.value(value.id);
        writer.name("position");
        writer.value(value.position);
        writer.name("first_name");
        writer.value(value.firstName);
        writer.name("country_flag");
        writer.value(value.countryFlag);
        writer.name("foot");
        writer.value(value.foot);
        writer.name("height");
        writer.value(value.height);
        writer.endObject();
    }

    @Override
    protected Player newInstance() {
        return new Player();
    }

    @Override
    public Player read(JsonReader reader, Player value) throws IOException {
        // Any token other than an object, such as a string, an array or a JSON null, is skipped
        // whole. value is then returned with its fields untouched, though postDeserialize still
        // runs.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
        } else {
            reader.beginObject();
            // Keys may come in any order. A duplicate key is applied twice, so the last one wins:
            // "height":180 followed by "height":185 leaves 185.
            while (reader.peek() != JsonToken.END_OBJECT) {
                // Keys missing from the JSON leave their fields as they were in value, so reading
                // into a filled Player merges rather than replaces.
                String name = reader.nextName();
                if ("national_total_appearances".equals(name)) {
                    // A JSON null is consumed with nextNull and leaves the field as it was, rather
                    // than setting it to null or 0.
                    if (reader.peek() != JsonToken.NULL) {
                        // nextInt also parses a quoted number such as "12". A value that is not a
                        // whole int, such as 12.5, makes it throw NumberFormatException.
                        value.nationalTotalAppearances = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                } else if ("national_team_id".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        // nextString also accepts a JSON number and returns its text, so
                        // "national_team_id": 42 becomes "42".
                        value.nationalTeamId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("club_team_id".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.clubTeamId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("club_competition_id".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.clubCompetitionId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("date_of_birth".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        // nextLong also accepts quoted numbers, and throws NumberFormatException
                        // for a value that does not fit in a long.
                        value.dateOfBirth = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                } else if ("last_name".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.lastName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("weight".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.weight = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                } else if ("club_position".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.clubPosition = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("middle_name".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.middleName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("type".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.type = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("club_appearances".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.clubAppearances = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                } else if ("shirt_number".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.shirtNumber = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                } else if ("match_name".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.matchName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("place_of_birth".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.placeOfBirth = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("nationality".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.nationality = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("club_start_date".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.clubStartDate = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                } else if ("id".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.id = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("position".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.position = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("first_name".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.firstName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("country_flag".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.countryFlag = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("foot".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.foot = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("height".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.height = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                } else {
                    // Unknown keys are skipped together with their whole value, nested objects and
                    // arrays included, so extra fields do not break parsing.
                    reader.skipValue();
                }
            }
            // Consumes the closing brace, which leaves the reader just after this object for the
            // caller.
            reader.endObject();
        }
        // Runs on both paths, including when the input was not an object at all.
        value.postDeserialize();
        return value;
    }

}
