package nl.vi.compose.news_detail.composable_views.component.frame_block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_20

/**
 * FrameBlockTitleItem is a Composable function that displays a title in a frame block.
 *
 * @param title The string to be displayed as the title.
 * @param modifier The modifier to be applied.
 */
@Composable
fun FrameBlockTitleItem(
    title: String,
    modifier: Modifier = Modifier,
) {
    // No maxLines or overflow is set, so a long title wraps onto as many lines as it needs; width
    // and placement come only from the caller's modifier.
    Text(
        text = title,
        modifier = modifier,
        color = colorResource(R.color.blue),
        style = openSansSemiBold_20,
    )
}


@Composable
fun TestFrameBlockTitle() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without fillMaxWidth the Text would only be as wide as its content.
        FrameBlockTitleItem(title = "Buitenspel", modifier = Modifier.fillMaxWidth())
    }
}
