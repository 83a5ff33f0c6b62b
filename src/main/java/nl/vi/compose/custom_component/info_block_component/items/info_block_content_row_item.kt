/*
 * Draws one fixed-height table row in three columns: a narrow start column for a short label and
 * an optional text under it, a center column with a one-line title and an optional clickable
 * second line, and an end column with an icon and/or value text above an optional secondary value.
 * A ConstraintLayout places the columns. Whether `subContentCenterText` is blank decides the
 * vertical layout of all three: a blank value centers the row vertically, and a filled one stacks
 * everything from the top. The preview at the end builds two sample rows from test player data.
 */
package nl.vi.compose.custom_component.info_block_component.items

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_component.info_block_component.test.playerGradeTestItem
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16

/**
 * Every text slot is shown only when its string is not blank. `rowCenterText` is always drawn,
 * even when empty, and it carries the top click handler. The `*Item` values are not read here;
 * they are only handed back to the matching click callback.
 */
@Composable
fun InfoBlockContentRowItem(
    rowHeight: Dp = 45.dp,
    rowBackgroundColor: Color = Color.Unspecified,
    rowPaddingStart: Dp = padding_0,
    rowPaddingEnd: Dp = padding_0,
    rowPaddingTop: Dp = padding_0,
    rowPaddingBottom: Dp = padding_0,

    rowLineText: String = "",
    rowLineTextStyle: TextStyle = LocalTextStyle.current,
    rowLineTextColor: Color = Color.Unspecified,

    rowCenterText: String,
    rowCenterTextPaddingStart: Dp = padding_0,
    rowCenterTextPaddingEnd: Dp = padding_0,
    rowCenterTextStyle: TextStyle = LocalTextStyle.current,
    rowCenterTextColor: Color = Color.Unspecified,

    rowEndCompetitionIconID: String = "",
    rowEndResourceIcon: Int = -1,
    rowEndIconModifier: Modifier? = null,
    rowEndIconContentDescription: String? = null,
    rowEndText: String = "",
    rowEndTextStyle: TextStyle = LocalTextStyle.current,
    rowEndTextColor: Color = Color.Unspecified,
    rowEndTextModifier: Modifier = Modifier,

    // Center text
    subContentCenterText: String = "",
    subContentCenterTextColor: Color = Color.Unspecified,
    subContentCenterTextStyle: TextStyle = LocalTextStyle.current,
    subContentCenterTextPaddingTop: Dp = padding_0,
    subContentCenterTextPaddingBottom: Dp = padding_0,
    subContentCenterTextPaddingStart: Dp = padding_0,
    subContentCenterTextPaddingEnd: Dp = padding_0,

    // Start text
    subContentStartText: String = "",
    subContentStartTextColor: Color = Color.Unspecified,
    subContentStartTextStyle: TextStyle = LocalTextStyle.current,
    subContentStartTextPaddingTop: Dp = padding_0,
    subContentStartTextPaddingBottom: Dp = padding_0,
    subContentStartTextPaddingStart: Dp = padding_0,
    subContentStartTextPaddingEnd: Dp = padding_0,

    // End text
    subContentEndText: String = "",
    subContentEndTextColor: Color = Color.Unspecified,
    subContentEndTextStyle: TextStyle = LocalTextStyle.current,
    subContentEndTextPaddingTop: Dp = padding_0,
    subContentEndTextPaddingBottom: Dp = padding_0,
    subContentEndTextPaddingStart: Dp = padding_0,
    subContentEndTextPaddingEnd: Dp = padding_0,

    // Click handling for the top and bottom center texts
    topCenterTextItem: Any? = null,
    onTopCenterTextClicked: (item: Any?) -> Unit = {},
    topCenterTextClickIndication: Indication? = null,
    bottomCenterTextItem: Any? = null,
    onBottomCenterTextClicked: (item: Any?) -> Unit = {},
    bottomCenterTextClickIndication: Indication? = null
) {
    // Interaction sources for the top and bottom center texts
    val topInteractionSource = remember { MutableInteractionSource() }
    // Each clickable text gets its own remembered interaction source, so the press state of one
    // text never shows on the other and the sources are kept across recompositions.
    val bottomInteractionSource = remember { MutableInteractionSource() }

    // `padding` comes before `background` in the chain, so the color fills only the area inside
    // the padding and the padded margin stays unpainted.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .padding(
                start = rowPaddingStart,
                top = rowPaddingTop,
                end = rowPaddingEnd,
                bottom = rowPaddingBottom
            )
            .background(color = rowBackgroundColor)
    ) {
        // The three refs are linked to each other: the center column is bounded by the start
        // column's end and the end column's start, so it gets whatever width the other two leave.
        val (lineRef, centerRef, endRef) = createRefs()
        // The start column takes its top, and sometimes its bottom, from the center column. This
        // keeps the rank label on the same baseline band as the title. The column is 23.dp wide
        // only when it has something to show; otherwise it is 0.dp, so the center column starts at
        // the parent's start edge.
        Column(
            modifier = Modifier
                .constrainAs(lineRef) {
                    top.linkTo(centerRef.top)
                    start.linkTo(parent.start)
                    // With no second center line, linking both top and bottom to the center column
                    // makes this column as tall as the title band and centers it there. With a
                    // second line, only the top is pinned, so the label sits beside the first
                    // line.
                    if (subContentCenterText.isBlank()) bottom.linkTo(centerRef.bottom)
                }
                .width(if (rowLineText.isBlank() && subContentStartText.isBlank()) 0.dp else 23.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // This repeats the width condition, so no Text is composed inside a 0.dp-wide column.
            if (rowLineText.isNotBlank() || subContentStartText.isNotBlank()) {
                Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The label is centered within the 23.dp column, so short values such as a
                        // one- or two-digit rank line up vertically from row to row.
                        if (rowLineText.isNotBlank()) {
                            Text(
                                text = rowLineText,
                                modifier = Modifier.fillMaxWidth(),
                                color = rowLineTextColor,
                                style = rowLineTextStyle,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The start sub text is placed under the label. Its presence does not
                        // change the vertical constraints; only the center sub text does.
                        if (subContentStartText.isNotBlank()) {
                            Text(
                                text = subContentStartText,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = subContentStartTextPaddingStart,
                                        top = subContentStartTextPaddingTop,
                                        end = subContentStartTextPaddingEnd,
                                        bottom = subContentStartTextPaddingBottom
                                    ),
                                color = subContentStartTextColor,
                                style = subContentStartTextStyle,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
        }
        // The width of this column comes from `fillToConstraints` between the neighbours, not from
        // its content. A long title is therefore cut short before it reaches the end column and
        // does not push it aside.
        Column(
            modifier = Modifier
                .constrainAs(centerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(lineRef.end)
                    // Pinning to both parent edges while the column's height wraps its content
                    // centers the column vertically in `rowHeight`. When a second line exists, it
                    // is pinned only to the top, so both lines stack downward from the top edge.
                    if (subContentCenterText.isBlank()) bottom.linkTo(parent.bottom)
                    end.linkTo(endRef.start)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = rowCenterTextPaddingStart,
                    end = rowCenterTextPaddingEnd
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The title is limited to one line and ends with an ellipsis when it overflows. The
            // click passes `topCenterTextItem` through unchanged, so with the default it is null.
            // The default indication is null, which means no visual press feedback.
            Text(
                text = rowCenterText,
                modifier = Modifier
                    .clickable(
                        interactionSource = topInteractionSource,
                        indication = topCenterTextClickIndication,
                        onClick = { onTopCenterTextClicked.invoke(topCenterTextItem) }
                    ),
                color = rowCenterTextColor,
                style = rowCenterTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The second center line is both the content and the switch for the whole row's
            // vertical layout, since each `constrainAs` block above and below checks the same
            // string.
            if (subContentCenterText.isNotBlank()) {
                // `padding` is applied before `clickable`, so the padded margin around this text
                // does not react to clicks; only the text's own box does.
                Text(
                    text = subContentCenterText,
                    modifier = Modifier
                        .padding(
                            start = subContentCenterTextPaddingStart,
                            top = subContentCenterTextPaddingTop,
                            end = subContentCenterTextPaddingEnd,
                            bottom = subContentCenterTextPaddingBottom
                        )
                        .clickable(
                            interactionSource = bottomInteractionSource,
                            indication = bottomCenterTextClickIndication,
                            onClick = { onBottomCenterTextClicked.invoke(bottomCenterTextItem) }
                        ),
                    color = subContentCenterTextColor,
                    style = subContentCenterTextStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The end column sizes itself to its content and aligns its children to the end edge, so
        // the icon/value row and the secondary value line up on the right.
        Column(
            modifier = Modifier
                .constrainAs(endRef) {
                    top.linkTo(centerRef.top)
                    end.linkTo(parent.end)
                    // This uses the same rule as the start column: centered on the title band when
                    // there is no second center line, otherwise top-aligned with the first line.
                    if (subContentCenterText.isBlank()) bottom.linkTo(centerRef.bottom)
                }
                .wrapContentWidth(),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // The icon and the value text are placed side by side, with `padding_4` between them
            // and vertical centering, so an icon of 24.dp and a shorter text share one center
            // line.
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = padding_4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A local drawable wins over a remote logo. `-1` stands for "no resource". The
                // competition id is used only when the resource is `-1` and the id is not blank.
                // With neither, only the text shows.
                if (rowEndResourceIcon != -1) {
                    Image(
                        painter = painterResource(id = rowEndResourceIcon),
                        contentDescription = rowEndIconContentDescription,
                        modifier = rowEndIconModifier ?: Modifier.size(size = 24.dp)
                    )
                } else if (rowEndCompetitionIconID.isNotBlank()) {
                    // The competition icon id goes in as `imageUrl`. A caller-supplied icon
                    // modifier replaces the default 24.dp size completely rather than adding to
                    // it.
                    LoadCompetitionLogoImage(
                        property = LoadImageProperty(
                            imageUrl = rowEndCompetitionIconID,
                            modifier = rowEndIconModifier ?: Modifier.size(size = 24.dp)
                        )
                    )
                }
                // The value text uses the caller's modifier as given. Unlike the icon, it has no
                // default size, so it keeps its natural width.
                if (rowEndText.isNotBlank()) {
                    Text(
                        text = rowEndText,
                        modifier = rowEndTextModifier,
                        color = rowEndTextColor,
                        style = rowEndTextStyle,
                        textAlign = TextAlign.End
                    )
                }
            }
            // The secondary value sits below the icon/value row, end-aligned. It lines up with the
            // center sub text when that text is shown, because both columns start from the same
            // top.
            if (subContentEndText.isNotBlank()) {
                Text(
                    text = subContentEndText,
                    modifier = Modifier
                        .padding(
                            start = subContentEndTextPaddingStart,
                            top = subContentEndTextPaddingTop,
                            end = subContentEndTextPaddingEnd,
                            bottom = subContentEndTextPaddingBottom
                        ),
                    color = subContentEndTextColor,
                    style = subContentEndTextStyle,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Preview that renders two sample rows, one plain row and one that may show substitution data,
 * from shared test data.
 */
@Preview
@Composable
fun TestPlayerGradeRowItem(){
    // The context is captured here so the click lambdas below can show a Toast; they run outside
    // composition, where `LocalContext` cannot be read.
    val context = LocalContext.current
    val player0 = playerGradeTestItem.playerGradeHomeTeam.players[0]
    // Reading index 4 needs the test home team to have at least five players, or the preview fails
    // on composition.
    val player4 = playerGradeTestItem.playerGradeHomeTeam.players[4]

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // This plain row keeps the default 45.dp height and passes no items, so both callbacks
        // receive null. The bottom callback is never reached here, because no center sub text is
        // set and that text is not composed.
        InfoBlockContentRowItem(
            rowBackgroundColor = if (player0.getAlternateBackground()) colorResource(id = R.color.gallery_ea) else colorResource(
                id = R.color.gallery_f0
            ),
            rowPaddingEnd = padding_4,
            rowLineText = "${player0.getRank()}",
            rowLineTextStyle = openSansRegular_16,
            rowLineTextColor = colorResource(id = R.color.black_alt),
            rowCenterText = player0.name,
            rowCenterTextStyle = openSansRegular_16,
            rowCenterTextColor = colorResource(id = R.color.black_alt),
            rowEndText = player0.grade,
            rowEndTextStyle = openSansRegular_16,
            rowEndTextColor = colorResource(id = R.color.black_alt),
            onTopCenterTextClicked = {
                Toast.makeText(context, "top center text clicked!", Toast.LENGTH_SHORT).show()
            },
            onBottomCenterTextClicked = {
                Toast.makeText(context, "bottom center text clicked!", Toast.LENGTH_SHORT).show()
            }
        )
        // This row grows to 55.dp when a substitute name exists. The sub line is built only when
        // the name is not blank and the minute is not 0: for minute 67 and name "Sub", it reads
        // "(67. Sub)". If the name is set but the minute is 0, the row is still 55.dp tall, but
        // the blank sub text keeps the one-line centered layout. The player object goes to both
        // callbacks, and the Toast shows its `toString()`.
        InfoBlockContentRowItem(
            rowHeight = if (player4.substituteName.isNotBlank()) 55.dp else 45.dp,
            rowBackgroundColor = colorResource(
                id = if (player4.getAlternateBackground()) R.color.gallery_ea else R.color.gallery_f0
            ),
            rowPaddingEnd = padding_4,
            rowLineText = "${player4.getRank()}",
            rowLineTextStyle = openSansRegular_16,
            rowLineTextColor = colorResource(id = R.color.black_alt),
            rowCenterText = player4.name,
            rowCenterTextStyle = openSansRegular_16,
            rowCenterTextColor = colorResource(id = R.color.black_alt),
            rowEndText = player4.grade,
            rowEndTextStyle = openSansRegular_16,
            rowEndTextColor = colorResource(id = R.color.black_alt),
            subContentCenterText = if (player4.substituteName.isNotBlank() && player4.substituteMinute != 0) "(${player4.substituteMinute}. ${player4.substituteName})" else "",
            subContentCenterTextColor = colorResource(id = R.color.warm_gray),
            subContentCenterTextStyle = openSansRegular_15,
            subContentCenterTextPaddingStart = padding_10,
            subContentCenterTextPaddingTop = padding_4,
            subContentCenterTextPaddingBottom = padding_4,
            subContentEndText = player4.substituteGrade,
            subContentEndTextColor = colorResource(id = R.color.warm_gray),
            subContentEndTextStyle = openSansRegular_15,
            subContentEndTextPaddingEnd = padding_4,
            topCenterTextItem = player4,
            onTopCenterTextClicked = {
                Toast.makeText(context, "top center text clicked with item: ${it}!", Toast.LENGTH_SHORT).show()
            },
            bottomCenterTextItem = player4,
            onBottomCenterTextClicked = {
                Toast.makeText(context, "bottom center text clicked with item: ${it}!", Toast.LENGTH_SHORT).show()
            },
        )
    }
}
