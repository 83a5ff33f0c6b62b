/*
 * Property delegate for ViewModel-owned properties that persists the selected recent-news
 * article's id, URL and pro flag, and rebuilds an ArticleData from them on each read. It shares
 * the id and URL keys with the String-owned delegate.
 */
package nl.vi.shared.module.preference.delegates

import androidx.lifecycle.ViewModel
import kotlin.reflect.KProperty
import nl.vi.application.AppUtilities
import nl.vi.feature.main.main_activity_tablet.news.models.ArticleData
import nl.vi.shared.module.delegate_type.ReadWriteProperty

class PreferenceRecentNewsDataDelegateForViewModels : ReadWriteProperty<ViewModel?, ArticleData>,
    AppUtilities {
    private var articleData: ArticleData? = null

    override fun getValue(thisRef: ViewModel?, property: KProperty<*>): ArticleData {
        val articleId = pref.getString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_ID")
        val articleUrl = pref.getString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_URL")
        // Falls back to false when the pro flag has never been written.
        val isProArticle = pref.getBoolean("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_PRO", false)
        return ArticleData(articleId, articleUrl, isProArticle)
    }

    /**
     * The id and URL keys are the same ones the String-owned delegate writes, but only this method
     * writes the pro key. A selection saved by that delegate can therefore be read here next to an
     * older pro flag.
     */
    override fun setValue(thisRef: ViewModel?, property: KProperty<*>, value: ArticleData) {
        pref.setString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_ID", value.articleID)
        pref.setString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_URL", value.articleURl)
        pref.setBoolean("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_PRO", value.proArticle)
        articleData = value
    }
}
