/*
 * Inflates a layout into this RelativeLayout and runs an endless pulse on its child with id pulse,
 * scaling it toward half size and back. Every constructor goes through init, so the pulse starts
 * when the view is built, not when it is shown. The animator is kept in a field so that leaving
 * the window pauses it and rejoining resumes it.
 */
package nl.vi.shared.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import nl.vi.R;

public class LivePulseView extends RelativeLayout {

    private LayoutInflater mInflater;
    private ObjectAnimator mAnimator;

    public LivePulseView(Context context) {
        super(context);
        init(context);
    }

    public LivePulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LivePulseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        // Passing this as parent lets the layout's params resolve for a RelativeLayout, while
        // false leaves the adding to the explicit addView below.
        View view = mInflater.inflate(R.layout.view_live_pulse, this, false);
        addView(view);
        // Must follow addView, because start looks up R.id.pulse among this view's children.
        start();
    }

    public void start() {
        // A single value animates from the current scale, e.g. 1.0 to 0.5; with REVERSE and
        // INFINITE the pulse runs 1.0, 0.5, 1.0 in 1000 ms legs after one 300 ms delay.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.5f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.5f);

        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.pulse),
                        scaleXHolder,scaleYHolder);
        objectAnimator.setDuration(1000);
        objectAnimator.setStartDelay(300);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
        mAnimator = objectAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a paused animator, which is the state onDetachedFromWindow leaves it in.
        if (mAnimator != null && mAnimator.isPaused()) {
            mAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
        super.onDetachedFromWindow();
    }
}
