/*
 * Points BaseRestClient at Constants.interactionsBasePath with bearer auth, through a single
 * instance made on demand.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class InteractionRestClient extends BaseRestClient {

    private static InteractionRestClient instance;

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private InteractionRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.interactionsBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        // Bearer, unlike the auth, analytics and login radius clients, which return null.
        return VFAuthType.bearer;
    }

    public static InteractionRestClient getInstance() {
        if(instance == null) {
            instance = new InteractionRestClient();
        }
        return instance;
    }
}
