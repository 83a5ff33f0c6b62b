package nl.vi.compose.layout_util.custom_text_flow.extensions

import androidx.compose.ui.text.TextLayoutResult

/**
 * Returns the index of the first line whose bottom lies below [height],
 * or the last line index if all lines fit.
 */
fun TextLayoutResult.lastVisibleLineIndex(height: Int): Int {
    for (index in 0 until lineCount) {
        // The first line crossing height is returned, so a partly cut line counts as visible.
        if (getLineBottom(index) > height) {
            return index
        }
    }
    return lineCount - 1
}
