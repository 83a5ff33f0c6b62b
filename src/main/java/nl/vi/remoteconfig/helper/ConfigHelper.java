/*
 * Resolves display text and values from the remote config by key, adding per-language lookup and
 * placeholder substitution. A key is passed either directly or as an Android string resource whose
 * text is itself the key, read through the context that RemoteConfig.init supplies. When
 * RemoteConfig reports multi-language mode, getString tries the language-suffixed key first and
 * then the plain key. The setText overloads put the result into views, and all state is static and
 * shared.
 */
package nl.vi.remoteconfig.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import nl.vi.remoteconfig.RemoteConfig;

public class ConfigHelper {
    private static final String TAG = "ConfigHelper";

    private static Context sApplicationContext;
    /**
     * Off by default; when on, each lookup logs its key under TAG.
     */
    private static boolean sLog = false;

    /*
     * Accessible to everyone
     * */

    /**
     * Set the application context if you intend to use getString(int resId, String... values), getString(int resId)
     * setText(TextView textView, int resId, String... values), setText(TextView textView, int resId)
     *
     * <p>
     * This context is used to retrieve the actual string from the strings.xml usually. Use this to replace the key with a
     * corresponding value in the strings.xml.
     */
    public static void setApplicationContext(Context applicationContext) {
        ConfigHelper.sApplicationContext = applicationContext;
    }

    /**
     * Toggle the log, default is false.
     */
    public static void setLog(boolean log) {
        ConfigHelper.sLog = log;
    }

    /**
     * Get a string based on the selected language
     */
    public static String getString(String text) {
        // With multi-language on and "nl" selected, key "title" is first read as "title_nl"; a
        // null or empty result falls through to "title".
        if (RemoteConfig.isMultilanguage()) {
            String selectedLanguage = RemoteConfig.getSelectedLanguage();

            String languageText = getStringByTag(selectedLanguage, text);
            if (languageText != null && !languageText.equals("")) {
                return languageText;
            }
        }

        return getStringByTag(text);
    }

    /*
     * Get a string with replaced keys
     * */
    public static String getString(String text, String... replacements) {
        // The key is resolved first, so placeholders are replaced in the configured text, not in
        // the key.
        text = getString(text);

        String key = "";
        // Replacements come as name/value pairs. For ("greeting", "name", "Ann") with text "Hi
        // {name}" the result is "Hi Ann". Every occurrence of a placeholder is replaced, and a
        // trailing name without a value is ignored.
        for (int i = 0; i < replacements.length; i++) {
            String entry = replacements[i];

            if (i % 2 == 0) {
                // Even (0), set the key
                key = "{" + entry + "}";
            } else {
                if (text.contains(key)) text = text.replace(key, entry);
            }
        }

        return text;
    }

    public static int getInt(int resId) {
        // The resource text is the config key, not the value; without setApplicationContext this
        // throws NullPointerException.
        return getInt(sApplicationContext.getString(resId));
    }

    /* Accessible with Application Context */

    public static String getString(int resId) {
        return getString(sApplicationContext.getString(resId));
    }

    public static String getStringById(int resId) {
        // Returns the resource text itself, with no config lookup.
        return sApplicationContext.getString(resId);
    }

    /* Accessible with Context */

    @Deprecated
    public static String getString(Context context, int resId) {
        return getString(context.getString(resId));
    }

    public static String getString(int resId, String... replacements) {
        return getString(sApplicationContext.getString(resId), replacements);
    }

    @Deprecated
    public static String getString(Context context, int resId, String... replacements) {
        return getString(context.getString(resId), replacements);
    }

    public static String getStringWithFallback(String primary, String fallback) {
        String primaryText = getString(primary);
        // Falls back only on a null or empty result, and returns the fallback as given without
        // looking it up.
        if (primaryText != null && primaryText.length() > 0) return primaryText;

        return fallback;
    }

    public static String getStringByTag(String selectedLanguage, String text) {
        // Appends an underscore and the language to the key, so ("nl", "title") reads "title_nl".
        return getStringByTag(text + "_" + selectedLanguage);
    }

    public static String getStringByTag(String text) {
        if (RemoteConfig.get() == null) return "";

        if (sLog) Log.i(TAG, "getString('" + text + "')");
        return RemoteConfig.get().getString(text);
    }

    public static boolean getBoolean(String key) {
        if (RemoteConfig.get() == null) return false;

        if (sLog) Log.i(TAG, "getBoolean('" + key + "')");
        return RemoteConfig.get().getBoolean(key);
    }

    public static int getInt(String key) {
        if (RemoteConfig.get() == null) return 0;

        if (sLog) Log.i(TAG, "getInt('" + key + "')");
        // The long is cast to int, so a value outside the int range loses its high bits.
        return (int) RemoteConfig.get().getLong(key);
    }

    public static void setText(TextView textView, String text) {
        // An empty replacement array leaves the resolved text unchanged.
        setText(textView, text, new String[]{});
    }

    public static void setText(TextView textView, String text, String... replacements) {
        textView.setText(getString(text, replacements));
    }

    public static void setText(Button button, String text) {
        // Unlike the TextView overloads, this one applies no replacements.
        button.setText(getString(text));
    }

    public static void setText(TextView textView, int resId) {
        // Skips a null view, or one without a context, silently; the resource text serves as the
        // config key.
        if (textView == null || textView.getContext() == null) return;
        setText(textView, textView.getContext().getResources().getString(resId));
    }

    public static void setText(TextView textView, int resId, String... replacements) {
        if (textView == null || textView.getContext() == null) return;

        setText(textView, textView.getContext().getResources().getString(resId), replacements);
    }
}
