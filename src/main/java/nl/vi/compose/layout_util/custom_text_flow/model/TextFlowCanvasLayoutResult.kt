/*
 * Pairs the top and bottom text layouts of a flow; a missing part counts as zero height.
 */
package nl.vi.compose.layout_util.custom_text_flow.model

import androidx.compose.ui.text.TextLayoutResult

class TextFlowCanvasLayoutResult(
    val topTextResult: TextLayoutResult?,
    val bottomTextResult: TextLayoutResult?
) {
    val topTextHeight: Int get() = topTextResult?.size?.height ?: 0
    val bottomTextHeight: Int get() = bottomTextResult?.size?.height ?: 0
}
