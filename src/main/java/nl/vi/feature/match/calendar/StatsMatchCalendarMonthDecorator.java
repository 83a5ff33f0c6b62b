/*
 * Draws a tab strip above a horizontally paged list of months. The dominant month's label is
 * centred with an accent underline, the neighbouring months' labels sit on either side, and a
 * separator runs along the bottom. Every item is pushed down by the strip height so the strip has
 * room. Label and underline positions follow the scroll at half speed, and their alpha fades with
 * distance from the centre slot. Month dates come from the StatsMatchMonthLabelAdapter passed in,
 * indexed by adapter position.
 */
package nl.vi.feature.match.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.vi.R;

public class StatsMatchCalendarMonthDecorator extends RecyclerView.ItemDecoration {

    /**
     * Full month name and two-digit year, in the device locale.
     */
    private static final SimpleDateFormat MONTH_LABEL_FORMAT = new SimpleDateFormat("MMMM yy", Locale.getDefault());
    private final int mSeparatorHeight;
    private final int mPaddingBottom;
    private final Paint mSeparatorPaint;
    private final int mBaseTextColor;
    private final Paint mTextPaint;
    private final Paint mIndicatorPaint;
    private final int mBaseIndicatorColor;
    private final int mBarHeight;
    private final int mHighlightHeight;
    private final int mTextBottom;
    private StatsMatchMonthLabelAdapter mTabAdapter;

    public StatsMatchCalendarMonthDecorator(Context context, StatsMatchMonthLabelAdapter tabAdapter) {
        mTabAdapter = tabAdapter;

        final Resources resources = context.getResources();
        mHighlightHeight = resources.getDimensionPixelOffset(R.dimen.calendar_tabs_highlight_height);
        mBarHeight = resources.getDimensionPixelOffset(R.dimen.calendar_component_height);
        mSeparatorHeight = resources.getDimensionPixelOffset(R.dimen.calendar_tabs_separator_height);
        mPaddingBottom = resources.getDimensionPixelOffset(R.dimen.calendar_tabs_padding_bottom);

        final int textHeight = resources.getDimensionPixelOffset(R.dimen.calendar_tabs_header_text);
        // Baseline that centres the text vertically in the bar above the separator. For example,
        // bar 48, text 16 and separator 1 give 48 - 16 - 1 = 31.
        mTextBottom = mBarHeight - (mBarHeight - textHeight) / 2 - mSeparatorHeight;


        mBaseTextColor = ContextCompat.getColor(context, R.color.colorPrimary);

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(textHeight);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        mBaseIndicatorColor = ContextCompat.getColor(context, R.color.colorAccent);

        mSeparatorPaint = new Paint();
        mSeparatorPaint.setColor(ContextCompat.getColor(context, R.color.black));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (0 == parent.getChildCount()) {
            return;
        }
        View child = parent.getChildAt(0);
        int pageWidth = parent.getWidth();

        // The current label's slot is the middle half of the width: width 1000 gives quarter 250
        // and a slot from 250 to 750.
        final int quarter = pageWidth / 4;
        final int currentMonthWidth = quarter * 2;
        final int left;
        // At rest the slot starts at quarter. While scrolling, whichever of the first two children
        // covers more than half the width supplies the label, and the slot shifts by half that
        // child's left edge. With width 1000, a child at left -300, right 700 gives left 100. A
        // child at left -700, right 300 hands over to the next child at left 300, giving left 400.
        if (isViewCompletelyInView(child)) {
            left = quarter;
        } else {
            if (isViewDominant(currentMonthWidth, child)) {
                left = quarter + child.getLeft() / 2;
            } else {
                child = parent.getChildAt(1);
                left = quarter + child.getLeft() / 2;
            }
        }

        int right = left + currentMonthWidth;
        int position = parent.getChildAdapterPosition(child);
        // A previous month exists only past position 0. Its label is centred in a slot one slot
        // width to the left of the current one.
        if (position > 0) {

            // calculate text position and alpha
            final int prevMonthLeft = left - currentMonthWidth;
            final int textColor = applyAlpha(quarter, mBaseTextColor, prevMonthLeft);
            mTextPaint.setColor(textColor);
            String label = MONTH_LABEL_FORMAT.format(mTabAdapter.getDateForPosition(position - 1));
            int labelLeft = prevMonthLeft + (int) (currentMonthWidth - mTextPaint.measureText(label)) / 2;
            c.drawText(label, labelLeft, mTextBottom, mTextPaint);
        }

        // current
        // calculate text position and alpha
        final int textColor = applyAlpha(quarter, mBaseTextColor, left);
        mTextPaint.setColor(textColor);
        String label = MONTH_LABEL_FORMAT.format(mTabAdapter.getDateForPosition(position));
        int labelLeft = left + (int) (currentMonthWidth - mTextPaint.measureText(label)) / 2;
        c.drawText(label, labelLeft, mTextBottom, mTextPaint);

        // draw bottom indicator
        final int indicatorColor = mBaseIndicatorColor & prepareAlphaMask(Math.abs(getBaseAlphaFactor(quarter, left)));
        // The underline alpha uses the raw fade factor without the 128 floor that labels get, so
        // it fades further than the text.
        mIndicatorPaint.setColor(indicatorColor);
        // The underline spans the slot and sits above a gap of two separator heights at the bottom
        // of the bar.
        c.drawRect(left, mBarHeight - mHighlightHeight - 2 * mSeparatorHeight, right, mBarHeight - 2 * mSeparatorHeight, mIndicatorPaint);

        // The next label is drawn only when a later month exists, centred in the slot to the right
        // of the current one.
        if (isLessThanMaxCount(parent, position)) {
            // calculate text position and alpha
            int nextTextColor = applyAlpha(quarter, mBaseTextColor, right);
            mTextPaint.setColor(nextTextColor);
            String nextLabel = MONTH_LABEL_FORMAT.format(mTabAdapter.getDateForPosition(position + 1));
            int nextLabelLeft = right + (int) (currentMonthWidth - mTextPaint.measureText(nextLabel)) / 2;
            c.drawText(nextLabel, nextLabelLeft, mTextBottom, mTextPaint);
        }

        // draw bottom separator;
        c.drawRect(0, mBarHeight - mSeparatorHeight, parent.getWidth(), mBarHeight, mSeparatorPaint);
    }

    /**
     * A label exactly in the centre slot keeps the base colour. Anywhere else its alpha is the
     * fade factor but never below 128, so side labels stay at least half visible.
     */
    private int applyAlpha(int quarter, int textColor, int left) {
        if (left == quarter) {
            return textColor;
        }
        final int alphaMask = prepareAlphaMask(Math.max(getBaseAlphaFactor(quarter, left), 128));
        return textColor & alphaMask;
    }

    /**
     * Returns 255 at the centre slot and drops linearly with distance: quarter 250 and left 100
     * give distance 150, fraction 0.4, factor 102. Distance on the right side is capped at
     * quarter, so the factor there bottoms out at 0. Distance on the left side is not capped, so
     * the factor can go negative.
     */
    private int getBaseAlphaFactor(int quarter, int left) {
        final int distance;
        if (left < quarter) {
            distance = Math.max(0, quarter - left);
        } else {
            distance = Math.min(quarter, left - quarter);
        }

        final float fraction = (quarter - distance) / (quarter * 1.0f);
        return (int) (fraction * 255);
    }

    private boolean isLessThanMaxCount(RecyclerView parent, int position) {
        return position < parent.getAdapter().getItemCount() - 1;
    }

    private boolean isViewCompletelyInView(View view) {
        // A child whose left edge is 0 is taken as resting fully on screen.
        return view.getLeft() == 0;
    }

    private boolean isViewDominant(int currentMonthWidth, View view) {
        // True when the child's right edge lies past the middle of the width, meaning it covers
        // more than half.
        return view.getRight() > (currentMonthWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item starts below the strip plus padding, leaving the area that onDraw paints.
        outRect.set(0, mBarHeight + mPaddingBottom, 0, 0);
    }

    private int prepareAlphaMask(int alpha) {
        // Keeps the RGB bits and ANDs the alpha byte with the given value. For an opaque base
        // colour the resulting alpha equals the argument, so 128 puts 0x80 in the top byte.
        return (alpha << 24) | 0x00FFFFFF;
    }

}
