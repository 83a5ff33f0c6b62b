// Stand-in for the unserved jodamob calendar library: builds the visible days of a month for a locale.
package de.jodamob.android.calendar;

import java.text.DateFormatSymbols;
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
     * weeks rows of seven days for the month that holds date.
     */
    public VisibleMonths create(Date date, int weeks) {
        Calendar calendar = Calendar.getInstance(mLocale);
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);

        Calendar today = Calendar.getInstance(mLocale);
        List<Day> days = new ArrayList<>();
        boolean[] currentMonth = new boolean[weeks * 7];
        for (int i = 0; i < weeks * 7; i++) {
            days.add(new Day(calendar, today));
            currentMonth[i] = calendar.get(Calendar.MONTH) == month;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        String[] shortNames = DateFormatSymbols.getInstance(mLocale).getShortWeekdays();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            names.add(shortNames[(today.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
        }
        return new VisibleMonths(days, currentMonth, names);
    }
}
