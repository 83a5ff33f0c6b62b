/*
 * Gson type adapter that writes a MediaMetadata as a JSON object holding only "length" and reads
 * that key back into a given instance. _id is not written. The preSerialize and postDeserialize
 * hooks run around each conversion.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class MediaMetadataJsonAdapter extends BaseTypeAdapter<MediaMetadata>
{
    private final Gson mGson;

    public MediaMetadataJsonAdapter(Gson gson)
    {
        mGson = gson;
    }

    /**
     * Convert a MediaMetadata model to json
     */
    @Override
    public void write(JsonWriter writer, MediaMetadata mediaMetadata) throws IOException
    {
        // A null model becomes JSON null.
        if (mediaMetadata == null)
        {
            writer.nullValue();
            return;
        }

        mediaMetadata.preSerialize();

        writer.beginObject();
        writer.name("length");
        writer.value(mediaMetadata.length);

        writer.endObject();
    }

    @Override
    protected MediaMetadata newInstance()
    {
        return new MediaMetadata();
    }

    /**
     * Convert json to a MediaMetadata model
     */
    @Override
    public MediaMetadata read(JsonReader reader, MediaMetadata mediaMetadata) throws IOException
    {
        if(reader.peek() == JsonToken.BEGIN_OBJECT)
        {
            reader.beginObject();
            while(reader.peek() != JsonToken.END_OBJECT)
            {
                final String name = reader.nextName();
                if ("length".equals(name))
                {
                    // A JSON null leaves the instance's existing length unchanged.
                    if (reader.peek() != JsonToken.NULL)
                        mediaMetadata.length = reader.nextLong();
                    else
                        reader.nextNull();
                }
                else
                {
                    // Unknown keys are skipped, so extra fields do not stop parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();

        }
        else // If it's not an object, skip the tokens, we cannot do anything with the info
        {
            // A value that is not an object is consumed and the instance comes back with no field
            // changed, though postDeserialize still runs.
            reader.skipValue();
        }

        mediaMetadata.postDeserialize();

        return mediaMetadata;
    }
}
