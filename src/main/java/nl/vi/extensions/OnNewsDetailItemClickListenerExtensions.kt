/*
 * Maps news detail click events to Article objects so that they can be opened as articles.
 */
package nl.vi.extensions

import nl.vi.compose.news_detail.click_listener.OnNewsDetailItemClickEvent
import nl.vi.model.article.Article

/**
 * The id comes from the argument rather than the event, and pro defaults to false.
 */
fun OnNewsDetailItemClickEvent.Deeplink.asArticle(articleID: String, pro: Boolean = false) = Article(
    nativelySupported = articleNativelySupported,
    _pro = pro
).apply { id = articleID }

fun OnNewsDetailItemClickEvent.LaunchArticleDetail.asArticle() = Article(
    nativelySupported = articleNativelySupported,
    _pro = pro
).apply { id = articleID }
/**
 * Media articles are always marked natively supported. this@asArticle reads the event's id, not
 * the Article's own.
 */
fun OnNewsDetailItemClickEvent.MediaArticle.asArticle() = Article(
    nativelySupported = true,
    _pro = pro,
).apply { id = this@asArticle.id }
