/*
 * Simple view that fills its bounds with a solid red oval, so it appears as a circle when laid out
 * square.
 */
package nl.vi.feature.livestream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LiveIconView extends View {
    private Paint mPaint;

    public LiveIconView(Context context) {
        super(context);
        init();
    }

    public LiveIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the paint exists before the first onDraw.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds follow the current size; for example, a 10 by 10 view draws a circle of
        // diameter 10.
        canvas.drawOval(0, 0, getWidth(), getHeight(), mPaint);
    }
}
