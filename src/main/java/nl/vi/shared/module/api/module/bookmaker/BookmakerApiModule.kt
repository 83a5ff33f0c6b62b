/*
 * Caches one BettingBookmakerEndpoint, built lazily in getEndPoint. createClient uses the fixed
 * base URL, a Gson converter and the client from the getCustomOkHttpClient override below.
 * resetEndpoint clears the cache so the next getEndPoint call rebuilds everything.
 */
package nl.vi.shared.module.api.module.bookmaker

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import nl.vi.shared.module.api.security.ApiAuthorization
import nl.vi.shared.network.interceptor.LocalServerInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BookmakerApiModule: ApiConfigurationModule<BettingBookmakerEndpoint> {
    private var retrofitReference: BettingBookmakerEndpoint? = null
    override fun getEndPoint(): BettingBookmakerEndpoint {
        // Check if Retrofit is already initialized
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }

    override fun createClient(): BettingBookmakerEndpoint {
        return Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(getCustomOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BettingBookmakerEndpoint::class.java)
    }

    /**
     * Holds the same single Authorization entry as ApiViModule.
     */
    override fun getHeader(): HashMap<String, String> {
        return hashMapOf(
            "Authorization" to ApiAuthorization.headerValue
        )
    }

    /**
     * Ignores replacedWithExisting and builds a fresh client on each call with
     * LocalServerInterceptor only, so getBaseHttpClientBuild and its interceptors play no part in
     * bookmaker requests.
     */
    override fun getCustomOkHttpClient(replacedWithExisting: Boolean): OkHttpClient {
        return  OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()
    }

    override fun getBaseURL(): String {
        return "https://api.newsapp.example/"
    }

    override fun resetEndpoint() {
        retrofitReference = null
    }
}
