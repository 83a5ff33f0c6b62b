// Stand-in for the unserved Prebid Mobile SDK: finds the size of a Prebid creative in an ad view.
// The stand-in ad views never hold a Prebid creative, so the search always fails.
package org.prebid.mobile.addendum;

import android.view.View;

public class AdViewUtils {
    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError(1, "No Prebid creative found in the ad view"));
    }
}
