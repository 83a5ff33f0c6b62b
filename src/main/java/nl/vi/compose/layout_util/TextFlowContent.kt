/*
 * Internal keys telling inline content apart from text, with no further data.
 */
package nl.vi.compose.layout_util

internal enum class TextFlowContent { InlineContent, Text }
