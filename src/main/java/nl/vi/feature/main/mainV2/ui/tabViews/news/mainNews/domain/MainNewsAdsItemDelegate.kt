/*
 * Interleaves ad placeholder items into the raw grid block list, rebuilding the list on every read
 * of the delegated property; each original item keeps its order and, where a slot applies, is
 * preceded by a placeholder whose placement equals the item's index.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.domain

import nl.vi.application.AppAuthentication
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.model.bookmark.GridBlockItem
import nl.vi.shared.module.delegate_type.ReadOnlyProperty
import kotlin.reflect.KProperty

class MainNewsAdsItemDelegate(
    private val rawList: List<GridBlockItem>
) : ReadOnlyProperty<Any?, List<GridBlockItem>>, AppAuthentication {

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<GridBlockItem> {
        val newList = ArrayList<GridBlockItem>()
        this.rawList.forEachIndexed { index, gridBlockItem ->
            when {
                // mustShowAds() is checked for each item; with ads on, [A, B, C] becomes [A, ad1,
                // B, ad2, C], otherwise only index 2 gets a placeholder, giving [A, B, ad2, C];
                // index 0 and indexes above 5 never get one.
                adsDisplayConfig.mustShowAds() -> {
                    when (index) {
                        1 -> {
                            newList.add(GridBlockItem().setAdsPlacement(1))
                        }
                        2 -> {
                            newList.add(GridBlockItem().setAdsPlacement(2))
                        }
                        3 -> {
                            newList.add(GridBlockItem().setAdsPlacement(3))
                        }
                        4 -> {
                            newList.add(GridBlockItem().setAdsPlacement(4))
                        }
                        5 -> {
                            newList.add(GridBlockItem().setAdsPlacement(5))
                        }
                    }
                }
                index == 2 -> {
                    newList.add(GridBlockItem().setAdsPlacement(2))
                }
            }
            newList.add(gridBlockItem)
        }
        return newList
    }
}
