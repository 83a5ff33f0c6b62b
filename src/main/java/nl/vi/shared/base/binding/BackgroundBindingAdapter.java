/*
 * Loads an image from a URL with Picasso and sets it as a view's background, tiled by repeating in
 * both directions. While the load runs, the Picasso target sits in the view's tag; both the
 * success and the failure callback clear the tag again.
 */
package nl.vi.shared.base.binding;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import nl.vi.App;

public class BackgroundBindingAdapter {

    @BindingAdapter("bind:backgroundRemote")
    public static void loadBackgroundRemoteDrawable(final View view, final String remoteUrl) {

        // A null or empty URL returns before anything changes, so the current background and tag
        // stay as they are.
        if (TextUtils.isEmpty(remoteUrl)) {
            return;
        }

        // keep the target in the view's tag so it is not collected while the image loads
        Target loadCallback = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The repeat tile mode on both axes fills a view larger than the bitmap by tiling
                // it instead of stretching it.
                Drawable drawable = new BitmapDrawable(App.getAppContext().getResources(), bitmap);
                ((BitmapDrawable) drawable).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                view.setBackground(drawable);
                view.setTag(null);
            }

            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                view.setTag(null);
            }

            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // Any earlier tag on the view is replaced here and later reset to null.
        view.setTag(loadCallback);
        Picasso.get().load(remoteUrl).into(loadCallback);
    }
}
