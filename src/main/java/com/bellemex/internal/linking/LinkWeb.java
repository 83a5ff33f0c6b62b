/*
 * Sends one GET request to the link endpoint with app and device details as query parameters, and
 * turns a successful reply into a JSON object. doInBackground does the network work off the main
 * thread. It returns null on a non-200 status, a body that does not parse as JSON, or an IO error.
 * onPostExecute then passes that object, or null, to the listener set beforehand with
 * setResponseListener.
 */
package com.bellemex.internal.linking;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkWeb extends AsyncTask<RequestObject, Void, JSONObject> {

    private static final String TAG = "TagApp";
    private static final String LINK_ENDPOINT = "https://link.adnetwork.example/lid/v1/getLinkUrl?";

    /**
     * Query parameter names sent to the endpoint; each one pairs with one RequestObject getter
     * below.
     */
    private static final String APP_ID = "app.id";
    private static final String APP_VERSION = "app.version";
    private static final String CLIENT_ID = "client.id";
    private static final String CLIENT_VERSION = "client.version";
    private static final String ANDROID_IDFA = "id.androidIdfa";
    private static final String DEVICE_MANUFACTURER = "device.manufacturer";
    private static final String DEVICE_MODEL = "device.model";
    private static final String DEVICE_OS_PLATFORM = "os.platform";
    private static final String DEVICE_OS_VERSION = "os.version";

    private ServiceResponseListener responseListener;

    @Override
    protected JSONObject doInBackground(RequestObject... params) {
        JSONObject response = null;
        try {
            // Only the first request is used; any further arguments to execute are ignored.
            RequestObject requestObject = params[0];
            // appendQueryParameter URL-encodes each value, so spaces or other reserved characters
            // in values such as the device model are escaped.
            Uri builtUri = Uri.parse(LINK_ENDPOINT)
                               .buildUpon()
                               .appendQueryParameter(APP_ID, requestObject.getAppId())
                               .appendQueryParameter(APP_VERSION, requestObject.getAppVersion())
                               .appendQueryParameter(CLIENT_ID, requestObject.getClientId())
                               .appendQueryParameter(CLIENT_VERSION, requestObject.getClientVersion())
                               .appendQueryParameter(ANDROID_IDFA, requestObject.getAndroidIdfa())
                               .appendQueryParameter(DEVICE_MANUFACTURER, requestObject.getDeviceManufacturer())
                               .appendQueryParameter(DEVICE_MODEL, requestObject.getDeviceModel())
                               .appendQueryParameter(DEVICE_OS_PLATFORM, requestObject.getDeviceOSPlatform())
                               .appendQueryParameter(DEVICE_OS_VERSION, requestObject.getDeviceOSVersion())
                               .build();
            URL url2 = new URL(builtUri.toString());

            HttpURLConnection urlConnection;

            urlConnection = (HttpURLConnection) url2.openConnection();

            urlConnection.setRequestMethod("GET");
            // Caching is off so each attempt reaches the server. The User-Agent header takes
            // whatever string the caller put in the request object.
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("User-Agent", requestObject.getUserAgent());

            try {
                int statusCode = urlConnection.getResponseCode();
                // Any status other than 200, including redirects and errors, leaves response null
                // and the body is never read.
                if (statusCode == 200) {
                    BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream())
                    );

                    StringBuilder result = new StringBuilder();

                    try {
                        String line;
                        // Lines are rejoined with newline characters, which the JSON parser treats
                        // as whitespace.
                        while ((line = bufferedReader.readLine()) != null) {
                            result.append(line).append("\n");
                        }
                    } finally {
                        // The reader is closed even if reading fails, and the outer finally
                        // disconnects the connection in every case.
                        bufferedReader.close();
                    }

                    try {
                        // A body that is not a JSON object leaves response null, so the listener
                        // cannot tell a bad body from a failed request.
                        response = new JSONObject(result.toString());
                    } catch (JSONException ignored) {
                    }
                }
            } finally {
                urlConnection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // Runs on the main thread, so the listener may touch UI state. With no listener set, the
        // result is dropped.
        super.onPostExecute(jsonObject);
        if (responseListener != null) {
            responseListener.onResponse(jsonObject);
        }
    }

    public void setResponseListener(ServiceResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
