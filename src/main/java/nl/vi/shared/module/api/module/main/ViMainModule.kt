/*
 * Holds a lazily created, cached Retrofit client for ViMainEndpoint and an Authorization header
 * built from ApiAuthorization. resetEndpoint drops the cache, so the next getEndPoint call builds
 * a fresh client through createClient.
 */
package nl.vi.shared.module.api.module.main

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import nl.vi.shared.module.api.security.ApiAuthorization
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ViMainModule: ApiConfigurationModule<ViMainEndpoint> {
    private var retrofitReference: ViMainEndpoint? = null

    override fun getEndPoint(): ViMainEndpoint {
        if(retrofitReference == null) {
            retrofitReference = createClient()
        }

        return retrofitReference!!
    }

    override fun createClient(): ViMainEndpoint = Retrofit.Builder()
        .baseUrl(getBaseURL())
        .client(getCustomOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ViMainEndpoint::class.java)

    /**
     * ApiAuthorization.headerValue is read on every call, so the map holds the value current at
     * that moment, not the value from when the client was built.
     */
    override fun getHeader(): HashMap<String, String> {
        val userToken = ApiAuthorization.headerValue
        return hashMapOf("Authorization" to userToken)
    }

    /**
     * Only the cached reference is cleared. Anyone still holding the old endpoint keeps using it.
     */
    override fun resetEndpoint() {
        retrofitReference = null
    }
}
