/*
 * Reads and writes a NewsGridSelection as a JSON object with the keys "id" and "grid_blocks",
 * delegating the block list to the Gson adapter for a list of NewsGridBlock. Writing calls the
 * bean's preSerialize hook first; reading fills a bean passed in and calls postDeserialize at the
 * end.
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

public class NewsGridSelectionJsonAdapter extends BaseTypeAdapter<NewsGridSelection> {
    private final Gson mGson;

    private static final TypeToken<ArrayList<NewsGridBlock>> TYPE_TOKEN_gridBlocks = new TypeToken<ArrayList<NewsGridBlock>>() {};

    public NewsGridSelectionJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, NewsGridSelection value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        value.preSerialize();

        out.beginObject();
        out.name("id");
        out.value(value.id);
        out.name("grid_blocks");mGson.getAdapter(TYPE_TOKEN_gridBlocks).write(out, (ArrayList<NewsGridBlock>)value.gridBlocks);
        out.endObject();
    }

    @Override
    protected NewsGridSelection newInstance() {
        return new NewsGridSelection();
    }

    @Override
    public NewsGridSelection read(JsonReader in, NewsGridSelection bean) throws IOException {
        // Any token other than an object is skipped whole, leaving the bean's fields unchanged.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        bean.id = in.nextLong();
                    } else {
                        // A JSON null for id is consumed and leaves bean.id at its previous value.
                        in.nextNull();
                    }
                } else
                    if ("grid_blocks".equals(name)) {
                        bean.gridBlocks = mGson.getAdapter(TYPE_TOKEN_gridBlocks).read(in);
                    } else 
                {

                    // Unknown keys are skipped so that extra fields do not stop parsing.
                    in.skipValue();
                }
            }
            in.endObject();
        } else {

            in.skipValue();
        }

        // Runs for object and non-object input alike, so the hook always sees the bean.
        bean.postDeserialize();
        return bean;
    }
}
