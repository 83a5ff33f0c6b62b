/*
 * Lazily builds and caches one Retrofit client for the publishing service. getEndPoint creates it
 * through createClient when the cache is null. createClient uses the inherited
 * getCustomOkHttpClient, a Gson converter and the host-only base URL. resetEndpoint empties the
 * cache, so the next getEndPoint call builds a fresh client.
 */
package nl.vi.shared.module.api.module.publishing

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PublishingModule : ApiConfigurationModule<PublishingEndpoint> {

    private var retrofitReference: PublishingEndpoint? = null

    override fun getEndPoint(): PublishingEndpoint {
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }

    override fun createClient(): PublishingEndpoint {
        return Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(getCustomOkHttpClient())
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build().create(PublishingEndpoint::class.java)
    }

    override fun getBaseURL(): String {
        // Retrofit accepts this URL without a trailing slash because a host-only URL parses with
        // the root path "/".
        return "https://publishing.sportsapp.example"
    }

    override fun resetEndpoint() {
        retrofitReference = null
    }
}
