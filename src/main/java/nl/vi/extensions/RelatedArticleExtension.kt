package nl.vi.extensions

import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.model.article.Article

const val proArticleKey = "proArticle"

/**
 * contentBlocks is copied into a new ArrayList.
 */
fun RelatedArticle.asArticle(): Article = Article(
    title = title,
    imageUrl = imageUrl,
    url = url,
    label = label,
    contentBlocks = ArrayList(contentBlocks),
    pro = newsDetailDeeplink.type == proArticleKey,
    type = type
).apply {
    id = newsDetailDeeplink.value
}
