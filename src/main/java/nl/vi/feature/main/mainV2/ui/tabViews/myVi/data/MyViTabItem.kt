/*
 * Three singleton tab entries, titled from string resources via getAppString, none setting an
 * icon.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.data

import nl.vi.R
import nl.vi.compose.util.getAppString

sealed class MyViTabItem(val title: String, val icon: Int = 0) {
    /**
     * Each object's title is computed once, when that object is first accessed.
     */
    object Bookmark : MyViTabItem(
        title = getAppString(R.string.myvi_bookmarks_label)
    )
    object Link : MyViTabItem(
        title = getAppString(R.string.myvi_fav_label)
    )
    object Matches : MyViTabItem(
        title = getAppString(R.string.matches_label)
    )
}
