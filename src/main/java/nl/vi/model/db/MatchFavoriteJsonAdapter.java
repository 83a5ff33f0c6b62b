/*
 * Converts a MatchFavorite to and from a JSON object with the keys is_favorite and match_id, using
 * Gson's streaming reader and writer. write calls preSerialize before emitting fields, and read
 * fills the instance it is given and then calls postDeserialize.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MatchFavoriteJsonAdapter extends BaseTypeAdapter<MatchFavorite> {

    private final Gson mGson;

    public MatchFavoriteJsonAdapter(Gson gson) {
        super();
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, MatchFavorite value) throws IOException {
        // A null favorite becomes JSON null, and preSerialize is not called.
        if (value == null) {
            out.nullValue();
            return;
        }

        value.preSerialize();

        out.beginObject();

        out.name("is_favorite");
        out.value(value.isFavorite);

        out.name("match_id");
        out.value(value.matchId);

        out.endObject();
    }

    @Override
    protected MatchFavorite newInstance() {
        return new MatchFavorite();
    }

    // override read to populate properties from JSON
    @Override
    public MatchFavorite read(JsonReader in, MatchFavorite value) throws IOException {
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            // Each pass must consume one name and its whole value, otherwise the loop would
            // misread the next token, so nulls go through nextNull and unknown keys through
            // skipValue. A null leaves the field unchanged, and _id is never read or written.
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("is_favorite".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.isFavorite = in.nextBoolean();
                    }
                } else if ("match_id".equals(name)) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        value.matchId = in.nextString();
                    }
                } else {
                    // just skip if not in the POJO
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            // A top value that is not an object, such as null or an array, is consumed whole, and
            // the instance is returned with only postDeserialize applied.
            in.skipValue();
        }

        value.postDeserialize();
        return value;
    }
}
