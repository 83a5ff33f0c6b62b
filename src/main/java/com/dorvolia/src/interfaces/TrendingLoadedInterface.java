/*
 * Callbacks for a trending list: one carries the loaded rows, the other signals that loading
 * failed.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.model.local.TrendingContent;

import java.util.List;

public interface TrendingLoadedInterface {
    void trendingLoaded(List<TrendingContent> trendingContents);

    void trendingFailedToLoad();
}
