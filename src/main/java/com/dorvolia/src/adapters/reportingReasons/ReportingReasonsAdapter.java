/*
 * Lists reporting reasons as tappable rows. Binding sets each row's title, font, theme colors and
 * separator, and a tap anywhere on the row passes that reason to the selection callback. The
 * adapter only reads the list it is given, and its count is the list size.
 */
package com.dorvolia.src.adapters.reportingReasons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.ReportingReasonSelectedInterface;
import com.dorvolia.src.model.local.ReportingReason;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.List;

/**
 * The reasons a comment can be reported for; a tap picks one.
 */
public class ReportingReasonsAdapter extends RecyclerView.Adapter<ReportingReasonsAdapter.ReasonViewHolder> {

    private Context context;
    private List<ReportingReason> reasons;
    /**
     * Receives the chosen reason; the adapter does not track or highlight a selection itself.
     */
    private ReportingReasonSelectedInterface reasonSelectedInterface;
    private VFSettings settings;

    public ReportingReasonsAdapter(Context context, List<ReportingReason> reasons, ReportingReasonSelectedInterface reasonSelectedInterface, VFSettings settings) {
        this.context = context;
        this.reasons = reasons;
        this.reasonSelectedInterface = reasonSelectedInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reporting_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        ReportingReason reason = reasons.get(position);
        holder.text.setText(reason.title);
        holder.text.setTypeface(settings.fonts.fontRegular);
        holder.text.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        // The icon is tinted with the secondary text color and the label uses the primary one,
        // both from the current theme.
        holder.icon.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
        holder.separator.applySettings(settings);
        // The listener captures this position's reason, and rebinding a recycled row replaces it,
        // so a tap reports the reason currently shown.
        holder.itemView.setOnClickListener(v -> reasonSelectedInterface.reasonSelected(reason));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /**
     * Looks up the three child views once per inflated row.
     */
    static class ReasonViewHolder extends RecyclerView.ViewHolder {
        final VFTextView text;
        final VFImageView icon;
        final VFSeparatorView separator;

        ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.row_reporting_text);
            icon = itemView.findViewById(R.id.row_reporting_icon);
            separator = itemView.findViewById(R.id.row_reporting_separator);
        }
    }
}
