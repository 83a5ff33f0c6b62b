// Stand-in for the unserved de.jodamob calendar library: a month page, the weekday names over a
// seven-column grid of days.
package de.jodamob.android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CalendarView extends LinearLayout {

    private final RecyclerView mHeader;
    private final RecyclerView mDays;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = new RecyclerView(context);
        mHeader.setLayoutManager(new GridLayoutManager(context, 7));
        mDays = new RecyclerView(context);
        mDays.setLayoutManager(new GridLayoutManager(context, 7));
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void set(VisibleMonths data, CalendarBuilder builder) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mHeader.setAdapter(builder.createHeaderAdapterFor(inflater, data.getWeekdayNames()));
        mDays.setAdapter(builder.createAdapterFor(inflater, data));
    }
}
