/*
 * An image view that gives press feedback. interceptTouch, which its caller feeds with touch
 * events, enlarges and fades the view while a finger is down or moving inside its bounds, and
 * restores it otherwise. startScalingTo and startAlphaTo run 600 ms eased animations and remember
 * their last target, so repeated move events start nothing new.
 */
package nl.vi.shared.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    /**
     * These hold the last requested targets, not live values. Both start at 0, so the first call
     * to either animator method always animates, even when the target is 1.0.
     */
    private float mCurrentScaling;
    private float mCurrentAlpha;

    public ScaleImageView(Context context) {
        super(context);
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public boolean interceptTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Coordinates are local to the view, so sliding out of its rectangle while still
            // pressed restores the normal look. A point exactly on the right or bottom edge counts
            // as inside.
            if ((ev.getX() < 0)
                    || (ev.getY() < 0)
                    || (ev.getX() > getWidth())
                    || (ev.getY() > getHeight())) {
                startScalingTo(1.0f);
                startAlphaTo(1.0f);
            } else {
                startScalingTo(1.2f);
                startAlphaTo(0.5f);
            }
        } else {
            startScalingTo(1.0f);
            startAlphaTo(1.0f);
        }
        // The event is always reported as handled.
        return true;
    }

    public void startScalingTo(float scale) {
        if (mCurrentScaling != scale) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", scale);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", scale);
            animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorX.setDuration(600);
            animatorY.setDuration(600);
            animatorX.start();
            animatorY.start();
            mCurrentScaling = scale;
        }
    }

    public void startAlphaTo(float alpha) {
        if (mCurrentAlpha != alpha) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", alpha);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(600);
            animator.start();
            mCurrentAlpha = alpha;
        }
    }
}
