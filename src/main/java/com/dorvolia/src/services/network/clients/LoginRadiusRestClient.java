/*
 * Supplies Constants.loginRadiusBasePath as the base URL and a null auth type to BaseRestClient,
 * as one shared instance.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class LoginRadiusRestClient extends BaseRestClient {

    private static LoginRadiusRestClient instance;

    private LoginRadiusRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.loginRadiusBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        // Null like the auth and analytics clients, rather than bearer.
        return null;
    }

    public static LoginRadiusRestClient getInstance() {
        if(instance == null) {
            instance = new LoginRadiusRestClient();
        }
        return instance;
    }
}
