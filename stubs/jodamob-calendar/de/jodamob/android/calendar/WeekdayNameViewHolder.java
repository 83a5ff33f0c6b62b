// Stand-in for the unserved de.jodamob calendar library: the holder of a weekday name; shows the
// name in the cell's (first) TextView.
package de.jodamob.android.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class WeekdayNameViewHolder extends RecyclerView.ViewHolder {

    public WeekdayNameViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(String name) {
        TextView text = findText(itemView);
        if (text != null) text.setText(name);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
