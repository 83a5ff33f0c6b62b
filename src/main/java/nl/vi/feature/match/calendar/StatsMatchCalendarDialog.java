/*
 * Shows the match calendar as a panel inside a scroll view. Once laid out, a spacer as tall as the
 * window is placed above the content, and the view scrolls down by that height to bring the
 * calendar into view. Closing reverses this by scrolling back to zero, and the scroll listener
 * then dismisses the dialog. Picking a day sends the date to the target fragment as an activity
 * result before closing. The month pager, its tabs and the presenter are wired in
 * onActivityCreated, and the presenter is built through the app component.
 */
package nl.vi.feature.match.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.grandcentrix.thirtyinch.TiDialogFragment;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.DialogCalendarBinding;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.TabLayoutUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.widget.OverlayPanelScrollView;

public class StatsMatchCalendarDialog extends TiDialogFragment<StatsMatchCalendarContract.Presenter, StatsMatchCalendarContract.View>
        implements StatsMatchCalendarContract.View, OverlayPanelScrollView.Listener {

    /**
     * Extra key under which onDaySelected puts the chosen day in the result intent.
     */
    public static final String SELECTED_DAY = "arg_selected_day";
    /**
     * Request code passed to the target fragment's onActivityResult together with the chosen day.
     */
    public static final int REQUEST_CODE = 843;
    /**
     * Duration passed to each animated scroll of the panel: opening, closing and snapping back
     * open.
     */
    public static final int ANIM_SPEED = 250;
    private static final String CURRENTLY_VISIBLE_DATE = "arg_currently_visible_date";
    private DialogCalendarBinding mBinding;

    private CalendarPagerAdapter mAdapter;
    /**
     * Window decor height, measured after layout. It sizes the spacer and is the fully open scroll
     * position, so it stays 0 until the posted runnable in onActivityCreated has run.
     */
    private int mHeight;
    /**
     * Set by finish so that repeated close requests start only one closing scroll.
     * onSuperBackPressed clears it again after dismissing.
     */
    private boolean mIsClosing;
    /**
     * Ensures that reaching scroll position 0 dismisses only once, even if onScroll reports 0 more
     * than once.
     */
    private boolean mHardClose;

    /**
     * The visible date goes into the arguments so it survives fragment recreation.
     * onActivityCreated reads it back and defaults to 0 when it is absent.
     */
    public static StatsMatchCalendarDialog create(long currentlyVisibleDate) {
        final Bundle bundle = new Bundle();
        bundle.putLong(CURRENTLY_VISIBLE_DATE, currentlyVisibleDate);
        StatsMatchCalendarDialog dialog = new StatsMatchCalendarDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void showProgress(boolean visible, boolean indeterminate, boolean cancelable) {

    }

    @Override
    public void showTodo(String feature) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.sendView(getBaseActivity(), "wedstrijden/kalender");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the dialog's own views drawn over the
        // screen, and the style supplies the window's enter and exit animations.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().windowAnimations = R.style.CalendarDialogAnimation;
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new CalendarPagerAdapter(getChildFragmentManager(), this);
        // The dialog style has to be set here, before onCreateDialog runs, for the frameless style
        // to apply.
        setStyle(STYLE_NO_FRAME, R.style.LightDialog);
        getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogCalendarBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a BaseActivity host gets a wired calendar. For any other host the view stays empty.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        if (null != mBinding) {
            mBinding.scrollview.setListener(this);

            // Posted so it runs after layout, when the decor view has a measured height. The
            // spacer takes that height and starts transparent, then the panel scrolls down by
            // exactly that amount.
            mBinding.scrollview.post(new Runnable() {
                @Override
                public void run() {
                    mHeight = getActivity().getWindow().getDecorView().getMeasuredHeight();

                    ViewGroup.LayoutParams layoutParams = mBinding.spacer.getLayoutParams();
                    layoutParams.height = mHeight;
                    mBinding.spacer.setLayoutParams(layoutParams);
                    mBinding.spacer.setAlpha(0);

                    mBinding.scrollview.animateScrollTo(mHeight, ANIM_SPEED);
                }
            });

            StatsMatchCalendarContract.Presenter presenter = getPresenter();
            // Missing arguments fall back to 0, which is passed on to the presenter and adapter
            // like any other date.
            long currentlyVisibleDate = getArguments() != null ? getArguments().getLong(CURRENTLY_VISIBLE_DATE, 0) : 0;
            presenter.setSelectedDay(currentlyVisibleDate);

            mBinding.setPresenter(presenter);

            mAdapter.setSelectedDate(currentlyVisibleDate);

            mBinding.calendarPager.setAdapter(mAdapter);
            // Jumps without animation to the adapter's starting page.
            mBinding.calendarPager.setCurrentItem(mAdapter.initialPage(), false);

            // Bound after the adapter is set, because the tabs are populated from the pager's
            // adapter.
            mBinding.tabs.setupWithViewPager(mBinding.calendarPager);
            TabLayoutUtil.initCalendarTabStyle(mBinding.tabs, mAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDaySelected(long day) {
        // The result goes out only when a target fragment is set; the dialog closes either way.
        if (null != getTargetFragment()) {
            final Intent intent = new Intent();
            intent.putExtra(SELECTED_DAY, day);
            getTargetFragment().onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void finish() {
        // Closing is done by scrolling to 0; onScroll then sees position 0 and dismisses.
        if (!mIsClosing) {
            mIsClosing = true;

            mBinding.scrollview.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mBinding.scrollview && mBinding.scrollview.getScrollY() > 0) {
                        mBinding.scrollview.animateScrollTo(0, ANIM_SPEED);
                    }
                }
            });

        }
    }

    /**
     * Dismisses immediately, without the closing scroll, and clears mIsClosing so that finish
     * could run again.
     */
    public void onSuperBackPressed() {
        dismiss();
        mIsClosing = false;
    }

    @Override
    public StatsMatchCalendarContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getStatsMatchCalendarComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), null))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public void onScroll(int scrollY, OverlayPanelScrollView.Direction direction) {
        // The spacer fades in step with the panel: with mHeight 1000, scrollY 250 gives alpha
        // 0.25, and fully open gives 1.0.
        float alpha = scrollY * 1.0f / (mHeight * 1.0f);
        mBinding.spacer.setAlpha(alpha);

        // Reaching the top means the panel is fully closed, whether finish or a drag by the user
        // brought it there.
        if (0 == scrollY && !mHardClose) {
            mHardClose = true;
            onSuperBackPressed();
        }
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrollEnd() {
        // On release, the panel closes if it is less than half open and otherwise snaps back fully
        // open. With mHeight 1000, scrollY 499 closes while 500 reopens.
        if (mBinding.scrollview.getScrollY() < (mHeight / 2)) {
            finish();
        } else {
            mBinding.scrollview.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mBinding.scrollview) {
                        mBinding.scrollview.animateScrollTo(mHeight, ANIM_SPEED);
                    }
                }
            });
        }
    }

    @Override
    public void onTouch(boolean isTouching) {

    }

}
