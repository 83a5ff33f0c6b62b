/*
 * Route strings that SettingsTabItem uses to identify its alerts and interest tabs.
 */
@file:JvmName("SettingsTabItemKt")

package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data

val settingsAlertRoute = "alerts"

val settingsInterestRoute = "interest"
