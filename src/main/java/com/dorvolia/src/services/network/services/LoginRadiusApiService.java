/*
 * Retrofit declaration of one call: a GET to auth/account that sends the API key and the access
 * token as query parameters and returns the account profile.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.authentication.loginRadiusProfile.LoginRadiusProfileResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginRadiusApiService {

    @GET("auth/account")
    Call<LoginRadiusProfileResponse> loginRadiusProfile(@Query("apikey") String apiKey,
                                                        @Query("access_token") String token);
}
