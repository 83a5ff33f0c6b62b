/*
 * Converts ProMetadata to and from JSON with Gson's streaming API, using the keys "categories" and
 * "full_image". The Category array is handled by the Gson instance's own adapter. write calls
 * preSerialize before writing, and read calls postDeserialize after reading. read fills an
 * instance it is given, so fields absent from the JSON keep their earlier values. The _id field is
 * never written.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class ProMetadataJsonAdapter extends BaseTypeAdapter<ProMetadata> {

    private final Gson mGson;

    public ProMetadataJsonAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, ProMetadata value) throws IOException {
        // A null object becomes JSON null, and preSerialize is not called for it.
        if (value == null) {
            out.nullValue();
            return;
        }
        value.preSerialize();
        out.beginObject();
        out.name("categories");
        mGson.getAdapter(Category[].class).write(out, value.categories);
        out.name("full_image");
        out.value(value.fullImage);
        out.endObject();
    }

    @Override
    protected ProMetadata newInstance() {
        return new ProMetadata();
    }

    @Override
    public ProMetadata read(JsonReader in, ProMetadata instance) throws IOException {
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("categories".equals(name)) {
                    instance.categories = mGson.getAdapter(Category[].class).read(in);
                }
                else if ("full_image".equals(name)) {
                    // A JSON null leaves fullImage as it was instead of setting it to null.
                    if(in.peek() != JsonToken.NULL) {
                        instance.fullImage = in.nextString();
                    }
                    else {
                        in.nextNull();
                    }
                }
                else {
                    // Unknown keys are skipped, so extra fields in the input do not make the read
                    // fail.
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            // A non-object value, including null, is consumed whole. The instance is still
            // returned, and postDeserialize is still applied.
            in.skipValue();
        }
        instance.postDeserialize();
        return instance;
    }

}
