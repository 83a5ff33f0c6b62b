package com.dorvolia.src.model.local;

import android.view.ViewGroup;

import com.dorvolia.src.model.network.comments.trending.TrendingResponse;

import java.util.UUID;

/**
 * One row of a trending list: an article or an ad.
 */
public class TrendingContent {

    public TrendingResponse.TrendingResultResponse trending;
    public ViewGroup ad;
    public UUID uuid = UUID.randomUUID();

    public TrendingContent(TrendingResponse.TrendingResultResponse trending, ViewGroup ad) {
        this.trending = trending;
        this.ad = ad;
    }
}
