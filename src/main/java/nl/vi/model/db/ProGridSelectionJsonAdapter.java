/*
 * Converts ProGridSelection to and from JSON for Gson, using the keys offset, before, type and
 * grid_blocks; _id is neither written nor read. write calls preSerialize before emitting anything.
 * read fills a given instance and then calls postDeserialize on it. The grid block list goes
 * through Gson's own adapter for ArrayList of NewsGridBlock.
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

public class ProGridSelectionJsonAdapter extends BaseTypeAdapter<ProGridSelection> {
    private final Gson mGson;
        
    public ProGridSelectionJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, ProGridSelection value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        value.preSerialize();

        out.beginObject();
        out.name("offset");
        out.value(value.offset);
    
        out.name("before");
        out.value(value.before);
    
        out.name("type");
        out.value(value.type);
    
        out.name("grid_blocks");
        // The cast needs gridBlocks to be an ArrayList or null, since any other List type throws
        // ClassCastException; a null list is written as JSON null.
        mGson.getAdapter(TYPE_TOKEN_gridBlocks).write(out, (ArrayList<NewsGridBlock>) value.gridBlocks);
        out.endObject();
    }

    private final static TypeToken<ArrayList< NewsGridBlock >> TYPE_TOKEN_gridBlocks = new TypeToken<ArrayList< NewsGridBlock >>() {
    };
    
    @Override
    protected ProGridSelection newInstance() {
        // Each call returns a new, empty model.
        return new ProGridSelection();
        
    }

    @Override
    public ProGridSelection read(JsonReader in, ProGridSelection instance) throws IOException {
        // Input that is not an object, such as null or an array, is skipped, and the instance
        // comes back unchanged apart from postDeserialize.
        if ( in.peek() == JsonToken.BEGIN_OBJECT ) {
            in.beginObject();
         while (in.peek() != JsonToken.END_OBJECT ) {
            String name = in.nextName();
            if ("offset".equals(name)) {

                // A JSON null leaves the field at its current value, as does a missing key;
                // unknown keys are skipped further down.
                if (in.peek() != JsonToken.NULL) {
                    instance.offset = in.nextInt();
                } else {
                    in.nextNull();
                }

            } else if ("before".equals(name)) {

                if (in.peek() != JsonToken.NULL) {
                    instance.before = in.nextLong();
                } else {
                    in.nextNull();
                }

            } else if ("type".equals(name)) {

                if (in.peek() != JsonToken.NULL) {
                    instance.type = in.nextInt();
                } else {
                    in.nextNull();
                }

            } else if ("grid_blocks".equals(name)) {
                // A JSON null here sets gridBlocks to null, unlike the scalar fields, which keep
                // their value.
                instance.gridBlocks = mGson.getAdapter(TYPE_TOKEN_gridBlocks).read(in);
            } else {
                in.skipValue();
            }
        }
        in.endObject(); } else { in.skipValue(); }

        instance.postDeserialize();
            
        return instance;
    }
}
