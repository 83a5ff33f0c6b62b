// Stand-in for the unserved de.jodamob calendar library: the holder of a day cell.
package de.jodamob.android.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarDayViewHolder extends RecyclerView.ViewHolder {

    public CalendarDayViewHolder(View itemView) {
        super(itemView);
    }
}
