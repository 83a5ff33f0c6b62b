/*
 * Lists a poll's options in one of two modes fixed at construction: outlined buttons that cast a
 * vote through the callback, or result rows with a percentage and a bar. In result mode each bind
 * sums the votes of all options to get that option's share, then sizes the two parts of the bar by
 * layout weight. The holder serves both layouts by checking which container id the inflated row
 * has.
 */
package com.dorvolia.src.adapters.polls;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.polls.pollContainer.PollContainerResponse;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.VFTextView;

import java.util.List;

/**
 * The options of a poll: buttons to vote, or the share of votes each option got.
 */
public class PollsAdapter extends RecyclerView.Adapter<PollsAdapter.PollViewHolder> {

    private Activity activity;
    private List<PollContainerResponse.PollOptionResponse> options;
    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    private PollViewHolderInterface pollViewHolderInterface;
    /**
     * Picks both the layout inflated in onCreateViewHolder and the branch taken in
     * onBindViewHolder, so the two always agree.
     */
    private boolean showResults;

    public PollsAdapter(Activity activity, List<PollContainerResponse.PollOptionResponse> options, VFSettings settings, VFCustomUIInterface customUIInterface, PollViewHolderInterface pollViewHolderInterface, boolean showResults) {
        this.activity = activity;
        this.options = options;
        this.settings = settings;
        this.customUIInterface = customUIInterface;
        this.pollViewHolderInterface = pollViewHolderInterface;
        this.showResults = showResults;
    }

    @NonNull
    @Override
    public PollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = showResults ? R.layout.row_poll_results : R.layout.row_poll;
        return new PollViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PollViewHolder holder, int position) {
        PollContainerResponse.PollOptionResponse option = options.get(position);
        int textColor = VFDefaultColors.getInstance().colorText1Default(settings.colors.theme);
        holder.title.setText(option.option);
        holder.title.setTextColor(textColor);
        holder.title.setTypeface(settings.fonts.fontMedium);

        if (!showResults) {
            // In vote mode each bind creates a fresh rounded outline in the primary color, with
            // 4dp corners and a 1dp stroke converted to pixels for the screen.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(AndroidUtils.convertDpToPixel(4.0f, activity));
            shape.setStroke((int) AndroidUtils.convertDpToPixel(1.0f, activity), settings.colors.colorPrimary);
            holder.container.setBackground(shape);
            // The click hands the bound option to the callback; the adapter does not change vote
            // counts itself.
            holder.container.setOnClickListener(v -> pollViewHolderInterface.votePollOption(option));
            return;
        }

        // The total is recomputed from all options on each bind, with null vote counts taken as
        // zero.
        long total = 0;
        for (PollContainerResponse.PollOptionResponse o : options) {
            total += o.votes != null ? o.votes : 0;
        }
        long votes = option.votes != null ? option.votes : 0;
        // The share is rounded to the nearest whole percent and is 0 when nobody voted; e.g. 2 of
        // 3 votes gives 66.67, so 67. Three options with 1 vote each show 33 each, which sums to
        // 99.
        int percent = total == 0 ? 0 : (int) Math.round(votes * 100.0 / total);
        holder.valueText.setText(percent + "%");
        holder.valueText.setTextColor(textColor);
        // The option the user voted for is drawn in the full primary color and the others in the
        // light one; a null voted flag counts as not voted.
        holder.value.setBackgroundColor(Boolean.TRUE.equals(option.voted) ? settings.colors.colorPrimary : settings.colors.colorPrimaryLight);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.value.getLayoutParams();
        // The bar and the filler share a weight of 100; e.g. 67 leaves 33 for the filler, so the
        // filled part takes 67% of the width.
        params.weight = percent;
        holder.value.setLayoutParams(params);
        holder.rest.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - percent));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class PollViewHolder extends RecyclerView.ViewHolder {
        final View container;
        final VFTextView title;
        View value;
        VFTextView valueText;
        View rest;

        /**
         * Tells the two layouts apart by looking up the vote container; the result-only views stay
         * null in vote rows.
         */
        PollViewHolder(@NonNull View itemView) {
            super(itemView);
            View pollContainer = itemView.findViewById(R.id.row_poll_container);
            if (pollContainer != null) {
                container = pollContainer;
                title = itemView.findViewById(R.id.row_poll_title);
            } else {
                container = itemView.findViewById(R.id.row_poll_result_container);
                title = itemView.findViewById(R.id.row_poll_result_title);
                value = itemView.findViewById(R.id.row_poll_result_value);
                valueText = itemView.findViewById(R.id.row_poll_result_value_text);
                // The filler is taken as the second child of the bar's parent LinearLayout, so the
                // result layout must keep it at index 1.
                LinearLayout bar = (LinearLayout) value.getParent();
                rest = bar.getChildAt(1);
            }
        }
    }
}
