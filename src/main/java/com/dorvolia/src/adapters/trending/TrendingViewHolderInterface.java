/*
 * Callback invoked with the trending result a user picks.
 */
package com.dorvolia.src.adapters.trending;

import com.dorvolia.src.model.network.comments.trending.TrendingResponse;

public interface TrendingViewHolderInterface {
    void trendingSelected(TrendingResponse.TrendingResultResponse trendingResult);
}
