/*
 * Carries a whole list of related articles as a single news detail list row.
 */
package nl.vi.compose.news_detail.model.view_list_item

import java.util.ArrayList

import nl.vi.compose.news_detail.model.RelatedArticle

data class RelatedArticleItem(val relatedArticle: ArrayList<RelatedArticle>) : NewsDetailListItem()
