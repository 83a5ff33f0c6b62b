/*
 * Converts TeamFavorite to and from JSON with Gson's streaming reader and writer, using the
 * table's column names as keys. Writing calls preSerialize and then emits is_favorite and team_id
 * as one object. Reading fills the instance it is given (newInstance supplies a fresh one) from
 * matching keys, then calls postDeserialize.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

/**
 * Actual TeamFavoriteJsonAdapter
 */
public class TeamFavoriteJsonAdapter extends BaseTypeAdapter <TeamFavorite> {

    private final Gson mGson;
	
    public TeamFavoriteJsonAdapter(final Gson gson) {
        this.mGson = gson;
    }


    @Override
    public void write(JsonWriter writer, TeamFavorite value) throws IOException {
        // A null model is written as JSON null rather than as an empty object.
        if (value == null) {
                    writer.nullValue();
            return;
        }
        value.preSerialize();
        writer.beginObject();
                    writer.name(TeamFavoriteColumns.IS_FAVORITE);
        writer.value(value.isFavorite);

        
                    writer.name(TeamFavoriteColumns.TEAM_ID);
        writer.value(value.teamId);

        writer.endObject();
    }

    /**
     * Returns the current object that needs to be filled by JSON
     *
     * @return
     */
    @Override
    protected TeamFavorite newInstance() {
        return new TeamFavorite();
    }

    @Override
    public TeamFavorite read(JsonReader reader, TeamFavorite currentObject) throws IOException {
        JsonToken nextToken = reader.peek();
        // Any value that is not an object, such as null or an array, is skipped whole, so
        // currentObject keeps its fields but still gets postDeserialize.
        if (nextToken == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                if (TeamFavoriteColumns.IS_FAVORITE.equals(name)) {
                    // A JSON null leaves the field's current value in place; nextNull consumes the
                    // token so the loop can read the next name.
                    if (reader.peek() != JsonToken.NULL) {
                        currentObject.isFavorite = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                } else if (TeamFavoriteColumns.TEAM_ID.equals(name)) {
                    if (reader.peek() != JsonToken.NULL) {
                        currentObject.teamId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else {
                    // Unknown keys are skipped so that extra fields in the input do not break
                    // parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            reader.skipValue();
        }
        currentObject.postDeserialize();
        return currentObject;
    }    
}
