// Stand-in for the unserved Prebid Mobile SDK: demand fetch callback.
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
