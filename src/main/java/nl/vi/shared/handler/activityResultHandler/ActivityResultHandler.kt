package nl.vi.shared.handler.activityResultHandler

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Registers the permission request with the activity, so it has to be built before the activity
 * is started (in onCreate).
 */
class ActivityResultHandler(activity: AppCompatActivity) {

    private var onPermissionResult: OnPermissionResult? = null

    private var permissionLauncher: ActivityResultLauncher<String>? =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult?.onPermissionResult(granted)
            onPermissionResult = null
        }

    fun requestPermission(permission: String, result: OnPermissionResult) {
        onPermissionResult = result
        permissionLauncher?.launch(permission)
    }

    fun clear() {
        permissionLauncher?.unregister()
        permissionLauncher = null
        onPermissionResult = null
    }
}
