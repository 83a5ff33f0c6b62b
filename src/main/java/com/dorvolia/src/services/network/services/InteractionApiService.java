/*
 * Retrofit interface that POSTs a bodiless typing signal to a path built from four ids, in site,
 * session, section and container order.
 */
package com.dorvolia.src.services.network.services;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InteractionApiService {

    @POST("{siteId}/{sessionId}/{sectionId}/{containerId}/typing")
    Call<Void> userTyping(@Path("siteId") String siteId,
                          @Path("sessionId") String sessionId,
                          @Path("sectionId") String sectionId,
                          @Path("containerId") String containerId);
}
