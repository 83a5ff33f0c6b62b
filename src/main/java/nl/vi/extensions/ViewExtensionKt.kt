/*
 * Null-tolerant visibility helpers: the setters do nothing on null, and isGone reports false for a
 * null view.
 */
package nl.vi.extensions

import android.view.View

internal fun View?.visible() {
    this?.visibility = View.VISIBLE
}

internal fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

internal fun View?.gone() {
    this?.visibility = View.GONE
}

internal fun View?.isGone(): Boolean {
    return this != null && this.visibility == View.GONE
}
