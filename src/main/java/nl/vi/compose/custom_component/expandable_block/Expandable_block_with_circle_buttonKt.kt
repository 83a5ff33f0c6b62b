/*
 * Shows caller content in a card-like block that is capped at collapseHeight when it is taller,
 * with a fade at the bottom and a circular plus/minus button that toggles full height; a demo
 * screen places two such blocks in a scrolling column. Four remembered flags drive the block. The
 * content column's first size report decides once whether the content fits, and then turns drawing
 * on. After that, the height cap, the fade, the bottom padding and the button all follow from the
 * flags, and the button click flips expand. The layout is a ConstraintLayout: a coloured
 * background layer sits offset behind the content box, and a white spacer under both anchors the
 * button.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_items.CallToActionCircularButtonItem
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_1
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.asDp

/**
 * Lays out content in a block that starts capped at collapseHeight when its first measured height
 * is larger; otherwise it shows the content in full with no button or fade. Example with the
 * default 500.dp: content measuring 320dp disables expandability and wraps to 320dp. Content
 * measuring 900dp is capped at 500dp until the button is pressed, then wraps to its full height,
 * and a second press caps it again.
 */
@Composable
fun ExpandableBlockWithCircleButton(
    modifier: Modifier = Modifier,
    foregroundLayoutColor: Color = colorResource(id = R.color.lightest_grey),
    backgroundLayoutColor: Color = colorResource(id = R.color.light_silver),
    contentViewPaddingStart: Dp = padding_8,
    contentViewPaddingEnd: Dp = padding_8,
    contentViewPaddingTop: Dp = padding_8,
    buttonColor: Color = colorResource(id = R.color.black),
    collapseHeight: Dp = 500.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Changed only by the button; true shows the full content height and the minus icon.
    var expand by remember { mutableStateOf(false) }
    // Set only during the first size report, when the content fits within collapseHeight. While
    // true, the height cap, the fade and the button are all left out, and the bottom padding is
    // padding_8.
    var disableExpandability by remember { mutableStateOf(false) }
    // True until the content column first reports its size. While true, the content box wraps its
    // content, so the first measurement sees the full height rather than the capped one.
    var isInitializing by remember { mutableStateOf(true) }
    // Read by the outer Box's draw step; it becomes true in the same callback that ends
    // initialization.
    var showDrawContent by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            // Nothing is drawn until the content has been measured once
            .drawWithContent {
                if (showDrawContent) {
                    drawContent()
                }
            }
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
        ) {
            // The expandButton reference is used only while the button is composed; the other
            // three references are always laid out.
            val (contentBox, background, bottomSpacer, expandButton) = createRefs()
            // Coloured layer behind the content. It stretches between the parent top and the
            // spacer's top edge, and fillToConstraints sets its size from those links.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .animateContentSize()
                    .constrainAs(background) {
                        // Offsets of padding_2 at the top and padding_1 at the start, matched by
                        // the content box's end and bottom margins, leave a strip of
                        // backgroundLayoutColor showing along the right and bottom edges of the
                        // content.
                        top.linkTo(parent.top, padding_2)
                        start.linkTo(parent.start, padding_1)
                        end.linkTo(parent.end)
                        bottom.linkTo(bottomSpacer.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(backgroundLayoutColor),
            )
            // The height is capped at collapseHeight only when initialization is over,
            // expandability is enabled and the block is not expanded. In every other case it
            // wraps, which is what lets the first measurement see the whole content.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .animateContentSize()
                    .then(if (!isInitializing && !disableExpandability && !expand) Modifier.height(collapseHeight) else Modifier.wrapContentHeight())
                    .constrainAs(contentBox) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // Ending padding_1 before the background's end and padding_2 above its
                        // bottom is what exposes the background strip; removing these margins
                        // would hide it.
                        end.linkTo(background.end, margin = padding_1)
                        bottom.linkTo(background.bottom, margin = padding_2)
                        width = Dimension.fillToConstraints
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The foreground colour sits on this wrapper, outside the content paddings, so the
                // padded area is coloured too.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .animateContentSize()
                        .background(foregroundLayoutColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Bottom padding is padding_8 only while the full content is shown; while the
                    // height is capped it is padding_0.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                start = contentViewPaddingStart,
                                top = contentViewPaddingTop,
                                end = contentViewPaddingEnd,
                                bottom = if (disableExpandability || expand) padding_8 else padding_0
                            )
                            // On the first measurement, content that already fits is never collapsed
                            .onSizeChanged {
                                // isInitializing gates the whole body, so only the first size
                                // report counts; later growth or shrinkage of the content never
                                // changes disableExpandability.
                                if (isInitializing) {
                                    // Because onSizeChanged comes after padding in the chain, the
                                    // compared height is the content's own, without the content
                                    // paddings. Equal counts as fitting: with 200.dp, a 200dp body
                                    // disables expansion and a 201dp body keeps it.
                                    if (it.height.asDp().dp <= collapseHeight) {
                                        disableExpandability = true
                                    }
                                    // Both flags change in the same callback, so the height cap
                                    // and drawing take effect together on the next recomposition.
                                    isInitializing = false
                                    showDrawContent = true
                                }
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The caller's content runs in this Column's scope, so its children stack
                        // from the top at the start edge.
                        content()
                    }
                }
                // The fade shows whenever expansion is possible and the block is not expanded,
                // including during initialization. It overlays the bottom 80dp of the content box,
                // going from transparent to lightest_grey.
                if (!disableExpandability && !expand) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        colorResource(R.color.lightest_grey)
                                    )
                                )
                            )
                            .align(Alignment.BottomCenter)
                    )
                }
            }
            // White 20dp strip across the full width below the background. The button's bottom
            // edge is pinned to this strip's bottom, so the strip reserves room under the card for
            // it.
            Box(modifier = Modifier
                .background(Color.White)
                .height(20.dp)
                .constrainAs(bottomSpacer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(background.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            )
            // The button exists only while expansion is possible. Linking both sides to the parent
            // centres it horizontally, and it sits over the spacer and the lower edge of the card.
            if (!disableExpandability) {
                CallToActionCircularButtonItem(
                    Modifier.constrainAs(expandButton) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(bottomSpacer.bottom)
                    },
                    buttonColor,
                    buttonIcon = if (expand) R.drawable.minus_icon else R.drawable.plus_icon
                ) {
                    // Each tap flips expand, which swaps the icon between plus and minus, removes
                    // or restores the height cap and the fade, and changes the content's bottom
                    // padding.
                    expand = !expand
                }
            }
        }
    }
}

/**
 * Demo screen with two titled blocks, each given the same long text and a 200.dp cap, inside a
 * horizontally padded column with padding_16 spacing.
 */
@Composable
fun TextExpandableBlockWithCircleButton() {
    // Vertical scrolling lets an expanded block grow past the screen height without being cut off
    // by the parent.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = padding_16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title above the block in openSansBold_16 and black_alt; the block itself adds no
            // heading.
            Text(
                text = "Expanded content block (Circular button) with expand feature enabled",
                color = colorResource(id = R.color.black_alt),
                style = openSansBold_16
            )
            // Only modifier and collapseHeight are passed, so the colours, paddings and button
            // colour come from the defaults. Whether the block starts capped is settled by its
            // first measurement.
            ExpandableBlockWithCircleButton(
                modifier = Modifier.fillMaxWidth(1f),
                collapseHeight = 200.dp
            ) {
                // Body text placed in the block's content column; its measured height on first
                // layout is what gets compared with 200.dp.
                Text(text = "Donec id condimentum massa. Vestibulum at justo arcu. Nullam placerat purus lacus, at imperdiet eros tincidunt quis. Integer et euismod odio, a euismod nulla. Aliquam euismod nulla non est suscipit, a condimentum sapien volutpat. Etiam consectetur metus commodo arcu consectetur, nec finibus arcu malesuada. Aenean elementum nibh vel nibh pulvinar, vel consequat ligula laoreet. Sed fringilla tellus ac libero sollicitudin, non elementum mauris ultricies. Quisque eros diam, finibus ac luctus in, fringilla suscipit nibh. Sed feugiat dolor eu semper suscipit. Curabitur sem massa, ultricies ultricies libero sit amet, sodales tempor lectus. Duis pulvinar ac magna quis interdum. Nulla dolor urna, malesuada vel cursus et, euismod nec tellus. Aliquam sollicitudin venenatis velit, a malesuada nisl ullamcorper pretium. Nunc pharetra et ante ut lacinia. Curabitur egestas nulla et neque placerat luctus.Duis rhoncus nisl nec cursus eleifend. Mauris blandit vestibulum odio, laoreet vestibulum arcu vulputate sagittis. Sed a placerat justo. Integer posuere lectus ut risus vestibulum, sit amet mollis nibh sagittis. Ut eleifend purus vel euismod semper. Cras tristique nulla vitae elit scelerisque venenatis. Curabitur velit ex, efficitur vel vehicula quis, lacinia at libero. Vestibulum ultricies, lorem efficitur interdum egestas, ipsum metus sollicitudin risus, eu iaculis enim velit vitae ipsum. Quisque condimentum ac turpis non imperdiet. In fringilla feugiat vulputate. Vestibulum commodo vel felis ac vulputate. Nunc at lobortis sapien, sed accumsan risus. Sed bibendum mi justo, id maximus enim tincidunt nec.Etiam in diam vitae massa vehicula placerat quis malesuada arcu. Pellentesque vestibulum turpis urna. Suspendisse convallis lacus ac est porta molestie. Cras et orci eu tortor tincidunt placerat vitae vitae nunc. Fusce auctor dui id neque auctor congue. Quisque placerat imperdiet nunc nec vehicula. Suspendisse lectus libero, lacinia elementum rutrum a, luctus id est. Integer vulputate, urna non vestibulum ullamcorper, nisl ligula posuere nibh, non ultrices nisl elit non lacus. Proin ut ligula pretium, sollicitudin lacus vel, efficitur quam. Curabitur vehicula est vel enim viverra, tincidunt egestas ex euismod. Cras bibendum nunc nulla, vitae eleifend augue tincidunt id. Ut a maximus metus, a vehicula nulla. Praesent vel vehicula nunc. In maximus sodales dolor. Sed dictum, felis at finibus porttitor, erat erat pulvinar est, quis molestie metus nibh nec diam. Suspendisse potenti. Curabitur leo felis, porta in metus sit amet, rutrum semper eros. Etiam ullamcorper, dui eget blandit sollicitudin, augue tellus tincidunt nulla, eget sollicitudin felis massa at lorem. Sed dapibus libero ac risus cursus posuere. Aliquam pretium facilisis commodo. Curabitur bibendum nibh orci, nec placerat sapien viverra ut.")
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title for the second block, styled the same as the first.
            Text(
                text = "Expanded content block (Circular button) without expand feature",
                color = colorResource(id = R.color.black_alt),
                style = openSansBold_16
            )
            // Same arguments and text as the first block, so its expand button and cap are decided
            // by the same first-measurement rule.
            ExpandableBlockWithCircleButton(
                modifier = Modifier.fillMaxWidth(1f),
                collapseHeight = 200.dp
            ) {
                Text(text = "Donec id condimentum massa. Vestibulum at justo arcu. Nullam placerat purus lacus, at imperdiet eros tincidunt quis. Integer et euismod odio, a euismod nulla. Aliquam euismod nulla non est suscipit, a condimentum sapien volutpat. Etiam consectetur metus commodo arcu consectetur, nec finibus arcu malesuada. Aenean elementum nibh vel nibh pulvinar, vel consequat ligula laoreet. Sed fringilla tellus ac libero sollicitudin, non elementum mauris ultricies. Quisque eros diam, finibus ac luctus in, fringilla suscipit nibh. Sed feugiat dolor eu semper suscipit. Curabitur sem massa, ultricies ultricies libero sit amet, sodales tempor lectus. Duis pulvinar ac magna quis interdum. Nulla dolor urna, malesuada vel cursus et, euismod nec tellus. Aliquam sollicitudin venenatis velit, a malesuada nisl ullamcorper pretium. Nunc pharetra et ante ut lacinia. Curabitur egestas nulla et neque placerat luctus.Duis rhoncus nisl nec cursus eleifend. Mauris blandit vestibulum odio, laoreet vestibulum arcu vulputate sagittis. Sed a placerat justo. Integer posuere lectus ut risus vestibulum, sit amet mollis nibh sagittis. Ut eleifend purus vel euismod semper. Cras tristique nulla vitae elit scelerisque venenatis. Curabitur velit ex, efficitur vel vehicula quis, lacinia at libero. Vestibulum ultricies, lorem efficitur interdum egestas, ipsum metus sollicitudin risus, eu iaculis enim velit vitae ipsum. Quisque condimentum ac turpis non imperdiet. In fringilla feugiat vulputate. Vestibulum commodo vel felis ac vulputate. Nunc at lobortis sapien, sed accumsan risus. Sed bibendum mi justo, id maximus enim tincidunt nec.Etiam in diam vitae massa vehicula placerat quis malesuada arcu. Pellentesque vestibulum turpis urna. Suspendisse convallis lacus ac est porta molestie. Cras et orci eu tortor tincidunt placerat vitae vitae nunc. Fusce auctor dui id neque auctor congue. Quisque placerat imperdiet nunc nec vehicula. Suspendisse lectus libero, lacinia elementum rutrum a, luctus id est. Integer vulputate, urna non vestibulum ullamcorper, nisl ligula posuere nibh, non ultrices nisl elit non lacus. Proin ut ligula pretium, sollicitudin lacus vel, efficitur quam. Curabitur vehicula est vel enim viverra, tincidunt egestas ex euismod. Cras bibendum nunc nulla, vitae eleifend augue tincidunt id. Ut a maximus metus, a vehicula nulla. Praesent vel vehicula nunc. In maximus sodales dolor. Sed dictum, felis at finibus porttitor, erat erat pulvinar est, quis molestie metus nibh nec diam. Suspendisse potenti. Curabitur leo felis, porta in metus sit amet, rutrum semper eros. Etiam ullamcorper, dui eget blandit sollicitudin, augue tellus tincidunt nulla, eget sollicitudin felis massa at lorem. Sed dapibus libero ac risus cursus posuere. Aliquam pretium facilisis commodo. Curabitur bibendum nibh orci, nec placerat sapien viverra ut.")
            }
        }
    }
}
