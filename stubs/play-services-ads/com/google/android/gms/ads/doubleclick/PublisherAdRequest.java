// Stand-in for the unserved play-services-ads library (pre-20 API): an ad request with custom
// targeting and category exclusions.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {
    private final Bundle customTargeting;
    private final List<String> categoryExclusions;

    private PublisherAdRequest(Builder builder) {
        customTargeting = builder.customTargeting;
        categoryExclusions = builder.categoryExclusions;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public List<String> getCategoryExclusions() {
        return categoryExclusions;
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();
        private final List<String> categoryExclusions = new ArrayList<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCategoryExclusion(String category) {
            categoryExclusions.add(category);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
