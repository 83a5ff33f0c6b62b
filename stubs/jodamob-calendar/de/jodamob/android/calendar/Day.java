// Stand-in for the unserved jodamob calendar library: one day cell of a month grid.
package de.jodamob.android.calendar;

import java.util.Calendar;
import java.util.Date;

public class Day {

    private final Date mDate;
    private final int mDay;
    private final boolean mToday;

    Day(Calendar calendar, Calendar today) {
        mDate = calendar.getTime();
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public Date getDate() {
        return mDate;
    }

    public int getDay() {
        return mDay;
    }

    public boolean isToday() {
        return mToday;
    }
}
