/*
 * Draws one full-width row of fixed height with a text pinned to each end, spaced apart by
 * SpaceBetween and centred vertically. Callers set the padding, and the text, style, colour and
 * modifier of each side separately. A blank side becomes a small spacer, so the row always has two
 * children. A private preview shows the row filled from string and colour resources.
 */
package nl.vi.compose.custom_component.info_block_component.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_40
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_17

/**
 * With no arguments the row is 42 dp tall with zero padding and empty texts, so it renders only
 * two 3 dp spacers.
 */
@Composable
fun NativeArticlePlayerInfoBlockHeaderRowItem(
    frameHeight: Dp = Dp(42f),
    framePaddingTop: Dp = padding_0,
    framePaddingBottom: Dp = padding_0,
    framePaddingStart: Dp = padding_0,
    framePaddingEnd: Dp = padding_0,
    leftText: String = "",
    leftTextStyle: TextStyle = openSansRegular_17,
    leftTextColor: Color = Color.Unspecified,
    leftTextModifier: Modifier = Modifier,
    rightText: String = "",
    rightTextStyle: TextStyle = openSansRegular_17,
    rightTextColor: Color = Color.Unspecified,
    rightTextModifier: Modifier = Modifier
) {
    // Padding comes after height, so it eats into the 42 dp instead of adding to it. For example,
    // 10 dp top and bottom leave 22 dp for content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(frameHeight)
            .padding(
                start = framePaddingStart,
                top = framePaddingTop,
                end = framePaddingEnd,
                bottom = framePaddingBottom
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // isNotBlank also treats whitespace-only text such as "  " as empty. The spacer keeps a
        // second child in place, so a lone right text still sits at the end and does not slide to
        // the start.
        if (leftText.isNotBlank())
            Text(
                text = leftText,
                modifier = leftTextModifier,
                color = leftTextColor,
                style = leftTextStyle
            )
        else Spacer(modifier =Modifier.size(3.dp) )

        // Same rule as the left side. When right is blank, the spacer fills the end slot and the
        // left text stays at the start.
        if (rightText.isNotBlank())
            Text(
                text = rightText,
                modifier = rightTextModifier,
                color = rightTextColor,
                style = rightTextStyle
            )
        else Spacer(modifier =Modifier.size(3.dp) )
    }
}

/**
 * Previews the row with 40 dp start and 4 dp end padding and warm_gray text on both sides.
 */
@Preview
@Composable
private fun TestNativeArticlePlayerInfoBlockHeaderRowItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NativeArticlePlayerInfoBlockHeaderRowItem(
            framePaddingStart = padding_40,
            framePaddingEnd = padding_4,
            leftText =stringResource(R.string.name),
            leftTextColor = colorResource(id = R.color.warm_gray),
            leftTextStyle = openSansRegular_17,
            rightText = stringResource(R.string.point),
            rightTextColor = colorResource(id = R.color.warm_gray),
            rightTextStyle = openSansRegular_17,
        )
    }
}
