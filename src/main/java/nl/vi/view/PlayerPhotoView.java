/*
 * Shrinks and crops bitmaps that are exactly 300 px wide before showing them, and passes every
 * other drawable to ImageView unchanged.
 */
package nl.vi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PlayerPhotoView extends ImageView {
    
    public PlayerPhotoView(Context context) {
        super(context);
    }
    
    public PlayerPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PlayerPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // A BitmapDrawable without a bitmap is dropped, so whatever image was shown before
            // stays on screen.
            if (bitmap == null) {
                return;
            }
            // Only 300 px wide bitmaps are changed. Any other width, including larger ones, is
            // displayed as is.
            if (bitmap.getWidth() == 300) {
                float scale = 130.0f / 300.0f;
                
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setScale(scale, scale);
                // Crops the 300x330 region starting 30 px from the top and scales it by 130/300.
                // This gives about 130x143 px and requires a source at least 360 px tall, or
                // createBitmap throws.
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 30, 300, 330, matrix, true);
                super.setImageDrawable(new BitmapDrawable(getResources(), resizedBitmap));
                return;
            }
        }
        super.setImageDrawable(drawable);
    }
}
