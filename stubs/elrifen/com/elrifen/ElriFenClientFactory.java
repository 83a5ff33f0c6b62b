// Stand-in for the unserved ElriFen engagement SDK: hands out one client per activity, with the
// app's five plugins registered by name.
package com.elrifen;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ElriFenClientFactory {

    private static final Map<String, String> PLUGINS = new LinkedHashMap<>();
    static {
        PLUGINS.put("NewsSelectionItem", "com.elrifen.plugins.NewsSelectionItemPlugin");
        PLUGINS.put("ProSelectionItem", "com.elrifen.plugins.ProSelectionItemPlugin");
        PLUGINS.put("TopSheet", "com.elrifen.plugins.TopSheetPlugin");
        PLUGINS.put("CenterSheet", "com.elrifen.plugins.CenterSheetPlugin");
        PLUGINS.put("BottomSheet", "com.elrifen.plugins.BottomSheetPlugin");
    }

    private static final Map<Activity, ElriFenClient> sClients = new WeakHashMap<>();

    public static synchronized ElriFenClient getInstance(Activity activity) {
        ElriFenClient client = sClients.get(activity);
        if (client == null) {
            client = new ElriFenClient(activity, PLUGINS);
            sClients.put(activity, client);
        }
        return client;
    }
}
