/*
 * Renders a news article's headline as selectable text, using white text in yrsaMedium_36 when the
 * response's pro flag is set and black text in openSansBold_28 otherwise, and renders nothing when
 * the title is blank. A preview stacks both variants: a standard title on a white band and a pro
 * title on a black band, separated by light gray spacers.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_36

@Composable
fun ArticleTitleView(data: NewsDetailResponse) {
    // A title that is empty or only whitespace emits no composable at all, so it takes no space in
    // the parent layout.
    if (data.title.isNotBlank()) {
        // SelectionContainer lets readers long-press to select and copy the headline.
        SelectionContainer {
            Text(
                text = data.title,
                color = if (data.pro) Color.White else Color.Black,
                style = if (data.pro) yrsaMedium_36 else openSansBold_28,
            )
        }
    }
}

@Preview
@Composable
fun TestArticleTitleView() {
    val response = NewsDetailResponse(
        _title = "Vijf opvallende cijfers over de Nederlandse opleidingen"
    )

    val response1 = NewsDetailResponse(
        _title = "Vijf opvallende cijfers over de Nederlandse opleidingen",
        _pro = true
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray)
    ) {

        Spacer(modifier = Modifier.fillMaxWidth().height(5.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) { ArticleTitleView(data = response) }

        Spacer(modifier = Modifier.fillMaxWidth().height(5.dp))

        // The black band sits behind the white text used for pro articles, so the title stays
        // readable in the preview.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
        ) { ArticleTitleView(data = response1) }
    }
}
