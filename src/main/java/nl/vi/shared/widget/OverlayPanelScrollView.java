/*
 * Wraps a ScrollView so that one listener hears about scroll position, touch and drag state. Every
 * change of scroll offset, whether from a finger, a fling or animateScrollTo, passes through
 * onScrollChanged and is forwarded with a direction. Touch events that reach onTouchEvent go to
 * the listener before the ScrollView handles them, so the listener learns of a press before any
 * scrolling it causes.
 */
package nl.vi.shared.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view for a panel that slides over the screen: it reports every scroll with its
 * direction, the start and end of a drag, and scrolls to a position with an animation.
 */
public class OverlayPanelScrollView extends ScrollView {

    public enum Direction { UP, DOWN }

    public interface Listener {
        void onScroll(int scrollY, Direction direction);

        void onScrollStart();

        void onScrollEnd();

        void onTouch(boolean isTouching);
    }

    private Listener mListener;

    public OverlayPanelScrollView(Context context) {
        super(context);
    }

    public OverlayPanelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Animates the scrollY property, whose setter moves the view and so fires onScrollChanged on
     * each frame. No onScrollStart or onScrollEnd is sent, because those come only from touch.
     */
    public void animateScrollTo(int y, int duration) {
        ObjectAnimator.ofInt(this, "scrollY", y).setDuration(duration).start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // A growing offset counts as UP; an unchanged one (t equal to oldt) falls through to
            // DOWN.
            mListener.onScroll(t, t > oldt ? Direction.UP : Direction.DOWN);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch(true);
                    mListener.onScrollStart();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mListener.onTouch(false);
                    mListener.onScrollEnd();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
