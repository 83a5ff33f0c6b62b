/*
 * Converts a Lineup to and from a JSON object through Gson's streaming reader and writer, using
 * keys that match the table's column names. write calls preSerialize and then writes the eight
 * data fields in a fixed order. read fills the Lineup it is given and leaves fields unchanged for
 * missing or null keys. It skips unknown keys and non-object input, and calls postDeserialize at
 * the end.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class LineupJsonAdapter extends BaseTypeAdapter<Lineup>{

    private final Gson mGson;

    public LineupJsonAdapter(Gson gson){
        super();
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Lineup value) throws IOException {

        // A null Lineup is written as JSON null, and preSerialize is not called for it.
        if (value == null) {
            out.nullValue();
            return;
        }

        // Pre-processing
        value.preSerialize();

        // Actual serilaization
        out.beginObject();

        // The database _id is not written, so the output carries only the eight data fields, for
        // example {"player_id":"p1",...,"shirt_number":10,"sort_order":1.0}.
        out.name("player_id");
        out.value(value.playerId);

        out.name("match_id");
        out.value(value.matchId);

        out.name("position_name");
        out.value(value.positionName);

        out.name("id");
        out.value(value.id);

        out.name("player_name");
        out.value(value.playerName);

        out.name("team_id");
        out.value(value.teamId);

        out.name("shirt_number");
        out.value(value.shirtNumber);

        out.name("sort_order");
        out.value(value.sortOrder);

        out.endObject();

    }

    @Override
    protected Lineup newInstance(){
        return new Lineup();
    }

    @Override
    public Lineup read(JsonReader jsonReader, Lineup value) throws IOException {
        // Anything other than an object, such as JSON null or an array, is consumed by skipValue.
        // The value then comes back unchanged apart from postDeserialize.
        if(jsonReader.peek() ==  JsonToken.BEGIN_OBJECT) {
            jsonReader.beginObject();
            while (jsonReader.peek() != JsonToken.END_OBJECT) {
                String name = jsonReader.nextName();
                if ("player_id".equals(name)) {
                    // A JSON null is consumed with nextNull and leaves the field's previous value
                    // in place; the same pattern repeats for every key below. nextString also
                    // accepts a number, so "player_id": 123 gives "123".
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.playerId = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("match_id".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.matchId = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("position_name".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.positionName = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("id".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.id = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("player_name".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.playerName = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("team_id".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.teamId = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("shirt_number".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // nextInt also parses a quoted integer such as "10", but a value like 10.5
                        // throws NumberFormatException and aborts the read.
                        value.shirtNumber = jsonReader.nextInt();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                if ("sort_order".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        value.sortOrder = jsonReader.nextDouble();
                    } else {
                        jsonReader.nextNull();
                    }
                } else
                {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields in the payload do not break parsing.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } else  {
            jsonReader.skipValue();
        }

        // Post processing
        value.postDeserialize();

        return value;
    }

}
