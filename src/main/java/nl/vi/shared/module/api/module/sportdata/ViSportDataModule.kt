/*
 * Lazily builds and caches one Retrofit client for the sport data service. getEndPoint calls
 * createClient only while the cache is null. createClient reaches the override below for its
 * OkHttp client, so every build gets a fresh client from getBaseHttpClientBuild. resetEndpoint
 * clears the cache for the next getEndPoint.
 */
package nl.vi.shared.module.api.module.sportdata

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ViSportDataModule : ApiConfigurationModule<ViSportDataEndpoint> {

    private var retrofitReference: ViSportDataEndpoint? = null

    override fun getEndPoint(): ViSportDataEndpoint {
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }

    override fun createClient(): ViSportDataEndpoint {
        return Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(getCustomOkHttpClient())
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build().create(ViSportDataEndpoint::class.java)
    }

    override fun getCustomOkHttpClient(replacedWithExisting: Boolean): OkHttpClient {
        // The flag is ignored, and a new client is built each time.
        return getBaseHttpClientBuild().build()
    }

    override fun getBaseURL(): String {
        // The endpoint paths begin with "/", so this base URL's path segment is dropped when
        // requests are built.
        return "https://sportdata.sportsapp.example/.rest/mobileapp/"
    }

    override fun resetEndpoint() {
        retrofitReference = null
    }
}
