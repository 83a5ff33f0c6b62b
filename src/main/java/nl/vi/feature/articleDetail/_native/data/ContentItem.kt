/*
 * Models one article content block parsed by Gson, with each JSON key stored in a nullable private
 * backing property and read through a non-null getter. An explicit JSON null still overrides a
 * constructor default, so every getter falls back to an empty string, zero, false, an empty list
 * or a freshly built default object. The `type` string tells which block this is and is matched
 * against the companion constants. Some state is filled in after parsing: `isProArticle`,
 * `isIntroduction` and `updateText` mutate the instance, and `updatePollResult` must run before
 * `totalVotes` and `answersVoteResults` hold anything but their zero values.
 */
package nl.vi.feature.articleDetail._native.data

import com.google.gson.annotations.SerializedName
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.compose.news_detail.model.Tag
import nl.vi.extensions.asMatchWithStateFlowList
import nl.vi.extensions.inEuroCurrencyFormat
import nl.vi.extensions.isNativelySupported
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollAnswer
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.components.table.data.Cell
import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.model.standing.StandingResponse
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * As a data class, equals, hashCode, copy and toString cover only the constructor parameters. The
 * body properties `introduction`, `isPro`, `totalVotes` and `answersVoteResults` are left out of
 * equality, and `copy` resets them to their initial values.
 */
data class ContentItem(
    @SerializedName("type")
    private val _type: String? = "",
    @SerializedName("title")
    private val _title: String? = "",
    @SerializedName("link")
    private val _link: String? = "",
    @SerializedName("prefix")
    private val _prefix: String? = "",
    @SerializedName("oldPrice")
    private val _oldPrice: String? = "",
    @SerializedName("newPrice")
    private val _newPrice: String? = "",
    @SerializedName("textInTeaser")
    private val _textInTeaser: String? = "",
    @SerializedName("textSubscribeButton")
    private val _textSubscribeButton: String? = "",
    @SerializedName("registerLoginTitle")
    private val _registerLoginTitle: String? = "",
    @SerializedName("showCurrentArticleTitle")
    private val _showCurrentArticleTitle: Boolean? = false,
    @SerializedName("registerButtonText")
    private val _registerButtonText: String? = "",
    @SerializedName("loginText")
    private val _loginText: String? = "",
    @SerializedName("text")
    private var _text: String? = "",
    @SerializedName("alignment")
    private val _alignment: String? = "",
    @SerializedName("source")
    private val _source: String? = "",
    @SerializedName("caption")
    private val _caption: String? = "",
    @SerializedName("behalf")
    private val _behalf: String? = "",
    @SerializedName("credit")
    private val _credit: String? = "",
    @SerializedName("url")
    private val _url: String? = "",
    @SerializedName("duration")
    private val _duration: Int? = 0,
    @SerializedName("thumbnail")
    private val _thumbnail: String? = "",
    @SerializedName("vendor")
    private val _vendor: String? = "",
    @SerializedName("embedBlock")
    private val _embedBlock: String? = "",
    @SerializedName("teamId")
    private val _teamId: String? = "",
    @SerializedName("fallback")
    private val _fallback: ContentItem? = null,
    @SerializedName("standing")
    private val _standing: StandingResponse? = null,
    @SerializedName("matches")
    private val _matches: ArrayList<Match>? = null,
    @SerializedName("contentBlocks")
    private val _contentBlocks: ArrayList<String>? = null,
    @SerializedName("preview")
    private val _preview: String? = "",
    @SerializedName("homeTeam")
    private val _player_grade_home_team: PlayerGradeContentItem? = PlayerGradeContentItem(),
    @SerializedName("awayTeam")
    private val _player_grade_away_team: PlayerGradeContentItem? = PlayerGradeContentItem(),
    @SerializedName("player")
    private val _player: PlayerPassport? = PlayerPassport(),
    @SerializedName("linkText")
    private val _linkText: String? = "",
    @SerializedName("showLink")
    private val _showLink: Boolean? = false,
    @SerializedName("showNationalTeam")
    private val _showNationalTeam: Boolean? = false,
    @SerializedName("deepLink")
    private val _deeplink: Deeplink? = null,
    @SerializedName("item")
    private val _related_article: RelatedArticle? = null,
    @SerializedName("countryName")
    private val _countryName: String? = "",
    @SerializedName("competitionId")
    private val _competitionId: String? = "",
    /* poll variables */
    @SerializedName("pollId")
    private val _pollId: String? = "",
    @SerializedName("headline")
    private val _headline: String? = "",
    @SerializedName("question")
    private val _question: String? = "",
    @SerializedName("buttonText")
    private val _buttonText: String? = "",
    @SerializedName("answers")
    private val _answers: ArrayList<PollAnswer>? = ArrayList(),
    @SerializedName("closed")
    private val _closed: Boolean? = false,
    @SerializedName("result")
    private var _pollResult: PollResult? = null,
    /* table variables */
    @SerializedName("image")
    private val _image: String? = "",
    @SerializedName("width")
    private val _width: Int? = null,
    @SerializedName("height")
    private val _height: Int? = null,
    @SerializedName("rows")
    private val _rows: List<Cell>? = null,
    @SerializedName("headerRow")
    private val _headerRow: Boolean? = false,
    private val _newsAdUnit: AdUnits = AdUnits.AD_PLACEMENT_NIEUWS_ARTICLE_1,
    /** tags list */
    private val _tags: ArrayList<Tag>? = ArrayList(),
    @SerializedName("paywallType")
    private val _paywallType: String? = "",
) : BaseResource() {

    // UI state helpers
    var introduction: Boolean = false
        // The private setter means only `isIntroduction` can change this flag from outside the
        // class.
        private set
    var isPro: Boolean = false
        private set

    // Stays 0 until `updatePollResult` runs. It counts every result entry, including entries whose
    // option matches no answer.
    var totalVotes: Int = 0
        private set

    // Holds one (answerID, count) pair per entry of `answers`, in the same order, once
    // `updatePollResult` has run.
    var answersVoteResults: List<Pair<String, Int>> = emptyList()
        private set

    // Mutates this instance and returns it rather than a copy, so it can be chained inside a
    // mapping call.
    fun isProArticle(pro: Boolean): ContentItem {
        this.isPro = pro
        return this
    }

    // Works as a plain setter despite its name and returns nothing.
    fun isIntroduction(introduction: Boolean) {
        this.introduction = introduction
    }

    // Overwrites the parsed text, which is why `_text` is a var; the `text` getter returns the new
    // value afterwards.
    fun updateText(text: String) {
        this._text = text
    }

    // These are ordinary vals, not const, so each read goes through a getter on the companion
    // object.
    companion object {
        val ALIGNMENT_REGULAR = "regular"
        val ALIGNMENT_FULL_WIDTH = "fullwidth"
        val ALIGNMENT_LEFT = "left"
        val ALIGNMENT_RIGHT = "right"

        val RICH_TEXT_BLOCK = "richTextBlock"
        val QUOTE_BLOCK = "quoteBlock"
        val STREAMER_BLOCK = "streamerBlock"
        val EMBED_BLOCK = "embedBlock"
        val PAYWALL_BLOCK = "paywallBlock"
        val IMAGE_BLOCK = "imageBlock"
        val MEDIA_BLOCK = "mediaBlock"
        val Ads_BLOCK = "advertisementBlock"
        val MATCH_BLOCK = "matchListBlock"
        val PLAYER_GRADE_BLOCK = "playerGradesBlock"
        val PLAYER_BLOCK = "playerBlock"
        val STANDINGS_BLOCK = "standingsBlock"
        val FRAME_BLOCK = "frameBlock"
        val RELATED_BLOCK = "relatedBlock"
        val TABLE_BLOCK = "tableBlock"
        val POLL_BLOCK = "pollBlock"

        /**
         * Holds 15 block types; POLL_BLOCK is declared above but is not in this list.
         */
        val nativelySupportedTypes: List<String> = listOf(
            RICH_TEXT_BLOCK,
            EMBED_BLOCK,
            QUOTE_BLOCK,
            STREAMER_BLOCK,
            PAYWALL_BLOCK,
            IMAGE_BLOCK,
            MEDIA_BLOCK,
            Ads_BLOCK,
            MATCH_BLOCK,
            PLAYER_GRADE_BLOCK,
            PLAYER_BLOCK,
            STANDINGS_BLOCK,
            FRAME_BLOCK,
            RELATED_BLOCK,
            TABLE_BLOCK
        )

        val NON_PRO = "NON_PRO"
        val LIMIT_REACHED = "LIMIT_REACHED"
        val SUSPENDED = "SUSPENDED"
    }

    // Checks the `contentBlocks` list through its extension function and never looks at `type`. A
    // missing list gives false.
    fun isNativelySupported(): Boolean {
        _contentBlocks?.let {
            return it.isNativelySupported()
        }
        return false
    }

    // Stores the result first, then derives the tallies from it. Example: results
    // (a,3),(b,2),(a,1) with answers a,b,c give totalVotes 6 and pairs (a,4),(b,2),(c,0). Repeated
    // option IDs add up, and an answer with no match gets 0.
    fun updatePollResult(pollResult: PollResult) {
        _pollResult = pollResult
        // Sums over all results, not only those matching an answer, so the per-answer counts can
        // add up to less than this total.
        totalVotes = pollResult.results.asSequence().sumOf { it.count }
        answersVoteResults =
            answers.map { option ->
                val answerCount = pollResult.results.asSequence().filter { it.optionID == option.answerID }.sumOf { it.count }
                // When `answers` is empty, the map produces an empty list no matter what the
                // result holds.
                Pair(option.answerID, answerCount)
            }
    }

    // When no fallback was sent, each read builds a new empty ContentItem whose type is "".
    // Callers therefore get a distinct object every time.
    val paywallFallback: ContentItem
        get() = _fallback ?: ContentItem()

    val alignment: String
        get() = _alignment ?: ""
    val source: String
        get() = _source ?: ""
    val caption: String
        get() = _caption ?: ""
    val behalf: String
        get() = _behalf ?: ""
    val credit: String
        get() = _credit ?: ""
    val url: String
        get() = _url ?: ""
    val duration: Int
        get() = _duration ?: 0
    val matches: List<Match>
        get() = _matches ?: ArrayList()
    // Recomputed from `matches` on every access, so holding the returned list avoids repeated
    // conversion.
    val matchStateFlowList: List<MatchStateFlow>
        get() = matches.asMatchWithStateFlowList()
    val thumbnail: String
        get() = _thumbnail ?: ""
    val vendor: String
        get() = _vendor ?: ""
    val embedBlock: String
        get() = _embedBlock ?: ""
    val teamId: String
        get() = _teamId ?: ""
    val textInTeaser: String
        get() = _textInTeaser ?: ""
    val textSubscribeButton: String
        get() = _textSubscribeButton ?: ""
    val registerLoginTitle: String
        get() = _registerLoginTitle ?: ""
    val showCurrentArticleTitle: Boolean
        get() = _showCurrentArticleTitle ?: false
    val registerButtonText: String
        get() = _registerButtonText ?: ""
    val loginText: String
        get() = _loginText ?: ""
    val preview: String
        get() = _preview ?: ""
    val oldPrice: String
        get() = _oldPrice ?: ""
    // Unlike the other getters, this one hands the nullable raw value to `inEuroCurrencyFormat`
    // without a fallback, while `oldPrice` is returned unformatted.
    val newPrice: String
        get() = _newPrice.inEuroCurrencyFormat()
    val prefix: String
        get() = _prefix ?: ""
    val link: String
        get() = _link ?: ""
    val title: String
        get() = _title ?: ""
    val text: String
        get() = _text ?: ""
    // A missing standing yields a new default StandingResponse on each read.
    val standing: StandingResponse
        get() = _standing ?: StandingResponse()

    // The constructor default covers an absent key, but a JSON null still lands here, which this
    // fallback handles.
    val playerGradeHomeTeam: PlayerGradeContentItem
        get() = _player_grade_home_team ?: PlayerGradeContentItem()
    val playerGradeAwayTeam: PlayerGradeContentItem
        get() = _player_grade_away_team ?: PlayerGradeContentItem()
    val player: PlayerPassport
        get() = _player ?: PlayerPassport()
    val linkText: String
        get() = _linkText ?: ""
    val showLink: Boolean
        get() = _showLink ?: false
    val showNationalTeam: Boolean
        get() = _showNationalTeam ?: false
    // Returns a new empty Deeplink when the key is missing or null.
    val deeplink: Deeplink
        get() = _deeplink ?: Deeplink()
    val relatedArticle: RelatedArticle
        get() = _related_article ?: RelatedArticle()
    val countryName: String
        get() = _countryName ?: ""
    val competitionID: String
        get() = _competitionId ?: ""
    // Has no nullable fallback because the backing value is non-null with a fixed default
    // placement.
    val newsAdUnit: AdUnits
        get() = _newsAdUnit


    //poll
    val pollID: String
        get() = _pollId ?: ""
    val headline: String
        get() = _headline ?: ""
    val question: String
        get() = _question ?: ""
    val buttonText: String
        get() = _buttonText ?: ""
    // Feeds `updatePollResult`; an absent or null `answers` array makes that method produce an
    // empty vote list.
    val answers: List<PollAnswer>
        get() = _answers ?: emptyList()
    val closed: Boolean
        get() = _closed ?: false
    // Reflects whatever `updatePollResult` last stored, or a new default PollResult before any
    // result exists.
    val pollResult: PollResult
        get() = _pollResult ?: PollResult()

    //table
    val type: String
        get() = _type ?: ""
    val image: String
        get() = _image ?: ""
    // Both `width` and `height` default to null in the constructor, so a block without them reads
    // as 0.
    val width: Int
        get() = _width ?: 0
    val height: Int
        get() = _height ?: 0
    val rows: List<Cell>
        get() = _rows ?: emptyList()
    val headerRow: Boolean
        get() = _headerRow ?: false

    // Returns the backing list itself when present, so callers that add or remove tags change this
    // item's list. A new list is created only when it is null.
    val articleTags: ArrayList<Tag>
        get()= _tags ?: ArrayList()

    // Stays an empty string when the block carries no paywallType key.
    val paywallType: String
        get() = _paywallType ?: ""
}
