/*
 * Draws the header of a pull-to-refresh layout from the com.dinuscxj.refresh library, which drives
 * it through the IRefreshStatus callbacks. It toggles three labels (pull, release, refreshing),
 * and it swaps a growing fill and its background for a progress indicator as the gesture moves
 * through its states. pullProgress scales the fill during the drag, refreshing shows the progress
 * indicator, and reset brings the fill back.
 */
package nl.vi.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dinuscxj.refresh.IRefreshStatus;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderRefreshViewBinding;
import nl.vi.shared.util.MeasurementUtil;

public class RefreshView extends FrameLayout implements IRefreshStatus {

    private Context mContext;
    /**
     * Only the (context, dark, margin) constructor sets these. Every other constructor leaves both
     * false, which gives a white background and a hidden margin.
     */
    private boolean mDark;
    private boolean mMargin;
    /**
     * Starts as a dp value and is converted to pixels once, in init.
     */
    private int mMaxRefreshSize = 20;
    HolderRefreshViewBinding mBinding;

    public RefreshView(final Context context) {
        super(context);
        init(context);
    }

    public RefreshView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefreshView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public RefreshView(final Context context, final boolean dark, final boolean margin) {
        super(context);
        // Both flags are assigned before init, because init reads them when it styles the inflated
        // layout.
        mDark = dark;
        mMargin = margin;
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        mMaxRefreshSize = MeasurementUtil.dpToPx(mMaxRefreshSize);
        // The layout is inflated without a parent, so layout params on its XML root are ignored
        // and addView applies this FrameLayout's defaults.
        mBinding = HolderRefreshViewBinding.inflate(LayoutInflater.from(mContext));
        mBinding.margin.setVisibility(mMargin ? View.VISIBLE : View.GONE);
        mBinding.container.setBackgroundColor(App.getColorCompat(mDark ? R.color.black_alt : R.color.white));
        addView(mBinding.getRoot());

        // The starting state matches pullToRefresh: only the pull label is shown.
        mBinding.releaseToRefresh.setVisibility(INVISIBLE);
        mBinding.pullToRefresh.setVisibility(VISIBLE);
        mBinding.refreshing.setVisibility(INVISIBLE);
    }

    @Override
    public void reset() {
        // Undoes refreshing for the fill, background and progress. The pull and release labels
        // stay as the last callback left them.
        mBinding.fill.setVisibility(View.VISIBLE);
        mBinding.background.setVisibility(View.VISIBLE);
        mBinding.progress.setVisibility(View.INVISIBLE);
        mBinding.refreshing.setVisibility(INVISIBLE);
    }

    @Override
    public void refreshing() {
        mBinding.releaseToRefresh.setVisibility(INVISIBLE);
        mBinding.pullToRefresh.setVisibility(INVISIBLE);
        mBinding.refreshing.setVisibility(VISIBLE);

        mBinding.fill.setVisibility(View.INVISIBLE);
        mBinding.background.setVisibility(View.INVISIBLE);
        mBinding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void pullToRefresh() {
        mBinding.releaseToRefresh.setVisibility(INVISIBLE);
        mBinding.pullToRefresh.setVisibility(VISIBLE);
        mBinding.refreshing.setVisibility(INVISIBLE);
    }

    @Override
    public void releaseToRefresh() {
        mBinding.releaseToRefresh.setVisibility(VISIBLE);
        mBinding.pullToRefresh.setVisibility(INVISIBLE);
        mBinding.refreshing.setVisibility(INVISIBLE);
    }

    @Override
    public void pullProgress(float pullDistance, float pullProgress) {
        // The clamp keeps the fill at full size when the drag goes past the trigger distance: a
        // progress of 1.4 scales to 1.0, and 0.5 scales to half.
        pullProgress = Math.min(pullProgress, 1f);
        mBinding.fill.setScaleX(pullProgress);
        mBinding.fill.setScaleY(pullProgress);
    }
}
