/*
 * Declares the video feed calls for one domain. Kotlin default arguments fill in the filter, sort
 * and client query values, so callers usually pass only the domain ID. Both paths start with "/",
 * so they resolve from the host root.
 */
package nl.vi.shared.module.api.module.publishing

import nl.vi.model.video_feed.VideoFeedResponse
import nl.vi.model.video_feed_config.VideoFeedConfigResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PublishingEndpoint {

    /**
     * Example: getVideoFeeds("42") requests
     * /domain/42/videofeed?status=active&scope=public&orderBy=position&order=asc.
     */
    @GET("/domain/{domain_id}/videofeed")
    suspend fun getVideoFeeds(
        @Path("domain_id") domainID: String,
        @Query("status") status: String = "active",
        @Query("scope") scope: String = "public",
        @Query("orderBy") orderBy: String = "position",
        @Query("order") order: String = "asc"
    ): VideoFeedResponse

    /**
     * The client query defaults to android unless the caller passes another value.
     */
    @GET("/domain/{domain_id}/videofeed-config")
    suspend fun getVideoFeedsConfig(
        @Path("domain_id") domainID: String,
        @Query("client") client: String = "android",
    ): VideoFeedConfigResponse

}
