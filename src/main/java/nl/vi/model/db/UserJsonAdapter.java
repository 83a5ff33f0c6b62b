/*
 * Converts User objects to and from JSON by hand, using snake_case keys and delegating the four
 * string lists to the Gson adapters for ArrayList<String>. write calls preSerialize before it
 * emits anything, and read fills a given instance and calls postDeserialize on every path that
 * returns. Keys are matched by name, so the order in which write emits them does not have to match
 * the order read expects.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class UserJsonAdapter extends BaseTypeAdapter<User> {

    /**
     * Used only to look up list adapters, so list formatting follows whatever Gson configuration
     * the caller supplies.
     */
    private final Gson mGson;
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_favouriteCombinations = new TypeToken<ArrayList<String>>() {};
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_favouriteTeams = new TypeToken<ArrayList<String>>() {};
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_userRoles = new TypeToken<ArrayList<String>>() {};
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_favouriteCompetitions = new TypeToken<ArrayList<String>>() {};

    public UserJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public void write(JsonWriter out, User value) throws IOException {
        // A null user becomes a JSON null and preSerialize is not called.
        if (value == null) {
            out.nullValue();
            return;
        }

        value.preSerialize();

        out.beginObject();
        out.name("sub");
        out.value(value.sub);
        out.name("favourite_combinations");
        // The delegated adapter writes a null list as JSON null, so the key is always present.
        mGson.getAdapter(TYPE_TOKEN_favouriteCombinations).write(out, value.favouriteCombinations);
        out.name("name");
        out.value(value.name);
        out.name("favourite_teams");
        mGson.getAdapter(TYPE_TOKEN_favouriteTeams).write(out, value.favouriteTeams);
        out.name("preferred_username");
        out.value(value.preferredUsername);
        out.name("user_roles");
        mGson.getAdapter(TYPE_TOKEN_userRoles).write(out, value.userRoles);
        out.name("given_name");
        out.value(value.givenName);
        out.name("family_name");
        out.value(value.familyName);
        out.name("email");
        out.value(value.email);
        out.name("favourite_competitions");
        mGson.getAdapter(TYPE_TOKEN_favouriteCompetitions).write(out, value.favouriteCompetitions);
        out.endObject();
    }

    @Override
    protected User newInstance() {
        return new User();
    }

    @Override
    public User read(JsonReader in, User instance) throws IOException {
        // Any non-object value such as null or a string is consumed whole so the reader stays
        // aligned, and the instance comes back unchanged apart from postDeserialize.
        if(in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            instance.postDeserialize();
            return instance;
        }

        in.beginObject();
        while(in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            if("sub".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    instance.sub = in.nextString();
                }
                else {
                    // A JSON null is consumed but leaves the field as it was instead of clearing
                    // it.
                    in.nextNull();
                }
            }
            else if("favourite_combinations".equals(name)) {
                // Gson's collection adapter returns null for a JSON null, so unlike the string
                // fields this one is cleared.
                instance.favouriteCombinations = (ArrayList)mGson.getAdapter(TYPE_TOKEN_favouriteCombinations).read(in);
            }
            else if("name".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    instance.name = in.nextString();
                }
                else {
                    in.nextNull();
                }
            }
            else if("favourite_teams".equals(name)) {
                instance.favouriteTeams = (ArrayList)mGson.getAdapter(TYPE_TOKEN_favouriteTeams).read(in);
            }
            else if("preferred_username".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    instance.preferredUsername = in.nextString();
                }
                else {
                    in.nextNull();
                }
            }
            else if("user_roles".equals(name)) {
                instance.userRoles = (ArrayList)mGson.getAdapter(TYPE_TOKEN_userRoles).read(in);
            }
            else if("given_name".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    instance.givenName = in.nextString();
                }
                else {
                    in.nextNull();
                }
            }
            else if("family_name".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    instance.familyName = in.nextString();
                }
                else {
                    in.nextNull();
                }
            }
            else if("email".equals(name)) {
                if(in.peek() != JsonToken.NULL) {
                    instance.email = in.nextString();
                }
                else {
                    in.nextNull();
                }
            }
            else if("favourite_competitions".equals(name)) {
                instance.favouriteCompetitions = (ArrayList)mGson.getAdapter(TYPE_TOKEN_favouriteCompetitions).read(in);
            }
            else {
                // Unknown keys are skipped value and all, so new server fields do not break
                // parsing.
                in.skipValue();
            }
        }

        in.endObject();

        instance.postDeserialize();
        return instance;
    }
}
