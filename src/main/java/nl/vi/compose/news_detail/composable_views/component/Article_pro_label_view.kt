/*
 * Draws an article's pro badge: a fixed 30 dp label image, followed on the same row by the
 * article's label text in a white box when that label has content. Only the label is read from
 * data, so a blank label leaves just the image.
 */
package nl.vi.compose.news_detail.composable_views.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_5
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.color

@Composable
fun ArticleProLabelView(data: NewsDetailResponse, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start ) {
        Row(modifier = Modifier.padding(horizontal = padding_12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier.height(30.dp),
                    painter = painterResource(id = R.drawable.article_pro_label),
                    contentDescription = stringResource(R.string.article_pro_label),
                )

                // Because isNotBlank is used, a whitespace-only label such as "  " counts as empty
                // and the white box is skipped.
                if(data.label.isNotBlank()) {
                    // Modifier order matters here. Height fixes the row at 30 dp, padding then
                    // insets it 5 dp top and bottom, and the background is drawn after the
                    // padding. So the white area is only 20 dp tall, centred beside the image.
                    Row(
                        modifier = Modifier
                            .height(30.dp)
                            .padding(vertical = padding_5)
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The label is uppercased for display, so "pro" becomes "PRO", with 5 dp
                        // of white on each side.
                        Text(
                            modifier = Modifier.padding(horizontal = padding_5),
                            text = data.label.uppercase(),
                            style = openSansBold_14.color(Color.Black)
                        )
                    }
                }
            }
        }
    }
}
