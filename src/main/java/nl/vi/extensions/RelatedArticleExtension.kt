/*
 * Converts a related article into an Article for navigation.
 */
package nl.vi.extensions

import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.model.article.Article

/**
 * A deeplink type equal to this key marks the article as pro.
 */
const val proArticleKey = "proArticle"

fun RelatedArticle.asArticle(): Article = Article(
    _title = title,
    _image = imageUrl,
    _url = url,
    _label = label,
    _contentBlocks = ArrayList(contentBlocks),
    _pro = newsDetailDeeplink.type == proArticleKey,
    _type = type
).apply {
    // The id is taken from the deeplink value, not from the url.
    id = newsDetailDeeplink.value
}
