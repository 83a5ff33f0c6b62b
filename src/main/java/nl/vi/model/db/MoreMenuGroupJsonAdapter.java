/*
 * Gson adapter that reads and writes a MoreMenuGroup as a JSON object with "name" and "items"
 * fields. Both directions hand items to Gson's adapter for ArrayList of MoreMenuItem. preSerialize
 * runs before writing, and postDeserialize runs on every read path, including when the input is
 * not an object.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MoreMenuGroupJsonAdapter extends BaseTypeAdapter<MoreMenuGroup> {

    private final Gson mGson;
    private final static TypeToken<ArrayList<MoreMenuItem>> TYPE_TOKEN_items = new TypeToken<ArrayList<MoreMenuItem>>() {};

    public MoreMenuGroupJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, MoreMenuGroup value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        value.preSerialize();
        out.beginObject();
        out.name("name");
        out.value(value.name);
        out.name("items");
        // The cast requires items to be an ArrayList or null; any other List implementation throws
        // ClassCastException here.
        mGson.getAdapter(TYPE_TOKEN_items).write(out, (ArrayList<MoreMenuItem>) value.items);
        out.endObject();
    }

    @Override
    protected MoreMenuGroup newInstance() {
        return new MoreMenuGroup();
    }

    @Override
    public MoreMenuGroup read(JsonReader reader, MoreMenuGroup value) throws IOException {
        // A token that does not start an object, such as null or a string, is skipped, and the
        // given instance is returned with none of its fields set.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            value.postDeserialize();
            return value;
        }
        reader.beginObject();
        // Unknown keys are skipped so that extra fields do not break parsing. A JSON null for name
        // leaves the existing name unchanged.
        while (reader.peek() != JsonToken.END_OBJECT) {
            String name = reader.nextName();
            if ("name".equals(name)) {
                if (reader.peek() != JsonToken.NULL) {
                    value.name = reader.nextString();
                } else {
                    reader.nextNull();
                }
            } else if ("items".equals(name)) {
                value.items = mGson.getAdapter(TYPE_TOKEN_items).read(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        value.postDeserialize();
        return value;
    }
}
