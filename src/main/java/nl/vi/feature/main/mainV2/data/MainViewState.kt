/*
 * Carries the main screen's state, a deeplink and one scroll-to-top flag per tab, as a parcelable
 * value that survives state saving.
 */
package nl.vi.feature.main.mainV2.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every flag starts false, so no tab scrolls to the top until a flag is set.
 */
@Parcelize
data class MainViewState(
    val proceed: Boolean = false,
    val showOnBoarding: Boolean = false,
    val deeplinkUri: String = "",
    val mainNewsScrollToTop: Boolean = false,
    val matchesScrollToTop: Boolean = false,
    val myViScrollToTop: Boolean = false,
    val competitionsScrollToTop: Boolean = false,
    val moreMenuScrollToTop: Boolean = false,
) : Parcelable
