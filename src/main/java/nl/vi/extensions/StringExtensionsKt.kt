package nl.vi.extensions

import android.net.Uri
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view.relatedArticleNonProStandardLabels
import nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view.relatedArticleProStandardLabels
import nl.vi.compose.util.appBase64EncoderDecoder
import nl.vi.compose.util.appLogger
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent
import nl.vi.model.player.SelectionPlayer
import nl.vi.model.standing.StandingResponse
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkAction
import nl.vi.shared.module.logger.AppLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes the work to the shared appBase64EncoderDecoder; asDecodedBase64 below is the reverse
 * operation through the same object.
 */
fun String.toBase64(): String = appBase64EncoderDecoder.encodeToBase64(this)

fun String.asDecodedBase64(): String = appBase64EncoderDecoder.decodeFromBase64(this)

/**
 * This is a plain substring test, so any text that contains "400" anywhere, such as "HTTP 400",
 * gives true; null gives false.
 */
fun String?.isUnAuthorizedResponse(): Boolean = this?.contains("400") ?: false

fun String?.asFloat(): Float {
    // Null returns 0f without logging. A parse failure logs and also returns 0f, so callers cannot
    // tell a real zero from bad input: "1.5" gives 1.5f and "abc" gives 0f.
    this ?: return 0f

    return try {
        this.toFloat()
    } catch (ex: Exception) {
        AppLogger.log("[String extension] - unable to convert to float, cause: ${ex.message}")
        0f
    }
}

fun String?.capitalizeFirst(): String {
    // The blank check comes first, so substring(0, 1) below always has a character to read. Only
    // that first character is uppercased, with the root locale, and the rest is kept: "hELLO"
    // becomes "HELLO".
    if (this.isNullOrBlank()) return ""

    val a = substring(0, 1).uppercase(Locale.ROOT)
    val b = substring(1)

    return "$a$b"
}

/**
 * Null gives "500". Otherwise the first code from the list that appears as a substring wins, then
 * the fallback codes are tried in the when below, and "500" is the final default.
 */
fun String?.extractErrorCode(): String {
    this ?: return "500"

    val errorCodes = listOf(
        "203", "204", "205", "206", "207",
        "300", "301", "302", "304", "307",
        "400", "401", "402", "403", "404", "405", "406", "408"
    )
    // List order decides the result, not position in the text: "Error 404 after 301" returns "301"
    // because "301" is checked before "404".
    errorCodes.forEach {
        if (this.contains(it)) {
            return it
        }
    }

    // These codes are tried only after the whole list misses, so text that contains both "404" and
    // "502" yields "404". "HTTP 503" misses the list and returns "503".
    return when {
        this.contains("502") -> "502"
        this.contains("504") -> "504"
        this.contains("503") -> "503"
        this.contains("308") -> "308"
        this.contains("409") -> "409"
        else -> "500"
    }
}

/** Adds the in-app utm_campaign to this URL unless it is already set to that value. */
fun String?.appendUtmTag(): String? {
    this ?: return null

    // appendQueryParameter adds a parameter and never replaces one. "a?utm_campaign=foo" therefore
    // becomes "a?utm_campaign=foo&utm_campaign=Inapp_Android", while a URL that already carries
    // the in-app value is returned as is.
    val uri = Uri.parse(this)
    return try {
        if (uri.getQueryParameter("utm_campaign") == "Inapp_Android") {
            this
        } else {
            uri.buildUpon()?.appendQueryParameter("utm_campaign", "Inapp_Android").toString()
        }
    } catch (ex: UnsupportedOperationException) {
        null
    }
}

/** Adds the in-app utm_campaign to this URL unless it is already set to that value.
 * Returns this URL unchanged when its query can't be read. */
fun String.appendUtmTagV2(): String {
    val uri = Uri.parse(this)
    return try {
        if (uri.getQueryParameter("utm_campaign") == "Inapp_Android") {
            this
        } else {
            uri.buildUpon()?.appendQueryParameter("utm_campaign", "Inapp_Android").toString()
        }
    } catch (ex: UnsupportedOperationException) {
        this
    }
}

/**
 * Null gives "". Otherwise the text is lowercased and the first letter of each word is uppercased,
 * where a word restarts after whitespace, '.' or an apostrophe: "O'NEIL jr.smith" becomes "O'Neil
 * Jr.Smith".
 */
fun String?.toCapitalizeString(): String {
    if (this == null) return ""

    val capArray = lowercase(Locale.ROOT).toCharArray()

    var capitalizeNext = false
    for (i in capArray.indices) {
        // Non-letters that are not separators leave the flag false, so the first letter after them
        // is still capitalised: "3rd place" becomes "3Rd Place".
        if (!capitalizeNext && Character.isLetter(capArray[i])) {
            capArray[i] = Character.toUpperCase(capArray[i])
            capitalizeNext = true
        } else if (Character.isWhitespace(capArray[i]) || capArray[i] == '.' || capArray[i] == '\'') {
            capitalizeNext = false
        }
    }

    return String(capArray)
}


/**
 * The receiver is appended directly after the fixed socket base, with no separator added, so it
 * must carry its own leading path; null gives "".
 */
fun String?.asWebSocketURL(): String {
    val url = "wss://socket.sportsnews.example"

    return this?.let { match ->
        StringBuilder(match).insert(0, url).toString()
    } ?: ""
}

/**
 * Gson parses straight from the string. Null input or a JsonSyntaxException gives a default
 * Match(); no other exception type is caught here.
 */
fun String?.asMatchObject(): Match {
    return try {
        this?.let {

            Gson().fromJson(it, Match::class.java)
        } ?: Match()
    } catch (ex: JsonSyntaxException) {
        Match()
    }
}

/**
 * Gives the same result as asMatchObject but reads through a JsonReader over UTF-8 bytes. The use
 * block closes the reader even when parsing fails.
 */
fun String?.toMatchObject(): Match {
    val gson = Gson()

    return this?.let {
        try {
            val streamReader = InputStreamReader(ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)))

            JsonReader(streamReader).use { jsonReader ->

                gson.fromJson<Match>(jsonReader, Match::class.java)
            }
        } catch (ex: JsonSyntaxException) {
            Match()
        }
    } ?: Match()
}

/**
 * Follows the same stream-and-JsonReader pattern as toMatchObject; null or malformed JSON gives an
 * empty MatchLiveEvent().
 */
fun String?.toMatchLiveEvent(): MatchLiveEvent {
    val gson = Gson()
    return this?.let {
        try {
            val streamReader = InputStreamReader(ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)))
            JsonReader(streamReader).use { jsonReader ->
                gson.fromJson<MatchLiveEvent>(jsonReader, MatchLiveEvent::class.java)
            }
        } catch (ex: JsonSyntaxException) {
            MatchLiveEvent()
        }
    } ?: MatchLiveEvent()
}

/**
 * Follows the same stream pattern; null or malformed JSON gives an empty Event().
 */
fun String?.asEventObject(): Event {
    val gson = Gson()

    return this?.let {
        try {
            val streamReader = InputStreamReader(ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)))
            JsonReader(streamReader).use { jsonReader ->
                gson.fromJson<Event>(jsonReader, Event::class.java)
            }
        } catch (ex: JsonSyntaxException) {
            Event()
        }
    } ?: Event()
}

/**
 * Works like asMatchObject for standings: null or a JsonSyntaxException gives an empty
 * StandingResponse().
 */
fun String?.asStandingObject(): StandingResponse {
    return try {
        this?.let {

            Gson().fromJson(it, StandingResponse::class.java)
        } ?: StandingResponse()
    } catch (ex: JsonSyntaxException) {
        StandingResponse()
    }
}

/** @return Int value for the text status of a match or event. */
fun String?.toStatusInt(): Int {
    // Matching is exact and case-sensitive, so "played" maps to 0, the same as null or an unknown
    // status.
    this ?: return 0

    return when (this) {
        "Fixture" -> 1
        "Played" -> 2
        "Playing" -> 3
        "Cancelled" -> 4
        "Postponed" -> 5
        "Suspended" -> 6
        else -> 0
    }
}

/**
 * Null input gives an empty set. Invalid JSON fails while JSONArray is built, so the error is
 * logged and the set stays empty. Duplicates collapse: ["a","a"] gives {"a"}.
 */
fun String?.asJsonStringSet(): Set<String> {
    val set = HashSet<String>()

    this?.let { json ->
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                set.add(array.getString(i))
            }
        } catch (e: JSONException) {
            AppLogger.log("[String extension] - Unable to create string set JSON array, cause JSONException: ${e.message}")
        }
    }

    return set
}

fun String.asInt(): Int {
    return try {
        // Apostrophes are removed before parsing, so "1'000" gives 1000. Any parse failure is
        // logged and gives 0.
        replace("'", "").toInt()
    } catch (ex: Exception) {
        AppLogger.log("[String extension] - unable to convert string to int (String extension 'asInt()') , cause: ${ex.message}")

        0
    }
}

/** Checks position 755 of this consent string, FALSE when the string is too short. */
fun String?.hasGoogleVendorConsent(): Boolean = this?.hasAttribute(755) ?: false

/** Checks position 755 of this legitimate interest string, FALSE when the string is too short. */
fun String?.hasGoogleLegitimateInterest(): Boolean = this?.hasAttribute(755) ?: false

/**
 * Positions are 1-based and only the character '1' counts. For "0110", hasAttribute(2) is true,
 * hasAttribute(1) is false and hasAttribute(5) is false because the length 4 is below 5.
 */
private fun String.hasAttribute(attributeID: Int): Boolean {
    if (length < attributeID) return false
    if (attributeID < 1) return false

    return this[attributeID - 1] == '1'
}

/**
 * @return TRUE when every purpose in [purposes] has either legitimate interest in [purposeLegitimateInterest]
 * together with [hasVendorLegitimateInterest], or consent in this string together with [hasGoogleVendorConsent],
 * otherwise FALSE.
 */
fun String?.hasConsentOrLegitimateInterestFor(
    purposes: List<Int>,
    purposeLegitimateInterest: String,
    hasGoogleVendorConsent: Boolean,
    hasVendorLegitimateInterest: Boolean
): Boolean {
    if (this == null) return false

    // Each purpose passes through either its legitimate-interest position plus the vendor flag, or
    // its consent position plus the consent flag. The first purpose that fails both returns false,
    // and an empty list returns true. Example: purposes [1,2], receiver "10",
    // purposeLegitimateInterest "01", both flags true; purpose 1 passes by consent and purpose 2
    // by interest, so the result is true.
    purposes.forEach { index: Int ->
        if (!(purposeLegitimateInterest.hasAttribute(index) && hasVendorLegitimateInterest) &&
            !(this.hasAttribute(index) && hasGoogleVendorConsent)
        ) {
            return false
        }
    }
    return true
}

/** @return TRUE when all [purposes] are consented in this string and [hasGoogleVendorConsent] is TRUE. */
fun String?.hasConsentFor(purposes: List<Int>, hasGoogleVendorConsent: Boolean): Boolean =
    when {
        this == null -> false
        else -> {
            // map is used only to loop. The inner return leaves the whole function on the first
            // unconsented purpose. With an empty list, the result is simply
            // hasGoogleVendorConsent.
            purposes.map { index: Int ->
                if (!this.hasAttribute(index)) return false
            }

            hasGoogleVendorConsent
        }
    }

/**
 * Null gives false here and also in equalToAdvertorial, so the two functions are not opposites for
 * null. Otherwise both compare case-insensitively: "Advertorial" counts as equal.
 */
fun String?.notEqualToAdvertorial(): Boolean = when {
    this == null -> false
    this.lowercase() != "advertorial".lowercase() -> true
    else -> false
}

fun String?.equalToAdvertorial(): Boolean = when {
    this == null -> false
    this.lowercase() == "advertorial".lowercase() -> true
    else -> false
}

/**
 * The comparison is case-insensitive, so "Wedden" also matches; null gives false.
 */
fun String?.equalToBetText(): Boolean = when {
    this == null -> false
    this.lowercase() == "wedden".lowercase() -> true
    else -> false
}

/**
 * Null gives false. A non-null string gives true only when the path text appears nowhere in it,
 * since this is a substring test.
 */
fun String?.doesNotContainsAdvertorialPath(): Boolean = when {
    this == null -> false
    !this.contains("/advertorial") -> true
    else -> false
}

/**
 * The currency prefix and the ",-" suffix are each added only when missing, so "25" becomes
 * "€25,-" and "€25,-" stays the same; null or blank gives "".
 */
fun String?.inEuroCurrencyFormat(): String = when {
    this == null -> ""
    this.isBlank() -> ""
    else -> {
        val currencyChar = "\u20ac"
        var modifiedString = this

        if (!modifiedString.startsWith(currencyChar)) {
            modifiedString = currencyChar + modifiedString
        }

        if (!modifiedString.endsWith(",-")) {
            modifiedString += ",-"
        }

        modifiedString
    }
}

/** Resize width if width is greater than [targetWidth].
 * Return origin string when width is not greater than [targetWidth]. */
fun String?.modifiedScriptWidth(targetWidth: Int): String {
    if (this == null) return ""
    // Null gives "", and text without "iframe" is returned untouched before any regex work.
    if (!this.contains("iframe")) return this

    var modifiedScriptString: String = this
    val scrW2PHead = "width:"
    val widthRegex = "(.*?)"

    try {
        // The lazy group captures everything between the first "width:" and the next ";".
        val widthPattern = Pattern.compile("$scrW2PHead$widthRegex;")
        val matcher = widthPattern.matcher(this)
        // The result of find is not checked. When nothing matches, group(1) throws
        // IllegalStateException, and the catch below turns that into "".
        matcher.find()
        matcher.group(1)?.let { originWidth: String ->
            var finalWidth = originWidth.trim()

            val emptyString = finalWidth.substring(0, 1)
            if (emptyString.isBlank()) {
                finalWidth = finalWidth.substring(1)
            }

            // Example: "width: 800px;" with targetWidth 600 gives finalWidth "800px", which parses
            // to 800 > 600, so the text becomes "width: 600px;". A value such as "100%" fails
            // toInt and leads to "".
            if (finalWidth.replace("px", "").toInt() > targetWidth) {
                modifiedScriptString = modifiedScriptString.replace(
                    oldValue = "width: $finalWidth;",
                    newValue = "width: ${targetWidth}px;"
                )
            }
        }

    } catch (ex: Exception) {
        // Any failure while reading or parsing the width returns "" instead of the original
        // script.
        appLogger.log("[String extension 'modifiedScriptWidth'] - unable to retrieve frame width for $this with target width: ${targetWidth}, cause: ${ex.message}")

        return ""
    }

    return modifiedScriptString
}

/** @return source URL if present in frame tag
 * @receiver String - original frame tag. */
fun String.extractSrcUrl(): String {
    // Returns the first src="..." value: `<iframe src="a.html">` gives "a.html". When nothing
    // matches, group throws, the exception is caught and the result is "".
    return try {
        val scrW2PHead = "src=\""
        val srcUrlRegex = "([^\"]+)"

        val srcUrlPattern = Pattern.compile("$scrW2PHead$srcUrlRegex\"")
        val urlMatcher = srcUrlPattern.matcher(this)
        urlMatcher.find()
        urlMatcher.group(1) ?: ""
    } catch (ex: Exception) {
        ""
    }
}

/**
 * Null or blank gives "". Otherwise URLEncoder applies form encoding in UTF-8, so a space becomes
 * '+' and ':' and '/' are percent-escaped.
 */
fun String?.asFormUrlEncodeValue(): String =
    when {
        this.isNullOrBlank() -> ""
        else -> try {
            URLEncoder.encode(this, StandardCharsets.UTF_8.toString())
        } catch (ex: UnsupportedEncodingException) {
            appLogger.log("Unable to encode value $this, cause: ${ex.message}")

            ""
        }
    }

/** @return When [this] is invalid, null is returned. */
inline fun <reified T> String?.asObject(): T? {
    // The reified type parameter lets Gson receive T's class at runtime. Any exception, including
    // malformed JSON or a type mismatch, gives null.
    this ?: return null

    return try {
        val streamReader = InputStreamReader(ByteArrayInputStream(toByteArray(Charsets.UTF_8)))
        JsonReader(streamReader).use {
            Gson().fromJson<T>(it, T::class.java)
        }
    } catch (ex: Exception) {
        null
    }
}

/** @receiver String - Deeplink action in String format, for example given on a notification payload.
 * @return [DeeplinkAction] - Returns None when action is not found or type is not in enum. */
fun String?.asDeeplinkActionObject(): DeeplinkAction {
    this ?: return DeeplinkAction.None

    // JSONObject is built only to read "type". A receiver that is not a JSON object makes its
    // constructor throw JSONException to the caller.
    val json = JSONObject(this)
    if (!json.has("type")) return DeeplinkAction.None

    // Once the type is known, asObject parses the whole string again into the matching subtype,
    // and a parse failure falls back to None. A "type" value that is not one of these strings, a
    // number for example, reaches else.
    return when (json["type"]) {
        "article" -> asObject<DeeplinkAction.Article>() ?: DeeplinkAction.None
        "pro" -> asObject<DeeplinkAction.ProArticle>() ?: DeeplinkAction.None
        "media" -> asObject<DeeplinkAction.Media>() ?: DeeplinkAction.None
        "team" -> asObject<DeeplinkAction.Team>() ?: DeeplinkAction.None
        "player" -> asObject<DeeplinkAction.Player>() ?: DeeplinkAction.None
        "match" -> asObject<DeeplinkAction.Match>() ?: DeeplinkAction.None
        "competition" -> asObject<DeeplinkAction.Competition>() ?: DeeplinkAction.None
        "page" -> asObject<DeeplinkAction.Page>() ?: DeeplinkAction.None
        "external" -> asObject<DeeplinkAction.ExternalBrowser>() ?: DeeplinkAction.None
        "login" -> asObject<DeeplinkAction.Login>() ?: DeeplinkAction.None
        "set-consent-form" -> asObject<DeeplinkAction.GoogleConsent>() ?: DeeplinkAction.None

        else -> DeeplinkAction.None
    }
}

/** @return the first [amount] characters of this string, or the whole string when it is not longer than [amount].
 * @param amount - length amount of characters to be extracted.
 * @param lowerCase - when TRUE the result is converted to lower case.
 * */
fun String.extractCharacter(amount: Int, lowerCase: Boolean = true): String {
    // "Hello World".extractCharacter(5) gives "hello". A negative amount is shorter than any
    // length and is clamped to 0, so it gives "". A string no longer than amount is kept whole.
    val modifiedValue = when {
        this.length > amount -> {
            substring(startIndex = 0, endIndex = amount.coerceAtLeast(0))
        }
        else -> this
    }

    return if (lowerCase) modifiedValue.lowercase() else modifiedValue
}

/** @return [TextUnit] with width value based on given label if it's found in the [nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view.getRelatedArticleProStandardLabels] list to accompany particular label length, when it can't be found it will be calculated based on the label length.
 * @param nonPro When this is true different list is taken that specific for this use-case [nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view.getRelatedArticleNonProStandardLabels].
 */
fun String.getRelatedArticleLabelWidthInSP(nonPro: Boolean = false): TextUnit {
    /** Blank labels take no width for nonPro related articles. */
    if (this.trim().isBlank() && nonPro) return 0.sp

    /** Blank labels default to a width of 40. */
    if (this.trim().isBlank()) return 40.sp

    // The preset lookup compares the trimmed label without regard to case, and the first matching
    // entry's width is returned.
    val predefinedPresetsList = if (nonPro)
        relatedArticleNonProStandardLabels
    else
        relatedArticleProStandardLabels
    val predefinedWidthsInSP = predefinedPresetsList.asSequence()
        .filter {
            it.key.lowercase() == this.trim().lowercase()
        }
        .firstOrNull()

    if (predefinedWidthsInSP?.value != null) {
        return predefinedWidthsInSP.value
    } else {
        /**
         * @param propertyLengthWithoutEuro 40 is the standard width added for pro labels when the string doesn't exist in
         * [getRelatedArticleProStandardLabels].
         */
        val propertyLengthWithoutEuro = 40.sp
        // Without a preset, the width follows the trimmed length. For "Column" (6 characters) that
        // is 67.sp for nonPro and 40 + 63 = 103.sp for pro. Labels longer than 20 characters get
        // 0.sp.
        val labelLength = this.trim().length

        return when (labelLength) {
            1 -> if (nonPro) 21.sp else (propertyLengthWithoutEuro + 21.sp)
            2 -> if (nonPro) 30.sp else (propertyLengthWithoutEuro + 26.sp)
            3 -> if (nonPro) 40.sp else (propertyLengthWithoutEuro + 35.sp)
            4 -> if (nonPro) 50.sp else (propertyLengthWithoutEuro + 45.sp)
            5 -> if (nonPro) 58.sp else (propertyLengthWithoutEuro + 55.sp)
            6 -> if (nonPro) 67.sp else (propertyLengthWithoutEuro + 63.sp)
            7 -> if (nonPro) 77.sp else (propertyLengthWithoutEuro + 73.sp)
            8 -> if (nonPro) 86.sp else (propertyLengthWithoutEuro + 82.sp)
            9 -> if (nonPro) 96.sp else (propertyLengthWithoutEuro + 93.sp)
            10 -> if (nonPro) 105.sp else (propertyLengthWithoutEuro + 93.sp)
            11 -> if (nonPro) 114.sp else (propertyLengthWithoutEuro + 110.sp)
            12 -> if (nonPro) 122.sp else (propertyLengthWithoutEuro + 119.sp)
            13 -> if (nonPro) 133.sp else (propertyLengthWithoutEuro + 129.sp)
            14 -> if (nonPro) 142.sp else (propertyLengthWithoutEuro + 138.sp)
            15 -> if (nonPro) 151.sp else (propertyLengthWithoutEuro + 148.sp)
            16 -> if (nonPro) 165.sp else (propertyLengthWithoutEuro + 158.sp)
            17 -> if (nonPro) 171.sp else (propertyLengthWithoutEuro + 168.sp)
            18 -> if (nonPro) 180.sp else (propertyLengthWithoutEuro + 176.sp)
            19 -> if (nonPro) 189.sp else (propertyLengthWithoutEuro + 186.sp)
            20 -> if (nonPro) 198.sp else (propertyLengthWithoutEuro + 195.sp)
            else -> 0.sp
        }
    }
}

/** @receiver String - Deeplink action type, when null or blank [DeeplinkAction.None] is returned.
 * @param values - Deeplink parameters, the first one is used as id.
 * @return [DeeplinkAction] - When invalid data is retrieved [DeeplinkAction.None] is returned.
 */
fun String?.asDeeplinkAction(values: List<String> = emptyList()): DeeplinkAction {
    // "set-consent-form" and "login" ignore values. The content types are passed to
    // asDeeplinkActionWithParams, and any other text gives None.
    return when {
        this == null -> DeeplinkAction.None
        this.isBlank() -> DeeplinkAction.None
        this == "set-consent-form" -> DeeplinkAction.GoogleConsent
        this == "competition" || this == "player" || this == "article" || this == "pro" || this == "page" || this == "team" || this == "match" || this == "media" -> this.asDeeplinkActionWithParams(
            values
        )
        this == "login" -> DeeplinkAction.Login

        else -> DeeplinkAction.None
    }
}

fun String.asDeeplinkActionWithParams(
    values: List<String>
): DeeplinkAction {
    return when {
        // An empty values list gives None even for a valid content type, because each of those
        // actions needs an id.
        values.isEmpty() -> DeeplinkAction.None

        else -> {
            // The first value is the id for every type. Competition also takes the second value,
            // or "" when there is none.
            val id = values[0]

            when (this) {
                "player" -> SelectionPlayer()
                    .apply {
                        // Inside apply, the bare id on the right resolves to the local val,
                        // because local variables shadow receiver members; this.id is the
                        // SelectionPlayer field.
                        this.id = id
                    }
                    .let {
                        DeeplinkAction.Player(it)
                    }

                "competition" -> DeeplinkAction.Competition(id,
                    if (values.size >= 2) values[1] else "")

                "article" -> DeeplinkAction.Article(id)

                "pro" -> DeeplinkAction.ProArticle(id)

                "page" -> DeeplinkAction.Page(id)

                "team" -> DeeplinkAction.Team(id)

                "match" -> DeeplinkAction.Match(id)

                "media" -> DeeplinkAction.Media(id)

                else -> DeeplinkAction.None
            }
        }
    }
}

fun String.asViBrowserOrDeeplinkEvent(): OnViEventClick {
    val finalValue: OnViEventClick = when {
        this.startsWith("vi://external?url=") -> {
            OnViEventClick.LaunchBrowser(
                url = replace("vi://external?url=", "")
                    .replace("http://", "https://")
            )
        }

        this.startsWith("vi://page/") -> {
            val replacedString = replace("vi://page/", "")

            OnViEventClick.Deeplink(
                url = when {
                    replacedString.isBlank() -> ""
                    replacedString.startsWith("http://") || replacedString.startsWith("https://") -> "vi://page/" + replacedString.replace(
                        "http://", "https://"
                    ).asFormUrlEncodeValue()

                    else -> "vi://page/" + ("https://$replacedString").asFormUrlEncodeValue()
                }
            )
        }

        else -> OnViEventClick.Deeplink(this)
    }

    return finalValue
}

/**
 * Applies the same rewriting as asViBrowserOrDeeplinkEvent but returns the plain string. Strings
 * with neither prefix are returned unchanged.
 */
fun String.asAuthorExternalURL(): String  {
    val finalValue = when {
        this.startsWith("vi://external?url=") -> {
            replace("vi://external?url=", "")
                .replace("http://", "https://")
        }

        this.startsWith("vi://page/") -> {
            val replacedString = replace("vi://page/", "")

            when {
                replacedString.isBlank() -> ""

                replacedString.startsWith("http://") || replacedString.startsWith("https://") -> "vi://page/" + replacedString.replace(
                    "http://", "https://"
                ).asFormUrlEncodeValue()

                else -> "vi://page/" + ("https://$replacedString").asFormUrlEncodeValue()
            }
        }

        else -> this
    }

    return finalValue
}

/**
 * Full URLs and hosts starting with "www" become the ViWebArticle route, then "/", then the
 * encoded https URL. Anything else returns the original receiver with its prefix kept.
 */
fun String.asValidPageDeeplinkURL(): String {
    var finalURL = replace("vi://page/", "")
    val nonNullURL = AppNavigationRoute.ViWebArticle.route

    finalURL = when {
        finalURL.startsWith("https://") || finalURL.startsWith("http://") -> nonNullURL + "/" + finalURL.replace(
            "http://",
            "https://").asFormUrlEncodeValue()
        finalURL.startsWith("www") -> nonNullURL + "/" + ("https://$finalURL").asFormUrlEncodeValue()
        else -> this
    }

    return finalURL
}

/**
 * Unlike the page variant, the route and the https URL are joined with no "/" and no encoding.
 * Other inputs return the original receiver.
 */
fun String.asValidExternalDeeplinkURL(): String {
    var finalURL = replace("vi://external?url=", "")
    val nonNullURL = AppNavigationRoute.ViExternal.route

    finalURL = when {
        finalURL.startsWith("https://") || finalURL.startsWith("http://") -> nonNullURL + finalURL.replace(
            "http://",
            "https://")
        finalURL.startsWith("www") -> nonNullURL + "https://$finalURL"
        else -> this
    }

    return finalURL
}

fun String.asValidInternalPageDeeplinkRoute(): String {
    var newURL = replace("vi://page/", "")
    if (newURL.isBlank()) return ""

    when {
        newURL.startsWith("http://") -> newURL = newURL.replace("http://", "https://")
        newURL.startsWith("www") -> newURL = "https://" + newURL
    }

    return "vi://page/" + newURL.asFormUrlEncodeValue()
}
