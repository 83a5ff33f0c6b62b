/*
 * Maps a match promotion payload from JSON through Gson into nullable backing fields, and exposes
 * each one through a non-null getter that turns a JSON null into a fixed fallback. Callers read
 * only the public properties. isEmpty() uses those same getters to decide whether the payload held
 * anything beyond the fallbacks.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.betting.Bookmaker
import nl.vi.model.match_v2.Match

/**
 * Every constructor parameter has a default, so a key missing from the JSON keeps its default. A
 * key sent as JSON null leaves the field null, which is why each type is nullable.
 */
data class MatchPromoResponse(

		@SerializedName("titleMobile") 
		private val _titleMobile: String? = "",

		@SerializedName("temporaryTitleMobile") 
		private val _temporaryTitleMobile: String? = "",

		@SerializedName("odd") 
		private val _odd: String? = "",

		@SerializedName("temporaryOdd") 
		private val _temporaryOdd: String? = "",

		@SerializedName("url") 
		private val _url: String? = "",

		@SerializedName("temporaryUrl") 
		private val _temporaryUrl: String? = "",

		@SerializedName("temporaryUrlStartDateTime") 
		private val _temporaryUrlStartDateTime: Long? = 0,

		@SerializedName("temporaryUrlEndDateTime") 
		private val _temporaryUrlEndDateTime: Long? = 0,

		@SerializedName("bookmaker") 
		private val _bookmaker: Bookmaker? = Bookmaker(),

		@SerializedName("showCustomContentOnly") 
		private val _showCustomContentOnly: Boolean? = false,

		@SerializedName("image") 
		private val _image: String? = "",

		@SerializedName("temporaryImage") 
		private val _temporaryImage: String? = "",

		@SerializedName("temporaryDescription") 
		private val _temporaryDescription: String? = "",

		@SerializedName("description") 
		private val _description: String? = "",

		@SerializedName("selectedMatch") 
		private val _selectedMatch: Match? = null
) : BaseResource() {

	val titleMobile: String
		get() = _titleMobile ?: ""

	val temporaryTitleMobile: String
		get() = _temporaryTitleMobile ?: ""

	val odd: String
		get() = _odd ?: ""

	val temporaryOdd: String
		get() = _temporaryOdd ?: ""

	val url: String
		get() = _url ?: ""

	val temporaryUrl: String
		get() = _temporaryUrl ?: ""

	val temporaryUrlStartDateTime: Long
		get() = _temporaryUrlStartDateTime ?: 0

	val temporaryUrlEndDateTime: Long
		get() = _temporaryUrlEndDateTime ?: 0

	/**
	 * When the field is null, each read builds a fresh Bookmaker(), so two reads do not return the
	 * same instance.
	 */
	val bookmaker: Bookmaker
		get() = _bookmaker ?: Bookmaker()

	val showCustomContentOnly: Boolean
		get() = _showCustomContentOnly ?: false

	val image: String
		get() = _image ?: ""

	val temporaryImage: String
		get() = _temporaryImage ?: ""

	val temporaryDescription: String
		get() = _temporaryDescription ?: ""

	val description: String
		get() = _description ?: ""

	/**
	 * Unlike the other fallbacks, Match() differs from the field's default of null.
	 */
	val selectedMatch: Match
		get() = _selectedMatch ?: Match()

	/**
	 * Data-class equality covers only the constructor fields. The fields are compared as the
	 * getters read them, so a field holding JSON null counts the same as its default.
	 */
	fun isEmpty(): Boolean {
		// _selectedMatch is passed raw because its default is null. The getter would turn null
		// into Match(), which never equals null, so isEmpty would always be false. A null
		// temporaryUrlEndDateTime reads as 0 and matches the default 0.
		return MatchPromoResponse(
				titleMobile, temporaryTitleMobile, odd, temporaryOdd, url, temporaryUrl,
				temporaryUrlStartDateTime, temporaryUrlEndDateTime, bookmaker, showCustomContentOnly,
				image, temporaryImage, temporaryDescription, description, _selectedMatch
		) == MatchPromoResponse()
	}
}
