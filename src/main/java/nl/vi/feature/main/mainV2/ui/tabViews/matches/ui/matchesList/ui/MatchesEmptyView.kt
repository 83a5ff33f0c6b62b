/*
 * Shows the matches tab's placeholder when there are no matches: a full-size white box with one
 * localized message near the top.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.core.constant.padding_32
import nl.vi.core.constant.padding_36
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16

@Composable
fun MatchesEmptyView() {
    // The box fills all available space, so the white background covers the whole list area and
    // not just the text.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Text(
            text = stringResource(id = R.string.matches_empty_view_text),
            style = openSansSemiBold_16.copy(color = Color.Black),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = padding_36, vertical = padding_32)
        )
    }
}
