/*
 * Closed set of three scroll directions, each a singleton object.
 */
package nl.vi.compose.base_classes

sealed class ScrollDirection {
    object Default: ScrollDirection()
    object Down: ScrollDirection()
    object Up: ScrollDirection()
}
