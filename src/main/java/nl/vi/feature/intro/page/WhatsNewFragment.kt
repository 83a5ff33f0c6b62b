/*
 * Shows one onboarding page: a still image stays up until the page's raw video plays in a looping
 * MediaPlayer drawn onto a texture view. The page data must be set through setItem before the view
 * is created. The player is built when the texture surface becomes available and released in
 * onStop. setMenuVisibility keeps the still image in step with playback whenever the pager makes
 * this page current.
 */
package nl.vi.feature.intro.page

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.ImageView
import nl.vi.R
import nl.vi.databinding.FragmentWhatsNewBinding
import nl.vi.extensions.addCustomListener
import nl.vi.extensions.gone
import nl.vi.extensions.visible
import nl.vi.shared.base.BaseFragment2

class WhatsNewFragment : BaseFragment2<FragmentWhatsNewBinding>(R.layout.fragment_whats_new) {

    /**
     * Null until a surface is available and the video loads, and null again after onStop.
     */
    var mediaPlayer: MediaPlayer? = null
    private var item: WhatsNewItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item nothing is bound, and the layout keeps its defaults.
        item?.run {
            binding?.apply {
                fragment = this@WhatsNewFragment
                extraMargin.visibility = if (position == 3) View.GONE else View.VISIBLE
                still.setImageResource(stillResource)
                val context: Context = context ?: return
                val uri: Uri =
                    Uri.parse("android.resource://${context.packageName}/$movieResource")
                video.addCustomListener(object : TextureViewListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        super.onSurfaceTextureAvailable(surface, width, height)
                        try {
                            val mMediaPlayer = MediaPlayer.create(context, uri)
                            // create returns null when the video can't be prepared, and the still
                            // image then stays shown.
                            if (mMediaPlayer != null) {
                                mediaPlayer = mMediaPlayer
                                mMediaPlayer.setSurface(Surface(surface))
                                mMediaPlayer.isLooping = true
                                mMediaPlayer.start()
                                if (mMediaPlayer.isPlaying) {
                                    still.gone()
                                }
                            }
                        } catch (e: Exception) {
                            // Leaves the still image in place of the failed video.
                            video.gone()
                        }
                    }

                })
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A new player is built only when the surface becomes available again.
        mediaPlayer?.let { player: MediaPlayer ->
            player.stop()
            player.release()
        }
        mediaPlayer = null
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Runs when the pager makes this page current; with no player the still image keeps
            // its state.
            binding?.also { view: FragmentWhatsNewBinding ->
                view.still?.also { imageView: ImageView ->
                    mediaPlayer?.also { player: MediaPlayer ->
                        if (player.isPlaying) {
                            imageView.gone()
                        } else {
                            imageView.visible()
                        }
                    }
                }
            }
        }
    }

    fun getItem(): WhatsNewItem? = item

    /**
     * Returns the fragment so the adapter can create and fill it in one expression.
     */
    fun setItem(item: WhatsNewItem?) = this.apply {
        this.item = item
    }

}
