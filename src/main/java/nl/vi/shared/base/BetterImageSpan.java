/*
 * Draws a drawable in place of text, as wide as the drawable's bounds. It places the drawable
 * relative to the baseline by the chosen alignment and grows the line's metrics so a tall drawable
 * is not clipped.
 */
package nl.vi.shared.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * An image span that aligns its drawable to the text: 0 = bottom, 1 = baseline, 2 = centered on
 * the text's height.
 */
public class BetterImageSpan extends ReplacementSpan {

    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    private final Drawable mDrawable;
    private final int mAlignment;
    private final Paint.FontMetricsInt mFontMetrics = new Paint.FontMetricsInt();

    public BetterImageSpan(Drawable drawable, int verticalAlignment) {
        mDrawable = drawable;
        mAlignment = verticalAlignment;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = mDrawable.getBounds();
        if (fm != null) {
            paint.getFontMetricsInt(mFontMetrics);
            int offset = getOffsetAboveBaseline(mFontMetrics);
            int height = bounds.height();
            // Example for center alignment with ascent -20, descent 5 and a drawable 10 high: the
            // offset is -20 + (25 - 10) / 2 = -13, so the drawable spans -13 to -3 and the metrics
            // stay -20 and 5. A drawable 40 high gives an offset of -27, spans -27 to 13, and the
            // line grows to those values.
            fm.ascent = Math.min(mFontMetrics.ascent, offset);
            fm.descent = Math.max(mFontMetrics.descent, offset + height);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return bounds.width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.getFontMetricsInt(mFontMetrics);
        canvas.save();
        // y is the baseline, so the drawable's top goes to the baseline plus the offset. Its
        // bounds are drawn in that frame, so bounds at (0, 0) start exactly there.
        canvas.translate(x, y + getOffsetAboveBaseline(mFontMetrics));
        mDrawable.draw(canvas);
        canvas.restore();
    }

    private int getOffsetAboveBaseline(Paint.FontMetricsInt fm) {
        int height = mDrawable.getBounds().height();
        switch (mAlignment) {
            case ALIGN_BOTTOM:
                return fm.descent - height;
            case ALIGN_CENTER:
                return fm.ascent + (fm.descent - fm.ascent - height) / 2;
            default:
                // Baseline alignment, and any unknown value, puts the drawable's bottom on the
                // baseline.
                return -height;
        }
    }
}
