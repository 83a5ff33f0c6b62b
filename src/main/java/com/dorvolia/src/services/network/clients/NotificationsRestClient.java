/*
 * Configures BaseRestClient for Constants.notificationsBasePath with bearer auth; getInstance
 * creates the single object on its first call and returns the same one from then on.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class NotificationsRestClient extends BaseRestClient {

    private static NotificationsRestClient instance;

    /**
     * Private, leaving getInstance as the sole way in.
     */
    private NotificationsRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.notificationsBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        return VFAuthType.bearer;
    }

    public static NotificationsRestClient getInstance() {
        if(instance == null) {
            instance = new NotificationsRestClient();
        }
        return instance;
    }
}
