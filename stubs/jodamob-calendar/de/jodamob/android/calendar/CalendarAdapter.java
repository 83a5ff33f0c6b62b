// Stand-in for the unserved jodamob calendar library: adapter of the day cells; subclasses make the
// holder for an inflated cell and bind it.
package de.jodamob.android.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final VisibleMonths data;
    private final int mLayout;
    private final LayoutInflater mInflater;

    public CalendarAdapter(int layout, LayoutInflater inflater, VisibleMonths data) {
        mLayout = layout;
        mInflater = inflater;
        this.data = data;
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(mInflater.inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.getCount();
    }
}
