/*
 * Callback that ActivityResultHandler calls once per permission request with whether it was
 * granted.
 */
package nl.vi.shared.handler.activityResultHandler

interface OnPermissionResult {
    fun onPermissionResult(result: Boolean)
}
