/*
 * Builds the uppercase label for the live match count and shows it in white bold 13 type, inset
 * from the pulse indicator by padding_14.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesBar

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import nl.vi.R
import nl.vi.core.constant.padding_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13

@Composable
fun LiveMatchesBarText(
    modifier: Modifier = Modifier,
    liveMatchesCount: Int = 0,
) {

    val context = LocalContext.current as Activity

    var stringBuild = StringBuilder()

    // Only a count of exactly 1 takes the singular label. Both 0 and counts of 2 or more use the
    // plural, so a count of 3 formats live_matches_label with "3".
    if (liveMatchesCount == 1) {
        stringBuild.append(
            context.getString(R.string.live_match_label, "${liveMatchesCount}")
        )
    } else {
        stringBuild.append(
            context.getString(R.string.live_matches_label, "${liveMatchesCount}")
        )
    }

    // The text is uppercased after the count is formatted in, so the whole label appears in
    // capitals.
    Text(
        text = stringBuild.toString().uppercase(),
        modifier = modifier.padding(start = padding_14),
        color = Color.White,
        style = openSansBold_13
    )
}
