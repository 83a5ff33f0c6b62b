/*
 * Defines the two settings tabs. Each tab pairs a route string with a localized title and an icon
 * value of 0. The title is read from the app context when each object is first accessed.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data

import nl.vi.R
import nl.vi.application.App
import nl.vi.application.AppUtilities

sealed class SettingsTabItem(
    val route: String,
    val title: String,
    val icon: Int
) : AppUtilities {
    object Alerts : SettingsTabItem(
        settingsAlertRoute,
        App.appContext.getString(R.string.settings_alert_title),
        0
    )

    object Interest : SettingsTabItem(
        settingsInterestRoute,
        App.appContext.getString(R.string.settings_pro_interests),
        0
    )
}
