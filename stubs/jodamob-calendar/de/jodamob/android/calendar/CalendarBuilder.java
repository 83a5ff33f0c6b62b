// Stand-in for the unserved de.jodamob calendar library: makes the adapters of a month page.
package de.jodamob.android.calendar;

import android.view.LayoutInflater;

import java.util.List;

public class CalendarBuilder {

    private final int mDayLayout;
    private final int mHeaderLayout;

    public CalendarBuilder(int dayLayout, int headerLayout) {
        mDayLayout = dayLayout;
        mHeaderLayout = headerLayout;
    }

    public CalendarAdapter createAdapterFor(LayoutInflater inflater, VisibleMonths data) {
        return new CalendarAdapter(mDayLayout, inflater, data);
    }

    public CalendarHeaderAdapter createHeaderAdapterFor(LayoutInflater inflater, List<String> data) {
        return new CalendarHeaderAdapter(mHeaderLayout, inflater, data);
    }
}
