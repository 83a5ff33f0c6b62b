/*
 * Converts CareerItem objects to and from JSON objects with snake_case keys, streaming through
 * Gson's JsonWriter and JsonReader instead of reflection. write calls the item's preSerialize hook
 * and then emits ten fields in a fixed order. read fills the instance it is given, and newInstance
 * is the hook that builds an empty CareerItem for that. read then calls postDeserialize before
 * returning the instance. Both directions use the same key set, so output from write can be read
 * back field for field.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class CareerItemJsonAdapter extends BaseTypeAdapter<CareerItem> {
    private final Gson mGson;

    public CareerItemJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CareerItem object) throws IOException {
        // A null item becomes a JSON null, and preSerialize is not called for it.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Called before any field is read, so whatever the hook changes on the object is what gets
        // written.
        object.preSerialize();

        jsonWriter.beginObject();
        jsonWriter.name("appearances");
        jsonWriter.value(object.appearances);

        jsonWriter.name("player_id");
        jsonWriter.value(object.playerId);

        jsonWriter.name("season");
        jsonWriter.value(object.season);

        jsonWriter.name("id");
        jsonWriter.value(object.id);

        jsonWriter.name("player_name");
        // For String fields JsonWriter.value(null) writes a JSON null, so a field without a value
        // still produces its key with null.
        jsonWriter.value(object.playerName);

        jsonWriter.name("team_id");
        jsonWriter.value(object.teamId);

        jsonWriter.name("type");
        jsonWriter.value(object.type);

        jsonWriter.name("sort_order");
        jsonWriter.value(object.sortOrder);

        jsonWriter.name("team_name");
        jsonWriter.value(object.teamName);

        jsonWriter.name("goals");
        jsonWriter.value(object.goals);

        jsonWriter.endObject();
    }

    @Override
    protected CareerItem newInstance() {
        return new CareerItem();
    }

    @Override
    public CareerItem read(JsonReader jsonReader, CareerItem object) throws IOException {
        // Anything other than an object, such as a JSON null, array or primitive, is consumed by
        // skipValue below, and the given object is returned with only postDeserialize applied.
        if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
            jsonReader.beginObject();
            while (jsonReader.peek() != JsonToken.END_OBJECT) {
                String name = jsonReader.nextName();
                // A JSON null is consumed with nextNull and leaves the field at its current value,
                // so nulls never reset a field. nextInt also parses a quoted "3", but throws
                // NumberFormatException for a value like 2.5.
                if ("appearances".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.appearances = jsonReader.nextInt();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("player_id".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // nextString also accepts a number token and returns its text, so
                        // "player_id": 123 yields "123".
                        object.playerId = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("season".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.season = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("id".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.id = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("player_name".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.playerName = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("team_id".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.teamId = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("type".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.type = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("sort_order".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // nextDouble also parses a quoted number, so "sort_order": "1.5" gives
                        // 1.5.
                        object.sortOrder = jsonReader.nextDouble();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("team_name".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.teamName = jsonReader.nextString();
                    } else {
                        jsonReader.nextNull();
                    }
                } else if ("goals".equals(name)) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        object.goals = jsonReader.nextInt();
                    } else {
                        jsonReader.nextNull();
                    }
                } else {
                    // Keys not listed above are skipped whole, including nested objects or arrays,
                    // so extra fields do not break parsing.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } else {
            jsonReader.skipValue();
        }
        // Runs on both the object path and the skipped non-object path.
        object.postDeserialize();
        return object;
    }
}
