/*
 * Keyed store for ad views, with put, lookup, remove and clear-all.
 */
package nl.vi.shared.base;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public interface AdListManager {

    void clear();

    void put(int key, PublisherAdView ad);

    PublisherAdView getAd(int key);

    void remove(int key);
}
