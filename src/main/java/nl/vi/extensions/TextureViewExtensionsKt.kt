/*
 * Bridges a TextureView's SurfaceTextureListener to the app's TextureViewListener and forwards
 * each of the four surface callbacks with the same arguments. On a null view it does nothing, and
 * it replaces any listener already set on the view.
 */
package nl.vi.extensions

import android.graphics.SurfaceTexture
import android.view.TextureView
import nl.vi.feature.intro.page.TextureViewListener

fun TextureView?.addCustomListener(listener: TextureViewListener) {
    this?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            listener.onSurfaceTextureAvailable(
                surface = surface,
                width = width,
                height = height
            )
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            listener.onSurfaceTextureSizeChanged(
                surface = surface,
                width = width,
                height = height
            )
        }

        // The Boolean goes back to the framework, so the app listener decides whether the
        // TextureView releases the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return listener.onSurfaceTextureDestroyed(
                surface = surface
            )
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            listener.onSurfaceTextureUpdated(
                surface = surface
            )
        }
    }
}
