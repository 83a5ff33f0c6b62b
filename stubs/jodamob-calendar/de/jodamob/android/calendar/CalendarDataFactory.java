// Stand-in for the unserved de.jodamob calendar library: builds the weeks of a month page in the
// locale's week order.
package de.jodamob.android.calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarDataFactory {

    private final Locale mLocale;

    private CalendarDataFactory(Locale locale) {
        mLocale = locale;
    }

    public static CalendarDataFactory getInstance(Locale locale) {
        return new CalendarDataFactory(locale);
    }

    /**
     * The weeks of date's month, starting on the locale's first weekday, at most maxWeeks of them.
     */
    public VisibleMonths create(Date date, int maxWeeks) {
        Calendar calendar = Calendar.getInstance(mLocale);
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int lead = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DATE, -lead);

        List<Day> days = new ArrayList<>();
        for (int week = 0; week < maxWeeks; week++) {
            if (week > 0 && calendar.get(Calendar.MONTH) != month) break;
            for (int i = 0; i < 7; i++) {
                days.add(new Day(calendar.getTime()));
                calendar.add(Calendar.DATE, 1);
            }
        }

        List<String> names = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("EE", mLocale);
        Calendar weekday = Calendar.getInstance(mLocale);
        weekday.set(Calendar.DAY_OF_WEEK, weekday.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            names.add(format.format(weekday.getTime()));
            weekday.add(Calendar.DATE, 1);
        }
        return new VisibleMonths(days, month, names);
    }
}
