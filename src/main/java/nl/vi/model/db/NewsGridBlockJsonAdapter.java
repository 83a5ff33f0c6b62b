/*
 * Converts a news grid block to and from a JSON object with the keys path, node_type, name, uuid
 * and items, and passes the items list to the Gson instance's own list adapter. A non-null write
 * calls the block's preSerialize hook before emitting any field. Reading fills a block supplied by
 * the caller in place and then always calls its postDeserialize hook, even when the input was not
 * an object.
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

public class NewsGridBlockJsonAdapter extends BaseTypeAdapter<NewsGridBlock> {

    private final Gson mGson;
    /**
     * Type token that keeps the generic element type at runtime, so Gson picks a list adapter that
     * builds NewsGridItem elements instead of untyped maps.
     */
    private static final TypeToken<ArrayList<NewsGridItem>> TYPE_TOKEN_items = new TypeToken<ArrayList<NewsGridItem>>() {};

    public NewsGridBlockJsonAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, NewsGridBlock value) throws IOException{
        if (value == null) {
            out.nullValue();
            return;
        }
        //Allows the model to do some stuff before serializing
        value.preSerialize();

        out.beginObject();
        out.name("path");
        out.value(value.path);
        out.name("node_type");
        out.value(value.nodeType);
        out.name("name");
        out.value(value.name);
        out.name("uuid");
        out.value(value.uuid);
        out.name("items");
        // The cast means value.items has to be an ArrayList or null at this point.
        mGson.getAdapter(TYPE_TOKEN_items).write(out, (ArrayList<NewsGridItem>) value.items);

        out.endObject();
    }

    @Override
    protected NewsGridBlock newInstance() {
        // Returns an empty block for read to fill.
        return new NewsGridBlock();
    }

    @Override
    public NewsGridBlock read(JsonReader in, NewsGridBlock reuse) throws IOException{
        // Fields are written into reuse. A JSON null for a string key leaves the earlier value in
        // place rather than clearing it, and unknown keys are skipped. Input that is not an object
        // is skipped whole, so reuse stays unchanged apart from the postDeserialize call.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("path".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        reuse.path = in.nextString();
                    }else{
                        in.nextNull();
                    }
                } else if ("node_type".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        reuse.nodeType = in.nextString();
                    }else{
                        in.nextNull();
                    }
                } else if ("name".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        reuse.name = in.nextString();
                    }else{
                        in.nextNull();
                    }
                } else if ("uuid".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        reuse.uuid = in.nextString();
                    }else{
                        in.nextNull();
                    }
                } else if ("items".equals(name)) {
                    reuse.items = mGson.getAdapter(TYPE_TOKEN_items).read(in);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            in.skipValue();
        }
        //Allows the model to do some stuff after deserializing
        reuse.postDeserialize();
        return reuse;
    }
}
