package nl.vi.remoteconfig.model;

/**
 * A language the remote config offers: its name and its locale code (the suffix of its keys).
 */
public class Language {

    private final String mName;
    private final String mLocale;

    public Language(String name, String locale) {
        mName = name;
        mLocale = locale;
    }

    public String getName() {
        return mName;
    }

    public String getLocale() {
        return mLocale;
    }
}
