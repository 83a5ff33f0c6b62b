/*
 * Weekday header row for the calendar grid. It inflates the header layout through data binding and
 * binds one weekday name per cell from its own copy of the names.
 */
package nl.vi.feature.match.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.jodamob.android.calendar.CalendarHeaderAdapter;
import de.jodamob.android.calendar.WeekdayNameViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DayHeaderAdapter extends CalendarHeaderAdapter {
    private final LayoutInflater inflater;
    private final int layout;
    /**
     * Filled once in the constructor, so later changes to the caller's list do not show here.
     */
    private final List<String> data = new ArrayList<>();

    public DayHeaderAdapter(int layout, LayoutInflater inflater, List<String> data) {
        super(layout, inflater, data);
        this.layout = layout;
        this.inflater = inflater;
        this.data.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        // The binding is used only to inflate; the holder gets the root view.
        return new WeekdayNameViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WeekdayNameViewHolder) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
