/*
 * Response model holding Articles, defaulting to an empty list.
 */
package nl.vi.model.media

import nl.vi.model.article.Article
import nl.vi.model.base.BaseResource

data class MediaResponse(
    val response: List<Article> = ArrayList()
) : BaseResource()
