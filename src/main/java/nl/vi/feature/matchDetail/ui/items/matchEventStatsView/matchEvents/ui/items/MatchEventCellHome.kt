/*
 * Draws one fixed-height row for a home-side match event: a vertical divider centred in the row,
 * the caller's content filling the space between the start edge and that divider, a rounded tab
 * with a blue stroke overlapping the content's end, and the formatted event time centred over the
 * divider. The length of the time string picks a Dp value, which is handed to the content lambda.
 * Children are placed in the order they are declared, so later ones draw over earlier ones.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_13
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_25
import nl.vi.core.constant.padding_7
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13
import nl.vi.extensions.formatMatchEventTime
import nl.vi.extensions.roundedCornerWithBlueStroke
import nl.vi.model.match_v2.event.Event

@Composable
fun MatchEventHomeCell(event: Event, backgroundColor: Color = Color.White, content: @Composable ((height:Dp) -> Unit)) {
    // One value sets both the row height and the divider height, so the divider always spans the
    // full row.
    val cellHeight = 85.dp
    ConstraintLayout(
        modifier = Modifier
        .fillMaxWidth()
        .height(cellHeight)
    ) {
        // The tab is drawn before the column. The column's background therefore covers the part of
        // the tab that overlaps it, and the time text, drawn last, sits on top of everything.
        val (divider, contentRef, boxRef, timeRef) = createRefs()
            val time = event.formatMatchEventTime()
        // The value depends only on the character count of the time string. For example, a
        // 3-character time gives padding_7 and a 6-character time gives padding_16, while a 1- or
        // 4-character time falls through to padding_0.
        val padding = if(time.length == 2 || time.length == 3){
            padding_7
        } else if(time.length == 5){
            padding_13
        } else if(time.length == 6){
            padding_16
        } else if(time.length == 7) {
            padding_18
        } else {
            padding_0
        }

        // Linking the divider to all four parent edges centres it horizontally. The content's end
        // is then linked to it, so the content takes the start half of the row.
        VerticalDivider(
            modifier = Modifier
                .width(1.dp)
                .height(cellHeight)
                .constrainAs(divider) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            thickness = 1.dp,
            color = colorResource(id = R.color.light_blue)
        )

        // Rounded tab overlapping the end of the content, drawn as a box inside a box
        Box(
            modifier = Modifier
                .constrainAs(boxRef) {
                    // The negative 17dp margin pulls the tab's start back over the content's end,
                    // creating the overlap.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(contentRef.end, (-17).dp)
                }
                .wrapContentWidth()
                .height(80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the bottom corners are rounded. The 16dp vertical padding insets the stroked
            // shape inside the 80dp outer box, and the end padding leaves room beyond the 45dp
            // width.
            Box(modifier = Modifier
                .padding(start = padding_0, end = padding_16)
                .padding(vertical = padding_16)
                .roundedCornerWithBlueStroke(
                 topStart = padding_0,
                    bottomStart = padding_25,
                    bottomEnd = padding_25,
                    topEnd = padding_0,
                    backgroundColor = backgroundColor
                )
                .fillMaxHeight()
                .width(45.dp),
                contentAlignment = Alignment.CenterStart
            ) {
            }
        }

        // With fillToConstraints, the column stretches exactly from the parent start to the
        // divider.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .padding(vertical = padding_16)
                .padding(start = padding_16, end = padding_8)
                .wrapContentHeight()
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(divider.start)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content lambda receives the length-based padding computed above, not the cell
            // height.
            content(padding)
        }

        // Centring the text on all four parent edges places it directly over the divider.
        Text(
            text = time,
            modifier = Modifier
                .constrainAs(timeRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, textAlign = TextAlign.Center, style = openSansBold_13.copy(color = colorResource(
            id = R.color.light_blue)))
    }
}
