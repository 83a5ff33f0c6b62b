/*
 * Supplies one calendar page per month to a RecyclerView, with the current month in the middle of
 * an odd-sized range. addDaysBefore and addDaysAfter extend the range at either end. Each position
 * maps to today's date shifted by its distance from mCurrentMonthPos, so months are computed
 * rather than stored. Each bound page gets month data plus a builder that consults the
 * availability manager, and the adapter also supplies month dates to the header decorator.
 */
package nl.vi.feature.match.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.jodamob.android.calendar.CalendarDataFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.vi.databinding.HolderCalendarMonthBinding;

public class StatsMatchCalendarMonthAdapter extends RecyclerView.Adapter<StatsMatchCalendarMonthAdapter.StatsCalendarViewHolder> implements StatsMatchMonthLabelAdapter {

    /**
     * Number of week rows requested for every month page.
     */
    private static final int MAX_WEEKS_IN_MONTH = 6;
    /**
     * Number of months added per growth step at either end.
     */
    private static final int INCREASE_BUFFER_STEP = 5;

    private final LayoutInflater mInflater;
    private final MatchAvailabilityManager mMatchAvailabilityManager;
    private int mCurrentMonthPos;
    private int mMonthsCount;

    public StatsMatchCalendarMonthAdapter(Context context, MatchAvailabilityManager matchAvailabilityManager, int currentMonthPos) {
        mInflater = LayoutInflater.from(context);
        mMatchAvailabilityManager = matchAvailabilityManager;
        // The current month plus an equal number of months on each side. For example,
        // currentMonthPos 12 gives 25 pages, positions 0 to 24, with this month at 12.
        mMonthsCount = currentMonthPos * 2 + 1;
        mCurrentMonthPos = currentMonthPos;
    }

    @Override
    public StatsCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderCalendarMonthBinding binding = HolderCalendarMonthBinding.inflate(mInflater, parent, false);
        return new StatsCalendarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StatsCalendarViewHolder holder, int position) {
        Calendar month = getMonthForPosition(position);
        holder.binding.calendarPage.set(CalendarDataFactory.getInstance(Locale.GERMAN).create(month.getTime(), MAX_WEEKS_IN_MONTH)
                , new StatsMatchCalendarBuilder(mMatchAvailabilityManager));
    }

    @Override
    public int getItemCount() {
        return mMonthsCount;
    }

    private Calendar getMonthForPosition(int position) {
        Calendar monthCalendar = Calendar.getInstance(Locale.getDefault());
        // Position 10 with mCurrentMonthPos 12 gives the month two before the current one.
        // Calendar.add keeps today's day, clamped to the target month's length.
        monthCalendar.add(Calendar.MONTH, position - mCurrentMonthPos);
        return monthCalendar;
    }

    @Override
    public Date getDateForPosition(int position) {
        return getMonthForPosition(position).getTime();
    }

    void updateAvailability(int currentlySelectedMonth) {
        // Refreshes the selected month and its neighbours: month 12 refreshes positions 11 to 13.
        // The count is capped by the total number of items.
        notifyItemRangeChanged(Math.max(0, currentlySelectedMonth - 1), Math.min(3, getItemCount()));
    }

    void addDaysBefore() {
        // Raising mCurrentMonthPos by the inserted count keeps every existing page on the same
        // month after its position moves up by five.
        mCurrentMonthPos += INCREASE_BUFFER_STEP;
        mMonthsCount += INCREASE_BUFFER_STEP;
        notifyItemRangeInserted(0, INCREASE_BUFFER_STEP);
    }

    void addDaysAfter() {
        // New months are appended past the old end. mCurrentMonthPos is unchanged, so earlier
        // positions keep their months.
        int previous = mMonthsCount;
        mMonthsCount += INCREASE_BUFFER_STEP;
        notifyItemRangeInserted(previous, INCREASE_BUFFER_STEP);
    }

    public static class StatsCalendarViewHolder extends RecyclerView.ViewHolder {

        private final HolderCalendarMonthBinding binding;

        public StatsCalendarViewHolder(HolderCalendarMonthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
