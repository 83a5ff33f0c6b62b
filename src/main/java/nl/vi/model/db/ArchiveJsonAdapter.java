/*
 * Converts Archive models to and from JSON with Gson's streaming API. The nested read_more_article
 * and articles values are handed to adapters looked up on the supplied Gson instance. Writing
 * calls the model's preSerialize hook before any field is written. Reading fills a caller-supplied
 * Archive and calls postDeserialize at the end, whether or not an object was actually read.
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

/**
 * Gson type adapter for the {@link Archive} class.
 */
public class ArchiveJsonAdapter extends BaseTypeAdapter<Archive> {

    /**
     * Typed as ArrayList because write casts the model's articles to ArrayList, so articles must
     * be an ArrayList or null when written; reading produces an ArrayList of Article objects.
     */
    private static final TypeToken<ArrayList<Article>> TYPE_TOKEN_articles = new TypeToken<ArrayList<Article>>() {};

    /**
     * Used to look up adapters for the nested Article and list types each time write or read runs.
     */
    private final Gson mGson;

    public ArchiveJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Archive value) throws IOException {
        // A null model is written as JSON null rather than as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }

        value.preSerialize();
        out.beginObject();

        // The nested article goes to whatever adapter the Gson instance provides for Article,
        // including when readMoreArticle is null.
        out.name("read_more_article");
        mGson.getAdapter(Article.class).write(out, value.readMoreArticle);
        out.name("id");
        // JsonWriter.value(String) writes a JSON null for a null string, so null text fields still
        // appear as keys.
        out.value(value.id);
        out.name("title");
        out.value(value.title);
        out.name("read_more_text");
        out.value(value.readMoreText);
        out.name("articles");
        mGson.getAdapter(TYPE_TOKEN_articles).write(out, (ArrayList<Article>) value.articles);
        out.endObject();
    }

    @Override
    protected Archive newInstance() {
        return new Archive();
    }

    @Override
    public Archive read(JsonReader in, Archive out) throws IOException {

        // Input that is not an object, such as a JSON null or an array, is skipped as one value
        // and leaves out's fields unchanged.
        if(in.peek() == JsonToken.BEGIN_OBJECT) {

            in.beginObject();

            while (in.peek() != JsonToken.END_OBJECT) {

                String name = in.nextName();

                // Keys may come in any order, and each branch consumes exactly one value so the
                // next loop pass starts on a name.
                if ("read_more_article".equals(name)) {
                    out.readMoreArticle = mGson.getAdapter(Article.class).read(in);
                } else if ("id".equals(name)) {
                    // An explicit JSON null is consumed but leaves the field's existing value in
                    // out untouched instead of setting it to null.
                    if (in.peek() != JsonToken.NULL) {
                        out.id = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("title".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        out.title = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("read_more_text".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        out.readMoreText = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("articles".equals(name)) {
                    out.articles = mGson.getAdapter(TYPE_TOKEN_articles).read(in);
                } else {
                    // Unknown keys are skipped so that extra fields in the input do not break
                    // parsing.
                    in.skipValue();
                }
            }
            in.endObject();
        } else {
            in.skipValue();
        }
        // This also runs on the skipped, non-object path.
        out.postDeserialize();
        return out;
    }
}
