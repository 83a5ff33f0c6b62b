package nl.vi.shared.db.helpers;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

public class GsonHelper {
    @SuppressWarnings("unused")
    private static final String TAG = GsonHelper.class.getSimpleName();

    private static Gson sDefaultGson;
    /**
     * This single factory is registered in every builder, so all Gson instances made here share
     * its adapter cache.
     */
    private static TypeAdapterFactory mAdapterFactory = new DLLAdapterFactory();

    public static synchronized void init(FieldNamingPolicy namingPolicy) {
        try {
            sDefaultGson = createGsonBuilder().setFieldNamingPolicy(namingPolicy).create();
        } catch(Exception ex) {
            //This should definitely not happen
            throw new RuntimeException("Failed to initialize Gson", ex);
        }
    }

    /**
     * Callers may add more settings to the returned builder before create(). The model factory is
     * already registered.
     */
    public static GsonBuilder createGsonBuilder() {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(mAdapterFactory);

            return gsonBuilder;
        } catch(Exception ex) {
            //This should definitely not happen
            throw new RuntimeException("Failed to create GsonBuilder", ex);
        }
    }

    /**
     * Builds the default instance on first use. After setSingletonInstance, this returns the
     * replacement instead.
     */
    public static Gson getInstance() {
        if(sDefaultGson == null) {
            synchronized(GsonHelper.class) {
                if (sDefaultGson == null) {
                    init(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                }
            }
        }

        return sDefaultGson;
    }

    /**
     * Set a custom Gson instance to be used by {@link nl.vi.shared.db.helpers.GsonHelper#getInstance()}.
     * With this method you can override the default Gson instance.
     *
     * @param gson The gson instance which should be used
     */
    public static void setSingletonInstance(Gson gson) {
        // Passing null makes the next getInstance build a new default.
        sDefaultGson = gson;
    }
}
