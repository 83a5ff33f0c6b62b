/*
 * Supplies three fixed sets of colours and a placeholder drawable, one set per constant, each
 * wrapped in a ViewConfiguration. Every colour is resolved through ContextCompat.getColor when the
 * enum class is first initialized. App.appContext must therefore already be set by then, and later
 * theme or resource changes are not picked up.
 */
package nl.vi.shared.wrapper.betting.match

import androidx.core.content.ContextCompat
import nl.vi.R
import nl.vi.application.App
import nl.vi.application.AppUtilities

enum class DisplayMode(val config: ViewConfiguration) : AppUtilities {
    /**
     * Dark text on a light grey background; team_icon_placeholder holds a drawable resource id,
     * not a resolved colour int.
     */
    LightMode(
        ViewConfiguration(
            textColor = ContextCompat.getColor(App.appContext, R.color.black_alt),
            backgroundColor = ContextCompat.getColor(App.appContext, R.color.lightest_grey),
            team_icon_placeholder = R.drawable.ph_team_52,
            match_played_dash_color = ContextCompat.getColor(App.appContext, R.color.black_alt),
            betting_divider_color = ContextCompat.getColor(App.appContext, R.color.light_silver)
        )
    ),
    /**
     * White text on a black_alt background, with the played-match dash drawn in white_50 instead
     * of full white.
     */
    DarkMode(
        ViewConfiguration(
            textColor = ContextCompat.getColor(App.appContext, R.color.white),
            backgroundColor = ContextCompat.getColor(App.appContext, R.color.black_alt),
            team_icon_placeholder = R.drawable.ph_team_52_dark,
            match_played_dash_color = ContextCompat.getColor(App.appContext, R.color.white_50),
            betting_divider_color = ContextCompat.getColor(App.appContext, R.color.davys_gray)
        )
    ),
    /**
     * Matches DarkMode except the divider colour equals the background colour black_alt, so
     * dividers do not stand out from the background.
     */
    MatchDetailCustom(
        ViewConfiguration(
            textColor = ContextCompat.getColor(App.appContext, R.color.white),
            backgroundColor = ContextCompat.getColor(App.appContext, R.color.black_alt),
            team_icon_placeholder = R.drawable.ph_team_52_dark,
            match_played_dash_color = ContextCompat.getColor(App.appContext, R.color.white_50),
            betting_divider_color = ContextCompat.getColor(App.appContext, R.color.black_alt)
        )
    )
}
