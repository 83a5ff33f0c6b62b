/*
 * Holds the top-level promo bar payload: a cooldown value, a fingerprint, the news promotion bar
 * and the exit article. Its getters swap null fields for empty strings or newly built default
 * objects, so callers never handle null.
 */
package nl.vi.model.promo_bar_data

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class PromoBarResponse(
    @SerializedName(value = "cooldownTime") private val _cooldownTime: String? = "",
    @SerializedName(value = "fingerprint") private val _fingerprint: String? = "",
    @SerializedName(value = "newsPromotionBar") private val _newsPromotionBar: PromotionBar? = PromotionBar(),
    @SerializedName(value = "exitArticle") private val _exitArticleItem: ExitArticleItem? = ExitArticleItem()
) : BaseResource() {

    /**
     * This is true only when every field equals its default, including the default nested objects.
     */
    fun isEmpty(): Boolean {
        return this == PromoBarResponse()
    }

    val coolDownTime: String get() = _cooldownTime ?: ""
    val fingerprint: String get() = _fingerprint ?: ""
    val newsPromotionBar: PromotionBar get() = _newsPromotionBar ?: PromotionBar()
    val exitArticleItem: ExitArticleItem get() = _exitArticleItem ?: ExitArticleItem()
}
