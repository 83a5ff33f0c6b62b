/*
 * Lazily builds one Retrofit client for the ad configuration endpoint and caches it in this
 * singleton. getEndPoint calls createClient only while the cache is null and returns the stored
 * instance after that. createClient combines the base URL, the OkHttp client from the inherited
 * getCustomOkHttpClient and a Gson converter. No reset is overridden here.
 */
package nl.vi.shared.module.api.module.next_day_media

import nl.vi.shared.module.api.configuration.ApiConfigurationModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NextDayMediaAdsModule:
    ApiConfigurationModule<NextDayMediaAdsEndpoint> {

    private var retrofitReference: NextDayMediaAdsEndpoint? = null

    override fun getEndPoint(): NextDayMediaAdsEndpoint {
        if (retrofitReference == null) {
            retrofitReference = createClient()
        }
        return retrofitReference!!
    }

    override fun createClient(): NextDayMediaAdsEndpoint {
        return Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(getCustomOkHttpClient())
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build().create(NextDayMediaAdsEndpoint::class.java)
    }

    override fun getBaseURL(): String {
        // The trailing slash is needed because Retrofit rejects a base URL whose path does not end
        // in "/". The endpoint's relative path is then appended beneath it.
        return "https://ads.nextday.media/"
    }


}
