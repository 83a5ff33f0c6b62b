/*
 * Declares one suspend GET request whose whole relative path is built from five path values, with
 * pe defaulting to y, and whose response body becomes a LotameResponse.
 */
package nl.vi.shared.module.api.module.lotame

import nl.vi.model.lotame.LotameResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface LotameEndpoint {
    @GET("pe={pe}/c={c}/mid={device_ad_id}/gdpr={gdpr}/gdpr_consent={gdpr_consent}")
    suspend fun getLotameAudience(
        @Path("pe") pe: String = "y",
        @Path("c") client: String,
        @Path("device_ad_id") deviceAdId: String,
        @Path("gdpr") gdpr: String,
        @Path("gdpr_consent") gdpr_consent: String
    ): LotameResponse
}
