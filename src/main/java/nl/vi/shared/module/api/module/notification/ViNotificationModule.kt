/*
 * Provides a lazily created, cached Retrofit client for the push notification endpoint.
 * getEndPoint builds the client through createClient on first use. createClient goes through the
 * overridden getCustomOkHttpClient, so each build gets a fresh OkHttp client from
 * getBaseHttpClientBuild. resetEndpoint clears the cache, so the next getEndPoint builds a new
 * client.
 */
package nl.vi.shared.module.api.module.notification

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ViNotificationModule : ApiConfigurationModule<ViNotificationEndpoint> {

    private var retrofitReference: ViNotificationEndpoint? = null

    override fun getEndPoint(): ViNotificationEndpoint {
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }


    override fun createClient(): ViNotificationEndpoint {
        return Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(getCustomOkHttpClient())
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build().create(ViNotificationEndpoint::class.java)
    }

    /**
     * replacedWithExisting is ignored. Each call builds a new client from the base builder.
     */
    override fun getCustomOkHttpClient(replacedWithExisting: Boolean): OkHttpClient {
        return getBaseHttpClientBuild().build()
    }

    override fun getBaseURL(): String {
        return "https://notifications.sportsapp.example/"
    }

    /**
     * Only drops the cached reference. The rebuild happens on the next getEndPoint call.
     */
    override fun resetEndpoint() {
        retrofitReference = null
    }
}
