/*
 * Property delegate that saves the selected recent-news article's id and URL to preferences and
 * rebuilds an ArticleData from them. Any property owned by a String? reference can use it.
 */
package nl.vi.shared.module.preference.delegates

import kotlin.reflect.KProperty
import nl.vi.application.AppUtilities
import nl.vi.feature.main.main_activity_tablet.news.models.ArticleData
import nl.vi.shared.module.delegate_type.ReadWriteProperty

class PreferenceRecentNewsDataDelegate : ReadWriteProperty<String?, ArticleData>, AppUtilities {
    private var articleData: ArticleData? = null

    /**
     * Both keys are read afresh on every access, so the result always reflects the last saved
     * pair, even one written by another delegate.
     */
    override fun getValue(thisRef: String?, property: KProperty<*>): ArticleData {
        val articleId = pref.getString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_ID")
        val articleUrl = pref.getString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_URL")
        // This delegate never stores the pro status, so the third argument is fixed at false even
        // after a pro article was set.
        return ArticleData(articleId, articleUrl, false)
    }

    override fun setValue(thisRef: String?, property: KProperty<*>, value: ArticleData) {
        pref.setString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_ID", value.articleID)
        pref.setString("COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_URL", value.articleURl)
        articleData = value
    }
}
