/*
 * A Gson type adapter that writes a Repository as a JSON object with keys name, description and
 * id, leaving _id out. write calls preSerialize before emitting fields. read fills the instance it
 * is given and calls postDeserialize before returning it.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class RepositoryJsonAdapter extends BaseTypeAdapter<Repository> {

    private final Gson mGson;

    public RepositoryJsonAdapter(Gson gson) {
        this.mGson = gson;
    }


    @Override
    public void write(JsonWriter writer, Repository value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        value.preSerialize();
        writer.beginObject();
        writer.name(RepositoryColumns.NAME);
        writer.value(value.name);
        writer.name(RepositoryColumns.DESCRIPTION);
        writer.value(value.description);
        writer.name(RepositoryColumns.ID);
        writer.value(value.id);
        writer.endObject();
    }

    @Override
    protected Repository newInstance() {
        return new Repository();
    }


    @Override
    public Repository read(JsonReader reader, Repository value) throws IOException {
        // Any token other than an object, such as null or an array, is skipped. The instance is
        // then unchanged, and postDeserialize still runs.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            while (reader.peek() != JsonToken.END_OBJECT) {
                String jsonTag = reader.nextName();
                if (RepositoryColumns.NAME.equals(jsonTag)) {
                    // A JSON null leaves the field as it was. For example, {"name":null} keeps the
                    // existing name.
                    if (reader.peek() != JsonToken.NULL) {
                        value.name = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if (RepositoryColumns.DESCRIPTION.equals(jsonTag)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.description = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if (RepositoryColumns.ID.equals(jsonTag)) {
                    if (reader.peek() != JsonToken.NULL) {
                        // Gson's nextLong also accepts a numeric string such as "42".
                        value.id = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                } else {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            reader.skipValue();
        }
        value.postDeserialize();
        return value;
    }

}
