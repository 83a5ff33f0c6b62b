/*
 * Loads which days have matches for one month page and answers the day cells' questions about
 * availability and selection. fetchDataForDay asks StatsRepo for the page's range. set turns the
 * result into day values and stores them through MatchCalendarManager, and only a real change
 * makes the view rebuild its grid. Availability is read back from that same store, while each
 * presenter keeps its own selected day, in seconds.
 */
package nl.vi.feature.match.calendar;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.util.MatchCalendarManager;

@PerView
public class CalendarMonthPresenter extends CalendarMonthContract.Presenter {


    private Calendar mCalendar;
    /**
     * Page date in epoch milliseconds, taken from the view arguments. It stays 0 when no arguments
     * are given.
     */
    private long mDate;
    private int mDayId;
    private StatsRepo mStatsRepo;
    /**
     * Selected day in epoch seconds; 0 means no day is selected.
     */
    private long mCurrentlySelectedDay;
    /**
     * Keys of days whose data has already arrived, so the fetch for them is not repeated.
     */
    private Set<Long> mRequestedDays;
    private Bundle mArgs;

    // PUBLIC METHODS ==============================================================================

    @Inject
    public CalendarMonthPresenter(LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args, StatsRepo statsRepo) {
        super(new TiConfiguration.Builder().build());
        this.mCalendar = Calendar.getInstance();

        this.mArgs = args;

        if (args != null) {
            this.mDate = args.getLong(CalendarMonthContract.ARG_DATE);
        }

        this.mDayId = (int) DateUtil.getUniqueDayId(mCalendar, mDate / 1000);
        this.mStatsRepo = statsRepo;

        this.mRequestedDays = new HashSet<>();
    }

    // LIFECYCLE CALLBACKS =========================================================================


    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onAttachView(CalendarMonthContract.View view) {
        super.onAttachView(view);
    }

    // INTERFACE METHODS ===========================================================================

    @Override
    public void fetchDataForDay() {
        // The key is only stored on success. A call made while a request is still pending, or
        // after a failure, therefore sends another request.
        long key = DateUtil.getUniqueDayId(mCalendar, mDate);
        if (mRequestedDays.contains(key)) {
            return;
        }
        // The repository takes the start in seconds, so mDate is divided by 1000.
        mStatsRepo.fetchMatchCalendarForRange(mDate / 1000, new FirebaseListDataCallback<MatchCalendar>() {

            @Override
            public void onDatasetLoaded(List<MatchCalendar> dataList) {
                mRequestedDays.add(key);
                set(dataList);
            }

            @Override
            public void onDataNotAvailable(Throwable exception) {
                // Nothing to do; days stay shown as unavailable
            }

            @Override
            public void onChildAddedChanged(MatchCalendar item, boolean hasChildren) {

            }

            @Override
            public void onChildRemoved(MatchCalendar item) {

            }
        });
    }


    public void set(List<MatchCalendar> items) {

        // Convert it to a set of days which we can easily query
        HashSet<Long> newDays = new HashSet<>();
        for (MatchCalendar item : items) {
            // Each match date is mapped through DateUtil.getStartDay, and equal results collapse
            // into one set entry.
            newDays.add(DateUtil.getStartDay(item.date));
        }

        // add reports whether the store changed. The view is told only then, and only while it is
        // attached, because the callback can arrive after the view has detached.
        boolean updated = MatchCalendarManager.getInstance().add(newDays);
        if (updated && getView() != null) {
            getView().notifyAvailabilityUpdated();
        }
    }

    @Override
    public boolean isMatchAvailableForDay(Date date) {
        // The comparison is in whole seconds, so a stored entry matches only when it equals the
        // date's epoch second exactly.
        long day = date.getTime() / 1000;
        return MatchCalendarManager.getInstance().days.contains(day);
    }

    @Override
    public void onDayClicked(Date date) {
        mCurrentlySelectedDay = date.getTime() / 1000;
        // Assumes an attached view, since getView() is not checked here.
        getView().onDayClicked(date);
    }

    @Override
    public boolean isCurrentlySelected(Date date) {
        // Because 0 means no selection, the day at epoch second 0 can never report as selected.
        return mCurrentlySelectedDay != 0 && (mCurrentlySelectedDay == date.getTime() / 1000);
    }

    public int getLoaderId() {
        return 30;
    }


}
