/*
 * Enumerates two alignment values, TopStart and TopEnd, holding no other data.
 */
package nl.vi.compose.layout_util

enum class TextFlowAlignment { TopStart, TopEnd }
