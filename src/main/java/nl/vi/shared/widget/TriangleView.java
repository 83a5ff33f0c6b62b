/*
 * Fills its whole bounds with a right triangle in a single colour. Two flags, read from XML
 * attributes at construction, pick which corner holds the right angle. onDraw rebuilds the path
 * from the current width and height on every draw, so a resize needs no extra handling.
 */
package nl.vi.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import nl.vi.R;

public class TriangleView extends View {

    private boolean mIsAnchorTop;
    private boolean misAnchorRight;
    private int mColor;
    private Paint mPaint;
    private Path mPath;
    private AttributeSet mAttributeSet;

    public TriangleView(Context context) {
        super(context);
        init(null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
        try {
            // attributes are read by their index in R.styleable.TriangleView
            mColor = a.getColor(1, -1);
            // With no attributes set, both flags come out false, because index 0 defaults to true
            // and index 4 defaults to false. Setting index 0 to false or index 4 to true anchors
            // the triangle to the top. Indexes 2 and 3 do the same for the right side.
            mIsAnchorTop = !a.getBoolean(0, true) || a.getBoolean(4, false);
            misAnchorRight = !a.getBoolean(2, true) || a.getBoolean(3, false);
        } finally {
            a.recycle();
        }
        mPath = new Path();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // Each branch uses three of the four corners, and the corner it leaves out lies opposite
        // the right angle. For example, top and right gives (0,0), (w,0), (w,h), with the right
        // angle at (w,0).
        mPath = new Path();

        if (mIsAnchorTop) {
            if (misAnchorRight) {
                mPath.moveTo(0, 0);
                mPath.lineTo(w, 0);
                mPath.lineTo(w, h);
                mPath.lineTo(0, 0);
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(w, 0);
                mPath.lineTo(0, h);
                mPath.lineTo(0, 0);
            }
        } else {
            if (misAnchorRight) {
                mPath.moveTo(w, 0);
                mPath.lineTo(w, h);
                mPath.lineTo(0, h);
                mPath.lineTo(w, 0);
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(w, h);
                mPath.lineTo(0, h);
                mPath.lineTo(0, 0);
            }
        }
        mPath.close();
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
        canvas.drawPath(mPath, mPaint);
    }
}
