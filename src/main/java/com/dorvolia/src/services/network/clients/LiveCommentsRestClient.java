/*
 * Serves as the BaseRestClient for Constants.liveCommentsBasePath with bearer auth, kept as one
 * object that getInstance builds the first time it is called and reuses after.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class LiveCommentsRestClient extends BaseRestClient {

    private static LiveCommentsRestClient instance;

    private LiveCommentsRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.liveCommentsBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        // Same bearer type as the live chat client.
        return VFAuthType.bearer;
    }

    public static LiveCommentsRestClient getInstance() {
        if(instance == null) {
            instance = new LiveCommentsRestClient();
        }
        return instance;
    }
}
