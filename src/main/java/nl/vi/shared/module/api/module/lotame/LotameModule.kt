/*
 * Lazily builds and caches one Retrofit client for LotameEndpoint. getEndPoint calls createClient
 * on first use and hands back the same instance afterwards, and a Gson converter turns each
 * response body into its model type.
 */
package nl.vi.shared.module.api.module.lotame

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LotameModule : ApiConfigurationModule<LotameEndpoint> {
    private var retrofitReference: LotameEndpoint? = null

    override fun getEndPoint(): LotameEndpoint {
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }

        return retrofitReference!!
    }

    override fun createClient(): LotameEndpoint =
        Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(getCustomOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LotameEndpoint::class.java)

    /**
     * The URL ends in a slash and the endpoint path has no leading slash, so the path is appended
     * after this base path instead of replacing it.
     */
    override fun getBaseURL(): String =
        "https://ad.crwdcntrl.net/5/"
}
