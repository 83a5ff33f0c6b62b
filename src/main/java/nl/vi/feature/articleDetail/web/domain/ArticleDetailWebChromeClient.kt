/*
 * Shows a web page's full-screen video view over the whole activity and takes it down again. The
 * view the WebView hands to onShowCustomView is added to the window's decor view, the screen is
 * forced to landscape and the system bars are hidden. onHideCustomView reverses each of these
 * steps. customView is the state shared by the two callbacks. The inFullScreenMode callback gets
 * true before the view is attached and false right after it is removed.
 */
package nl.vi.feature.articleDetail.web.domain

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import nl.vi.application.AppLoggerModule

class ArticleDetailWebChromeClient(
    private val activity: Activity,
    private val inFullScreenMode: (Boolean) -> Unit,
) : WebChromeClient(), AppLoggerModule {

    /**
     * Non-null only while a full-screen view is attached to the decor view; onHideCustomView sets
     * it back to null.
     */
    private var customView: View? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)

        // A show request while a view is already attached tears down the current one and returns,
        // so two full-screen views are never stacked.
        if (customView != null) {
            onHideCustomView()
            return
        }

        inFullScreenMode(true)
        customView = view

        // The decor view is cast to FrameLayout, and MATCH_PARENT on both axes lets the video
        // cover the whole window.
        activity.apply {
            (window.decorView as FrameLayout).addView(
                customView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // The legacy flags are set on every API level; only the hide path branches on the SDK
            // version.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }

        log("Enter web fullscreen")
    }

    override fun onHideCustomView() {
        super.onHideCustomView()

        activity.apply {
            (window.decorView as FrameLayout).removeView(customView)

            customView = null

            inFullScreenMode(false)

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            window.run {
                // From Android S onward the insets controller is used, and it explicitly shows
                // only the status bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setDecorFitsSystemWindows(true)
                    insetsController?.apply {
                        setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT)
                        show(WindowInsets.Type.statusBars())
                    }
                } else {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
        }

        log("Exit web fullscreen")
    }

    private fun log(message: String) {
        appLogger.log("[${this.javaClass.simpleName}] - $message")
    }
}
