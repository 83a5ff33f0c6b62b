/*
 * Supplies the base URL and auth type that BaseRestClient asks for, aimed at
 * Constants.ingestorBasePath, as one lazily created shared instance.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class AnalyticsRestClient extends BaseRestClient {

    private static AnalyticsRestClient instance;

    private AnalyticsRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.ingestorBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        // Null here, where the interaction, chat, notifications and polls clients return bearer.
        return null;
    }

    public static AnalyticsRestClient getInstance() {
        if(instance == null) {
            instance = new AnalyticsRestClient();
        }
        return instance;
    }
}
