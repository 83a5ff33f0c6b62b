/*
 * Wraps the Firebase Remote Config singleton with in-app defaults, a stored language choice and
 * text dumps of the config. init must run first: it stores the context and default
 * SharedPreferences, hands the context to ConfigHelper, builds the Gson used for the defaults,
 * loads defaults from a raw JSON resource, then activates and fetches remote values. All state
 * sits in static fields, so every later call shares one config instance, one preferences object
 * and one cached language list. ConfigHelper reads the language settings stored here to choose
 * language-suffixed keys. getMap and getFlatMap feed the methods that write Java, XML or JSON text
 * into preferences.
 */
package nl.vi.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.remoteconfig.listener.RemoteConfigChangeListener;
import nl.vi.remoteconfig.model.Language;

public class RemoteConfig {
    /**
     * Config key whose string value lists the available languages; getLanguages parses it.
     */
    public static final String LANGUAGES_TAG = "languages";

    /**
     * Both preference keys live in the default SharedPreferences opened in init.
     */
    public static final String PREF_MULTI_LANGUAGE = "remoteconfig_pref_multi_lang";
    public static final String PREF_SELECTED_LANGUAGE = "remoteconfig_pref_selected_lang";

    private static FirebaseRemoteConfig sFirebaseRemoteConfig;

    private static List<RemoteConfigChangeListener> sChangeListeners;
    private static Gson sGson;
    private static FirebaseRemoteConfigSettings sConfigSettings;
    private static SharedPreferences sPrefs;
    private static Context sContext;
    /**
     * Filled on the first getLanguages call and never cleared, so a later change to the languages
     * value is not seen until the process restarts.
     */
    private static ArrayList<Language> sLanguages;

    /**
     * Initialize the remote config manager, call this in your Activity or Application
     *
     * @param context  The context of the application/activity
     * @param id       The resource id of your raw json file, for example: R.raw.json
     * @param callback The RemoteConfigLoadedCallback
     */
    public static void init(Context context, int id, final RemoteConfigLoadedCallback callback) {
        sContext = context;
        sPrefs = PreferenceManager.getDefaultSharedPreferences(sContext);
        // ConfigHelper resolves its resource-id lookups through this context.
        ConfigHelper.setApplicationContext(sContext);

        sFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        sConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        sFirebaseRemoteConfig.setConfigSettings(sConfigSettings);

        // Used to parse the defaults file and to serialise getMap. The naming policy renames
        // object fields, not the keys of the maps handled here.
        sGson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        // Reads sContext, sGson and sFirebaseRemoteConfig, so it must come after the lines above;
        // called earlier, it throws NullPointerException.
        RemoteConfig.loadDefaults(id);


        // Activates values left pending by an earlier fetch, so they apply right away instead of
        // after the new fetch completes.
        sFirebaseRemoteConfig.activateFetched();
        // The argument is the cache expiration in seconds, so a cached result older than one
        // second is fetched again.
        sFirebaseRemoteConfig.fetch(1).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The callback runs only on success. On failure only a log line is written and the
                // caller gets no signal.
                if (task.isSuccessful()) {
                    Log.e("ZZZ", "Actiating the fetched remote config");
                    // Makes the values just fetched the active ones before the callback reads
                    // them.
                    sFirebaseRemoteConfig.activateFetched();
                    if (callback != null) callback.onRemoteConfigLoaded();
                } else {
                    Log.e("ZZZ", "Task has failed");
                }
            }
        });
    }

    public static FirebaseRemoteConfig get() {
        // Throws NullPointerException with this message when init has not run, so it never returns
        // null.
        Objects.requireNonNull(sFirebaseRemoteConfig, "Remote Config is null, forgot to call init?");
        return sFirebaseRemoteConfig;
    }

    /**
     * Throws NullPointerException before init because sPrefs is still null; apply writes
     * asynchronously.
     */
    public static void setMultiLanguage(boolean multilanguage) {
        sPrefs.edit()
                .putBoolean(PREF_MULTI_LANGUAGE, multilanguage)
                .apply();
    }

    /**
     * Unlike the setters, this works before init and then reports false.
     */
    public static boolean isMultilanguage() {
        return sPrefs != null && sPrefs.getBoolean(PREF_MULTI_LANGUAGE, false);
    }

    public static void setLanguage(Language language) {
        // Stores the locale string, which ConfigHelper appends after an underscore to build
        // per-language keys.
        setLanguage(language.getLocale());
    }

    public static void setLanguage(String lang) {
        sPrefs.edit()
                .putString(PREF_SELECTED_LANGUAGE, lang)
                .apply();
    }

    public static String getSelectedLanguage() {
        // Returns "en" when nothing has been stored.
        return sPrefs.getString(PREF_SELECTED_LANGUAGE, "en");
    }

    public static ArrayList<Language> getLanguages() {
        if (sLanguages == null) {
            // Expected as comma-separated entries of two colon-separated parts, for example "A:xx,
            // B:yy".
            String languages = ConfigHelper.getStringByTag(LANGUAGES_TAG);
            String[] arr = languages.split(",");

            ArrayList<Language> list = new ArrayList<>();
            for (String lang : arr) {
                // Whitespace around each entry is trimmed, but not around the colon. An entry
                // without a colon throws ArrayIndexOutOfBoundsException, and so does an empty
                // value, which splits into one empty entry.
                String[] split = lang.trim().split(":");
                // The part after the colon is the first constructor argument and the part before
                // it the second, so "A:xx" becomes new Language("xx", "A").
                Language language = new Language(split[1], split[0]);
                list.add(language);
            }

            sLanguages = list;
        }

        return sLanguages;
    }

    /**
     * Load the default file from the raw resources
     *
     * @param id the resource id of the json file
     */
    public static void loadDefaults(int id) {
        // Load default raw json file
        String defaultsJson = RemoteConfig.readRawTextFile(sContext, id);

        // The TypeToken keeps the generic Map type for Gson. Nested values come back as Gson's
        // default objects, and numbers come back as Double.
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> defaults = sGson.fromJson(defaultsJson, type);
        // These defaults answer any key that has no active remote value.
        sFirebaseRemoteConfig.setDefaults(defaults);
    }

    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        // No charset is given, so bytes are decoded with the platform default.
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while ((line = buffreader.readLine()) != null) {
                // readLine strips line terminators, so each line gets '\n' back; text from a
                // non-empty file therefore ends with a newline.
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            // A read error returns null rather than partial text; the finally block still closes
            // the reader.
            return null;
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader and the raw resource
                // stream.
                buffreader.close();
            } catch (IOException ignored) {
            }
        }
        return text.toString();
    }

    /**
     * init's fetch listener calls this only after a successful fetch has been activated.
     */
    public interface RemoteConfigLoadedCallback {
        void onRemoteConfigLoaded();
    }

    /**
     * Builds a Java interface with one constant per flattened key, sorted alphabetically, then
     * logs it and stores it. For key "title" with value "Hi" the line is: String TITLE = "title";
     * //Hi.
     */
    public static void createJavaClass() {
        HashMap<String, String> flatMap = getFlatMap();
        List<String> keys = new ArrayList<>(flatMap.keySet());
        Collections.sort(keys);

        Log.d("CFG", "------- START JAVA CLASS REMOTE CONFIG -------");

        String content = "public interface Keys{ \n";
        Log.d("CFG", "public interface Keys{ \n");

        for (String key : keys) {
            String line = "\tString " + key.toUpperCase() + " = \"" + key + "\"; //" + flatMap.get(key) + " \n";

            Log.d("CFG", line);
            content += line;
        }
        Log.d("CFG", "}");
        content += "}";

        // commit writes synchronously, so the text is in preferences under remote_cfg_java when
        // this method returns.
        sPrefs.edit()
                .putString("remote_cfg_java", content)
                .commit();

        Log.d("CFG", "------- END JAVA CLASS REMOTE CONFIG -------");
    }


    /**
     * Builds the same dump as XML string resources. For key "Title", the element name is "title",
     * its text stays "Title", and the value goes into an XML comment.
     */
    public static void createXmlStrings() {
        HashMap<String, String> flatMap = getFlatMap();
        List<String> keys = new ArrayList<>(flatMap.keySet());
        Collections.sort(keys);

        Log.d("CFG", "------- START XML REMOTE CONFIG -------");

        String content = "<resources> \n";
        Log.d("CFG", "<resources> \n");

        for (String key : keys) {
            String line = "\t<string name=\"" + key.toLowerCase() + "\">" + key + "</string> <!--" + flatMap.get(key) + "--> \n";

            Log.d("CFG", line);
            content += line;
        }
        Log.d("CFG", "</resources>");
        content += "</resources>";
        // Stored synchronously under remote_cfg_xml.
        sPrefs.edit()
                .putString("remote_cfg_xml", content)
                .commit();

        Log.d("CFG", "------- END XML REMOTE CONFIG -------");
    }

    /**
     * Serialises every key with its string value as one JSON object under remote_cfg_json.
     */
    public static void createJson() {
        sPrefs.edit()
                .putString("remote_cfg_json", sGson.toJson(getMap()))
                .commit();
    }

    /**
     * Every value is read back as a string, whatever type it was defined with.
     */
    public static HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        // The empty prefix is a prefix of every key, so the loop covers all keys the config
        // reports.
        for (String key : get().getKeysByPrefix("")) {
            map.put(key, get().getString(key));
        }

        return map;
    }

    /**
     * Strips a trailing underscore-plus-locale so per-language variants share one key. With
     * languages en and nl, "title_en" and "title_nl" both become "title", and HashMap iteration
     * order decides which value survives. Exactly three trailing characters are compared, so only
     * two-letter locales can match.
     */
    public static HashMap<String, String> getFlatMap() {
        HashMap<String, String> map = getMap();
        ArrayList<Language> languages = getLanguages();

        HashMap<String, String> flatMap = new HashMap<>();
        for (String key : map.keySet()) {
            String value = map.get(key);

            for (Language language : languages) {
                // A key shorter than three characters makes substring throw
                // StringIndexOutOfBoundsException. key is reassigned inside the loop, so later
                // languages test the already shortened key.
                if (key.substring(key.length() - 3, key.length()).equals("_" + language.getLocale())) {
                    key = key.substring(0, key.length() - 3);
                }
            }

            flatMap.put(key, value);
        }

        return flatMap;
    }
}
