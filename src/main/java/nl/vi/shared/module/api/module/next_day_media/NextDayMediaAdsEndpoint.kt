/*
 * Declares one Retrofit call that downloads the ad configuration JSON and parses it into the
 * response model.
 */
package nl.vi.shared.module.api.module.next_day_media

import nl.vi.model.next_day_media.NextDayMediaAdsConfigResponse
import retrofit2.http.GET

interface NextDayMediaAdsEndpoint {
    @GET("ndm/lotame/config-app.json")
    suspend fun getNextDayMediaAdsConfig(): NextDayMediaAdsConfigResponse
}
