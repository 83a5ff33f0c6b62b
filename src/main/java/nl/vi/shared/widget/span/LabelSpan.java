/*
 * Replaces a run of text with the same text drawn over a drawable, as a label badge. The padding
 * is 6 dp on each side and 1 dp above and below.
 */
package nl.vi.shared.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import nl.vi.shared.util.MeasurementUtil;

public class LabelSpan extends ReplacementSpan {

    private Drawable mDrawable;
    private int mPaddingHorizontal;
    private int mPaddingVertical;

    public LabelSpan(Drawable drawable) {
        mDrawable = drawable;
        mPaddingHorizontal = MeasurementUtil.dpToPx(6);
        mPaddingVertical = MeasurementUtil.dpToPx(1);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // Font metrics are left untouched, so the line height does not change. With text 40.4 px
        // wide and 12 px of padding per side, this returns 40 + 24 = 64.
        return Math.round(paint.measureText(text, start, end)) + (mPaddingHorizontal * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int r = (int) (x + measureText(paint, text, start, end)) + (mPaddingHorizontal * 2);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // y is the baseline and fm.top is negative, so the box spans from above the tallest glyph
        // to below the lowest one, widened by the vertical padding.
        mDrawable.setBounds((int) x, (int) (y + fm.top) - mPaddingVertical, r, (int) (y + fm.bottom) + mPaddingVertical);
        mDrawable.draw(canvas);
        canvas.drawText(text, start, end, x + mPaddingHorizontal, y, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
