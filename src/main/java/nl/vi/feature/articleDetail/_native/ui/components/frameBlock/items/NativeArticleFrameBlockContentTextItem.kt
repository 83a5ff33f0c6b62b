/*
 * Renders a frame block's text through the HTML plotter item, wrapping a clicked hyperlink's link
 * in OnViEventClick.Deeplink for the caller.
 */
package nl.vi.feature.articleDetail._native.ui.components.frameBlock.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.core.onViEventClick.OnViEventClick

/**
 * onItemClicked defaults to an empty lambda, so link clicks have no effect here unless a caller
 * passes a handler.
 */
@Composable
internal fun NativeArticleFrameBlockContentTextItem(
    contentText: String,
    modifier: Modifier = Modifier,
    onItemClicked: (OnViEventClick) -> Unit = {},
) = NativeArticleFrameBlockHtmlPlotterItem(
    contentText = contentText,
    modifier = modifier,
    onHyperlinkClicked = { link-> onItemClicked(OnViEventClick.Deeplink(link)) }
)
