/*
 * Draws text with a thin colored bar beneath it by giving DynamicWidthLayout two slots: the text
 * as main content and an empty, colored Column as dependent content. Callers may override the text
 * style, both colors and the bar thickness.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_colors.warm_gray_50
import nl.vi.compose.layout_util.DynamicWidthLayout
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

@Composable
fun ArticleUnderlineText(
    text: String,
    style: TextStyle = openSansSemiBold_14,
    textColor: Color = warm_gray,
    lineColor: Color = warm_gray_50,
    underlineHeight: Dp = 1.dp,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the whole layout, not to the text or the bar. The bar Column
    // has no children, so its look comes only from its modifiers. Padding comes before height and
    // background, so the 2 dp gap stays uncolored and, with the default 1 dp thickness, the bar
    // takes 3 dp of height. The dependent lambda's parameter is ignored.
    DynamicWidthLayout(
        modifier = modifier,
        mainContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    color = textColor,
                    style = style,
                )
            }
        },
        dependentContent = { _ ->
            Column(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .height(height = underlineHeight)
                    .background(color = lineColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

            }
        }
    )
}
