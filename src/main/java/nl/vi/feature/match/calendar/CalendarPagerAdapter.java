/*
 * Supplies the month pages of the match calendar. Each position maps to a month offset from a
 * selected anchor date, and each page fragment receives that month's date in its arguments. Day
 * taps coming from the pages are handed on to the bottom sheet dialog.
 */
package nl.vi.feature.match.calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Calendar;
import java.util.Date;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {

    public Calendar mCalendar;
    /**
     * Anchor date in epoch seconds; getDate multiplies it by 1000.
     */
    private long selectedDate;

    private StatsMatchCalendarDialog mCalendarBottomSheet;


    private static final int MONTHS_BEFORE = 120;
    private static final int MONTH_CURRENT = 1;
    private static final int MONTHS_AFTER = 24;

    public CalendarPagerAdapter(FragmentManager fm, StatsMatchCalendarDialog bottomSheet) {
        super(fm);
        mCalendar = Calendar.getInstance();
        mCalendarBottomSheet = bottomSheet;
    }

    @Override
    public Fragment getItem(int position) {
        return CalendarMonthFragment.newInstance(CalendarMonthFragment.createArgs(getDate(position)));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final long date = getDate(position);
        return String.format("%tB %ty", date, date);
    }

    @Override
    public int getCount() {
        // 24 + 120 + 1 = 145 pages.
        return MONTHS_AFTER + MONTHS_BEFORE + MONTH_CURRENT;
    }

    public int initialPage() {
        // 145 - 24 = 121, so position 121 shows the anchor month. Position 0 is 121 months
        // earlier, and the last position, 144, is 23 months later.
        return getCount() - MONTHS_AFTER;
    }

    public int getMonthDifference(int currentPosition) {
        return currentPosition - initialPage();
    }

    public void onDayClicked(Date date) {
        mCalendarBottomSheet.onDaySelected(date.getTime());
    }

    public long getDate(int position) {
        // The shared calendar is reset on every call, so the result depends only on selectedDate
        // and position. Adding months clamps the day of the month: day 31 moved into a 30-day
        // month becomes day 30.
        mCalendar.setTimeInMillis((selectedDate * 1000));
        mCalendar.add(Calendar.MONTH, getMonthDifference(position));
        return mCalendar.getTimeInMillis();
    }

    public void setSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
    }
}
