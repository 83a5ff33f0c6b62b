// Stand-in for the unserved Prebid Mobile SDK: banner request parameters.
package org.prebid.mobile;

import java.util.List;

public class BannerParameters {
    private List<Signals.Api> api;

    public List<Signals.Api> getApi() {
        return api;
    }

    public void setApi(List<Signals.Api> api) {
        this.api = api;
    }
}
