/*
 * Shows one month of the match calendar as a page inside a ViewPager. The month's date arrives
 * through the fragment arguments, and the presenter is built through a per-view Dagger component.
 * The calendar library draws the grid, using a StatsMatchCalendarBuilder that asks the presenter
 * which days have matches or are selected. Becoming visible queues a delayed fetch of match data,
 * and a report of new availability rebuilds the whole grid. Day taps travel up to the pager
 * adapter.
 */
package nl.vi.feature.match.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.jodamob.android.calendar.CalendarDataFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentCalendarMonthBinding;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.queue.RunnableQueueManager;
import nl.vi.shared.util.DateUtil;

public class CalendarMonthFragment extends BaseFragment<FragmentCalendarMonthBinding, CalendarMonthContract.Presenter, CalendarMonthContract.View> implements CalendarMonthContract.View {

    /**
     * Six week rows fit any month, since a month can touch up to six calendar weeks.
     */
    private static final int MAX_WEEKS_IN_MONTH = 6;

    //Date for the calendar being displayed currently
    private long mDate;
    /**
     * Reused scratch calendar passed to DateUtil. It is created in the constructor so that it
     * exists before onCreate runs.
     */
    private Calendar mSharedCalendar;
    /**
     * Queue key for this page, derived from mDate in seconds. Enqueue and cancel must use the same
     * value.
     */
    private int mDayId;

    RunnableQueueManager mRunnableQueueManager;

    public CalendarMonthFragment() {

        this.mSharedCalendar = Calendar.getInstance();
    }

    public static CalendarMonthFragment newInstance(Bundle bundle) {
        CalendarMonthFragment calendarMonthFragment = new CalendarMonthFragment();
        calendarMonthFragment.setArguments(bundle);
        return calendarMonthFragment;
    }

    public static Bundle createArgs(long date) {
        Bundle bundle = new Bundle();
        bundle.putLong(CalendarMonthContract.ARG_DATE, date);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments made by createArgs. Without them getArguments() returns null and this
        // line throws.
        mDate = getArguments().getLong(CalendarMonthContract.ARG_DATE);

        mDayId = (int) DateUtil.getUniqueDayId(mSharedCalendar, mDate / 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_calendar_month);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Combines six-week month data for mDate with a builder bound to the presenter, which
        // answers the availability and selection question for each day.
        B.calendarPage.set(
                CalendarDataFactory.getInstance(Locale.GERMAN).create(new Date(mDate), MAX_WEEKS_IN_MONTH),
                new StatsMatchCalendarBuilder(getPresenter())
        );
    }

    @Override
    public CalendarMonthContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getCalendarMonthComponentBuilder()
                .setBaseViewModule(new BaseViewModule(this, getArguments()))
                .create()
                .providePresenter();
    }

    /**
     * Only valid while this page's root sits directly in the ViewPager and that pager's adapter is
     * a CalendarPagerAdapter. Otherwise the casts or the null parent fail.
     */
    public CalendarPagerAdapter getParentAdapter() {
        ViewPager viewPager = (ViewPager) getRoot().getParent();
        return (CalendarPagerAdapter) viewPager.getAdapter();
    }

    @Override
    public void notifyAvailabilityUpdated() {
        // Rebuilds the grid from scratch so that every day cell reads availability from the
        // presenter again.
        B.calendarPage.set(
                CalendarDataFactory.getInstance(Locale.GERMAN).create(new Date(mDate), MAX_WEEKS_IN_MONTH),
                new StatsMatchCalendarBuilder(getPresenter())
        );
    }

    @Override
    public void onDayClicked(Date date) {
        getParentAdapter().onDayClicked(date);
    }

    // Queue a delayed data fetch while this page is visible; cancel it when the page is hidden
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The manager is created on the first hint and reused after that, so cancel reaches the
        // same queue that enqueue filled.
        if (mRunnableQueueManager == null) {
            mRunnableQueueManager = new RunnableQueueManager();
            mRunnableQueueManager.setQueueItemDelay(150);
        }
        if (isVisibleToUser) {
            mRunnableQueueManager.enqueue(mDayId, new Runnable() {
                @Override
                public void run() {
                    // The runnable fires after a delay, and by then the presenter may be gone.
                    if (getPresenter() != null) {
                        getPresenter().fetchDataForDay();
                    }
                }
            });
        } else if (isAdded()) {
            // Uses the same mDayId key as enqueue, so the pending fetch for this page is dropped.
            // A page the pager is still setting up is not added yet and has queued nothing; its
            // cancel would run after the fetch queued next and drop that one.
            mRunnableQueueManager.cancel(mDayId, false);
        }
    }

}
