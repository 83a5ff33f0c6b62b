/*
 * Draws a full-width header row of fixed height, with one text on the left and a run of texts on
 * the right. InfoBlockHeaderRowItemBlock exposes the row's frame, left text and right block as
 * parameters, each with a default. TestInfoBlockHeaderRowItemBlock calls it with app colors,
 * strings and spacing constants to show a three-column header.
 */
package nl.vi.compose.custom_component.info_block_component.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_40
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_17
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_18

/**
 * Each argument can be left out. With only defaults, the row has a blank left side and no right
 * block, so it draws a 42dp strip with an unspecified background and nothing in it.
 */
@Composable
fun InfoBlockHeaderRowItemBlock(
    frameHeight: Dp = 42.dp,
    framePaddingTop: Dp = padding_0,
    framePaddingBottom: Dp = padding_0,
    framePaddingStart: Dp = padding_0,
    framePaddingEnd: Dp = padding_0,
    frameBackgroundColor: Color = Color.Unspecified,
    leftText: String = "",
    leftTextStyle: TextStyle = openSansRegular_17,
    leftTextColor: Color = Color.Unspecified,
    leftTextAlignment: TextAlign? = null,
    leftTextModifier: Modifier = Modifier,
    rightItems: Array<String> = emptyArray(),
    rightTextStyle: TextStyle = openSansRegular_17,
    rightTextColor: Color = Color.Unspecified,
    rightBlockItemsSpacedBy: Dp = padding_0,
    rightBlockVerticalAlignment: Alignment.Vertical = Alignment.Top,
    rightBlockModifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the color fills the whole 42dp height including the
    // padded edges. SpaceBetween puts the first child at the start edge and the last child at the
    // end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(frameHeight)
            .background(frameBackgroundColor)
            .padding(
                start = framePaddingStart,
                top = framePaddingTop,
                end = framePaddingEnd,
                bottom = framePaddingBottom
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A text made only of whitespace counts as blank, so it takes the Spacer branch.
        if (leftText.isNotBlank()) {
            Text(
                modifier = leftTextModifier,
                text = leftText,
                color = leftTextColor,
                textAlign = leftTextAlignment,
                style = leftTextStyle
            )
        } else {
            // A small placeholder still gives the Row two children when there is no left text.
            // With SpaceBetween, this keeps the right block at the end edge instead of letting it
            // slide to the start.
            Spacer(modifier = Modifier.size(3.dp))
        }

        // For an empty array no right block is drawn, and the left child stays alone at the start.
        if (rightItems.isNotEmpty()) {
            // The block takes only the width of its texts plus gaps. For three items with a 16dp
            // gap, it is their widths plus 32dp.
            Row(
                modifier = rightBlockModifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(rightBlockItemsSpacedBy),
                verticalAlignment = rightBlockVerticalAlignment
            ) {
                // Items are drawn in array order, and each one shares the same color and style.
                rightItems.forEach {
                    Text(
                        text = it,
                        color = rightTextColor,
                        overflow = TextOverflow.Ellipsis,
                        style = rightTextStyle,
                    )
                }
            }
        }


    }

}

/**
 * Wraps one header row in a top-aligned Column so it can be drawn on its own.
 */
@Composable
fun TestInfoBlockHeaderRowItemBlock() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 40dp start and 4dp end padding, plus the 8dp end padding on the right block, set the
        // labels in from the row's edges.
        InfoBlockHeaderRowItemBlock(
            frameBackgroundColor = colorResource(id = R.color.gallery_f0),
            leftText = stringResource(id = R.string.text_team),
            leftTextColor = colorResource(id = R.color.warm_gray),
            leftTextStyle = openSansSemiBold_18,
            rightItems = arrayOf(
                stringResource(id = R.string.league_standings_played_text),
                stringResource(id = R.string.league_standings_goaldifference_text),
                stringResource(id = R.string.point),
            ),
            rightTextColor = colorResource(id = R.color.warm_gray),
            rightTextStyle = openSansSemiBold_18,
            rightBlockItemsSpacedBy = padding_16,
            rightBlockModifier = Modifier.padding(end = padding_8),
            framePaddingStart = padding_40,
            framePaddingEnd = padding_4,
        )
    }
}
