/*
 * Three tab objects each pair a route constant with a title from getAppString, and the sealed
 * class limits the tabs to those three.
 */
package nl.vi.feature.playerDetail.data

import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.compose.util.getAppString

sealed class PlayerDetailTabItem(val route: String, val title: String) : AppUtilities {

    /**
     * getAppString runs once, when each object is first initialized, not on every access.
     */
    object PlayerCareer : PlayerDetailTabItem(playerCareerRoute, getAppString(R.string.player_career_label))
    object PlayerNews : PlayerDetailTabItem(playerNewsRoute, getAppString(R.string.news_label))
    object PlayerPassport : PlayerDetailTabItem(playerPassportRoute, getAppString(R.string.player_passport_label))
}
