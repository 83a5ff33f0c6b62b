/*
 * Response model holding one Article, defaulting to a new Article().
 */
package nl.vi.model.media

import nl.vi.model.article.Article
import nl.vi.model.base.BaseResource

data class MediaDetailResponse(
    val mediaItem: Article = Article()
): BaseResource()
