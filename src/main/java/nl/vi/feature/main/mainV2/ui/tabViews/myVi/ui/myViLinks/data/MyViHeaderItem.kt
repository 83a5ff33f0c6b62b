/*
 * Sealed base for section headers carrying a title string resource ID.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.data

sealed class MyViHeaderItem(
    val textID: Int,
): MyViLinksItem()
