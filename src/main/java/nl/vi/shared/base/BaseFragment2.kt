/*
 * Generic base fragment that inflates its data-binding layout in onCreateView, reports a screen
 * view to analytics on each resume and offers hooks for back presses and dismissal. binding stays
 * null until onCreateView runs, so subclasses must null-check it. Analytics naming works the same
 * way as in the activity base: subclasses override getAnalyticsView to give a name.
 */
package nl.vi.shared.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.AppAnalytics
import nl.vi.application.AppAuthentication
import nl.vi.application.AppBettingHandler
import nl.vi.application.AppColor
import nl.vi.application.AppDateFormatter
import nl.vi.application.AppEmailSender
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.application.AppViewMeasure
import nl.vi.application.DeviceScreenConfiguration
import nl.vi.core.notification.domain.ViNotification

/**
 * Binding is nullable. binding holds the binding created in onCreateView and stays null before that.
 */
open class BaseFragment2<Binding : ViewDataBinding?>(private val layout: Int) :
    Fragment(layout),
    DeviceScreenConfiguration,
    AppAnalytics,
    AppColor,
    AppDateFormatter,
    AppPreference,
    AppLoggerModule,
    AppEmailSender,
    AppAuthentication,
    AppBettingHandler,
    ViNotification,
    AppViewMeasure {

    private var bottomSheetContentFragment: Fragment? = null
    private var isInitializingBottomSheet = false
    private var bottomSheetContentContainer: FrameLayout? = null
    private var bottomSheetOverlay: FrameLayout? = null
    private var bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>? = null

    private var requestFailedView: View? = null
    private var requestErrorTitle: TextView? = null
    private var requestErrorMessage: TextView? = null
    private var requestFailedRetryButton: Button? = null

    protected var binding: Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding?.root
    }

    private var coroutineJobCancelledReloadAttempt: Int = 0

    override fun onResume() {
        super.onResume()
        logView()
    }

    protected open fun getAnalyticsView(): String? {
        return null
    }

    protected open fun logView() {
        // Runs on a fresh IO scope that is not tied to the fragment lifecycle, so the send goes on
        // after the fragment is paused or destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If the fragment is no longer attached when the coroutine runs, the view is
                // skipped without an error.
                val context = activity ?: return@launch
                val view = getAnalyticsView().orEmpty()
                viAnalytics.sendView(context, view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * By default this passes the press to the host activity, and it has no effect when the
     * fragment is detached.
     */
    open fun onBackPressed() {
        activity?.onBackPressed()
    }
    /**
     * Empty hook for subclasses to override.
     */
    open fun onDismissed() {}
}
