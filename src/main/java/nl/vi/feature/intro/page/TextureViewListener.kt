/*
 * Surface-texture callbacks with empty defaults, so a listener overrides only the events it needs;
 * the destroyed callback returns false unless overridden.
 */
package nl.vi.feature.intro.page

import android.graphics.SurfaceTexture

interface TextureViewListener {

    fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    }

    fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
