/*
 * A Gson type adapter that writes a NewsSelection as a JSON object with archive, id, list and
 * matches fields, and reads such an object back. Nested values go through adapters from the Gson
 * instance passed in. preSerialize runs before writing and postDeserialize runs after reading. The
 * database key _id is neither written nor read.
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

public class NewsSelectionJsonAdapter extends BaseTypeAdapter<NewsSelection> {

    private final Gson mGson;

    public NewsSelectionJsonAdapter(Gson gson) {
        mGson = gson;
    }

    /**
     * These tokens are ArrayList types, unlike the List tokens in NewsSelectionCursor. read
     * therefore yields ArrayList instances, and write casts the fields to ArrayList to match.
     */
    private static final TypeToken<ArrayList<Article>> TYPE_TOKEN_list = new TypeToken<ArrayList<Article>>() {
    };
    private static final TypeToken<ArrayList<Match>> TYPE_TOKEN_matches = new TypeToken<ArrayList<Match>>() {
    };

    @Override
    public void write(JsonWriter out, NewsSelection value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // Runs before any output, so changes it makes to the fields are reflected in the JSON.
        value.preSerialize();

        out.beginObject();

        out.name("archive");
        mGson.getAdapter(Archive.class).write(out, value.archive);
        out.name("id");
        out.value(value.id);
        out.name("list");
        mGson.getAdapter(TYPE_TOKEN_list).write(out, (ArrayList) value.list);
        out.name("matches");
        mGson.getAdapter(TYPE_TOKEN_matches).write(out, (ArrayList) value.matches);
        out.endObject();
    }

    @Override
    protected NewsSelection newInstance() {
        return new NewsSelection();
    }

    @Override
    public NewsSelection read(JsonReader in, NewsSelection instance) throws IOException {
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("archive".equals(name)) {
                    instance.archive = mGson.getAdapter(Archive.class).read(in);
                } else if ("id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        instance.id = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                } else if ("list".equals(name)) {
                    instance.list = mGson.getAdapter(TYPE_TOKEN_list).read(in);
                } else if ("matches".equals(name)) {
                    instance.matches = mGson.getAdapter(TYPE_TOKEN_matches).read(in);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            in.skipValue();
        }

        instance.postDeserialize();

        return instance;
    }
}
