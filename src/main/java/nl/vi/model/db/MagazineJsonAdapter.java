/*
 * Gson type adapter that writes a Magazine as a JSON object with date, id and title and reads
 * those fields back into a given instance. The local _id is not part of the JSON. preSerialize
 * runs before writing and postDeserialize after reading.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MagazineJsonAdapter extends BaseTypeAdapter<Magazine> {

    private final Gson mGson;

    public MagazineJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, Magazine object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }

        // preSerialize is called before any field is read, so changes it makes show up in the
        // output.
        object.preSerialize();
        writer.beginObject();
        writer.name("date");
        writer.value(object.date);
        writer.name("id");
        writer.value(object.id);
        writer.name("title");
        writer.value(object.title);
        
        writer.endObject();
    }

    @Override
    protected Magazine newInstance() {
        return new Magazine();
    }

    @Override
    public Magazine read(JsonReader reader, Magazine object) throws IOException {
        // A value that is not an object is skipped whole, and the passed instance comes back
        // unchanged apart from postDeserialize.
        if(reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
        } else {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                String property = reader.nextName();
                if ("date".equals(property)) {
                    // A JSON null is consumed but leaves the field as it was; for {"date": null},
                    // date keeps its current value.
                    if (reader.peek() != JsonToken.NULL) {
                        object.date = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("id".equals(property)) {
                    if (reader.peek() != JsonToken.NULL) {
                        object.id = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("title".equals(property)) {
                    if (reader.peek() != JsonToken.NULL) {
                        object.title = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    continue;
                }
                
                // The values of unknown names are skipped so the reader stays in step with the
                // next name.
                reader.skipValue();
            }
            reader.endObject();
        }

        object.postDeserialize();
        return object;
    }

    
}
