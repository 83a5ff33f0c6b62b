/*
 * Converts MoreMenu to and from JSON with Gson's streaming API. Its only key is groups, a list of
 * MoreMenuGroup handed to whatever adapter the supplied Gson has for that list type. write runs
 * preSerialize first, and read fills the given instance and runs postDeserialize last.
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

public class MoreMenuJsonAdapter extends BaseTypeAdapter<MoreMenu> {
    private final Gson mGson; 

    //<editor-fold desc="TYPE TOKENS">
    private static final TypeToken<ArrayList<MoreMenuGroup>> TYPE_TOKEN_groups =
        new TypeToken<ArrayList<MoreMenuGroup>>() {};
    //</editor-fold>

    public MoreMenuJsonAdapter(Gson gson) {
        this.mGson = gson;
    }

    public void write(JsonWriter out, MoreMenu object) throws IOException {

        if (object == null) {
            out.nullValue();
            return;
        }
        object.preSerialize();

        out.beginObject();
        out.name("groups");
        // The cast needs groups to be an ArrayList or null. Any other List implementation throws
        // ClassCastException.
        mGson.getAdapter(TYPE_TOKEN_groups).write(out, (ArrayList<MoreMenuGroup>) object.groups);

        out.endObject();
    }

    @Override
    protected MoreMenu newInstance() {
        return new MoreMenu();
    }

    public MoreMenu read(JsonReader in, MoreMenu obj) throws IOException {
        JsonToken token = in.peek();

        if (token == JsonToken.BEGIN_OBJECT) {
            in.beginObject();

            while (in.peek() != JsonToken.END_OBJECT) {
                String _field_name = in.nextName();
                if ("groups".equals(_field_name)) {
                    // Replaces groups completely rather than merging, so a JSON null sets groups
                    // to null.
                    obj.groups = mGson.getAdapter(TYPE_TOKEN_groups).read(in);
                } else {
                    in.skipValue();
                }
            }

            in.endObject();
        } else {
            // A non-object value is skipped, and obj keeps its groups.
            in.skipValue();
        }
        obj.postDeserialize();
        return obj;
    }
}
