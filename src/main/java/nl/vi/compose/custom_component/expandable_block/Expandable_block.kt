/*
 * Renders arbitrary column content inside a card that can fold to a fixed height and unfold again
 * on a button press, plus a demo screen that stacks two such cards. On the first layout pass the
 * content is measured while hidden. If it already fits within collapseHeight, the fold feature is
 * switched off for good. Otherwise the card is cut to collapseHeight, a fade overlay is laid over
 * its lower edge, and a show more / show less button toggles the expand state. All of this
 * decision state lives in remembered Compose state inside ExpandableContentBlock, so a
 * recomposition never re-runs the first measurement.
 */
package nl.vi.compose.custom_component.expandable_block

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_items.CallToActionButtonWithBorder
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_1
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.asDp

/**
 * Draws content on a foreground panel laid over an offset background panel, with a white spacer
 * and an optional toggle button below both. The whole block starts invisible and only becomes
 * visible once the content's first size has been reported through onSizeChanged.
 */
@Composable
fun ExpandableContentBlock(
    modifier: Modifier = Modifier,
    foregroundLayoutColor: Color = colorResource(id = R.color.lightest_grey),
    backgroundLayoutColor: Color = colorResource(id = R.color.light_silver),
    contentViewPaddingStart: Dp = padding_8,
    contentViewPaddingEnd: Dp = padding_8,
    collapseHeight: Dp = 500.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // Toggled only by the button; true means the full content height is shown.
    var expand by remember { mutableStateOf(false) }
    // Set at most once, during the first measurement, and never cleared, so content that grows
    // later keeps the block unfoldable.
    var disableExpandability by remember { mutableStateOf(false) }
    // True only until the first onSizeChanged callback; while it is true the content is laid out
    // at full height so its natural size can be measured.
    var isInitializing by remember { mutableStateOf(true) }
    // Gates drawing but not layout, so the block takes up its full space even while it is still
    // blank.
    var showDrawContent by remember { mutableStateOf(false) }

    // Hiding through drawWithContent rather than leaving the content out of the composition keeps
    // it measured, which the onSizeChanged check depends on.
    Box(
        modifier = modifier
            .fillMaxWidth()
            // content stays hidden until its first measurement has decided on expandability
            .drawWithContent {
                if (showDrawContent) drawContent()
            }
            .wrapContentHeight(),
    ) {

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        ) {
            // The four references let the background, content, spacer and button be positioned
            // relative to each other rather than to the parent alone.
            val (contentRef, backgroundRef, bottomSpacerRef, buttonRef) = createRefs()
            //background layout
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .constrainAs(backgroundRef) {
                        // The background starts padding_2 lower and padding_1 further in than the
                        // content, and stretches down to the spacer. The two panels are therefore
                        // offset, and the background colour shows along the content's end and
                        // bottom edges.
                        top.linkTo(parent.top, margin = padding_2)
                        start.linkTo(parent.start, margin = padding_1)
                        end.linkTo(parent.end)
                        bottom.linkTo(bottomSpacerRef.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }.background(backgroundLayoutColor)
            )

            //foreground layout
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .then(
                        if (!isInitializing && !disableExpandability && !expand) {
                            // Limits the content box to collapseHeight only after measurement has
                            // found the content too tall, and only while the block is folded.
                            Modifier
                                .height(collapseHeight)
                        } else {
                            // Used while measuring, when the content fits, or when the block is
                            // expanded, so the box takes the content's natural height.
                            Modifier.wrapContentHeight()
                        }
                    )
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top,)
                        start.linkTo(parent.start,)
                        // Ending padding_1 short of the background's end and padding_2 above its
                        // bottom is what leaves the strip of background visible.
                        end.linkTo(backgroundRef.end, margin = padding_1)
                        bottom.linkTo(backgroundRef.bottom, margin = padding_2)
                        width = Dimension.fillToConstraints
                    }
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .background(foregroundLayoutColor)
                ) {
                    // Bottom padding is padding_0 while folded and also during the first
                    // measurement, because expand and disableExpandability both start false. The
                    // measured height therefore leaves out that bottom padding_8.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = contentViewPaddingStart,
                                end = contentViewPaddingEnd,
                                top = padding_8,
                                bottom = if (disableExpandability || expand) padding_8 else padding_0
                            ).onSizeChanged { size ->
                                // content that fits within the collapse height needs no expand button
                                if (isInitializing) {
                                    // With collapseHeight 500.dp, content measuring 450 disables
                                    // folding and is shown whole with no button. Content measuring
                                    // 800 is cut to 500 with the overlay and a show more button.
                                    if (size.height.asDp().dp <= collapseHeight) disableExpandability =
                                        true
                                    // Clearing this flag makes the block ignore every later size
                                    // change, so the fit decision is made exactly once per
                                    // remembered instance.
                                    isInitializing = false
                                    showDrawContent = true
                                }
                            },
                        content = content
                    )
                }
                // An 80.dp fade from transparent to lightest_grey, aligned to the bottom of the
                // folded box, shown only while content is actually being cut off.
                if (!disableExpandability && !expand) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        colorResource(id = R.color.lightest_grey)
                                    )
                                )
                            )
                            .align(alignment = Alignment.BottomCenter)
                    )
                }
            }

            // A 20.dp white strip under the background that the button's bottom edge is pinned to.
            Box(modifier = Modifier
                .background(Color.White)
                .height(20.dp)
                .constrainAs(bottomSpacerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(backgroundRef.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                })

            //button layout
            if (!disableExpandability) {
                // Label, content description and icon all follow expand. Folded shows the show
                // more text with a plus icon; expanded shows the show less text with a minus icon.
                val buttonLabel = stringResource(
                    when (expand) {
                        true -> R.string.show_less_label
                        false -> R.string.show_more_label
                    }
                )

                val buttonContentDescription = stringResource(
                    when (expand) {
                        true -> R.string.show_less_label_button_content_description
                        false -> R.string.show_more_label_button_content_description
                    }
                )

                val endIcon = when (expand) {
                    true -> R.drawable.minus_icon
                    false -> R.drawable.plus_icon
                }
                // The button has only a bottom link, to the spacer's bottom. At 40.dp tall over a
                // 20.dp spacer, it rises 20.dp above the spacer into the card's lower edge. Each
                // click flips expand, which recomposes the height, padding, overlay and label
                // together.
                CallToActionButtonWithBorder(
                    modifier = Modifier
                        .constrainAs(buttonRef) {
                            start.linkTo(parent.start,)
                            end.linkTo(parent.end,)
                            bottom.linkTo(bottomSpacerRef.bottom)
                        },
                    buttonBackgroundColor = colorResource(id = R.color.blue),
                    buttonHeight = 40.dp,
                    innerPadding = padding_4,
                    buttonText = buttonLabel,
                    buttonTextColor = colorResource(id = R.color.white),
                    showRightIcon = true,
                    icon = endIcon,
                    buttonContentDescription = buttonContentDescription,
                    borderColor = colorResource(id = R.color.blue),
                    onButtonClicked = {
                        expand = !expand
                    }
                )
            }

        }
    }
}

/**
 * Demo screen that stacks two blocks with headings in a vertically scrolling column, spaced by
 * padding_16.
 */
@Composable
fun TestExpandableBlock() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_16)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Expanded content block with expand feature enabled",
                color = colorResource(id = R.color.black_alt),
                style = openSansBold_16
            )
            // Both demo blocks use a collapseHeight of 200.dp, so whether the toggle appears
            // depends only on the height their content measures at.
            ExpandableContentBlock(
                modifier = Modifier.fillMaxWidth(),
                collapseHeight = 200.dp,
                content = {
                }
            )
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Expanded content block without expand feature",
                color = colorResource(id = R.color.black_alt),
                style = openSansBold_16
            )

            ExpandableContentBlock(
                modifier = Modifier.fillMaxWidth(),
                collapseHeight = 200.dp,
                content = {
                }
            )
        }
    }
}
