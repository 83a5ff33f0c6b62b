// Stand-in for the unserved Lotame CrowdControl SDK: collects behaviour values per session.
// There is no Lotame server here, so sending only clears the collected values.
package com.lotame.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CrowdControl {
    public enum Protocol {HTTP, HTTPS}

    private final int clientId;
    private final Protocol protocol;
    private final List<String[]> collected = new ArrayList<>();
    private boolean sessionStarted;

    public CrowdControl(Context context, int clientId, Protocol protocol) {
        this.clientId = clientId;
        this.protocol = protocol;
    }

    public void startSession() {
        sessionStarted = true;
    }

    public void add(String type, String value) {
        collected.add(new String[]{type, value});
    }

    public void bcpAsync() {
        collected.clear();
    }

    public boolean isInitialized() {
        return sessionStarted;
    }
}
