/*
 * Points BaseRestClient at Constants.liveChatBasePath and asks for bearer auth; getInstance hands
 * out one shared object created on first use.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class LiveChatRestClient extends BaseRestClient {

    private static LiveChatRestClient instance;

    /**
     * Private so that callers go through getInstance.
     */
    private LiveChatRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.liveChatBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        return VFAuthType.bearer;
    }

    public static LiveChatRestClient getInstance() {
        if(instance == null) {
            instance = new LiveChatRestClient();
        }
        return instance;
    }
}
