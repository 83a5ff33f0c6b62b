/*
 * Holds a mutable list of Article objects that starts empty.
 */
package nl.vi.model.news

import nl.vi.model.article.Article
import nl.vi.model.base.BaseResource

class NewsResponse(
    var articleList: List<Article> = ArrayList()
) : BaseResource()
