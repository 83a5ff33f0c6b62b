/*
 * Gives BaseRestClient Constants.pollsBasePath and bearer auth, through one instance made lazily
 * by getInstance.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class PollsRestClient extends BaseRestClient {

    private static PollsRestClient instance;

    private PollsRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.pollsBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        return VFAuthType.bearer;
    }

    public static PollsRestClient getInstance() {
        if(instance == null) {
            // Built only when no instance exists yet, so later calls share it.
            instance = new PollsRestClient();
        }
        return instance;
    }
}
