/*
 * Draws one away-side row of a match event timeline, 85 dp tall, in a ConstraintLayout. A 1 dp
 * divider runs down the middle of the row. The formatted event time sits centred over the divider.
 * A half-rounded, blue-stroked 45 dp shape is placed just past the divider, behind a column that
 * fills from the divider to the row's end. The caller's content is drawn inside that column and
 * receives a top padding chosen from the length of the time string.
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
fun MatchEventAwayCell(
    event: Event,
    backgroundColor: Color = Color.White,
    contentFramePaddingEnd: Dp = padding_16,
    content: @Composable (Dp) -> Unit
) {
    val cellHeight = 85.dp
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(cellHeight)
    ) {

        // The box links to the column before the column's own constraints are declared;
        // ConstraintLayout resolves references by ref, not by declaration order.
        val (divider, column, box, time) = createRefs()
        val eventTime = event.formatMatchEventTime()

        // Top padding handed to the content, depending on the length of the formatted event time
        val paddingTop = when (eventTime.length) {
            // Worked cases: a time string of length 5 gives padding_13. Lengths 1 and 4, and 8 or
            // more, fall to else and get padding_0.
            2, 3 -> padding_7
            5 -> padding_13
            6 -> padding_16
            7 -> padding_18
            else -> padding_0
        }

        // Linking to both parent start and end centres the divider horizontally, which is the axis
        // the time text is also centred on.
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
            color = colorResource(R.color.light_blue)
        )

        Box(
            modifier = Modifier
                .constrainAs(box) {
                    top.linkTo(parent.top)
                    // The negative margin places the box's start 23 dp before the column's start
                    // edge. The box is composed before the column, so the column's background
                    // paints over any overlap.
                    start.linkTo(column.start, margin = (-23).dp)
                    bottom.linkTo(parent.bottom)
                }
                .wrapContentWidth()
                .height(80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 16 dp vertical padding leaves 48 dp of the 80 dp outer height for the stroked
            // shape. The same backgroundColor as the column makes the two read as one surface. It
            // has no content of its own.
            Box(
                modifier = Modifier
                    .padding(vertical = padding_16)
                    .roundedCornerWithBlueStroke(
                        padding_25,
                        padding_0,
                        padding_0,
                        padding_25,
                        backgroundColor = backgroundColor
                    )
                    .fillMaxHeight()
                    .width(45.dp),
                contentAlignment = Alignment.CenterStart
            ) {

            }
        }

        // Paddings stack: start is 16 + 8 = 24 dp, and end is 16 dp plus contentFramePaddingEnd
        // (32 dp with the default). fillToConstraints sizes the width between the divider's end
        // and the parent's end.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .padding(horizontal = padding_16)
                .padding(start = padding_8, end = contentFramePaddingEnd)
                .wrapContentHeight()
                .constrainAs(column) {
                    start.linkTo(divider.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller is expected to apply paddingTop itself; the column adds no top offset.
            content.invoke(paddingTop)
        }

        // The text is composed last, so it draws above the divider and the shape. The 3 dp start
        // margin, with both sides linked, shifts it slightly off the exact centre.
        Text(
            text = eventTime,
            modifier = Modifier.constrainAs(time) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 3.dp)
                end.linkTo(parent.end)
            },
            style = openSansBold_13.copy(
                color = colorResource(R.color.light_blue)
            ),
            textAlign = TextAlign.Center
        )
    }
}
