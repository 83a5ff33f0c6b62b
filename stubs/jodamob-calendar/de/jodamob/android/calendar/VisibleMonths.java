// Stand-in for the unserved de.jodamob calendar library: the days shown on a month page (whole
// weeks, so with days of the neighbouring months) and the weekday names of its locale.
package de.jodamob.android.calendar;

import java.util.List;

public class VisibleMonths {

    private final List<Day> mDays;
    private final int mMonth;
    private final List<String> mWeekdayNames;

    VisibleMonths(List<Day> days, int month, List<String> weekdayNames) {
        mDays = days;
        mMonth = month;
        mWeekdayNames = weekdayNames;
    }

    public Day getAt(int position) {
        return mDays.get(position);
    }

    public int size() {
        return mDays.size();
    }

    public boolean isCurrentMonth(int position) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(mDays.get(position).getDate());
        return calendar.get(java.util.Calendar.MONTH) == mMonth;
    }

    public List<String> getWeekdayNames() {
        return mWeekdayNames;
    }
}
