// Stand-in for the unserved User Messaging Platform library: the consent form. No consent
// server is reachable here, so the stand-in never has a form to show.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
