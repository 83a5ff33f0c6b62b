/*
 * Renders poll headline text in the openSansBold_18 style, recoloured with poll_text_color and
 * given a 24 sp line height. Text, alignment and modifier pass straight to Material 3 Text, and a
 * null alignment leaves Text's own default.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_18

@Composable
fun HeadLineText(
    text: String,
    textAlign: TextAlign? = null,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        lineHeight = 24.sp,
        style = openSansBold_18.copy(
            color = colorResource(R.color.poll_text_color)
        )
    )
}
