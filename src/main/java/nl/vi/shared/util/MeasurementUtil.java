/*
 * Gives the screen size in pixels, cached after the first read, and derives image sizes and pixel
 * values from it and from the display density.
 */
package nl.vi.shared.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import nl.vi.application.App;

public class MeasurementUtil {

    /**
     * -1 marks a size that has not been read yet. After the first read the value is kept, even if
     * the display later changes.
     */
    private static int sScreenWidth = -1, sScreenHeight = -1;

    public static int getScreenWidth() {
        if(sScreenWidth == -1) {
            sScreenWidth = ((WindowManager) App.Companion.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        return sScreenWidth;
    }
    public static int getScreenHeight() {
        if(sScreenHeight == -1) {
            sScreenHeight = ((WindowManager) App.Companion.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }
        return sScreenHeight;
    }

    public static Point getImageSize(int likelyArticleType){
        float columnWidth;
        // Type 3 uses a quarter of the screen width, type 2 half, and any other value the full
        // width. The height keeps a 3:2 ratio, so a width of 1080 with type 2 gives 540 by 360.
        switch (likelyArticleType){
            case 3:
                columnWidth = ((getScreenWidth() * 1f) / 4f);
                break;
            case 2:
                columnWidth = ((getScreenWidth() * 1f) / 2f);
                break;
            case 1:
            default:
                columnWidth = (getScreenWidth() * 1f);
        }
        float columnHeight = (columnWidth / 15f * 10f);
        return new Point((int)columnWidth, (int)columnHeight);
    }

    /**
     * Uses the display density, without the user's font scale. The result is truncated: 16 dp at
     * 2.625 gives 42 px.
     */
    public static int dpToPx(final int dp) {
        float density = App.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
