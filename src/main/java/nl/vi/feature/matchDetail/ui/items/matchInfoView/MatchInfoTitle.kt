/*
 * Renders the match-info heading as bold, light-blue, centered text. It takes no parameters and
 * reads its text and color from app resources.
 */
package nl.vi.feature.matchDetail.ui.items.matchInfoView

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun MatchInfoTitle() {
    // Padding is applied before fillMaxWidth, so the text fills the width inside the horizontal
    // padding, and TextAlign.Center centers it within that space.
    Text(
        text = stringResource(id = R.string.text_match_info),
        modifier = Modifier
            .padding(horizontal = padding_16, vertical = padding_8)
            .fillMaxWidth(),
        style = openSansBold_17.copy(
            color = colorResource(id = R.color.light_blue)
        ),
        textAlign = TextAlign.Center
    )
}
