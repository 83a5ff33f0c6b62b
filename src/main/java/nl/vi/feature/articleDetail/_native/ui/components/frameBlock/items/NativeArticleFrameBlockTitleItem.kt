package nl.vi.feature.articleDetail._native.ui.components.frameBlock.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_20

@Composable
fun NativeArticleFrameBlockTitleItem(
    title: String,
    modifier: Modifier = Modifier,
) {
    // copy gives a new style for this call, so the shared openSansSemiBold_20 keeps its own color.
    // Every title renders in R.color.blue. Long titles wrap by Text defaults, since no line limit
    // is set.
    Text(
        modifier = modifier,
        text = title,
        style = openSansSemiBold_20.copy(color = colorResource(R.color.blue)),
    )
}

@Composable
@Preview
fun TestNativeArticleFrameBlockTitleItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = "Buitenspel"
        NativeArticleFrameBlockTitleItem(
            title = title,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
