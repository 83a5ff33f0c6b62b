/*
 * Models one grid-block entry read from JSON through Gson's field annotations, covering articles,
 * matches, betting odds and nested child items. Each JSON field is kept in a nullable private
 * backing value, and a public property swaps a null for a fixed default (empty string, zero,
 * false, an empty list or a new object). Extra state that is not in the JSON is attached after
 * parsing through setters that return the same instance, so calls can be chained in any order. A
 * few update methods rewrite parsed backing values in place.
 */
package nl.vi.model.gridblock

import com.google.gson.annotations.SerializedName
import nl.vi.extensions.isAudioArticle
import nl.vi.extensions.isNativelySupported
import nl.vi.extensions.isVideoArticle
import nl.vi.model.base.BaseResource
import nl.vi.model.betting.Bookmaker
import nl.vi.model.betting.OddSet
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * As a data class, equals, hashCode, toString and copy only cover the constructor parameters. The
 * body state (gridCellID, isBookmarked, adsUnitID, gridType, matchesList) is ignored when
 * comparing, and copy() resets it to its initial values.
 */
data class GridBlockItem(
	@SerializedName("title") private val _title: String? = "",
	@SerializedName("titleMobile") private val _titleMobile: String? = "",
	@SerializedName("description") private val _description: String? = "",
	@SerializedName("header") private val _header: String? = "",
	@SerializedName("intro") private val _intro: String? = "",
	@SerializedName("type") private val _type: String? = "",
	@SerializedName("label") private val _label: String? = "",
	@SerializedName("image") private val _image: String? = "",
	@SerializedName("background_image") private val _background_image: String? = "",
	@SerializedName("square") private val _square: Boolean? = false,
	@SerializedName("pro") private var _pro: Boolean? = false,
	@SerializedName("url") private val _url: String? = "",
	@SerializedName("external") private val _external: Boolean? = false,
	@SerializedName("date") private val _date: Long? = 0L,
	@SerializedName("item_type") private val _item_type: String? = "",
	@SerializedName("meta_description") private val _meta_description: String? = "",
	@SerializedName("label_type") private var _label_type: String? = "",
	@SerializedName("advertorial_text") private val _advertorialText: String? = "",
	@SerializedName("advertorial_logo") private val _advertorialLogo: String? = "",
	@SerializedName("pro_meta") private val _pro_meta: GridBlockProMetadata? = GridBlockProMetadata(),
	@SerializedName("background_color") private val _background_color: String? = "",
	@SerializedName("backgroundColor") private val _betting_background_color: String? = "",
	@SerializedName("background_gradient") private val _background_gradient: Boolean? = false,
	@SerializedName("has_shifted_up_image") private val _has_shifted_up_image: Boolean? = false,
	@SerializedName("video_id") private val _video_id: String? = "",
	@SerializedName("show_live_icon") private val _showLiveIcon: Boolean? = false,
	@SerializedName("items") private val _items: ArrayList<GridBlockItem>? = ArrayList(),
	@SerializedName("week") private val _week: Int? = 0,
	@SerializedName("humanReadableDate") private val _humanReadableDate: String? = "",
	@SerializedName("home") private val _home: Team? = Team(),
	@SerializedName("away") private val _away: Team? = Team(),
	@SerializedName("homeScore") private val _homeScore: Int? = 0,
	@SerializedName("awayScore") private val _awayScore: Int? = 0,
	@SerializedName("competition") private val _match_competition: MatchCompetition? = MatchCompetition(),
	@SerializedName("status") private val _status: Int? = 0,
	@SerializedName("timeUnknown") private val _timeUnknown: Boolean? = false,
	@SerializedName("matchPhase") private val _matchPhase: Int? = 0,
	@SerializedName("odd") private val _odd: String? = "",
	@SerializedName("periodId") var _periodId: Int? = 0,
	@SerializedName("startOfCurrentStage") var _startOfCurrentStage: Long? = 0L,
	@SerializedName("odds") private var _odds: ArrayList<OddSet>? = null,
	@SerializedName("bookmaker") private val _bookmaker: Bookmaker? = Bookmaker(),
	@SerializedName("showImage") private val _showImage: Boolean? = false,
	@SerializedName("showTitle") private val _showTitle: Boolean? = false,
	@SerializedName("showOdds") private val _showOdds: Boolean? = false,
	@SerializedName("topicType") private val _topicType: String? = "",
	@SerializedName("articleLink") private val _articleLink: String? = "",
	@SerializedName("contentBlocks") private val _contentBlocks: ArrayList<String>? = null,
	@SerializedName("ctaText") private val _ctaText: String? = ""
) : BaseResource() {
	
	val square: Boolean
		get() = _square ?: false
	
	val isPro: Boolean
		get() = _pro ?: false
	
	val external: Boolean
		get() = _external ?: false
	
	val date: Long
		get() = _date ?: 0L
	
	// When the backing list is null, each read returns a new empty list. Anything added to that
	// list is lost on the next read.
	val items: ArrayList<GridBlockItem>
		get() = _items ?: ArrayList()
	
	val week: Int
		get() = _week ?: 0
	
	// Like away, bookmaker and matchCompetition, this builds a new default object on every read
	// while the backing value is null. Two reads then return different instances.
	val home: Team
		get() = _home ?: Team()
	
	val away: Team
		get() = _away ?: Team()
	
	val homeScore: Int
		get() = _homeScore ?: 0
	
	val awayScore: Int
		get() = _awayScore ?: 0
	
	val matchCompetition: MatchCompetition
		get() = _match_competition ?: MatchCompetition()
	
	val status: Int
		get() = _status ?: 0
	
	val timeUnknown: Boolean
		get() = _timeUnknown ?: false
	
	val matchPhase: Int
		get() = _matchPhase ?: 0
	
	// Odds default to null in the constructor rather than an empty list, so this fallback is what
	// callers get when the JSON has no odds.
	val odds: ArrayList<OddSet>
		get() = _odds ?: ArrayList()
	
	val bookmaker: Bookmaker
		get() = _bookmaker ?: Bookmaker()
	
	val showImage: Boolean
		get() = _showImage ?: false
	
	val showTitle: Boolean
		get() = _showTitle ?: false
	
	val showOdds: Boolean
		get() = _showOdds ?: false
	
	val proMeta: GridBlockProMetadata
		get() = _pro_meta ?: GridBlockProMetadata()
	
	val backgroundGradient: Boolean
		get() = _background_gradient ?: false
	
	val hasShiftedUpImage: Boolean
		get() = _has_shifted_up_image ?: false
	
	// Exact, case-sensitive match on type. An item with no type reads as "" and is neither video
	// nor audio.
	val isVideo: Boolean
		get() = type == TYPE_VIDEO
	
	val showLiveIcon: Boolean
		get() = _showLiveIcon ?: false
	
	val isAudio: Boolean
		get() = type == TYPE_AUDIO
	
	val contentBlock: ArrayList<String>
		get() = _contentBlocks ?: ArrayList()
	
	// Not read from JSON. It stays 0 until setGridCellID is called, and outside code can change it
	// only through that setter.
	var gridCellID: Int = 0
		private set
	
	var isBookmarked: Boolean = false
		private set
	
	var adsUnitID: AdUnits? = null
		private set
	
	var gridType: GridBlockItemType = GridBlockItemType.None
		private set
	
	// Overwrites the parsed pro flag, so the next read of isPro returns the new value.
	fun updateProState(pro: Boolean) {
		_pro = pro
	}
	
	// _periodId is a public var, so it can be changed directly as well as through updatePeriodID.
	// This getter only maps null to 0.
	val periodId: Int
		get() = _periodId ?: 0
	val startOfCurrentStage: Long
		get() = _startOfCurrentStage ?: 0L
	
	fun updatePeriodID(period_id: Int) {
		_periodId = period_id
	}
	
	// Audio and video articles are never natively supported; otherwise the content blocks decide.
	fun isNativelySupported(): Boolean {
		// This uses the raw backing list, not contentBlock. A missing contentBlocks array
		// therefore counts as not natively supported.
		return !(this.isAudioArticle() || this.isVideoArticle()) && (_contentBlocks?.isNativelySupported() ?: false)
	}
	
	// The reference is fixed but the contents can change. Each instance starts with its own empty
	// list, which is not filled from the constructor's JSON fields.
	val matchesList = ArrayList<Match>()
	val advertorialLogo: String
		get() = _advertorialLogo ?: ""
	
	val advertorialText: String
		get() = _advertorialText ?: ""
	
	val articleLink: String
		get() = _articleLink ?: ""
	
	val backgroundColor: String
		get() = _background_color ?: ""
	
	val backgroundImage: String
		get() = _background_image ?: ""
	
	val bettingBackgroundColor: String
		get() = _betting_background_color ?: ""
	
	val ctaText: String
		get() = _ctaText ?: ""
	
	val description: String
		get() = _description ?: ""
	
	val header: String
		get() = _header ?: ""
	
	val humanReadableDate: String
		get() = _humanReadableDate ?: ""
	
	val image: String
		get() = _image ?: ""
	
	val intro: String
		get() = _intro ?: ""
	
	val itemType: String
		get() = _item_type ?: ""
	
	val label: String
		get() = _label ?: ""
	
	val labelType: String
		get() = _label_type ?: ""
	
	val metaDescription: String
		get() = _meta_description ?: ""
	
	val odd: String
		get() = _odd ?: ""
	
	val title: String
		get() = _title ?: ""
	
	val titleMobile: String
		get() = _titleMobile ?: ""
	
	val topicType: String
		get() = _topicType ?: ""
	
	// isVideo and isAudio are derived from this value, so changing how type is read changes both.
	val type: String
		get() = _type ?: ""
	
	val url: String
		get() = _url ?: ""
	
	val videoId: String
		get() = _video_id ?: ""
	
	// Mutates this instance and returns it rather than a copy. For example,
	// item.setAdsUnitID(u).setGridCellID(3) leaves item with both values set.
	fun setAdsUnitID(adsUnit: AdUnits): GridBlockItem {
		this.adsUnitID = adsUnit
		return this
	}
	
	// Sets local bookmark state only; nothing here persists it.
	fun setBookmarkState(bookmark: Boolean): GridBlockItem {
		this.isBookmarked = bookmark
		return this
	}
	
	fun setGridCellID(id: Int): GridBlockItem {
		this.gridCellID = id
		return this
	}
	
	// Replaces the default GridBlockItemType.None; the last call wins.
	fun setGridType(gridType: GridBlockItemType): GridBlockItem {
		this.gridType = gridType
		return this
	}
	
	// Changes the value labelType returns from now on, replacing whatever the JSON supplied.
	fun updateLabelType(type: String) {
		this._label_type = type
	}
	
	// Lower-case type strings compared exactly against type; isVideo uses TYPE_VIDEO and isAudio
	// uses TYPE_AUDIO.
	companion object {
		
		val TYPE_NEWS: String = "news"
		
		val TYPE_AUDIO: String = "audio"
		
		val TYPE_VIDEO: String = "video"
	}
}
