package com.dorvolia.src.adapters.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.VFSettings;

/**
 * Row that hosts an ad view given by the host app.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    private final RelativeLayout holder;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        holder = (RelativeLayout) itemView;
    }

    public void setup(ViewGroup ad, VFSettings settings) {
        holder.removeAllViews();
        holder.setBackgroundColor(settings.colors.colorBackground);
        if (ad == null) {
            return;
        }
        // An ad view can have only one parent; a recycled row may still hold it.
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        holder.addView(ad);
    }
}
