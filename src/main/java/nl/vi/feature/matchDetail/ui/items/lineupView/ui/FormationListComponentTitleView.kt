/*
 * Shows the lineup heading as a centered, bold, light-blue line of text that spans the full width.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun FormationListComponentTitleView() {

    val text = getAppString(R.string.text_match_lineup)
    // Copies the shared bold style so that only the color changes and the base style stays
    // untouched.
    val textStyle = openSansBold_17.copy(
        color = colorResource(R.color.light_blue)
    )
    // Padding comes before fillMaxWidth, so the padding sits outside the text, which gets the
    // parent width minus padding_16 on each side.
    Text(
        text = text,
        modifier = Modifier
            .padding(
                horizontal = padding_16,
                vertical = padding_4
            )
            .fillMaxWidth(),
        style = textStyle,
        textAlign = TextAlign.Center
    )
}
