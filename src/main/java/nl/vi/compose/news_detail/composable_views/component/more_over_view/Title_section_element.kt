/*
 * Draws a section header that shows the app's "more about" string, uppercased and underlined in
 * blue, centered across the full width, with a thin light-silver rule filling the space on each
 * side. ConstraintLayout places the title first, and both side rules are constrained against the
 * title's edges. A preview composable renders the header once on the default background and once
 * inside a black_alt column.
 */
package nl.vi.compose.news_detail.composable_views.component.more_over_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.util.Locale
import nl.vi.R
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleUnderlineText
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_1
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14

@Composable
fun MoreAboutTitleElement() {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The two rules depend on the title's edges, so the title keeps its natural width and each
        // rule stretches to fill whatever space is left beside it.
        val (moreOverTitle, topLine, bottomLine) = createRefs()
        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(color = light_silver)
                .constrainAs(topLine) {
                    start.linkTo(parent.start,)
                    end.linkTo(moreOverTitle.start)
                    // The rule sits padding_1 above the layout's bottom edge rather than at the
                    // vertical center, so it lines up with the lower part of the title block.
                    bottom.linkTo(parent.bottom, margin = padding_1)
                    // The rule's width comes from the gap between the constraints. With a parent
                    // 300 wide and a title column 100 wide, the title spans 100 to 200, so this
                    // rule spans 0 to 100.
                    width = Dimension.fillToConstraints
                },
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = padding_8)
                .constrainAs(moreOverTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ArticleUnderlineText(
                text = getAppString(R.string.article_more_about_text).uppercase(Locale.ROOT),
                style = openSansBold_14,
                textColor = blue,
                lineColor = blue,
                underlineHeight = 3.dp,
            )

        }

        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(color = light_silver)
                .constrainAs(bottomLine) {
                    // This mirrors topLine and fills the gap from the title's end to the parent's
                    // end.
                    start.linkTo(moreOverTitle.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = padding_1)
                    width = Dimension.fillToConstraints
                },
        )

    }
}

@Composable
@Preview(showBackground = true)
fun TestMoreOverTitleSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Non Pro version")
        Spacer(modifier = Modifier.height(5.dp))
        MoreAboutTitleElement()

        Spacer(modifier = Modifier.height(15.dp))

        Text("Pro  and dark mode version")
        Spacer(modifier = Modifier.height(5.dp))
        // The colors are fixed, so this shows the same header against black_alt.
        Column(
            modifier = Modifier
                .background(color = black_alt)
                .padding(top = padding_12, bottom = padding_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MoreAboutTitleElement()
        }
    }

}
