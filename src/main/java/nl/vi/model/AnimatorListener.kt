/*
 * Gives every animation callback a default that does nothing, so implementers override only the
 * events they handle.
 */
package nl.vi.model

import android.animation.Animator

interface AnimatorListener {
    /**
     * Is called when animation starts
     */
    fun onAnimationStart(animation: Animator) = Unit

    fun onAnimationEnd(animation: Animator) = Unit

    fun onAnimationCancel(animation: Animator) = Unit

    fun onAnimationRepeat(animation: Animator) = Unit
}
