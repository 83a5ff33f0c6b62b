/*
 * Converts a PersonalisationOption to and from a JSON object whose keys are the column names.
 * write emits the four data fields and never _id, so the database key stays out of JSON. read
 * fills the object it is given and ignores unknown keys, and postDeserialize runs on every read.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class PersonalisationOptionJsonAdapter extends BaseTypeAdapter<PersonalisationOption> {

    private final Gson mGson;

    public PersonalisationOptionJsonAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, PersonalisationOption value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The hook runs before any output, so changes it makes to the fields appear in the JSON.
        value.preSerialize();

        out.beginObject();
        // Fields are written in a fixed order; _id is left out on purpose.
        out.name(PersonalisationOptionColumns.OVERRIDDEN_LABEL);
        out.value(value.overriddenLabel);
        out.name(PersonalisationOptionColumns.ID);
        out.value(value.id);
        out.name(PersonalisationOptionColumns.LABEL);
        out.value(value.label);
        out.name(PersonalisationOptionColumns.TYPE);
        out.value(value.type);
        out.endObject();
    }

    @Override
    protected PersonalisationOption newInstance() {
        return new PersonalisationOption();
    }

    @Override
    public PersonalisationOption read(JsonReader in, PersonalisationOption object) throws IOException {
        // A value that is not an object, such as null or an array, is consumed whole, leaving the
        // fields as they were.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
        } else {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();

                if(PersonalisationOptionColumns.OVERRIDDEN_LABEL.equals(name)){
                    // A JSON null is consumed but leaves the field at its previous value.
                    // nextString also accepts numbers, so 5 is read as "5".
                    if(in.peek() != JsonToken.NULL) {
                        object.overriddenLabel = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }


                if(PersonalisationOptionColumns.ID.equals(name)){
                    if(in.peek() != JsonToken.NULL) {
                        object.id = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }

                if(PersonalisationOptionColumns.LABEL.equals(name)){
                    if(in.peek() != JsonToken.NULL) {
                        object.label = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }

                if(PersonalisationOptionColumns.TYPE.equals(name)){
                    if(in.peek() != JsonToken.NULL) {
                        object.type = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }

                // Unknown keys are skipped along with their whole value, including nested objects,
                // so extra fields do not break parsing.
                in.skipValue();
            }
            in.endObject();
        }

        // Runs on both branches, even when the input was not an object.
        object.postDeserialize();

        return object;
    }
}
