/*
 * Row holder for a divider between comment threads; binding only paints the row's background with
 * the separator color.
 */
package com.dorvolia.src.adapters.comments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.VFSettings;

/**
 * Line between two threads of the comment list.
 */
public class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Sets only a color, so a recycled divider needs no other reset.
     */
    public void setup(Context context, VFSettings settings) {
        itemView.setBackgroundColor(settings.colors.colorSeparator);
    }
}
