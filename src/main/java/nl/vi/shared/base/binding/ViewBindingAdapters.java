/*
 * Static helpers that apply layout, visibility and drawing properties to views, each taking the
 * view and one value. Layout changes edit the existing LayoutParams and set them back on the view
 * so a new layout pass picks them up. The NewGridLineView setters call invalidate so the new
 * setting is drawn.
 */
package nl.vi.shared.base.binding;

import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.vi.shared.widget.NewGridLineView;

public class ViewBindingAdapters {

    /**
     * Only the false case acts: every touch is consumed, and any scroll that still happens is
     * reset to the top. Passing true later does not remove these listeners.
     */
    public static void setScrollable(ScrollView scrollView, boolean scrollable) {
        if (!scrollable) {
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }

            });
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

    /**
     * False yields GONE rather than INVISIBLE, so the hidden view also gives up its space.
     */
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * The params must be MarginLayoutParams or the cast throws, and null params are skipped. The
     * float is truncated, so 12.7 becomes a 12-pixel margin; the start and end setters below
     * follow the same rules.
     */
    public static void setLayoutMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            params.topMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutMarginStart(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            params.setMarginStart((int) margin);
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutMarginEnd(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            params.setMarginEnd((int) margin);
            view.setLayoutParams(params);
        }
    }

    public static void setCheckBoxButton(CheckBox checkBox, int drawableRes) {
        checkBox.setButtonDrawable(drawableRes);
    }

    /**
     * A hidden header also gives up its height, so a recycled row leaves no gap.
     */
    public static void setHeaderVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // VISIBLE and INVISIBLE both reset the height to WRAP_CONTENT, replacing any fixed
            // height set earlier.
            params.height = visibility == View.GONE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
    }

    public static void makeViLabelText(TextView textView, SpannableStringBuilder text) {
        textView.setText(text);
    }

    /**
     * Ignored unless the view sits in a ConstraintLayout; the ratio uses that layout's format,
     * such as "16:9".
     */
    public static void setLayoutConstraintDimensionRatio(View view, String ratio) {
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.dimensionRatio = ratio;
            view.setLayoutParams(params);
        }
    }

    public static void newGridLineViewAppColor(NewGridLineView view, int color) {
        view.setDrawColor(color);
        view.invalidate();
    }

    public static void showLine(NewGridLineView view, boolean show) {
        view.setShowLine(show);
        view.invalidate();
    }

    /**
     * A day header takes a seventh of the screen width, one column of the week.
     */
    public static void setDayHeaderWidth(View view, boolean isDayHeader) {
        if (!isDayHeader) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division drops the remainder: a 1080-pixel-wide screen gives 154 pixels per
        // header, leaving 2 pixels unused across seven.
        int width = view.getResources().getDisplayMetrics().widthPixels / 7;
        // Without existing params, a plain LayoutParams is created with a wrap-content height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }

}
