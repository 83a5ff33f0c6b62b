/*
 * Defines an enum with a single constant, Hyperlink.
 */
package nl.vi.compose.news_detail.composable_views.parser

enum class Tag {
    Hyperlink
}
