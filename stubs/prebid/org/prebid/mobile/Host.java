// Stand-in for the unserved Prebid Mobile SDK: the Prebid server host.
package org.prebid.mobile;

public class Host {
    public static final Host CUSTOM = new Host("");

    private String hostUrl;

    public Host(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }
}
