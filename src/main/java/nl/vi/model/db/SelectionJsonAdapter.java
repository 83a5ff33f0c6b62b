/*
 * Converts a Selection to and from a flat JSON object with snake_case keys, using Gson's streaming
 * JsonWriter and JsonReader instead of reflection. write calls preSerialize and then emits every
 * field in a fixed order. read fills the instance it is handed, key by key, calls postDeserialize
 * and returns that same object, so the caller supplies the target. The key strings in write and
 * read must stay identical for a written object to read back with all its fields.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class SelectionJsonAdapter extends BaseTypeAdapter<Selection> {

    private final Gson mGson;

    public SelectionJsonAdapter(final Gson gson) {
        mGson = gson;
    }




    /**
     * A null Selection is written as a JSON null rather than an object. preSerialize runs before
     * any field is written, so whatever it sets on the object is what ends up in the output.
     */
    @Override
    public void write(final JsonWriter out, final Selection value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            value.preSerialize();
            out.beginObject();
            out.name("yellow_cards"); out.value(value.yellowCards);
            out.name("red_cards"); out.value(value.redCards);
            out.name("team_id"); out.value(value.teamId);
            out.name("type"); out.value(value.type);
            out.name("appearances"); out.value(value.appearances);
            out.name("player_id"); out.value(value.playerId);
            out.name("assists"); out.value(value.assists);
            out.name("id"); out.value(value.id);
            out.name("player_name"); out.value(value.playerName);
            out.name("position"); out.value(value.position);
            out.name("sort_order"); out.value(value.sortOrder);
            out.name("country_flag"); out.value(value.countryFlag);
            out.name("goals"); out.value(value.goals);
            out.endObject();
        }
    }

    /**
     * Creates the empty Selection that read can then fill.
     */
    @Override
    protected Selection newInstance() {
        return new Selection();
    }

    /**
     * Each known key is matched by exact name. A JSON null is consumed with nextNull and leaves
     * the field's earlier value in place: "goals": null keeps instance.goals as it was.
     */
    @Override
    public Selection read(final JsonReader in, Selection instance) throws IOException {
        if(in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            // Looping until the closing brace lets keys arrive in any order; a key that appears
            // twice overwrites the earlier value.
            while(in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if("yellow_cards".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        // Gson's nextInt also parses a numeric string such as "3", and throws
                        // NumberFormatException when the value is not an exact int, such as 2.5.
                        instance.yellowCards = in.nextInt();
                    } else { in.nextNull(); }
                } else if("red_cards".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.redCards = in.nextInt();
                    } else { in.nextNull(); }
                } else if("team_id".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        // nextString also accepts a JSON number and returns its text, so
                        // "team_id": 42 is stored as "42".
                        instance.teamId = in.nextString();
                    } else { in.nextNull(); }
                } else if("type".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.type = in.nextString();
                    } else { in.nextNull(); }
                } else if("appearances".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.appearances = in.nextInt();
                    } else { in.nextNull(); }
                } else if("player_id".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.playerId = in.nextString();
                    } else { in.nextNull(); }
                } else if("assists".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.assists = in.nextInt();
                    } else { in.nextNull(); }
                } else if("id".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.id = in.nextString();
                    } else { in.nextNull(); }
                } else if("player_name".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.playerName = in.nextString();
                    } else { in.nextNull(); }
                } else if("position".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.position = in.nextString();
                    } else { in.nextNull(); }
                } else if("sort_order".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.sortOrder = in.nextInt();
                    } else { in.nextNull(); }
                } else if("country_flag".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.countryFlag = in.nextString();
                    } else { in.nextNull(); }
                } else if("goals".equals(name)) {
                    if(in.peek() != JsonToken.NULL) {
                        instance.goals = in.nextInt();
                    } else { in.nextNull(); }
                } else {
                    // Unknown keys are skipped whole, nested objects included, so extra fields in
                    // the input do not stop parsing.
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            // Any non-object value, such as a null or an array, is skipped entirely, and the
            // instance comes back unchanged apart from postDeserialize.
            in.skipValue();
        }
        // postDeserialize runs on both branches, after every field that was present has been
        // assigned.
        instance.postDeserialize();
        return instance;
    }
}
