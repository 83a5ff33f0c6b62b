/*
 * Converts a LiveMatch to and from JSON with Gson's streaming API. Only match_id is written and
 * read; preSerialize runs before writing and postDeserialize after reading.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class LiveMatchJsonAdapter extends BaseTypeAdapter<LiveMatch> {
    private final Gson mGson;

    public LiveMatchJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
	public void write(JsonWriter out, LiveMatch value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}
		value.preSerialize();
		out.beginObject();
		
			// The row's _id is not written, so JSON output carries match_id only.
			out.name(LiveMatchColumns.MATCH_ID);
			out.value(value.matchId);
		
		out.endObject();
	}

    @Override
    protected LiveMatch newInstance() {
        return new LiveMatch();
    }

    @Override
    public LiveMatch read(JsonReader in, LiveMatch value) throws IOException {
        // Input that is not an object is skipped, yet postDeserialize still runs and the given
        // instance is returned unchanged.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if (LiveMatchColumns.MATCH_ID.equals(name)) {
                    // A JSON null is consumed and leaves matchId as it was.
                    if (in.peek() != JsonToken.NULL) {
                        value.matchId = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    
                } else {
                    // Names other than match_id are skipped, so extra fields in the input do no
                    // harm.
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            in.skipValue();
        }
        value.postDeserialize();
        return value;
    }
}
