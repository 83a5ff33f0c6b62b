// Stand-in for the unserved Prebid Mobile SDK: why a Prebid creative size was not found.
package org.prebid.mobile.addendum;

public class PbFindSizeError {
    private final int code;
    private final String description;

    public PbFindSizeError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDomain() {
        return "org.prebid.mobile.addendum.PbFindSizeError";
    }
}
