// Stand-in for the unserved Prebid Mobile SDK: the outcome of SDK initialisation.
package org.prebid.mobile;

public enum InitializationStatus {
    SUCCEEDED, SERVER_STATUS_WARNING, FAILED
}
