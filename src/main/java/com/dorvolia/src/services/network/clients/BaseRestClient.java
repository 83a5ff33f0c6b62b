/*
 * Builds Retrofit service proxies whose base URL and authentication mode come from the overridable
 * getApiBaseUrl and getAuthType, which the singleton subclasses supply. Each createService call
 * assembles a fresh OkHttp client with the session authenticator and interceptors. It wraps that
 * client in a Gson-converting Retrofit instance and keeps the instance for later retrieval through
 * retrofit().
 */
package com.dorvolia.src.services.network.clients;

import android.os.Handler;
import android.os.Looper;

import com.dorvolia.src.model.local.VFAuthType;
import com.dorvolia.src.services.network.MockInterceptor;
import com.dorvolia.src.services.network.SessionAuthenticator;
import com.dorvolia.src.services.network.SessionRequestInterceptor;

import nl.vi.shared.network.interceptor.LocalServerInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRestClient {
    /**
     * Last Retrofit instance built; null until the first service is created, and replaced on every
     * later call, so retrofit() reflects only the most recent createService.
     */
    private Retrofit retrofit;

    public <S> S createService(
            Class<S> serviceClass) {
        // Application interceptors run in the order added, so the session interceptor sees each
        // request before the local-server one; OkHttp consults the authenticator only when a
        // response answers 401.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .authenticator(new SessionAuthenticator())
                .addInterceptor(new SessionRequestInterceptor(getAuthType()))
                .addInterceptor(new LocalServerInterceptor())
                .build();
        // Callbacks run on the main thread, where the screens that receive them live.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        this.retrofit = retrofit;
        return retrofit.create(serviceClass);
    }

    private <S> S createMockService(Class<S> serviceClass) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .authenticator(new SessionAuthenticator())
                .addInterceptor(new MockInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        this.retrofit = retrofit;
        return retrofit.create(serviceClass);
    }

    private <S> S createServiceWithFullLog(Class<S> serviceClass) {
        return createService(serviceClass);
    }

    /**
     * Returns null here; the subclasses shown override it with their own base path.
     */
    public String getApiBaseUrl() {
        return null;
    }

    public VFAuthType getAuthType() {
        return null;
    }

    public Retrofit retrofit() {
        return retrofit;
    }
}
