// Stand-in for the unserved com.dinuscxj recyclerrefreshlayout library: pull the content down past
// the refresh view's height and let go to refresh. The refresh view sits above the content
// (PINNED: the content does not move with the pull, FLOAT: not offered here).
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class RecyclerRefreshLayout extends ViewGroup {

    public enum RefreshStyle { NORMAL, PINNED, FLOAT }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private View mTarget;
    private View mRefreshView;
    private OnRefreshListener mListener;
    private RefreshStyle mRefreshStyle = RefreshStyle.NORMAL;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private float mPull;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshStyle(RefreshStyle style) {
        mRefreshStyle = style;
    }

    public void setRefreshView(View view, LayoutParams params) {
        if (mRefreshView != null) removeView(mRefreshView);
        mRefreshView = view;
        mRefreshView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(view, params);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) return;
        mRefreshing = refreshing;
        if (mRefreshView == null) return;
        if (refreshing) {
            mRefreshView.setVisibility(VISIBLE);
            status().refreshing();
        } else {
            status().refreshComplete();
            status().reset();
            mRefreshView.setVisibility(GONE);
        }
        requestLayout();
    }

    private IRefreshStatus status() {
        return mRefreshView instanceof IRefreshStatus ? (IRefreshStatus) mRefreshView : NO_STATUS;
    }

    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mRefreshView) mTarget = getChildAt(i);
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mRefreshView != null) {
            int refreshHeight = mRefreshView.getLayoutParams().height;
            mRefreshView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    refreshHeight > 0 ? MeasureSpec.makeMeasureSpec(refreshHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int refreshHeight = mRefreshView != null && mRefreshView.getVisibility() != GONE ? mRefreshView.getMeasuredHeight() : 0;
        int offset = mRefreshStyle == RefreshStyle.PINNED ? 0 : (mRefreshing ? refreshHeight : (int) Math.min(mPull, refreshHeight));
        View target = target();
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (mRefreshView != null) {
            mRefreshView.layout(left, top, left + mRefreshView.getMeasuredWidth(), top + mRefreshView.getMeasuredHeight());
            mRefreshView.bringToFront();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (mRefreshing || mRefreshView == null || target == null || target.canScrollVertically(-1)) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mDragging = true;
                    mRefreshView.setVisibility(VISIBLE);
                    status().pullToRefresh();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        int threshold = Math.max(1, mRefreshView.getMeasuredHeight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                boolean wasPastThreshold = mPull >= threshold;
                mPull = Math.max(0, ev.getY() - mDownY - mTouchSlop);
                status().pullProgress(mPull, mPull / threshold);
                if (wasPastThreshold != (mPull >= threshold)) {
                    if (mPull >= threshold) status().releaseToRefresh(); else status().pullToRefresh();
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean refresh = mPull >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP;
                // The content and refresh view jump straight to their end places here, through
                // requestLayout; the library animates them there on release and when refreshing
                // ends.
                mPull = 0;
                if (refresh) {
                    setRefreshing(true);
                    if (mListener != null) mListener.onRefresh();
                } else {
                    status().reset();
                    mRefreshView.setVisibility(GONE);
                    requestLayout();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private static final IRefreshStatus NO_STATUS = new IRefreshStatus() {
        @Override public void reset() { }
        @Override public void refreshing() { }
        @Override public void refreshComplete() { }
        @Override public void pullToRefresh() { }
        @Override public void releaseToRefresh() { }
        @Override public void pullProgress(float pullDistance, float pullProgress) { }
    };
}
