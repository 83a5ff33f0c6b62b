/*
 * Builds and caches the single ApiViEndpoint instance. getEndPoint creates it on first use through
 * createClient, which combines the fixed base URL, the OkHttp client from the inherited
 * getCustomOkHttpClient and a Gson converter. resetEndpoint drops the cache so the next call
 * rebuilds it.
 */
package nl.vi.shared.module.api.module.api_vi

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import nl.vi.shared.module.api.interceptor.ApiViInterceptor
import nl.vi.shared.module.api.security.ApiAuthorization
import nl.vi.shared.network.interceptor.LocalServerInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiViModule: ApiConfigurationModule<ApiViEndpoint> {
    private var retrofitReference: ApiViEndpoint? = null

    override fun getEndPoint(): ApiViEndpoint {
        // Check if Retrofit is already initialized
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }

    override fun createClient() = Retrofit.Builder()
        .baseUrl(getBaseURL())
        .client(getCustomOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiViEndpoint::class.java)

    /**
     * Returns a new map on each call, holding only the Authorization value.
     */
    override fun getHeader(): HashMap<String, String> {
        return hashMapOf(
            "Authorization" to ApiAuthorization.headerValue
        )
    }

    /**
     * Every client built from this adds ApiViInterceptor before LocalServerInterceptor, and OkHttp
     * runs application interceptors in that order.
     */
    override fun getBaseHttpClientBuild(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder()
            .addInterceptor(ApiViInterceptor())
            .addInterceptor(LocalServerInterceptor())
    }

    override fun getBaseURL(): String {
        return "https://api.newsapp.example/"
    }

    override fun resetEndpoint() {
        retrofitReference = null
    }
}
