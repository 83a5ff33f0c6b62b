/*
 * Declares the two pro news sub-tabs, pairing each route string below with a title loaded from
 * string resources.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data

import androidx.annotation.DrawableRes
import nl.vi.R
import nl.vi.application.App
import nl.vi.application.AppUtilities

/**
 * Each title is resolved once, when its object is first accessed, and then kept.
 */
sealed class ProNewsTabItem(
    val route: String,
    val title: String,
    @DrawableRes val icon: Int
): AppUtilities {
    // Pro all
    object ProAllStories : ProNewsTabItem(proAllRoute, App.appContext.getString(R.string.pro_all_text), 0)

    // Pro My interest
    object ProMyInterest : ProNewsTabItem(proMyInterestRoute, App.appContext.getString(R.string.my_interest), 0)
}

val proAllRoute: String = "pro_all"
val proMyInterestRoute: String = "pro_my_interest"
