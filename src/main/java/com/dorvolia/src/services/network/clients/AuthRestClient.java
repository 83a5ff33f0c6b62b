/*
 * Gives BaseRestClient the base URL Constants.authBaseUrl and a null auth type, held in one shared
 * instance.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class AuthRestClient extends BaseRestClient {

    private static AuthRestClient instance;

    private AuthRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.authBaseUrl;
    }

    @Override
    public VFAuthType getAuthType() {
        return null;
    }

    /**
     * The first call builds the instance; every later call returns that same object.
     */
    public static AuthRestClient getInstance() {
        if(instance == null) {
            instance = new AuthRestClient();
        }
        return instance;
    }
}
