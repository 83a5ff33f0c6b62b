/*
 * Looks up the Google advertising ID off the main thread, then on the main thread hands an ID to
 * the listener. When the advertising ID cannot be read, it uses the device's Android ID.
 * doInBackground fetches the info and onPostExecute picks and records the ID. cleanUp clears the
 * context and listener, so a result that arrives afterwards reaches no one.
 */
package com.bellemex.internal.linking;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdTask extends AsyncTask<Void, Void, AdvertisingIdClient.Info> {

    private String advertisingId;

    @SuppressWarnings("SpellCheckingInspection")
    private String androidId;
    private boolean dnt;
    private static boolean isAndroidIDAlreadyRetrieved = false;
    private Context mContext;
    private AdvertisingIdStatusListener adIdListener = null;

    public AdvertisingIdTask(Context context, AdvertisingIdStatusListener adIdListener) {
        this.mContext = context;
        this.adIdListener = adIdListener;
    }

    @Override
    protected AdvertisingIdClient.Info doInBackground(Void... params) {
        // Stays null when the context is missing or any of the listed exceptions is thrown. That
        // null steers onPostExecute to the Android ID fallback.
        AdvertisingIdClient.Info idInfo = null;
        try {
            if (this.mContext != null) {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IllegalStateException | IllegalArgumentException e) {
            // Advertising ID unavailable; onPostExecute falls back to the Android ID.
            idInfo = null;
        }
        return idInfo;
    }

    @Override
    protected void onPostExecute(AdvertisingIdClient.Info idInfo) {
        String id = null;
        if (idInfo != null) {
            id = idInfo.getId();
            this.advertisingId = id;
            // The limit-ad-tracking setting is recorded only on this path; the fallback path
            // leaves dnt unchanged.
            this.dnt = idInfo.isLimitAdTrackingEnabled();
            isAndroidIDAlreadyRetrieved = true;
        } else if (mContext != null) {
            id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            this.androidId = id;
            isAndroidIDAlreadyRetrieved = true;
        } else {
            id = null;
        }

        if (adIdListener != null) {
            // The listener gets null when neither source is available, for example after cleanUp
            // has cleared the context. The second argument is always null here.
            adIdListener.onIdRetrieved(id, null);
        }
    }

    public void cleanUp() {
        adIdListener = null;
        mContext = null;
    }
}
