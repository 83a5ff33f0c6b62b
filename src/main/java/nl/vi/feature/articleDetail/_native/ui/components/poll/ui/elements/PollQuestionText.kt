/*
 * Renders a poll question in the openSansRegular_16 style, recoloured with poll_text_color and
 * given a 20 sp line height. Text, alignment and modifier pass unchanged to Material 3 Text, and a
 * null alignment keeps Text's default.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16

@Composable
fun PollQuestionText(
    text: String,
    textAlign: TextAlign? = null,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        lineHeight = 20.sp,
        style = openSansRegular_16.copy(
            color = colorResource(R.color.poll_text_color)
        )
    )
}
