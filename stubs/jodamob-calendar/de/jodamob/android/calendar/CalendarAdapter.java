// Stand-in for the unserved de.jodamob calendar library: the day cells of a month page.
package de.jodamob.android.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final VisibleMonths data;
    private final int mLayout;
    private final LayoutInflater mInflater;

    public CalendarAdapter(int layout, LayoutInflater inflater, VisibleMonths data) {
        mLayout = layout;
        mInflater = inflater;
        this.data = data;
    }

    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new CalendarDayViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(mInflater.inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
