/*
 * Converts a Membership to and from JSON with Gson's streaming API, using the same snake_case keys
 * as the membership_v2 columns. write first calls preSerialize on the value, then emits one flat
 * object with fourteen keys. read fills an existing Membership key by key and then calls
 * postDeserialize. newInstance supplies a fresh model, and the constructor keeps a Gson instance.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MembershipJsonAdapter extends BaseTypeAdapter<Membership> {

    private final Gson mGson;

    public MembershipJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Membership value) throws IOException {
        // A null model becomes a JSON null, and preSerialize is not called for it.
        if (value == null) {
            out.nullValue();
            return;
        }

        // preSerialize runs before any field is read, so whatever it changes on the value is what
        // gets written.
        value.preSerialize();

        // Keys are written in a fixed order that need not match the order in which they arrive on
        // input, because read matches by name. A null String field goes through value(String),
        // which JsonWriter treats as a JSON null according to its null-serialization setting.
        out.beginObject();
        out.name("year");
        out.value(value.year);
        out.name("position_label");
        out.value(value.positionLabel);
        out.name("team_id");
        out.value(value.teamId);
        out.name("type");
        out.value(value.type);
        out.name("shirt_number");
        // shirtNumber, appearances and startDate are primitives, so they are always written as
        // numbers, with 0 when never set.
        out.value(value.shirtNumber);
        out.name("team_name");
        out.value(value.teamName);
        out.name("appearances");
        out.value(value.appearances);
        out.name("competition_name");
        out.value(value.competitionName);
        out.name("player_id");
        out.value(value.playerId);
        out.name("competition_id");
        out.value(value.competitionId);
        out.name("id");
        out.value(value.id);
        out.name("player_name");
        out.value(value.playerName);
        out.name("position");
        out.value(value.position);
        out.name("start_date");
        out.value(value.startDate);
        out.endObject();
    }

    @Override
    protected Membership newInstance() {
        // Returns a new Membership whose fields hold Java defaults (null strings, zero numbers)
        // until read fills them.
        return new Membership();
    }

    @Override
    public Membership read(JsonReader in, Membership object) throws IOException {
        // Anything other than an object, such as a JSON null, an array or a bare string, is
        // consumed whole by the skipValue in the else branch and leaves the object unchanged.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();

            // Each pass must consume exactly one name and one value, or the reader gets out of
            // step. Input that ends before the closing brace makes the reader throw.
            while (in.peek() != JsonToken.END_OBJECT) {
                final String name = in.nextName();
                if ("year".equals(name)) {
                    // For every key, a JSON null is consumed with nextNull and the field keeps its
                    // prior value rather than being set to null. nextString also accepts numbers,
                    // so "year": 2019 stores the string "2019".
                    if (in.peek() != JsonToken.NULL) {
                        object.year = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("position_label".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.positionLabel = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("team_id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.teamId = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("type".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.type = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("shirt_number".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        // nextInt accepts a quoted integer such as "10" but throws
                        // NumberFormatException for 3.5, for text, or for values outside the int
                        // range.
                        object.shirtNumber = in.nextInt();
                    } else {
                        in.nextNull();
                    }
                } else if ("team_name".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.teamName = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("appearances".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.appearances = in.nextInt();
                    } else {
                        in.nextNull();
                    }
                } else if ("competition_name".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.competitionName = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("player_id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.playerId = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("competition_id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.competitionId = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.id = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("player_name".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.playerName = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("position".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        object.position = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("start_date".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        // nextLong needs a whole number that fits in a long; a fractional or
                        // oversized value throws.
                        object.startDate = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                } else {
                    // Extra keys are skipped together with their whole value, nested objects and
                    // arrays included, so they do not break parsing.
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            in.skipValue();
        }

        // This also runs when the input was not an object, so the hook then sees a model that read
        // has not touched.
        object.postDeserialize();
        return object;
    }
}
