/*
 * Lazily builds and caches the KeyCloakEndpoint. Unlike the other modules, it overrides neither
 * getBaseURL nor getHeader, so both come from ApiConfigurationModule.
 */
package nl.vi.shared.module.api.module.keycloak

import nl.vi.shared.module.api.configuration.ApiConfigurationModule

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object KeyCloakModule: ApiConfigurationModule<KeyCloakEndpoint> {
    private var retrofitReference: KeyCloakEndpoint? = null

    override fun getEndPoint(): KeyCloakEndpoint {
        // Check if Retrofit is already initialized
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }

    override fun createClient(): KeyCloakEndpoint {
        return Retrofit.Builder()
            .baseUrl(getBaseURL())
        .client(getCustomOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(KeyCloakEndpoint::class.java)
    }

    /**
     * Ignores replacedWithExisting and builds a new client on each call from the inherited
     * getBaseHttpClientBuild, which this object does not override.
     */
    override fun getCustomOkHttpClient(replacedWithExisting: Boolean): OkHttpClient {
        return getBaseHttpClientBuild().build()
    }
}
