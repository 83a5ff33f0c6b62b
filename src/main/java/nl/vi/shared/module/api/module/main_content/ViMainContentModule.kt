/*
 * Lazily builds and caches the Retrofit client for ViMainContentEndpoint against a fixed base URL
 * and supplies an Authorization header from ApiAuthorization. resetEndpoint clears the cache so
 * that the next getEndPoint call rebuilds the client.
 */
package nl.vi.shared.module.api.module.main_content

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import nl.vi.shared.module.api.security.ApiAuthorization
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ViMainContentModule: ApiConfigurationModule<ViMainContentEndpoint> {
    private var retrofitReference: ViMainContentEndpoint? = null


    override fun getEndPoint(): ViMainContentEndpoint {
        if(retrofitReference == null) {
            retrofitReference = createClient()
        }

        return retrofitReference!!
    }

    override fun createClient(): ViMainContentEndpoint =
        Retrofit.Builder()
        .baseUrl(getBaseURL())
        .client(getCustomOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ViMainContentEndpoint::class.java)

    /**
     * headerValue is read on each call, so a changed value shows up the next time this method
     * runs.
     */
    override fun getHeader(): HashMap<String, String> {
        val userToken = ApiAuthorization.headerValue
        return hashMapOf("Authorization" to userToken)
    }

    /**
     * The endpoint paths all start with a slash, so only the scheme and host of this URL affect
     * where they resolve.
     */
    override fun getBaseURL(): String =
        "https://api.sportnews.example/"

    /**
     * Clears only the cached reference. Callers that already hold the previous endpoint keep it
     * until they call getEndPoint again.
     */
    override fun resetEndpoint() {
        retrofitReference = null
    }
}
