/*
 * Holds the list of parsed articles, which is empty by default.
 */
package nl.vi.model.article

import nl.vi.model.base.BaseResource

data class ArticlesResponse(
    val response: MutableList<Article> = mutableListOf()
) : BaseResource()
