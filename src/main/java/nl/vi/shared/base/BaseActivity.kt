/*
 * Generic base activity that inflates a data-binding layout, colours the status bar, reports a
 * screen view to analytics on each resume and sends runtime permission requests through a
 * per-activity result handler. onCreate must run before view or the handler is used: it colours
 * the status bar, sets the bound content view and creates the handler, which onDestroy clears.
 * Subclasses give a screen name by overriding getAnalyticsView and may replace logView or the
 * permission methods.
 */
package nl.vi.shared.base

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.AppUtilities
import nl.vi.application.DeviceScreenConfiguration
import nl.vi.shared.handler.activityResultHandler.ActivityResultHandler
import nl.vi.shared.handler.activityResultHandler.OnPermissionResult

/**
 * layout goes both to the AppCompatActivity constructor and to DataBindingUtil.setContentView in
 * onCreate, so one resource id drives both.
 */
open class BaseActivity<Binding : ViewDataBinding>(private val layout: Int) :
    AppCompatActivity(layout), AppUtilities, DeviceScreenConfiguration {

    /**
     * Null until onCreate; a permission request made before then does nothing and its callback
     * never runs.
     */
    private var activityResultHandler: ActivityResultHandler? = null
    private var bottomSheetContentFragment: Fragment? = null
    /**
     * Reading view before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var view: Binding

    private var bottomSheetContentContainer: FrameLayout? = null
    private var overlay: FrameLayout? = null
    private var bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>? = null

    private var requestFailedView: View? = null
    private var requestErrorTitle: TextView? = null
    private var requestErrorMessage: TextView? = null
    private var requestFailedRetryButton: Button? = null

    protected open fun getAnalyticsView(): String? {
        return null
    }

    override fun onResume() {
        super.onResume()
        logView()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityResultHandler?.clear()
    }

    protected open fun logView() {
        // Each call launches on a new IO scope that is not tied to the activity lifecycle, so the
        // send is not cancelled when the activity is destroyed; any exception is caught and
        // printed rather than crashing the app.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null screen name is sent as an empty string.
                val view = getAnalyticsView().orEmpty()
                viAnalytics.sendView(
                    this@BaseActivity,
                    view
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        view = DataBindingUtil.setContentView<Binding>(this, layout)
        activityResultHandler = ActivityResultHandler(this)
    }

    protected fun setStatusBarColor(
        lollipopSupport: Int? = null,
        marshmallowSupport: Int? = null,
        useDarkIcons: Boolean = true
    ) {
        // Dark status-bar icons can only be toggled from API 23 up; older versions only get a
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.run {
                val viewFlag = decorView
                // Setting or clearing just the light-status-bar bit leaves the other system UI
                // flags as they were.
                if (useDarkIcons) {
                    viewFlag.systemUiVisibility = viewFlag.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    viewFlag.systemUiVisibility = viewFlag.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                // An explicit resource id goes through getCustomColor; without one, white is used
                // on API 23 and up, and a separate Lollipop colour is used below that.
                statusBarColor = marshmallowSupport?.let { getCustomColor(it) } ?: appCustomColor.white
            }
        } else {
            window.statusBarColor = lollipopSupport?.let { getCustomColor(it) } ?: appCustomColor.statusBarColorLollipop
        }
    }

    open fun requestPermission(permission: String, activityResult: (Boolean) -> Unit) {
        activityResultHandler?.requestPermission(permission, object : OnPermissionResult {
            override fun onPermissionResult(result: Boolean) {
                activityResult(result)
            }
        })
    }

    open fun isPermissionGranted(permission: String) =
        ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    private fun isPermissionsGranted(permissions: Array<String>): Boolean {
        var result = true
        // Returns true for an empty array; every permission is still checked after one fails.
        permissions.forEach { permission ->
            if (!isPermissionGranted(permission)) result = false
        }
        return result
    }

    fun log(message: String) {
        // Prefixes the message with the runtime subclass name, so a subclass named MainActivity
        // logs "[MainActivity] - message".
        appLogger.log("[${javaClass.simpleName}] - $message")
    }
}
