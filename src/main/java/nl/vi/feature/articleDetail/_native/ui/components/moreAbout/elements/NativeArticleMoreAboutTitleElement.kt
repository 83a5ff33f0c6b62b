/*
 * Draws a centered, uppercased section heading with a blue underline, flanked by two thin
 * light-silver rules. The ConstraintLayout centers the title, and each rule stretches from one
 * parent edge to the nearest side of the title.
 */
package nl.vi.feature.articleDetail._native.ui.components.moreAbout.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import java.util.Locale

import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.light_silver
import nl.vi.core.constant.padding_1
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.feature.articleDetail._native.ui.elements.NativeArticleUnderlineTextElement

@Composable
fun NativeArticleMoreAboutTitleElement() {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // All three references are created up front so each divider can link to the title's edges.
        val (moreOverTitle, leftDivider, rightDivider) = createRefs()

        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(light_silver)
                .constrainAs(leftDivider) {
                    start.linkTo(parent.start)
                    end.linkTo(moreOverTitle.start)
                    // The bottom margin of padding_1 lifts the rule that far above the layout's
                    // bottom edge.
                    bottom.linkTo(parent.bottom, padding_1)
                    // fillToConstraints sets the rule's width to the gap between the parent start
                    // and the title, so a wider title gives a shorter rule.
                    width = Dimension.fillToConstraints
                }
        )

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = padding_8)
                .constrainAs(moreOverTitle) {
                    // Linking the title to all four parent sides centers it both ways. The
                    // horizontal padding_8 keeps a gap of that width between the text and each
                    // rule.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NativeArticleUnderlineTextElement(
                text = stringResource(R.string.article_more_about_text).uppercase(Locale.ROOT),
                style = openSansBold_14.copy(blue),
                lineColor = blue,
                underlineHeight = 3.dp
            )
        }

        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(light_silver)
                .constrainAs(rightDivider) {
                    // This mirrors the left rule and spans from the title's end to the parent end.
                    start.linkTo(moreOverTitle.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, padding_1)
                    width = Dimension.fillToConstraints
                }
        )
    }
}
