/*
 * Converts MatchNotification to and from JSON with Gson's streaming reader and writer, using the
 * same key names as the database columns. read fills the item it is given and skips unknown keys
 * and non-object input. Both read paths call postDeserialize, and write calls preSerialize before
 * it writes.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MatchNotificationJsonAdapter extends BaseTypeAdapter<MatchNotification> {

    private final Gson mGson;

    public MatchNotificationJsonAdapter(final Gson gson) {
        mGson = gson;
    }

    @Override
    protected MatchNotification newInstance() {
        return new MatchNotification();
    }

    @Override
    public MatchNotification read(final JsonReader in, MatchNotification item) throws IOException {

        // Non-object input, including JSON null, is consumed so the reader stays aligned, and the
        // item is returned unchanged apart from postDeserialize.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            // Not an object: skip it and return the item unchanged
            in.skipValue();
            item.postDeserialize();
            return item;
        }
        in.beginObject();

        while (in.peek() != JsonToken.END_OBJECT) {
            final String name = in.nextName();

            if ("match_id".equals(name)) {
                // A JSON null is consumed and leaves the field at its current value.
                if (in.peek() != JsonToken.NULL) {
                    item.matchId = in.nextString();
                } else {
                    in.nextNull();
                }
            } else if ("notifications_enabled".equals(name)) {
                if (in.peek() != JsonToken.NULL) {
                    item.notificationsEnabled = in.nextBoolean();
                } else {
                    in.nextNull();
                }
            } else {
                // Skip unknown fields
                in.skipValue();
            }
        }
        in.endObject();

        item.postDeserialize();

        return item;
    }

    @Override
    public void write(final JsonWriter out, final MatchNotification value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        value.preSerialize();

        out.beginObject();
        out.name("match_id");
        // A null matchId is written as JSON null, so both keys are always present in the output.
        out.value(value.matchId);
        out.name("notifications_enabled");
        out.value(value.notificationsEnabled);
        out.endObject();
    }
}
