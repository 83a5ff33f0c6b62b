package nl.vi.shared.base.binding;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class ViewBindingAdapters {

    /**
     * Only the false case does anything, and listeners added here stay attached.
     */
    public static void setScrollable(ScrollView scrollView, boolean scrollable) {
        if (!scrollable) {
            // Consuming every touch blocks user scrolling.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }

            });
            // Snaps back to the top after any scroll, including programmatic ones.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    scrollView.setScrollY(0);
                    scrollView.scrollTo(0, 0);
                }
            });

            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.scrollTo(0, 0);
        }
    }

}
