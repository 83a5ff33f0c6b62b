// Stand-in for the unserved Prebid Mobile SDK: the outcome of a demand fetch.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, NO_BIDS, PREBID_SERVER_ERROR
}
