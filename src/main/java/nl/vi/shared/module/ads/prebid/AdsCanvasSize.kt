/*
 * Ad canvas dimensions; note that height is declared before width.
 */
package nl.vi.shared.module.ads.prebid

data class AdsCanvasSize(val height: Int, val width: Int)
