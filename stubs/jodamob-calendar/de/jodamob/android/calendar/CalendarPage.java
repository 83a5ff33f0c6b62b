// Stand-in for the unserved jodamob calendar library: the view of one month: a row of weekday names
// over a seven-column grid of days, both made by the builder.
package de.jodamob.android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CalendarPage extends LinearLayout {

    public CalendarPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void set(VisibleMonths months, CalendarBuilder builder) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        addView(grid(builder.createHeaderAdapterFor(inflater, months.getWeekdayNames())));
        addView(grid(builder.createAdapterFor(inflater, months)));
    }

    private RecyclerView grid(RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(getContext());
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        recycler.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return recycler;
    }
}
