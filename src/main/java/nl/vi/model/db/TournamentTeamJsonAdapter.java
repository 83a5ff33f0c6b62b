/*
 * Converts a TournamentTeam to and from JSON with the Gson streaming API, under the keys id,
 * team_id and tournament_id. write calls preSerialize before writing any field. read fills a given
 * object, keeps fields that are absent or null in the JSON, and calls postDeserialize at the end.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class TournamentTeamJsonAdapter extends BaseTypeAdapter<TournamentTeam> {
    private final Gson mGson;

    public TournamentTeamJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, TournamentTeam value) throws IOException {
        // A null team is written as a JSON null.
        if(value == null) {
            out.nullValue();
        } else {
            value.preSerialize();
            out.beginObject();
            out.name("id");
            out.value(value.id);

            out.name("team_id");
            out.value(value.teamId);

            out.name("tournament_id");
            out.value(value.tournamentId);

            out.endObject();
        }
    }

    @Override
    protected TournamentTeam newInstance() {
        return new TournamentTeam();
    }

    @Override
    public TournamentTeam read(JsonReader reader, TournamentTeam object) throws IOException {
        // Any value that is not a JSON object is skipped, and the object is returned with its
        // fields as they were, after postDeserialize still runs.
        if(reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while(reader.peek() != JsonToken.END_OBJECT) {
                String key = reader.nextName();

                if("id".equals(key)) {
                    // A JSON null is consumed and leaves the field's current value in place.
                    if(reader.peek() != JsonToken.NULL) {
                        object.id = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } 
                else if("team_id".equals(key)) {
                    if(reader.peek() != JsonToken.NULL) {
                        object.teamId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } 
                else if("tournament_id".equals(key)) {
                    if(reader.peek() != JsonToken.NULL) {
                        object.tournamentId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } 
                else {
                    // Keys not known here are skipped, so extra fields in the JSON do not stop the
                    // read.
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            reader.skipValue();
        }
        object.postDeserialize();
        return object;
    }
}
