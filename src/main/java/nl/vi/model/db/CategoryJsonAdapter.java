/*
 * Gson type adapter that writes a Category as a JSON object with the keys id, title, type and
 * sort_order, and reads those keys back into a supplied Category. write calls preSerialize before
 * emitting fields, and read calls postDeserialize after filling them. _id is neither written nor
 * read, so it never travels through JSON.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class CategoryJsonAdapter extends BaseTypeAdapter<Category> {
    private final Gson mGson;

    public CategoryJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Category category) throws IOException {
        // A null category is written as JSON null instead of an empty object.
        if (category == null) {
            out.nullValue();
            return;
        }
        category.preSerialize();
        out.beginObject();
		out.name("id").value(category.id);
		out.name("title").value(category.title);
		out.name("type").value(category.type);
		out.name("sort_order").value(category.sortOrder);
        out.endObject();
    }

    @Override
    protected Category newInstance() {
        return new Category();
    }

    @Override
    public Category read(JsonReader in, Category category) throws IOException {
        // A value that is not an object, such as a string or an array, is skipped whole. The
        // category is then returned with only postDeserialize applied.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
        } else {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("id".equals(name)) {
                    // A JSON null is consumed but leaves the existing field unchanged rather than
                    // setting it to null. The same rule holds for every key below.
                    if (in.peek() != JsonToken.NULL) {
                        category.id = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("title".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        category.title = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("type".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        category.type = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("sort_order".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        // nextInt also accepts a quoted number such as "3". A fractional or
                        // non-numeric value makes it throw.
                        category.sortOrder = in.nextInt();
                    } else {
                        in.nextNull();
                    }
                } else {
                    // Unknown keys are skipped together with any nested value, so extra fields in
                    // the payload do not break parsing.
                    in.skipValue();
                }
            }
            in.endObject();
        }
        category.postDeserialize();
        return category;
    }
}
