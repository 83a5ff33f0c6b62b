/*
 * Converts Tournament objects to and from JSON with Gson's streaming reader and writer. Writing
 * calls the model's preSerialize hook and then emits six fixed keys in order. Reading fills an
 * object supplied by the caller, key by key, and then calls postDeserialize. Keys the adapter does
 * not know are skipped, so extra fields in the input do not cause a failure.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class TournamentJsonAdapter extends BaseTypeAdapter<Tournament> {
    private final Gson mGson;

    public TournamentJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Tournament value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Runs before any field is read, so the hook can adjust the values written below.
        value.preSerialize();
        out.beginObject();
        out.name("competition_id");
        out.value(value.competitionId);
        out.name("name");
        out.value(value.name);
        out.name("active");
        out.value(value.active);
        out.name("id");
        out.value(value.id);
        out.name("sort_order");
        out.value(value.sortOrder);
        out.name("live");
        out.value(value.live);
        out.endObject();
    }

    @Override
    protected Tournament newInstance() {
        return new Tournament();
    }

    @Override
    public Tournament read(JsonReader in, Tournament object) throws IOException {
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();

            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("competition_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        object.competitionId = in.nextString();
                    }
                } else if ("name".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        object.name = in.nextString();
                    }
                } else if ("active".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        object.active = in.nextBoolean();
                    }
                } else if ("id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        object.id = in.nextString();
                    }
                } else if ("sort_order".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        object.sortOrder = in.nextLong();
                    }
                } else if ("live".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        object.live = in.nextBoolean();
                    }
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            // Skips a non-object token such as null, an array or a string, keeping the reader
            // aligned for whatever follows.
            in.skipValue();
        }
        object.postDeserialize();
        return object;
    }
}
