/*
 * Converts a CompetitionSection to and from JSON with Gson's streaming API. write calls
 * preSerialize and then emits the six data fields; _id is not written. read fills an instance it
 * is given from a JSON object. A missing key, or a null for a scalar field, leaves that field as
 * it was, and postDeserialize runs at the end. The competitions list is passed to the adapter that
 * the supplied Gson has for ArrayList<Competition>, so the element format follows that Gson's
 * registrations.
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

public class CompetitionSectionJsonAdapter extends BaseTypeAdapter<CompetitionSection> {
    private static final TypeToken<ArrayList<Competition>> TYPE_TOKEN_competitions = new TypeToken<ArrayList<Competition>>() {};

    /**
     * Used only to look up the list adapter, so nested Competition values go through whatever
     * adapters this Gson instance has.
     */
    private final Gson mGson;

    public CompetitionSectionJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, CompetitionSection value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        // Runs before any field is read, so changes made in preSerialize are what get written.
        value.preSerialize();

        writer.beginObject();

        writer.name("show_subtitle");
        writer.value(value.showSubtitle);

        writer.name("view");
        writer.value(value.view);

        writer.name("competitions");
        // Gson's collection adapter writes a null list as JSON null.
        mGson.getAdapter(TYPE_TOKEN_competitions).write(writer, value.competitions);

        writer.name("show_subheader");
        writer.value(value.showSubheader);

        writer.name("title");
        writer.value(value.title);

        writer.name("sort_order");
        writer.value(value.sortOrder);

        writer.endObject();
    }

    @Override
    protected CompetitionSection newInstance() {
        return new CompetitionSection();
    }

    @Override
    public CompetitionSection read(JsonReader reader, CompetitionSection value) throws IOException {
        JsonToken token = reader.peek();

        if (token == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();

                if ("show_subtitle".equals(name)) {
                    // A JSON null is consumed but keeps the existing value; for example,
                    // {"show_subtitle":null} leaves the prior boolean.
                    if (reader.peek() != JsonToken.NULL) {
                        value.showSubtitle = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }

                    continue;
                }

                if ("view".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.view = reader.nextString();
                    } else {
                        reader.nextNull();
                    }

                    continue;
                }

                if ("competitions".equals(name)) {
                    // There is no null branch here because the list adapter consumes a JSON null
                    // itself, which sets competitions to null rather than keeping it.
                    value.competitions = mGson.getAdapter(TYPE_TOKEN_competitions).read(reader);
                    continue;
                }

                if ("show_subheader".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.showSubheader = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }

                    continue;
                }

                if ("title".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.title = reader.nextString();
                    } else {
                        reader.nextNull();
                    }

                    continue;
                }

                if ("sort_order".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.sortOrder = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }

                    continue;
                }

                // Keys that are not recognised are consumed and skipped, so extra fields do not
                // stop parsing.
                reader.skipValue();
            }

            reader.endObject();
        } else {
            // A non-object value, such as null or an array, is consumed without touching the
            // fields. The instance is still post-processed and returned.
            reader.skipValue();
        }

        value.postDeserialize();

        return value;
    }
}
