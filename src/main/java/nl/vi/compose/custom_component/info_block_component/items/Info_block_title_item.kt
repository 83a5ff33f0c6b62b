package nl.vi.compose.custom_component.info_block_component.items

import android.widget.Toast
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_component.info_block_component.elements.CompetitionStandingIconElement
import nl.vi.compose.custom_component.info_block_component.elements.PlayerGradeTeamIconElement
import nl.vi.compose.custom_component.info_block_component.test.playerGradeTestItem
import nl.vi.core.constant.padding_11
import nl.vi.core.constant.padding_22
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_17
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_19

/**
 * A customizable information block composable, composed of title information
 *
 * and title competition or team icon.
 *
 * The by default height of the info block item is 93.dp.
 *
 * @param teamID an optional team ID for representing a team icon.
 *
 * @param competitionID an optional competition ID for representing a competition icon.
 *
 * @param titleTopText the top text of the player grade item.
 *
 * @param titleTopTextStyle top text style of the title block
 *
 * @param titleBottomText the bottom text of the player grade item.
 *
 * @param titleBottomTextStyle bottom text style of the title block
 *
 * @param modifier an optional modifier for styling and customization.
 *
 * @param onTitleClickCustomIndication a custom touch interaction indicator.
 *
 * @param onTitleComponentClicked an optional function to handle the on click action.
 */
@Composable
fun InfoBlockTitleItem(
    teamID: String? = null,
    competitionID: String? = null,
    titleTopText: String,
    titleTopTextStyle: TextStyle = LocalTextStyle.current,
    titleTopTextColor : Color = Color.Unspecified,
    titleBottomText: String,
    titleBottomTextStyle: TextStyle = LocalTextStyle.current,
    titleBottomTextColor : Color = Color.Unspecified,
    frameHeight: Dp = 93.dp,
    modifier: Modifier = Modifier,
    onTitleClickCustomIndication: Indication? = null,
    onTitleComponentClicked: () -> Unit = {},
){
    // The interactionSource is a mechanism that represents changes in the interaction state of UI elements.
    // It allows component developers to receive notifications about specific interactions,
    // such as pressed, hovered, or focused, and respond accordingly by updating the visual appearance.
    val source = remember { MutableInteractionSource() }
    // The caller's modifier goes on this outer column so it can size or pad the block without
    // changing the click area.
    Column(modifier = modifier) {
        // Only this inner column is clickable, so the click area covers the row and the divider
        // but not any padding the caller puts in modifier. A null indication gives no visual press
        // feedback; the click still fires.
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = onTitleClickCustomIndication,
                onClick = { onTitleComponentClicked() }
            )) {
            // The vertical padding is taken from frameHeight rather than added to it. With the
            // default 93.dp, 22.dp top and bottom leave 49.dp for the icon and both text lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(frameHeight)
                    .padding(vertical = padding_22),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(padding_11)
            ) {
                // competitionID takes precedence, so the team icon is shown only when
                // competitionID is null. With both null no icon is drawn and the text starts at
                // the row's start edge.
                if (competitionID != null) {
                    CompetitionStandingIconElement(competitionID)
                }else if (teamID != null) {
                    PlayerGradeTeamIconElement(teamID)
                }
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Center) {
                    // Color.Unspecified makes Text fall back to the color in the given style.
                    Text(text = titleTopText, color = titleTopTextColor, style = titleTopTextStyle)
                    Text(text = titleBottomText, color = titleBottomTextColor, style = titleBottomTextStyle)
                }
            }
            // The divider adds 2.dp below the row, so the default block is 95.dp tall, not 93.dp.
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(height = 2.dp)
                .background(colorResource(R.color.light_silver)))
        }
    }

}

// ----------------------------------------Preview------------------------------------------------

@Composable
private fun TestPlayerGradeTitleElement() {
    // The context is read here because the Toast runs in the click callback, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // the top row item
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = padding_11)) {
        InfoBlockTitleItem(
            teamID = playerGradeTestItem.playerGradeHomeTeam.id,
            titleTopText = playerGradeTestItem.playerGradeHomeTeam.name,
            titleTopTextStyle = openSansSemiBold_19,
            titleTopTextColor = colorResource(R.color.black_alt),
            titleBottomText = playerGradeTestItem.playerGradeHomeTeam.country,
            titleBottomTextStyle = openSansRegular_17,
            titleBottomTextColor = colorResource(R.color.warm_gray),
            modifier = Modifier.fillMaxWidth(),
            onTitleClickCustomIndication = ripple(
                bounded = true,
                color = colorResource(R.color.selector_blue_15)),
            onTitleComponentClicked = {
                Toast.makeText(context, "item clicked!", Toast.LENGTH_SHORT).show()
            }
        )


    }

}
