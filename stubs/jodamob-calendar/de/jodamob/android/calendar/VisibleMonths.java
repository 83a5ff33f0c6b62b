// Stand-in for the unserved jodamob calendar library: the day cells shown for one month, whole weeks
// from the first day of the week on or before the 1st, plus the weekday names in that order.
package de.jodamob.android.calendar;

import java.util.List;

public class VisibleMonths {

    private final List<Day> mDays;
    private final boolean[] mCurrentMonth;
    private final List<String> mWeekdayNames;

    VisibleMonths(List<Day> days, boolean[] currentMonth, List<String> weekdayNames) {
        mDays = days;
        mCurrentMonth = currentMonth;
        mWeekdayNames = weekdayNames;
    }

    public Day getAt(int position) {
        return mDays.get(position);
    }

    public boolean isCurrentMonth(int position) {
        return mCurrentMonth[position];
    }

    public int getCount() {
        return mDays.size();
    }

    public List<String> getWeekdayNames() {
        return mWeekdayNames;
    }
}
