/*
 * Moves a WebView's fullscreen custom view onto the activity's decor view and back again, and
 * passes the activity's state saving through to the WebView. onShowCustomView and onHideCustomView
 * work as a pair. Show records the earlier system UI flags, the orientation and the callback in
 * fields, and hide reads those fields to restore the screen and then notifies the callback. While
 * the view is shown, a system UI visibility listener calls updateControl, which stretches the view
 * to full size and reapplies the fullscreen flags. getValue returns the instance itself, so it can
 * be used with Kotlin's `by` delegation.
 */
package nl.vi.compose.news_detail.composable_views.component.html_embedded_view.webview_full_screen

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import nl.vi.compose.BaseComposeActivity
import nl.vi.compose.util.isTablet
import nl.vi.shared.module.delegate_type.ReadOnlyProperty
import kotlin.reflect.KProperty

class WebViewFullscreenDelegate(private val parentActivity: BaseComposeActivity,
                                private var webview: WebView) : ReadOnlyProperty<Any?, WebViewFullscreenDelegate> {

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private var originalSystemUIVisibility: Int? = null
    private var originalOrientation: Int? = null

    private val FULL_SCREEN_SETTING = 3846

    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // If a custom view is already shown, hide it instead of showing the new one
        if (customView != null) {
            // A second show call while a view is active works as a toggle: it removes the current
            // view and drops the new view and callback.
            onHideCustomView()
            return
        }

        customView = view
        // This stays null when the window is absent, and hide then skips restoring the flags.
        originalSystemUIVisibility = parentActivity.window?.decorView?.systemUiVisibility

        // Tablets keep their current orientation, phones go back to portrait.
        originalOrientation = if (isTablet()) parentActivity.requestedOrientation else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        customViewCallback = callback
        (parentActivity.window?.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // updateControl reapplies this same flag value whenever the system UI visibility changes.
        parentActivity.window?.decorView?.systemUiVisibility = FULL_SCREEN_SETTING

        // Lock the screen to horizontal orientation for videos.
        parentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        customView?.setOnSystemUiVisibilityChangeListener {
            // Any visibility change, such as the system bars coming back, runs updateControl again
            // and restores the fullscreen layout.
            updateControl()
        }
    }

    fun onHideCustomView() {
        (parentActivity.window?.decorView as FrameLayout?)?.apply {
            removeView(customView)
            // Clearing customView lets the next show call start fresh instead of being treated as
            // a toggle.
            customView = null

            // Restore the system UI visibility saved before going fullscreen.
            originalSystemUIVisibility?.let {
                systemUiVisibility = it
            }
        }

        originalOrientation?.let {
            parentActivity.requestedOrientation = it
        }

        // This tells the WebChromeClient that the fullscreen view is gone. Clearing the field
        // afterwards stops a repeated hide from notifying it twice.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null

        // Return to the default orientation: user-selected on tablets, portrait on phones.
        parentActivity.requestedOrientation = if (isTablet()) ActivityInfo.SCREEN_ORIENTATION_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun onSaveInstanceState(outState: Bundle) {
        // This writes the WebView's navigation state into the activity bundle.
        // onRestoreInstanceState reads it back from the same bundle.
        webview.saveState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        webview.restoreState(savedInstanceState)
    }

    private fun updateControl() {
        customView?.apply {
            // This assumes the view still has the FrameLayout params it was given when
            // onShowCustomView added it to the decor view.
            val video = layoutParams as FrameLayout.LayoutParams
            video.apply {
                video.bottomMargin = 0
                video.topMargin = 0
                video.leftMargin = 0
                video.rightMargin = 0
                video.height = FrameLayout.LayoutParams.MATCH_PARENT
                video.width = FrameLayout.LayoutParams.MATCH_PARENT
            }

            // Assigning layoutParams again requests a new layout, so the zeroed margins and full
            // size take effect.
            layoutParams = video
            parentActivity.window?.decorView?.systemUiVisibility = FULL_SCREEN_SETTING
        }
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): WebViewFullscreenDelegate {
        // Returning this means a property declared with `by` yields the delegate itself.
        return this
    }
}
