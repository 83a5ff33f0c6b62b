/*
 * Declares the three news tab singletons, each pairing one of the route strings below with an
 * empty title and a drawable icon.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data

import androidx.annotation.DrawableRes
import nl.vi.R

/**
 * Sealed, so a when over the tabs can cover all three objects without an else branch.
 */
sealed class NewsTabItem(
    val route: String,
    val title: String,
    @DrawableRes val icon: Int
) {
    // News Selection
    object NewsSelection : NewsTabItem(newsSelectionScreenRoute, "", R.drawable.ic_vi_tabbar_small)

    // Pro
    object Pro : NewsTabItem(proScreenRoute, "", R.drawable.ic_icn_tabbar_pro_black)

    // Recent News
    object RecentNews : NewsTabItem(recentNewsRoute, "", R.drawable.icn_sort_time_black)
}

val newsSelectionScreenRoute: String = "news_selection"
val proScreenRoute: String = "pro"
val recentNewsRoute: String = "recent_news"
