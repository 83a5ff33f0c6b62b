/*
 * Describes the five bottom navigation tabs as singleton objects. Each one bundles a title string
 * resource, icons for the selected and unselected states, and a DataObservableType that defaults
 * to None.
 */
package nl.vi.feature.main.mainV2.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.vi.R

/**
 * Every tab below passes the same drawable for selectedIcon and unSelectedIcon.
 */
sealed class BottomNavigationItem(
    @StringRes val title: Int,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unSelectedIcon: Int,
    val dataObservable: DataObservableType = DataObservableType.None
) {
    object News : BottomNavigationItem(
        title = R.string.news,
        selectedIcon = R.drawable.ic_news_tab_icon,
        unSelectedIcon = R.drawable.ic_news_tab_icon
    )

    /**
     * This is the only tab that overrides dataObservable, setting it to Matches instead of the
     * default None.
     */
    object Matches : BottomNavigationItem(
        title = R.string.matches_label,
        selectedIcon = R.drawable.ic_matches_tab_icon,
        unSelectedIcon = R.drawable.ic_matches_tab_icon,
        dataObservable = DataObservableType.Matches
    )

    object Competition : BottomNavigationItem(
        title = R.string.competitions,
        selectedIcon = R.drawable.ic_competitie_tab_icon,
        unSelectedIcon = R.drawable.ic_competitie_tab_icon
    )

    object MyVi : BottomNavigationItem(
        title = R.string.my_vi_text,
        selectedIcon = R.drawable.ic_profile_tab_icon,
        unSelectedIcon = R.drawable.ic_profile_tab_icon
    )

    object More : BottomNavigationItem(
        title = R.string.more_text,
        selectedIcon = R.drawable.ic_more_tab_icon,
        unSelectedIcon = R.drawable.ic_more_tab_icon
    )
}
