/*
 * Singleton client for the live blog API: it points createService at Constants.liveBlogBasePath
 * and asks the session interceptor for bearer authentication.
 */
package com.dorvolia.src.services.network.clients;

import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFAuthType;

public class LiveBlogRestClient extends BaseRestClient {

    private static LiveBlogRestClient instance;

    private LiveBlogRestClient() {
    }

    @Override
    public String getApiBaseUrl() {
        return Constants.liveBlogBasePath;
    }

    @Override
    public VFAuthType getAuthType() {
        return VFAuthType.bearer;
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static LiveBlogRestClient getInstance() {
        if(instance == null) {
            instance = new LiveBlogRestClient();
        }
        return instance;
    }
}
