/*
 * Betting promo model deserialized by Gson: nullable raw fields stay private and getters replace
 * null with empty strings or default Odds and Bookmaker objects. The raw odd string is parsed into
 * an Odds on each read. isNotEmpty decides whether the promo has enough content, and the left and
 * right Info values load app resources through AppUtilities. onBettingClicked is a constructor
 * property, so it takes part in data-class equality and copy.
 */
package nl.vi.model.betting

import com.google.gson.annotations.SerializedName

import nl.vi.R
import nl.vi.extensions.asFloat
import nl.vi.model.base.BaseResource
import nl.vi.shared.module.betting.betting_handler.OnBettingOddsClicked

data class ArticlePromoData(

    @SerializedName("image")
    private val _image: String? = "",
    @SerializedName("subtitle")
    private val _subtitle: String? = "",
    @SerializedName("titleMobile")
    private val _titleMobile: String? = null,
    @SerializedName("odd")
    private val _odd: String? = "",
    @SerializedName("url")
    private val _url: String? = "",
    @SerializedName("description")
    private val _description: String? = "",

    @SerializedName("odds")
    private val _odds: Odds? = Odds(),
    @SerializedName("bookmaker")
    private val _bookmaker: Bookmaker? = Bookmaker(),

    val isTemporary: Boolean = false,

    var onBettingClicked: OnBettingOddsClicked? = null


) : BaseResource() {

    /**
     * Computed from the raw odd string on each access, like the getters below.
     */
    val odd get() = Odds(_odd?.asFloat(), _odd)
    val odds get() = _odds ?: Odds()
    val bookmaker get() = _bookmaker ?: Bookmaker()
    val description get() = _description.orEmpty()
    val image get() = _image.orEmpty()
    val title get() = _titleMobile.orEmpty()
    val url get() = _url.orEmpty()

    /**
     * The id is trimmed before the blank check, so whitespace-only ids count as missing.
     */
    fun hasBookmakerID() = bookmaker.id?.isNotBlank() ?: false

    /**
     * Both Info values use the bookmark drawable and resolve resources on every call; the right
     * one has an empty title.
     */
    fun getInfoLeft() = Info(getAppString(R.string.app_name), getAppDrawable(R.drawable.ic_bookmark))
    fun getInfoRight() = Info("", getAppDrawable(R.drawable.ic_bookmark))

    /**
     * All five checks must pass; title comes from titleMobile, so a promo without titleMobile is
     * never non-empty, whatever its other fields.
     */
    fun isNotEmpty() = image.isNotBlank() && title.isNotBlank() && description.isNotBlank() && !odd.isEmpty() && url.isNotBlank()

}
