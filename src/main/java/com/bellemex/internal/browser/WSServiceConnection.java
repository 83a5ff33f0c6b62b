package com.bellemex.internal.browser;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 *  This class manages to understand the connection status of Chrome Custom Tab service with the application.
 *  Service connection is classified into two categories.
 *  1. When the service has connected to application.
 *  2. When the service has disconnected to application.
 */
public class WSServiceConnection extends CustomTabsServiceConnection {

    /**
     * Held weakly so this connection, which the system keeps while bound, does not keep the
     * browser alive. Once the browser is collected, connect and disconnect events are dropped
     * silently.
     */
    private WeakReference<WSServiceConnectionCallback> wsServiceConnectionCallbackWeakReference;

    public WSServiceConnection(WSServiceConnectionCallback wsServiceConnectionCallback) {
        this.wsServiceConnectionCallbackWeakReference = new WeakReference<>(wsServiceConnectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
        WSServiceConnectionCallback wsServiceConnectionCallback = wsServiceConnectionCallbackWeakReference.get();
        if (wsServiceConnectionCallback != null) {
            wsServiceConnectionCallback.onServiceConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        WSServiceConnectionCallback wsServiceConnectionCallback = wsServiceConnectionCallbackWeakReference.get();
        if (wsServiceConnectionCallback != null) {
            wsServiceConnectionCallback.onServiceDisconnected();
        }
    }
}
