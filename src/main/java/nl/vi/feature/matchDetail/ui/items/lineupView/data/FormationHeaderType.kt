/*
 * Defines two lineup sections whose header titles are read from app string resources when each
 * object first loads.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.data

import nl.vi.R
import nl.vi.application.App

sealed class FormationHeaderType(val title: String) {

    object Basic :
        FormationHeaderType(App.appContext.getString(R.string.line_up_basic))

    object Subs :
        FormationHeaderType(App.appContext.getString(R.string.line_up_subs))
}
