package nl.vi.shared.module.betting.betting_handler

import nl.vi.R
import nl.vi.application.App

/**
 * Both callbacks have empty bodies, so an implementer overrides only the one it needs.
 */
interface OnBettingOddsClicked {

    /**
     * Read from resources on every access, not cached.
     */
    val unibetLink: String
        get() = App.appContext.getString(R.string.unibets_link)

    /**
     * Backticks are needed because the name starts with a digit.
     */
    val `18DisclaimerLink`: String
        get() = App.appContext.getString(R.string._18_disclaimer_link)

    /**
     * this callback will be called when betting button is clicked
     */
    fun onBettingOddsClicked(){}

    /**
     * this callback will be called when betting button is clicked
     */
    fun onBettingOddsClicked(url : String){}
}
