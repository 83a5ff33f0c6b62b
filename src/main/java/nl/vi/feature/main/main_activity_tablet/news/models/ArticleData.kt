/*
 * Holds an article's ID, URL and pro flag, defaulting to empty or false.
 */
package nl.vi.feature.main.main_activity_tablet.news.models

data class ArticleData(val articleID: String = "", val articleURl: String = "", val proArticle: Boolean = false)
