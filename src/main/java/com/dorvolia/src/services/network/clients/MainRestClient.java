/*
 * Singleton client for the main API, built on Constants.mainBasePath with cookie authentication
 * for the session interceptor.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class MainRestClient extends BaseRestClient {

    private static MainRestClient instance;

    private MainRestClient() { }

    @Override
    public String getApiBaseUrl() {
        return Constants.mainBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        return VFAuthType.cookie;
    }

    /**
     * Creates the single instance on first use and hands back the same one after that.
     */
    public static MainRestClient getInstance() {
        if(instance == null) {
            instance = new MainRestClient();
        }
        return instance;
    }
}
