// Stand-in for the unserved comScore analytics library: keeps the app context and the labels set;
// a view is recorded in memory with the persistent labels (nothing is sent anywhere).
package com.comscore.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class comScore {

    private static Context sAppContext;
    private static String sCustomerC2;
    private static String sPublisherSecret;
    private static final Map<String, String> sLabels = new HashMap<>();
    private static final List<Map<String, String>> sViews = new ArrayList<>();

    public static void setAppContext(Context context) {
        sAppContext = context;
    }

    public static void setCustomerC2(String customerC2) {
        sCustomerC2 = customerC2;
    }

    public static void setPublisherSecret(String secret) {
        sPublisherSecret = secret;
    }

    public static void setLabel(String name, String value) {
        sLabels.put(name, value);
    }

    public static void enableAutoUpdate(int intervalSeconds, boolean foregroundOnly) {
    }

    public static void view(HashMap<String, String> labels) {
        Map<String, String> view = new HashMap<>(sLabels);
        if (labels != null) view.putAll(labels);
        synchronized (sViews) {
            sViews.add(view);
        }
    }
}
