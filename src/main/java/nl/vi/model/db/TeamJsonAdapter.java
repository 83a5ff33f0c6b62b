/*
 * Converts Team objects to and from JSON with Gson's streaming API. write calls preSerialize and
 * then emits a fixed set of five keys. read fills a Team passed in from an object token and then
 * calls postDeserialize on it.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class TeamJsonAdapter extends BaseTypeAdapter<Team>
{
    private final Gson mGson;

    public TeamJsonAdapter(Gson gson)
    {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, Team value) throws IOException
    {
        // A null Team is written as JSON null, and preSerialize is not called.
        if (value == null)
        {
            out.nullValue();
            return;
        }
        value.preSerialize();
        // Keys are always written in this order: code, is_favorite, name, id, tournament_id.
        out.beginObject();
        out.name("code");
        out.value(value.code);
        out.name("is_favorite");
        out.value(value.isFavorite);
        out.name("name");
        out.value(value.name);
        out.name("id");
        out.value(value.id);
        out.name("tournament_id");
        out.value(value.tournamentId);
        out.endObject();
    }

    @Override
    protected Team newInstance()
    {
        return new Team();
    }

    @Override
    public Team read(JsonReader reader, Team created) throws IOException
    {
        // Only an object is parsed. Any other token, such as null or an array, is skipped, and the
        // Team comes back with its fields untouched but still passed through postDeserialize.
        if (reader.peek() == JsonToken.BEGIN_OBJECT)
        {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT)
            {
                // Each known key ends with continue. A JSON null is consumed with nextNull and
                // leaves that field at its current value. For example,
                // {"code":"X","name":null,"extra":1} sets code, keeps name and skips extra.
                String name = reader.nextName();
                if ("code".equals(name))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        created.code = reader.nextString();
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("is_favorite".equals(name))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        created.isFavorite = reader.nextBoolean();
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("name".equals(name))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        created.name = reader.nextString();
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("id".equals(name))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        created.id = reader.nextString();
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    continue;
                }
                if ("tournament_id".equals(name))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        created.tournamentId = reader.nextString();
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    continue;
                }
                // The value of an unknown key is skipped so that the reader stays on the next
                // name.
                reader.skipValue();
            }
            reader.endObject();
        }
        else
        {
            reader.skipValue();
        }
        created.postDeserialize();
        return created;
    }

}
