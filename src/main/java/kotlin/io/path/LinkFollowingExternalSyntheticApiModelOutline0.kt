/*
 * Nearly every function forwards its arguments unchanged to one constructor or method on a
 * platform, Material or player type and returns that call's result as is, so callers reach these
 * calls through a single static entry point. Two functions have empty bodies and do nothing. The
 * functions share no state, so they can be called in any order. @JvmStatic lets Java call each one
 * as a static method without going through the object instance.
 */
package kotlin.io.path

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.loader.ResourcesLoader
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import com.jwplayer.pub.api.background.MediaService
import com.dorvolia.src.view.VFEditText

import java.nio.file.FileSystemException

/**
 * Static wrappers around newer platform API calls.
 */
object LinkFollowingExternalSyntheticApiModelOutline0 {
  /**
   * A new builder is created on every call; nothing is cached or reused between calls.
   */
  @JvmStatic
  fun newPictureInPictureParamsBuilder(): PictureInPictureParams.Builder {
    return PictureInPictureParams.Builder()
  }

  @JvmStatic
  fun newRemoteAction(icon: Icon, title: CharSequence, contentDescription: CharSequence, intent: PendingIntent): RemoteAction {
    return RemoteAction(icon, title, contentDescription, intent)
  }

  /**
   * The flags value reaches registerReceiver untouched, and its nullable Intent result is returned
   * without checks.
   */
  @JvmStatic
  fun registerReceiver(service: MediaService, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? {
    return service.registerReceiver(receiver, filter, flags)
  }

  @JvmStatic
  fun newResourcesLoader(): ResourcesLoader {
    return ResourcesLoader()
  }

  /**
   * Gives back null when the layout has no root window insets, for example before it is attached
   * to a window.
   */
  @JvmStatic
  fun getRootWindowInsets(layout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
    return layout.rootWindowInsets
  }

  @JvmStatic
  fun getAutofillId(layout: TextInputLayout): AutofillId? {
    return layout.autofillId
  }

  /**
   * Only builds the exception and never throws it, so the caller decides whether to throw it.
   */
  @JvmStatic
  fun newFileSystemException(file: String): FileSystemException {
    return FileSystemException(file)
  }

  /**
   * The empty body means a call has no effect and changes no state.
   */
  @JvmStatic
  fun noOperation() {
  }

  @JvmStatic
  fun setDefaultFocusHighlightEnabled(view: NavigationBarItemView, enabled: Boolean) {
    view.setDefaultFocusHighlightEnabled(enabled)
  }

  @JvmStatic
  fun setHandwritingDelegatorCallback(bar: SearchBar, callback: Runnable) {
    bar.setHandwritingDelegatorCallback(callback)
  }

  /**
   * The structure and flags pass unchanged to the layout, which fills the structure itself.
   */
  @JvmStatic
  fun onProvideAutofillStructure(layout: TextInputLayout, structure: ViewStructure, flags: Int) {
    layout.onProvideAutofillStructure(structure, flags)
  }

  @JvmStatic
  fun setTextSelectHandle(text: VFEditText, drawable: Drawable) {
    text.setTextSelectHandle(drawable)
  }

  @JvmStatic
  fun noOperationSecondary() {
  }

  @JvmStatic
  fun onProvideAutofillVirtualStructure(layout: TextInputLayout, structure: ViewStructure, flags: Int) {
    layout.onProvideAutofillVirtualStructure(structure, flags)
  }

  /**
   * The left and right handle setters below work like setTextSelectHandle, each passing one
   * drawable to the edit text.
   */
  @JvmStatic
  fun setTextSelectHandleLeft(text: VFEditText, drawable: Drawable) {
    text.setTextSelectHandleLeft(drawable)
  }

  @JvmStatic
  fun setTextSelectHandleRight(text: VFEditText, drawable: Drawable) {
    text.setTextSelectHandleRight(drawable)
  }
}
