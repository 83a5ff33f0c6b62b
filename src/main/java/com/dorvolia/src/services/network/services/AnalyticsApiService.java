/*
 * Retrofit interface with one POST that sends an IngestRequest body to {siteDomain}/ingest and
 * expects no response body.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.analytics.ingest.IngestRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnalyticsApiService {

    @POST("{siteDomain}/ingest")
    Call<Void> ingest(@Path("siteDomain") String siteDomain,
                      @Body IngestRequest request);
}
