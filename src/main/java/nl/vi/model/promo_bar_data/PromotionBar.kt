/*
 * Holds the news promotion bar items and a randomize flag, read from JSON.
 */
package nl.vi.model.promo_bar_data

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import java.util.ArrayList

data class PromotionBar(
    @SerializedName(value = "randomize")
    private val _randomize: Boolean? = false,
    @SerializedName(value = "items")
    private val _items: ArrayList<NewsPromoBarItem>? = arrayListOf()
): BaseResource() {

    fun getRandomize(): Boolean = _randomize ?: false

    /**
     * When the JSON list is null, each call returns a new empty list, so changes made to it are
     * not kept.
     */
    val items: ArrayList<NewsPromoBarItem> get() = _items ?: arrayListOf()

}
