// Stand-in for the unserved play-services-ads library: the error an ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, AdError cause) {
        super(code, message, cause);
    }
}
