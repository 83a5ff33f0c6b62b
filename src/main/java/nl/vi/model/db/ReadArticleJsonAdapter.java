/*
 * Writes and reads a ReadArticle as JSON through Gson's streaming API, using the keys article_id
 * and is_read. _id is neither written nor read, so a JSON round trip does not carry the database
 * id. Reading fills an instance passed in and runs preSerialize and postDeserialize around the
 * work.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class ReadArticleJsonAdapter extends BaseTypeAdapter<ReadArticle> {

    private final Gson mGson;
    public ReadArticleJsonAdapter(Gson gson){
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter writer, ReadArticle v) throws IOException {
        if (v == null) {
            writer.nullValue();
            return;
        }

        v.preSerialize();

        writer.beginObject();
        writer.name("article_id");
        writer.value(v.articleId);
        writer.name("is_read");
        writer.value(v.isRead);
        writer.endObject();
    }

@Override
    protected ReadArticle newInstance() {
        return new ReadArticle();
    }

    @Override
    public ReadArticle read(JsonReader reader, ReadArticle v) throws IOException {
        // Any token other than an object, such as null or an array, is skipped and v is returned
        // unchanged, though postDeserialize still runs.
        if(reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            //Parse all the properties
            while(reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                if("article_id".equals(name)) {
                    // A JSON null leaves the field at its current value.
                    if(reader.peek() != JsonToken.NULL) {
                        v.articleId = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if("is_read".equals(name)) {
                    if(reader.peek() != JsonToken.NULL) {
                        // nextBoolean accepts only a JSON boolean; a string such as "true" makes
                        // it throw.
                        v.isRead = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                } else {
                    // Unknown keys are skipped so extra fields do not break parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
         } else {
            reader.skipValue();
        }

        v.postDeserialize();

        return v;
    }
}
