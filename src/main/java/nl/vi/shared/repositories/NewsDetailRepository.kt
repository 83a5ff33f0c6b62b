/*
 * Fetches a news article detail from the REST API and post-processes it before handing it to a
 * callback. getArticleDetail picks either the pro path or the non-pro path. The pro path may
 * replace the article's paywall block with freshly fetched paywall content and sets the bookmark.
 * Each path launches a coroutine on its own IO scope and delivers the outcome only through the
 * result callback. Both paths resolve pending match blocks and mark the first rich-text block as a
 * bold introduction. Exceptions reach the scope's handler, which logs them and reports a response
 * carrying an ErrorResponseDetail.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.extensions.appendContentTypeFrom
import nl.vi.extensions.containsNonStaticDataMatches
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.replaceMatch
import nl.vi.extensions.retrievePendingMatchesItems
import nl.vi.extensions.setBookmarkIfPresent
import nl.vi.extensions.updateContentListWith
import nl.vi.extensions.updateContentListWithPaywallContent
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import repositories.ViRepositories

object NewsDetailRepository: ObjectLogger(), ApiClients, ViRepositories, AppLoggerModule {

    /**
     * The current News Detail will be extended to contain the paywall
     * TODO(SOLID) This method is responsible not only for the paywall but also for the bookmark
     */
    private suspend fun getProArticle(uuid: String, authToken: String,
                              inAppSubscriptionHashing : String?,
                              result: (news: NewsDetailResponse) -> Unit) {
        // Declared as a var outside the scope so the exception handler can see it. If the failure
        // happens before the assignment below, the handler reports this empty response with only
        // its error set.
        var newsWithPaywall = NewsDetailResponse()

        val urlTemplate = "/.rest/mobileapp/content/v6/news/pro/$uuid"
        val urlPathParam = uuid

        // A fresh scope is created on each call and is not kept. This suspend function therefore
        // returns as soon as the coroutine is launched, before the callback fires.
        with(CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            val safeThrowable = throwable.message.toString()
            log("$urlTemplate call failed with code ${safeThrowable.extractErrorCode()} with error message: $safeThrowable")
            newsWithPaywall.error = ErrorResponseDetail(safeThrowable.extractErrorCode(), safeThrowable)
            result(newsWithPaywall)
        })) {
            launch {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                // The hashing endpoint is tried only when a hash is given. The elvis falls back to
                // the token-based endpoint when the hash is null or that call yields null.
                val newsDetail = when (inAppSubscriptionHashing != null) {
                    true -> apiViModule.getProNewsDetailWithInAppSubscriptionHashing(urlPathParam, inAppSubscriptionHashing)
                    else -> null
                } ?: apiViModule.getProNewsDetail(urlPathParam, authToken)

                /** Retrieval of paywall is made based on a paywall block type. */
                val paywallBlock: ContentItem? = newsDetail.content
                        .filter { it.type == ContentItem.PAYWALL_BLOCK }
                        .firstOrNull()

                // Only the first paywall block is handled. When there is none, the detail is
                // passed on with just its bookmark set.
                newsWithPaywall = paywallBlock?.let {
                    val freshPaywallBlock = getPaywall(paywallBlock)
                    val paywallContentTypeAppended = freshPaywallBlock.appendContentTypeFrom(paywallBlock)
                    val newsWithPaywallUpdated = newsDetail.content.updateContentListWithPaywallContent(paywallContentTypeAppended)
                    newsDetail.updateContentListWith(newsWithPaywallUpdated).setBookmarkIfPresent()
                } ?: newsDetail.setBookmarkIfPresent()

                processContentItemMatches(newsDetail)
                setFirstRichTextBlockIntroToBold(newsDetail)
                log("$urlTemplate call succeed!")
                result(newsWithPaywall)
            }
        }
    }

    /**
     * Any Exception, including a connectivity failure, is swallowed here and the block's
     * paywallFallback is returned. A paywall problem therefore never fails the article load. The
     * url template is used only in log messages.
     */
    suspend fun getPaywall(contentItem: ContentItem): ContentItem {
        val urlTemplate = "/.rest/mobileapp/content/v6/paywall/{type}"
        try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val paywallContentItem = apiViModule.getPaywallContent(contentItem.paywallType)
            log("$urlTemplate call succeed!")
            return paywallContentItem
        } catch (throwable: Exception) {
            val safeThrowable = throwable.message.toString()
            log("$urlTemplate call failed with code ${safeThrowable.extractErrorCode()} with error message: $safeThrowable")
            return contentItem.paywallFallback
        }
    }

    /**
     * Non-pro path: it does not do the paywall lookup or bookmark step that the pro path performs.
     */
    suspend fun getArticle(uuid: String, result: (news: NewsDetailResponse) -> Unit) {
        var newsWithPaywall = NewsDetailResponse()

        val urlTemplate = "/.rest/mobileapp/content/v6/news/article/$uuid"
        val urlPathParam = uuid

        with(CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            val safeThrowable = throwable.message.toString()
            log("$urlTemplate call failed with code ${safeThrowable.extractErrorCode()} with error message: $safeThrowable")
            newsWithPaywall.error = ErrorResponseDetail(safeThrowable.extractErrorCode(), safeThrowable)
            result(newsWithPaywall)
        })) {
            launch {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                val newsDetail = apiViModule.getNonProNewsDetail(urlPathParam)
                processContentItemMatches(newsDetail)
                setFirstRichTextBlockIntroToBold(newsDetail)
                newsWithPaywall = newsDetail
                log("$urlTemplate call succeed!")
                result(newsWithPaywall)
            }
        }
    }

    /**
     * Does nothing unless the response has non-static matches. Each pending item is requested by
     * id, with a null id sent as an empty string. Content is replaced only when that request did
     * not fail, so failed matches stay pending.
     */
    suspend fun processContentItemMatches(newsDetailResponse: NewsDetailResponse) {
        if (newsDetailResponse.containsNonStaticDataMatches()){
            // If there are matches, that means that they are in 'pending' mode and should be replaced with the "real" content
            for (contentItem in newsDetailResponse.retrievePendingMatchesItems()) {
                matchDetailRepositoryV2.getMatch(contentItem.id ?: "") { matchDetailResponse ->
                    if (!matchDetailResponse.requestFailed) {
                        // If all is good, then we have a complete BlockMatch object with data
                        newsDetailResponse.content.replaceMatch(matchDetailResponse)
                    }
                }
            }
        }
    }

    /**
     * Stops after the first RICH_TEXT_BLOCK, which is flagged as the introduction even when its
     * text is left unchanged.
     */
    fun setFirstRichTextBlockIntroToBold(newsDetailResponse: NewsDetailResponse) {
        for (contentItem in newsDetailResponse.content) {
            if(contentItem.type == ContentItem.RICH_TEXT_BLOCK) {
                contentItem.updateText(
                    when {
                        // The prefix test is case-insensitive. For example, "<i>x</i>" becomes
                        // "<b><i>x</i></b>".
                        contentItem.text.lowercase().startsWith("<i>") -> "<b>${contentItem.text}</b>"
                        // The replace calls are case-sensitive and hit every occurrence. So
                        // "<p>a</p><p>b</p>" becomes "<b>a</b><b>b</b>", while text starting with
                        // "<P>" passes this test yet stays unchanged.
                        contentItem.text.lowercase().startsWith("<p>") -> contentItem.text.replace("<p>", "<b>").replace("</p>", "</b>")
                        else -> contentItem.text
                    })

                contentItem.isIntroduction(true)
                break
            }
        }
    }

    suspend fun getArticleDetail(uuid: String, pro: Boolean, authToken: String,
                         inAppSubscriptionHashing: String?,
                         result: (news: NewsDetailResponse) -> Unit) {
        // authToken and inAppSubscriptionHashing are used only when pro is true.
        when(pro){
            true -> getProArticle(uuid, authToken, inAppSubscriptionHashing) { result(it) }
            else -> getArticle(uuid) { result(it) }
        }
    }

}
