/*
 * Shows a web page's fullscreen view over the whole activity window and restores the window
 * afterwards. onShowCustomView keeps the view in customView, adds it to the decor view filling it,
 * locks landscape and hides the system bars. onHideCustomView removes that same view, clears it,
 * locks portrait and brings the bars back. customView is the state shared between the two calls,
 * so a second show while one is active hides the current view instead of adding another. Each
 * transition is logged through appLogger.
 */
package nl.vi.feature.articleDetail._native.ui.components.embedded

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import nl.vi.application.AppLoggerModule

internal class FullscreenModeChromeClient(
    private val activity: Activity
) : WebChromeClient(), AppLoggerModule {

    /**
     * Holds the view attached by onShowCustomView until onHideCustomView removes and clears it.
     */
    private var customView: View? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {

        if (customView != null) { // A custom view is already shown: just hide the current customView.
            onHideCustomView()
            return
        }

        // Stored before it is attached so that onHideCustomView later removes this exact view from
        // the decor view.
        this.customView = view
        val decorView = activity.window.decorView as FrameLayout
        decorView.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        @Suppress("SourceLockedOrientationActivity")
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // These flags hide the status and navigation bars and let content lay out under them;
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge.
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)

        log("Enter web fullscreen")
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null

        @Suppress("SourceLockedOrientationActivity")
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val win = activity.window

        when {
            // From S on, the window fits system windows again and the status bar is shown. Older
            // versions reapply the layout flags only, without the hide flags and IMMERSIVE, so
            // the status and navigation bars show again.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                win.setDecorFitsSystemWindows(true)
                win.insetsController?.also { controller ->
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
                    controller.show(WindowInsets.Type.statusBars())
                }
            }
            else -> {
                @Suppress("DEPRECATION")
                win.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        )
            }
        }

        log("Exit web fullscreen")
    }

    override fun getDefaultVideoPoster(): Bitmap {
        // Small blank poster instead of the WebView's default one
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    private fun log(message: String) {
        // Prefixes each message with the runtime class's simple name, for example
        // "[FullscreenModeChromeClient] - Enter web fullscreen".
        appLogger.log("[${javaClass.simpleName}] - $message")
    }
}
