/*
 * Converts TeamInfo to and from a JSON object with snake_case keys using Gson's streaming API.
 * write calls preSerialize and then writes the eight data fields. read fills a given object and
 * calls postDeserialize on every return path. A field keeps its earlier value when its key is
 * missing or its value is JSON null. Unknown keys are skipped.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class TeamInfoJsonAdapter extends BaseTypeAdapter<TeamInfo> {

    private final Gson mGson;

    public TeamInfoJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    protected TeamInfo newInstance() {
        return new TeamInfo();
    }

    @Override
    public void write(JsonWriter out, TeamInfo value) throws IOException {
        // A null TeamInfo is written as JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        // preSerialize runs before any field is read for writing.
        value.preSerialize();
        out.beginObject();
        // The database row id _id is not written, so the JSON carries only the eight data fields.
        // Key order here differs from the column order, which does not matter because read matches
        // keys by name.
        out.name("country_code");
        out.value(value.countryCode);
        out.name("competition_name");
        out.value(value.competitionName);
        out.name("competition_id");
        out.value(value.competitionId);
        out.name("rank");
        // rank and sortOrder are written as numbers. A null String field is written as JSON null
        // by JsonWriter.value.
        out.value(value.rank);
        out.name("id");
        out.value(value.id);
        out.name("team_id");
        out.value(value.teamId);
        out.name("sort_order");
        out.value(value.sortOrder);
        out.name("tournament_id");
        out.value(value.tournamentId);
        out.endObject();
    }

    @Override
    public TeamInfo read(JsonReader in, TeamInfo basicObject) throws IOException {
        // Any token other than an object, such as null or an array, is consumed whole, and
        // basicObject comes back unchanged apart from postDeserialize.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            basicObject.postDeserialize();
            return basicObject;
        }
        in.beginObject();
        // Every branch must consume exactly one value, so the next nextName call stays aligned
        // with the stream.
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            if ("country_code".equals(name)) {
                // A JSON null is consumed with nextNull, and the field keeps its earlier value.
                if(in.peek() != JsonToken.NULL) {
                    basicObject.countryCode = in.nextString();
                } else {
                    in.nextNull();
                }
            } else if ("competition_name".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    basicObject.competitionName = in.nextString();
                } else {
                    in.nextNull();
                }
            } else if ("competition_id".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    basicObject.competitionId = in.nextString();
                } else {
                    in.nextNull();
                }
            } else if ("rank".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt also accepts a numeric string, so "7" gives 7. A value
                    // such as 7.5 throws NumberFormatException.
                    basicObject.rank = in.nextInt();
                } else {
                    in.nextNull();
                }
            } else if ("id".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    basicObject.id = in.nextString();
                } else {
                    in.nextNull();
                }
            } else if ("team_id".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    basicObject.teamId = in.nextString();
                } else {
                    in.nextNull();
                }
            } else if ("sort_order".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    // Read as a long, to match the long column in the content values.
                    basicObject.sortOrder = in.nextLong();
                } else {
                    in.nextNull();
                }
            } else if ("tournament_id".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    basicObject.tournamentId = in.nextString();
                } else {
                    in.nextNull();
                }
            } else {
                // Unknown keys are skipped along with their whole value, including any nested
                // objects or arrays.
                in.skipValue();
            }
        }
        in.endObject();
        // postDeserialize runs only after the closing brace has been consumed.
        basicObject.postDeserialize();
        return basicObject;
    }
}
