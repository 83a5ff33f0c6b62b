/*
 * Binds each day cell of a month grid and styles it using the MatchAvailabilityManager. Cells
 * belonging to neighbouring months stay in the grid but are hidden. Current-month cells receive
 * the day and the manager in their binding, plus a background and a text color chosen by a fixed
 * order of checks.
 */
package nl.vi.feature.match.calendar;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.jodamob.android.calendar.CalendarAdapter;
import de.jodamob.android.calendar.CalendarDayViewHolder;
import de.jodamob.android.calendar.Day;
import de.jodamob.android.calendar.VisibleMonths;

import java.util.Calendar;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.ViewCalendarDayItemBinding;

public class StatsMatchCalendarDayAdapter extends CalendarAdapter {

    private final LayoutInflater mInflater;
    private final MatchAvailabilityManager mAvailabilityManager;

    public StatsMatchCalendarDayAdapter(int layout, LayoutInflater inflater, VisibleMonths data, MatchAvailabilityManager matchAvailabilityManager) {
        super(layout, inflater, data);
        this.mInflater = inflater;

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        this.mAvailabilityManager = matchAvailabilityManager;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        // Inflates its own binding and ignores the view passed in, so the holder's root is this
        // binding's root.
        ViewCalendarDayItemBinding binding = ViewCalendarDayItemBinding.inflate(mInflater);
        return new StatsMatchCalendarDayViewHolder(binding);
    }

    /**
     * Payloads are not used; every bind restyles the whole cell.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        final StatsMatchCalendarDayViewHolder dayHolder = (StatsMatchCalendarDayViewHolder) holder;
        final ViewCalendarDayItemBinding B = dayHolder.getBinding();

        Day day = data.getAt(position);
        if (!data.isCurrentMonth(position)) {
            // INVISIBLE hides the cell but keeps its space in the grid.
            B.customCell.setVisibility(View.INVISIBLE);
            B.setShowDay(false);
        } else {
            B.customCell.setVisibility(View.VISIBLE);
            B.setDay(day);
            B.setAvailabilityManager(mAvailabilityManager);

            int background;
            int textColor;
            // If our day is currently selected, always highlight it over all other states
            if (mAvailabilityManager.isCurrentlySelected(day.getDate())) {
                background = R.drawable.shape_round_white;
                textColor = R.color.black;
            } else if (mAvailabilityManager.isMatchAvailableForDay(day.getDate())) {
                // Example: today, unselected and with matches, gets selector_cal_today with the
                // primary color. The same day without matches falls through to the accent outline.
                background = day.isToday() ? R.drawable.selector_cal_today : R.drawable.selector_cal_day;
                textColor = R.color.colorPrimary;
            } else if (day.isToday()) {
                background = R.drawable.shape_round_outline_accent;
                textColor = R.color.colorAccent;
            } else {
                // Every remaining day gets a gray outline and warm gray text.
                background = R.drawable.shape_round_outline_gray;
                textColor = R.color.warm_gray;
            }

            B.dateText.setBackgroundResource(background);
            // Color ids are resolved against the inflater's context on every bind.
            B.dateText.setTextColor(ContextCompat.getColor(mInflater.getContext(),
                    textColor));

        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach the cell's views without looking them up.
     */
    static class StatsMatchCalendarDayViewHolder extends CalendarDayViewHolder {
        private ViewCalendarDayItemBinding binding;

        public StatsMatchCalendarDayViewHolder(ViewCalendarDayItemBinding view) {
            super(view.getRoot());
            binding = view;
        }

        ViewCalendarDayItemBinding getBinding() {
            return binding;
        }
    }


}
