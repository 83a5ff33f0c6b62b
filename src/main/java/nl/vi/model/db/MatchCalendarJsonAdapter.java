/*
 * Converts MatchCalendar objects to and from a two-field JSON object with Gson's streaming API,
 * writing date as a number and id as a string. write calls preSerialize before it emits any field.
 * read fills a model passed in by the caller and always ends with postDeserialize. newInstance
 * overrides the base factory with an empty MatchCalendar.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MatchCalendarJsonAdapter extends BaseTypeAdapter<MatchCalendar> {

    private final Gson mGson;

    public MatchCalendarJsonAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, MatchCalendar value) throws IOException {
        // A null model becomes JSON null, and preSerialize is not called for it.
        if (value == null) {
            writer.nullValue();
            return;
        }
        value.preSerialize();
        writer.beginObject();
        writer.name("date");
        writer.value(value.date);
        writer.name("id");
        writer.value(value.id);

        writer.endObject();
    }

    @Override
    protected MatchCalendar newInstance() {
        return new MatchCalendar();
    }

    @Override
    public MatchCalendar read(JsonReader reader, MatchCalendar model) throws IOException {
        // Any token that is not an object, JSON null included, is skipped whole; the model still
        // goes through postDeserialize and is returned unchanged.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
        } else {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                String key = reader.nextName();
                if ("date".equals(key)) {
                    // A null value is consumed and leaves the model's current field as it was,
                    // just as an absent key does.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        model.date = reader.nextLong();
                    }
                } else if ("id".equals(key)) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        model.id = reader.nextString();
                    }
                } else {
                    // Unknown keys are skipped, so extra fields in the input do not break parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        model.postDeserialize();
        return model;
    }

}
