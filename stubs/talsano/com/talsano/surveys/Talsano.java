// Stand-in for the unserved Talsano surveys SDK: keeps the screens the app is on and the events
// it reports. There is no survey server here, so no survey is ever shown.
package com.talsano.surveys;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class Talsano {
    private static Application application;
    private static final List<String> openScreens = new ArrayList<>();
    private static final List<String> events = new ArrayList<>();

    private Talsano() {
    }

    public static synchronized void init(Application app) {
        application = app;
    }

    public static synchronized void enterScreen(String name) {
        if (application == null) return;
        openScreens.add(name);
    }

    public static synchronized void leaveScreen(String name) {
        openScreens.remove(name);
    }

    public static synchronized void invokeEvent(String name) {
        if (application == null) return;
        events.add(name);
    }
}
