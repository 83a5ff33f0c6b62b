/*
 * Converts MoreMenuItem to and from JSON objects with the keys link, name and show_bottom_menu,
 * using Gson's streaming API. write calls preSerialize and then emits the three fields, but not
 * _id. read fills the instance it is given, which the base class can get from newInstance, and
 * calls postDeserialize at the end.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MoreMenuItemJsonAdapter extends BaseTypeAdapter<MoreMenuItem> {
    private final Gson mGson; 

    public MoreMenuItemJsonAdapter(Gson gson) {
        this.mGson = gson;
    }

    public void write(JsonWriter out, MoreMenuItem object) throws IOException {

        if (object == null) {
            out.nullValue();
            return;
        }
        // The hook runs before any field is read for output, so it can adjust fields first.
        object.preSerialize();

        out.beginObject();
        out.name("link");
        out.value(object.link);
        out.name("name");
        out.value(object.name);
        out.name("show_bottom_menu");
        out.value(object.showBottomMenu);

        out.endObject();
    }

    @Override
    protected MoreMenuItem newInstance() {
        return new MoreMenuItem();
    }

    public MoreMenuItem read(JsonReader in, MoreMenuItem obj) throws IOException {
        JsonToken token = in.peek();

        if (token == JsonToken.BEGIN_OBJECT) {
            in.beginObject();

            // Each branch must consume exactly one value, or the reader gets out of step with the
            // names. A JSON null is consumed and leaves the field unchanged, and unknown keys are
            // skipped.
            while (in.peek() != JsonToken.END_OBJECT) {
                String _field_name = in.nextName();
                if ("link".equals(_field_name)) {
                    token = in.peek();
                    if (token != JsonToken.NULL) {
                        obj.link = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("name".equals(_field_name)) {
                    token = in.peek();
                    if (token != JsonToken.NULL) {
                        obj.name = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("show_bottom_menu".equals(_field_name)) {
                    token = in.peek();
                    if (token != JsonToken.NULL) {
                        // nextBoolean throws IllegalStateException if the value is not a JSON
                        // boolean, such as the string "true" or the number 1.
                        obj.showBottomMenu = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else {
                    in.skipValue();
                }
            }

            in.endObject();
        } else {
            // A non-object value such as null or an array is skipped, and obj still goes through
            // postDeserialize unchanged.
            in.skipValue();
        }
        obj.postDeserialize();
        return obj;
    }
}
