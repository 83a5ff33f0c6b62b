/*
 * Reports the screen width in pixels. It reads the width once from the application context and
 * caches it in a companion field for every later call.
 */
package nl.vi.compose.device

import android.content.Context
import android.os.Build
import android.view.WindowManager
import nl.vi.application.App

class DeviceDisplay {

    companion object {
        /**
         * -1 means the width has not been read yet; once it is set, the same value is returned
         * without reading again.
         */
        private var cachedScreenWidth: Int = -1
        fun getScreenWidth(): Int {
            if (cachedScreenWidth == -1) {
                // API 30 and up read resource display metrics; older versions query the
                // WindowManager's default display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val displayMetrics = App.appContext.resources.displayMetrics
                    cachedScreenWidth = displayMetrics.widthPixels
                } else {
                    val display =
                        (App.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    cachedScreenWidth = display.width
                }
            }
            return cachedScreenWidth
        }
    }
}
