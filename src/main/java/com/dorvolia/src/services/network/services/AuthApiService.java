/*
 * Retrofit interface for one GET whose url the caller supplies, with token, apikey and site_uuid
 * added as query parameters; Retrofit leaves out any parameter whose value is null.
 */
package com.dorvolia.src.services.network.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthApiService {

    /**
     * An empty url resolves to the auth host itself.
     */
    @GET
    Call<Void> thirdPartyCallback(@Url String url,
                                  @Query("token") String token,
                                  @Query("apikey") String apiKey,
                                  @Query("site_uuid") String siteUUID);
}
