/*
 * Shows trending articles mixed with ad views supplied by the host, either as a horizontal
 * carousel or as a vertical list chosen at construction. Each item is an ad when its ad field is
 * set and a trending article otherwise. getItemViewType makes that choice, and onCreateViewHolder
 * pairs it with the carousel flag to pick a layout. The list and an optional preview limit can be
 * replaced later, and each replacement triggers a full refresh.
 */
package com.dorvolia.src.adapters.trending;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.adapters.comments.AdViewHolder;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.TrendingContent;
import com.dorvolia.src.model.local.VFSettings;

import java.util.List;

/**
 * Trending articles as a horizontal carousel or a vertical list, with the host's ads between them.
 */
public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Separates ads from articles; the layout for each also depends on the carousel flag.
     */
    private static final int VIEW_TYPE_TRENDING = 0;
    private static final int VIEW_TYPE_AD = 1;

    private Activity activity;
    private List<TrendingContent> trendingContents;
    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    private TrendingViewHolderInterface trendingViewHolderInterface;
    private boolean carrousel;
    /**
     * When set, only this many rows are shown.
     */
    private Integer previewLimit;

    public TrendingAdapter(Activity activity, List<TrendingContent> trendingContents, VFSettings settings, VFCustomUIInterface customUIInterface, TrendingViewHolderInterface trendingViewHolderInterface, boolean carrousel) {
        this.activity = activity;
        this.trendingContents = trendingContents;
        this.settings = settings;
        this.customUIInterface = customUIInterface;
        this.trendingViewHolderInterface = trendingViewHolderInterface;
        this.carrousel = carrousel;
    }

    public void setTrendingContents(List<TrendingContent> trendingContents) {
        this.trendingContents = trendingContents;
        notifyDataSetChanged();
    }

    /**
     * Null removes the limit; the count is refreshed at once.
     */
    public void setPreviewLimit(Integer previewLimit) {
        this.previewLimit = previewLimit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_AD) {
            // Ads get a horizontal or vertical container to match the list's direction, and
            // AdViewHolder then moves the ad view into it.
            View view = inflater.inflate(carrousel ? R.layout.row_ad_container_horizontal : R.layout.row_ad_container, parent, false);
            return new AdViewHolder(view);
        } else if (carrousel) {
            return new CarrouselTrendingViewHolder(inflater.inflate(R.layout.row_trending_carrousel, parent, false));
        } else {
            return new VerticalTrendingViewHolder(inflater.inflate(R.layout.row_trending_vertical, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions index the full list and the preview limit only cuts the count, so the rows
        // shown are the first ones.
        TrendingContent content = trendingContents.get(position);
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).setup(content.ad, settings);
        } else if (holder instanceof CarrouselTrendingViewHolder) {
            ((CarrouselTrendingViewHolder) holder).setup(activity, content.trending, trendingViewHolderInterface, customUIInterface, settings);
        } else {
            ((VerticalTrendingViewHolder) holder).setup(activity, content.trending, trendingViewHolderInterface, customUIInterface, settings);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item carrying an ad view is an ad row even if trending data is also set.
        return trendingContents.get(position).ad != null ? VIEW_TYPE_AD : VIEW_TYPE_TRENDING;
    }

    @Override
    public int getItemCount() {
        // The count never exceeds the list size; e.g. a limit of 3 shows 3 of 10 items but only 2
        // when the list has 2.
        if (previewLimit != null) {
            return Math.min(previewLimit, trendingContents.size());
        }
        return trendingContents.size();
    }
}
