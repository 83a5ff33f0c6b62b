/*
 * Decides whether an article may be listed, classifies articles as video or audio by their type
 * string, and picks a label background for a style number. Visibility reads a stored preference,
 * the login state and bettingHandler. Label styles map to an ArticleLabelConfig whose color comes
 * from the label type.
 */
package nl.vi.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.compose.util.authentication
import nl.vi.model.article.Article
import nl.vi.shared.util.PrefUtils

fun Article?.canShowItem(): Boolean {
    // A missing article is never hidden.
    return if (this == null) true
    else {
        // The preference defaults to true when it was never stored.
        val canSeeAds = PrefUtils.getBooleanPref("BETTING_FEATURE_ENABLE_STATE", true)
        return when {
            // Example: a logged-in user with the preference off and an advertorial label gets
            // false here, whatever the betting check says.
            authentication.isLoggedIn() && !canSeeAds
                    && (label.equalToBetText() || label.equalToAdvertorial()) -> false
            // When betting odds may not be shown, an advertorial url or a bet or advertorial label
            // hides the item; for example, a url containing /advertorial gives false.
            !bettingHandler.canShowBettingOdds() ->
                !url.contains("/advertorial") && !label.equalToAdvertorial()
                        && !label.equalToBetText()
            (url.doesNotContainsAdvertorialPath() && label.notEqualToAdvertorial())
                    || !authentication.isLoggedIn() || bettingHandler.canShowBettingOdds() -> true
            else -> false
        }
    }
}

/**
 * Both sides are lowercased, so a type of "Video" matches.
 */
fun Article.isVideoArticle(): Boolean =
    type.lowercase() == "video".lowercase()

fun Article.isAudioArticle(): Boolean =
    type.lowercase() == "audio".lowercase()

fun Article.isMediaArticle(): Boolean =
    type.lowercase() == "video".lowercase()
            || type.lowercase() == "audio".lowercase()


@Composable
fun Article.getLabelBackground(labelStyle: Int): ArticleLabelConfig {
    // Style 1 sets only the color, styles 2 and 3 also round the corners, and any other value
    // gives the default config.
    return when (labelStyle) {
        1 ->
            ArticleLabelConfig(
                backgroundColor = getLabelColor(labelType)
            )
        2 ->
            ArticleLabelConfig(
                radiusAllCorner = 2,
                backgroundColor = getLabelColor(labelType)
            )
        3 ->
            ArticleLabelConfig(
                radiusAllCorner = 4,
                backgroundColor = getLabelColor(labelType)
            )
        else ->
            ArticleLabelConfig()
    }
}

/**
 * A null or unknown label type gives a transparent background.
 */
@Composable
private fun getLabelColor(labelType: String?) = when (labelType) {
    Article.LABEL_TYPE_RED -> colorResource(id = R.color.cherry_red)
    Article.LABEL_TYPE_TRANSPARANT -> colorResource(id = R.color.black_70)
    else -> Color.Transparent
}
