/*
 * Base for content sheets shown in the activity's shared bottom sheet. The constructor takes the
 * activity's BottomSheetBehavior, overlay and content container, inflates and binds the layout
 * inside this RelativeLayout, and puts it in the container. show() expands the sheet after a
 * delay, and onShown registers it and turns the bars black. The behaviour callback fades the
 * overlay while the sheet slides; on hidden it calls onDismissed, which unregisters the sheet and
 * restores the bar colours from the stored properties.
 */
package nl.vi.shared.base;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.R;
import nl.vi.shared.util.MeasurementUtil;

public class BaseBottomSheet<B extends ViewDataBinding> extends RelativeLayout {

    public B B;

    public Context mContext;

    public View mOverlay;
    public View mSheet;

    public int mLayout;

    public FrameLayout mBottomSheetContent;
    public BottomSheetBehavior mBehavior;

    public LayoutInflater mLayoutInflater;

    /**
     * Last state reported by the behaviour callback; it starts as hidden.
     */
    public int mBottomSheetState = BottomSheetBehavior.STATE_HIDDEN;

    private BaseActivity mBaseActivity;
    private BaseActivityProperties mProperties;

    BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            mBottomSheetState = newState;
            // On hidden the overlay is made fully transparent and gone until the next slide.
            if(mBottomSheetState == BottomSheetBehavior.STATE_HIDDEN) {

                onDismissed();

                if(mOverlay.getAlpha() != 0f)
                    mOverlay.setAlpha(0f);
                if(mOverlay.getVisibility() != View.GONE)
                    mOverlay.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            // slideOffset runs from -1 (hidden) to 0 (collapsed), and alpha is 1 + slideOffset, so
            // -0.25 gives 0.75. At exactly -1 nothing changes here, because the hidden-state
            // handler clears the overlay.
            if (slideOffset > -1f) {
                if(mOverlay.getVisibility() != View.VISIBLE)
                    mOverlay.setVisibility(View.VISIBLE);
                mOverlay.setAlpha(1f - (slideOffset * -1f));
            }
        }
    };

    public BaseBottomSheet(BaseActivity baseActivity, int layout, boolean showNavBar) {
        // Uses the activity's own properties as the colours to restore on dismiss.
        this(baseActivity, baseActivity.provideActivityProperties(), layout, showNavBar);
    }

    public BaseBottomSheet(BaseActivity baseActivity, BaseActivityProperties props, int layout, boolean showNavBar) {
        super(baseActivity);
        mBaseActivity = baseActivity;

        mBehavior = mBaseActivity.getBottomSheetBehaviour();
        mOverlay = mBaseActivity.getSheetOverlay();
        if(showNavBar) {
            // Leaves a 56 dp strip at the bottom of the shared overlay uncovered.
            setMargins(mOverlay);
        }
        mBottomSheetContent = mBaseActivity.getBottomSheetContent();
        mContext = baseActivity;

        this.mProperties = props;
        this.mLayout = layout;

        mLayoutInflater = LayoutInflater.from(mBaseActivity);
        mSheet = mLayoutInflater.inflate(mLayout, mBottomSheetContent, false);

        removeAllViews();
        addView(mSheet);
        B = DataBindingUtil.bind(mSheet);

        // The empty listener makes the container consume taps, so they do not fall through to the
        // views behind it.
        mBottomSheetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //BLOCKED
            }
        });

        // Only one sheet sits in the container at a time; building a new sheet removes the
        // previous one.
        mBottomSheetContent.removeAllViews();
        mBottomSheetContent.addView(BaseBottomSheet.this);

        // setBottomSheetCallback replaces any callback left by an earlier sheet on the same
        // behaviour, so only the latest sheet receives state changes.
        mBehavior.setBottomSheetCallback(mBottomSheetCallback);


        // Layouts with no view of id done get no close-button wiring.
        View view = findViewById(R.id.done);
        if (view ==  null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setMargins (View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(0, 0, 0, MeasurementUtil.dpToPx(56));
            view.setLayoutParams(p);
        }
    }

    /**
     * The delay is 500 ms on the activity's main handler, and onShown runs right after setState
     * inside that same runnable.
     */
    public void show() {
        // Expand after a short delay
        mBaseActivity.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                onShown();
            }
        }, 500);
    }

    public void dismiss() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    protected void onShown() {
        mBaseActivity.setBottomSheet(this);

        BaseActivityUtils.setNavigationBarColor(mBaseActivity, Color.BLACK);
        if (!mBaseActivity.isFullscreen())
            BaseActivityUtils.setStatusBarColor(mBaseActivity, Color.BLACK, Color.BLACK, false);
    }

    protected void onDismissed() {
        mBaseActivity.setBottomSheet(null);

        BaseActivityUtils.setNavigationBarColor(mBaseActivity, mProperties.getNavigationBarColor());
        if (!mBaseActivity.isFullscreen())
            BaseActivityUtils.setStatusBarColor(mBaseActivity, mProperties.getStatusbarColorL(), mProperties.getStatusbarColorM(), mProperties.isStatusbarDarkIcons());
    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }
}
