// Stand-in for the unserved jodamob calendar library: adapter of the weekday names above the days.
package de.jodamob.android.calendar;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CalendarHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final int layout;
    protected final LayoutInflater inflater;
    protected final List<String> data;

    public CalendarHeaderAdapter(int layout, LayoutInflater inflater, List<String> data) {
        this.layout = layout;
        this.inflater = inflater;
        this.data = data;
    }
}
