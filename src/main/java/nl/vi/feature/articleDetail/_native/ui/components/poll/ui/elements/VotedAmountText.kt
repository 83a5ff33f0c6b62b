/*
 * Shows the vote total as centred text, filling voted_count_text with the count converted to a
 * string, in openSansRegular_14 with the gray poll colour.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements

import android.app.Activity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

@Composable
fun VotedAmountText(
    voteCount: Int
) {
    // Requires the composition's context to be an Activity; any other context makes this cast
    // throw ClassCastException.
    val activity = LocalContext.current as Activity
    Text(
        text = activity.getString(R.string.voted_count_text, voteCount.toString()),
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        style = openSansRegular_14.copy(
            color = colorResource(R.color.poll_voted_text_gray_color)
        )
    )
}
