/*
 * Converts TournamentOrder to and from JSON for Gson. write() emits an object with the four data
 * columns under their database column names and never writes _id. read() fills an instance
 * supplied by the caller field by field, keeping the current value for any key that is absent or
 * null and skipping unknown keys. preSerialize() runs before writing and postDeserialize() after
 * reading, on every path that reaches them.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class TournamentOrderJsonAdapter extends BaseTypeAdapter<TournamentOrder> {

    private final Gson mGson;

    public TournamentOrderJsonAdapter(Gson gson) {

        mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, TournamentOrder value) throws IOException {

        // A null object becomes JSON null rather than an empty object, and preSerialize() is not
        // called.
        if (value == null) {
            writer.nullValue();
            return;
        }

        value.preSerialize();

        writer.beginObject();
        writer.name("competition_id");
        writer.value(value.competitionId);
        writer.name("active");
        writer.value(value.active);
        writer.name("sort_order");
        writer.value(value.sortOrder);
        writer.name("tournament_id");
        writer.value(value.tournamentId);
        writer.endObject();
    }

    @Override
    protected TournamentOrder newInstance() {
        return new TournamentOrder();
    }

    @Override
    public TournamentOrder read(JsonReader reader, TournamentOrder value) throws IOException {

        // A non-object token such as null or an array is skipped whole, leaving the fields
        // unchanged.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                if ("competition_id".equals(name)) {
                    // JSON null keeps the existing field value, but the null token must still be
                    // consumed so the reader moves on.
                    if (reader.peek() != JsonToken.NULL) {
                        value.competitionId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if ("active".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.active = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                } else if ("sort_order".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.sortOrder = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                } else if ("tournament_id".equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        value.tournamentId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else {
                    // Unknown keys, _id included, are skipped with their whole value, so nested
                    // content does not break the loop.
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            reader.skipValue();
        }

        // Runs after both the object and the skipped branches.
        value.postDeserialize();

        return value;
    }
}
