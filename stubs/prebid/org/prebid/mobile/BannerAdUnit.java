// Stand-in for the unserved Prebid Mobile SDK: a banner ad unit. No Prebid server is reached
// here, so a fetch completes with no bids and leaves the ad request as it was.
package org.prebid.mobile;

public class BannerAdUnit {
    private final String configId;
    private final int width;
    private final int height;
    private BannerParameters bannerParameters;

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        this.width = width;
        this.height = height;
    }

    public String getConfigId() {
        return configId;
    }

    public BannerParameters getBannerParameters() {
        return bannerParameters;
    }

    public void setBannerParameters(BannerParameters bannerParameters) {
        this.bannerParameters = bannerParameters;
    }

    public void fetchDemand(Object adRequest, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
