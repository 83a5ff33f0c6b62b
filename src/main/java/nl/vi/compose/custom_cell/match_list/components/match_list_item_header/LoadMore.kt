/*
 * Draws a 56 dp loading row with a localized loading hint at the start and a spinner at the end,
 * whose text and background colors callers can override. A preview shows it with default colors on
 * a light gray screen.
 */
package nl.vi.compose.custom_cell.match_list.components.match_list_item_header

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_views.ViLoadingIndicator
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

@Composable
fun LoadMore(textColor: Color = warm_gray, backgroundColor: Color = Color.White){
    // SpaceBetween pushes the text to the start edge and the indicator to the end edge, and
    // vertical centering lines both up in the fixed 56 dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The hint is read from string resources, so it follows the app's locale.
        val textLoading = getAppString(R.string.news_loading_hint)

        Text(
            modifier = Modifier
                .padding(start = padding_16),
            text = textLoading,
            color = textColor,
            style = openSansRegular_14,
        )
        // The end padding matches the text's start padding, so both sides share the padding_16
        // inset.
        ViLoadingIndicator(
            modifier = Modifier.padding(end = padding_16),
            indicatorSize = 32.dp
        )
    }
}

@PreviewLightDark
@Composable
fun TestLoadMore() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The small gap and gray backdrop make the row's white default background visible in the
        // preview.
        Spacer(Modifier.height(5.dp))
        LoadMore()
    }
}
