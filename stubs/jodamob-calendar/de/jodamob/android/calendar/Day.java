// Stand-in for the unserved de.jodamob calendar library: one day cell of a month page.
package de.jodamob.android.calendar;

import java.util.Calendar;
import java.util.Date;

public class Day {

    private final Date mDate;
    private final int mDay;
    private final boolean mToday;

    public Day(Date date) {
        mDate = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        mToday = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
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
