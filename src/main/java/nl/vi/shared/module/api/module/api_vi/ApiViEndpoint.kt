/*
 * Declares the Retrofit interface for the content API. Each suspend method maps to one HTTP call,
 * and the Gson converter that ApiViModule registers parses the JSON body into the return type.
 * Paths are resolved against that module's base URL.
 */
package nl.vi.shared.module.api.module.api_vi

import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.components.poll.data.VoteRequestBody
import nl.vi.model.promo_bar_data.PromoBarResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.MatchPromoResponse

interface ApiViEndpoint {
    /**
     * Fetches a pro article, authorised by a KC-Access-Token header. When app_agent is null,
     * Retrofit leaves out the X-App-Agent header.
     */
    @GET("/.rest/mobileapp/content/v6/news/pro/{uuid}")
    suspend fun getProNewsDetail(
        @Path("uuid") uuid: String,
        @Header("KC-Access-Token") token: String,
        @Header("X-App-Agent") app_agent: String? = null,
    ): NewsDetailResponse

    @GET("/.rest/mobileapp/content/v6/news/article/{uuid}")
    suspend fun getNonProNewsDetail(
        @Path("uuid") uuid: String,
        @Header("X-App-Agent") app_agent: String? = null,
        ): NewsDetailResponse

    @GET("/.rest/mobileapp/content/v6/betting/match-promo-block")
    suspend fun getBettingMatchPromo(): MatchPromoResponse

    @GET("/.rest/mobileapp/content/v6/betting/promotion-bars")
    suspend fun getNewsBettingPromoBarData(): PromoBarResponse

    /**
     * Referer comes first and has a default, so callers must pass body by name, e.g. vote(body =
     * request).
     */
    @POST("/.rest/mobileapp/content/v7/poll/vote")
    suspend fun vote(
        @Header("Referer") referer: String = "android",
        @Body body: VoteRequestBody
    ): PollResult

    @GET("/.rest/mobileapp/content/v7/poll/results")
    suspend fun getPollResult(
        @Query("pollId") pollID: String
    ): PollResult

    @GET("/.rest/mobileapp/content/v6/paywall/ios")
    suspend fun getPaywallContent(
        @Header("X-App-Agent") app_agent: String? = null
    ): ContentItem

    /**
     * Uses the same path as getProNewsDetail, but is authorised with an X-App-Article hash header
     * instead of the access token.
     */
    @GET("/.rest/mobileapp/content/v6/news/pro/{uuid}")
    suspend fun getProNewsDetailWithInAppSubscriptionHashing(
        @Path("uuid") uuid: String,
        @Header("X-App-Article") inAppSubscriptionHash: String,
        @Header("X-App-Agent") app_agent: String? = null,
    ): NewsDetailResponse
}
