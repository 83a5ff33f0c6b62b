/*
 * Closed set of news UI events: two carry the selected Article or ArticleData, and four are
 * payload-free singleton signals; being sealed, a when over them can be exhaustive.
 */
package nl.vi.shared.viewmodels.news

import nl.vi.feature.main.main_activity_tablet.news.models.ArticleData
import nl.vi.model.article.Article

sealed class NewsUIEvent {
    data class UpdateSelectedArticle(val article: Article):NewsUIEvent()
    data class UpdateSelectedArticleData(val data: ArticleData):NewsUIEvent()
    object UpdateSelectedArticlePrefData:NewsUIEvent()
    object ResetData:NewsUIEvent()
    object RefreshList:NewsUIEvent()
    object ResetArticleData:NewsUIEvent()
}
