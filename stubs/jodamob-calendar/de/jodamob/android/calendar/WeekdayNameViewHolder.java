// Stand-in for the unserved jodamob calendar library: holder of one weekday name; the name goes into
// the cell itself when it is a TextView, else into its first TextView.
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
        if (text != null) {
            text.setText(name);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
