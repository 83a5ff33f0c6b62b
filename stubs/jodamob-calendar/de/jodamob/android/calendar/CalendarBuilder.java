// Stand-in for the unserved jodamob calendar library: makes the adapters of a month page.
package de.jodamob.android.calendar;

import android.view.LayoutInflater;

import java.util.List;

public abstract class CalendarBuilder {

    protected final int dayLayout;
    protected final int headerLayout;

    public CalendarBuilder(int dayLayout, int headerLayout) {
        this.dayLayout = dayLayout;
        this.headerLayout = headerLayout;
    }

    public abstract CalendarAdapter createAdapterFor(LayoutInflater inflater, VisibleMonths data);

    public abstract CalendarHeaderAdapter createHeaderAdapterFor(LayoutInflater inflater, List<String> data);
}
