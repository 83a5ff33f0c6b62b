/*
 * Lets WSServiceConnection tell its owner that the Custom Tabs service connected, passing the
 * client, or disconnected.
 */
package com.bellemex.internal.browser;

import androidx.browser.customtabs.CustomTabsClient;

public interface WSServiceConnectionCallback {

     void onServiceConnected(CustomTabsClient customTabsClient);
     void onServiceDisconnected();

}
