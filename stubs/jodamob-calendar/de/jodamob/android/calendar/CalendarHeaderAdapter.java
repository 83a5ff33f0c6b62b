// Stand-in for the unserved de.jodamob calendar library: the weekday names above a month page.
package de.jodamob.android.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CalendarHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int mLayout;
    private final LayoutInflater mInflater;
    private final List<String> mNames;

    public CalendarHeaderAdapter(int layout, LayoutInflater inflater, List<String> names) {
        mLayout = layout;
        mInflater = inflater;
        mNames = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekdayNameViewHolder(mInflater.inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WeekdayNameViewHolder) holder).bind(mNames.get(position));
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }
}
