/*
 * Draws a grid marker at the top of the view, an outlined outer circle and a filled inner dot,
 * with a vertical line running down to the bottom edge. Styled attributes set the color and two
 * flags, whether to draw the line and whether it has a break. onSizeChanged derives the circle
 * bounds from the width alone and onDraw reads them. setDrawColor changes the paint, and
 * setShowLine changes a flag that onDraw reads at the next draw.
 */
package nl.vi.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import nl.vi.R;
import nl.vi.shared.module.color_cache.AppCustomColor;
import nl.vi.shared.util.MeasurementUtil;

public class NewGridLineView extends View {

    /**
     * init overwrites this, so the attribute default of false is what applies when the attribute
     * is absent.
     */
    private boolean mShowBreak = true;
    private boolean mShowLine = true;

    private int mWidth, mHeight, mDrawColor;
    private RectF mOuterOvalRect, mInnerOvalRect;
    private Paint mLinePaint;

    private static final int LINE_WIDTH_DP = 1;

    public NewGridLineView(Context context) {
        super(context);
        init(null);
    }

    public NewGridLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NewGridLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setDrawColor(int drawColor) {
        this.mDrawColor = drawColor;

        if (mLinePaint != null)
            mLinePaint.setColor(drawColor);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NewGridLineView,
                0, 0);

        // styleable indices: 0 = draw color, 1 = show break, 2 = show line
        try {
            mShowBreak = a.getBoolean(1, false);
            mShowLine = a.getBoolean(2, true);
            mDrawColor = a.getColor(0,
                    AppCustomColor.INSTANCE.getWhite());
        } finally {
            a.recycle();
        }

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mDrawColor);
        mLinePaint.setStrokeWidth(MeasurementUtil.dpToPx(LINE_WIDTH_DP));
        // mWidth is still 0 here, so both rects are empty until onSizeChanged replaces them.
        mOuterOvalRect = new RectF(0, 0, mWidth, mWidth);
        mInnerOvalRect = new RectF(0, 0, mWidth, mWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        mWidth = w;
        mHeight = h;

        // An even width keeps the centre on a whole pixel; 101 becomes 100, centre 50.
        if (mWidth % 2 == 1)
            mWidth--;

        int centerWidth = mWidth / 2;

        // The cast comes before the halving: width 100 gives 90 / 2 = 45, made even as 44, so the
        // outer bounds are 6 to 94.
        int outerRadius = (int) (mWidth * 0.9f) / 2;

        if (outerRadius % 2 == 1)
            outerRadius--;

        int outerLeft = centerWidth - outerRadius;
        int outerRight = centerWidth + outerRadius;

        // Width 100 gives round(55) / 2 = 27, evened to 26, so the inner bounds are 24 to 76.
        int innerRadius = Math.round(mWidth * 0.55f) / 2;

        if (innerRadius % 2 == 1)
            innerRadius--;

        int innerLeft = centerWidth - innerRadius;
        int innerRight = centerWidth + innerRadius;

        // The left value is reused as top and the right as bottom, so both circles are squares
        // hung from the top edge and the height plays no part.
        mOuterOvalRect = new RectF(outerLeft, outerLeft, outerRight, outerRight);
        mInnerOvalRect = new RectF(innerLeft, innerLeft, innerRight, innerRight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Equals the integer centre, since mWidth is even.
        float halfWidth = mWidth * 0.5f;
        float shortGap = MeasurementUtil.dpToPx(6);
        float longGap = MeasurementUtil.dpToPx(18);
        float totalGap = shortGap + longGap;

        mLinePaint.setStyle(Paint.Style.STROKE);

        if (mShowLine) {
            // The line stops 24 dp above the bottom and resumes 18 dp above it, leaving a 6 dp
            // gap. Two horizontal lines edge the gap, spanning from the inner circle's left edge
            // to its mirror on the right.
            if (mShowBreak) {
                canvas.drawLine(halfWidth, mOuterOvalRect.bottom, halfWidth, mHeight - totalGap, mLinePaint);
                canvas.drawLine(halfWidth, mHeight - longGap, halfWidth, mHeight, mLinePaint);

                canvas.drawLine(mInnerOvalRect.left, mHeight - totalGap, mWidth - mInnerOvalRect.left,
                        mHeight - totalGap, mLinePaint);
                canvas.drawLine(mInnerOvalRect.left, mHeight - longGap, mWidth - mInnerOvalRect.left,
                        mHeight - longGap, mLinePaint);
            }

            else
                canvas.drawLine(halfWidth, mOuterOvalRect.bottom, halfWidth, mHeight, mLinePaint);
        }

        canvas.drawOval(mOuterOvalRect, mLinePaint);

        // The inner dot is filled, while STROKE is set again at the start of each draw for the
        // line and ring.
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawOval(mInnerOvalRect, mLinePaint);
    }

    public void setShowLine(boolean showLine) {
        mShowLine = showLine;
    }
}
