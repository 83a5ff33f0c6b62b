/*
 * Reports ad media playback events to a fixed ad server endpoint by firing one HTTP GET per event.
 * Callers set the identifying fields through the six-argument constructor or
 * initNotificationManager, then call the notify methods. Each notify method builds a URL from the
 * base endpoint, the stored fields and an operation name, for stop and end events adds a playTime
 * in whole seconds, and hands the URL to a fresh background task. Requests are fire-and-forget: no
 * result or failure reaches the caller.
 */
package com.bellemex.internal.managers;

import android.net.Uri;
import android.os.AsyncTask;

public class WSNotificationManager {

    private final static String BASE_URL = "https://engine.adserver.example/map/engine/adnotification";

    private static final String URL_PARAMETER_OPEN_UDID = "openUdid";
    /**
     * Used in place of openUdid as the parameter name when regulated mode is on; the stored uuid
     * is sent unchanged under this name, with no hashing done here.
     */
    private static final String URL_PARAMETER_OPEN_UDID_REGULATED_MODE = "openUdid.sha1";
    private static final String URL_PARAMETER_ADID = "adId";
    private static final String URL_PARAMETER_REQID = "reqId";
    private static final String URL_PARAMETER_SID = "sid";
    private static final String URL_PARAMETER_OPERATION = "operation";
    private static final String URL_PARAMETER_PLAY_TIME = "playTime";
    private static final String URL_PARAMETER_MEDIA_NAME = "mediaName";

    private static final String OP_VIDEO_START = "videoStart";
    private static final String OP_VIDEO_STOPPED = "videoStopped";
    private static final String OP_VIDEO_PLAYED_TO_END = "videoPlayedToEnd";
    private static final String OP_AUDIO_START = "audioStart";
    private static final String OP_AUDIO_PAUSED = "audioPaused";
    private static final String OP_AUDIO_PLAYED_TO_END = "audioPlayedToEnd";

    /**
     * These fields stay null until the six-argument constructor or initNotificationManager sets
     * them; createNotificationUrl reads them on every call, so a later init changes the URLs of
     * all following notifications.
     */
    private String uuid;
    private String sid;
    private String reqId;
    private String adId;
    private String mediaName;
    private boolean isRegulatedModeEnabled = false;

    /**
     * Shared by every NotifyServerTask this instance starts.
     */
    private HttpManager httpManager;

    /**
     * Leaves all identifying fields unset, so initNotificationManager should be called before any
     * notify method.
     */
    public WSNotificationManager() {
        this.httpManager = new HttpManager();
    }

    public WSNotificationManager(String uuid, String sid,
                                 String reqId, String adId, String mediaName, boolean isRegulatedModeEnabled) {
        // Chained first so httpManager exists before the fields are set.
        this();
        initNotificationManager(uuid, sid, reqId, adId, mediaName, isRegulatedModeEnabled);
    }

    public void notifyVideoStarted() {
        notifyAdServer(OP_VIDEO_START);
    }

    /**
     * playingTime is in milliseconds, as convertPlayingTimeToSeconds expects; the server receives
     * whole seconds.
     */
    public void notifyVideoStoped(final int playingTime) {
        final int playingTimeInSeconds = convertPlayingTimeToSeconds(playingTime);
        notifyAdServer(OP_VIDEO_STOPPED, playingTimeInSeconds);
    }

    public void notifyVideoPlayedToEnd(final int playingTime) {
        final int playingTimeInSeconds = convertPlayingTimeToSeconds(playingTime);
        notifyAdServer(OP_VIDEO_PLAYED_TO_END, playingTimeInSeconds);
    }

    public void notifyAudioStarted() {
        notifyAdServer(OP_AUDIO_START);
    }

    public void notifyAudioPaused(final int playingTime) {
        final int playingTimeInSeconds = convertPlayingTimeToSeconds(playingTime);
        notifyAdServer(OP_AUDIO_PAUSED, playingTimeInSeconds);
    }

    public void notifyAudioPlayedToEnd(final int playingTime) {
        final int playingTimeInSeconds = convertPlayingTimeToSeconds(playingTime);
        notifyAdServer(OP_AUDIO_PLAYED_TO_END, playingTimeInSeconds);
    }

    /**
     * The string is sent verbatim as the operation parameter, with no playTime.
     */
    public void notifyCustomOperationToAdServer(final String customOperation) {
        notifyAdServer(customOperation);
    }

    private void notifyAdServer(String operation) {
        String url = createNotificationUrl(operation);
        sendServerRequest(url);
    }

    /**
     *
     * @param playingTime {@code int} representing playing time in milliseconds.
     * @return {@code int} representing given playing time in seconds.
     * Mathematically floored {if {@code playingTime} >0}, otherwise {0}.
     * For example playingTime = 1500ms => (int)(1500ms / 1000) = (int)(1.5s) = 1s
     */
    private int convertPlayingTimeToSeconds(int playingTime) {
        // Zero or negative times send 0; integer division already drops the fraction, e.g. 2999 /
        // 1000 = 2, before floor is applied.
        if (playingTime > 0) {
            return (int) Math.floor(playingTime / 1000);
        }
        return 0;
    }

    private void notifyAdServer(String operation, int playTime) {
        // Starts from the full notification URL and appends playTime as the last query parameter,
        // e.g. a 2999 ms stop ends the URL with playTime=2.
        String baseUrl = createNotificationUrl(operation);
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
        uriBuilder.appendQueryParameter(URL_PARAMETER_PLAY_TIME, Integer.toString(playTime));

        Uri uri = uriBuilder.build();
        String url = uri.toString();
        sendServerRequest(url);
    }

    private void sendServerRequest(String url) {
        // A new task per request because an AsyncTask instance can be executed only once; execute
        // returns at once and the request runs off the calling thread.
        NotifyServerTask notifyServerTask = new NotifyServerTask();
        notifyServerTask.execute(url);
    }

    private String createNotificationUrl(String operation) {
        // Parameters are appended in a fixed order: udid (under one of two names), adId, reqId,
        // sid, operation, mediaName; appendQueryParameter percent-encodes each value.
        Uri.Builder uriBuilder = Uri.parse(BASE_URL).buildUpon();
        String udidParameterName = (isRegulatedModeEnabled) ? URL_PARAMETER_OPEN_UDID_REGULATED_MODE : URL_PARAMETER_OPEN_UDID;
        uriBuilder.appendQueryParameter(udidParameterName, uuid);
        uriBuilder.appendQueryParameter(URL_PARAMETER_ADID, adId);
        uriBuilder.appendQueryParameter(URL_PARAMETER_REQID, reqId);
        uriBuilder.appendQueryParameter(URL_PARAMETER_SID, sid);
        uriBuilder.appendQueryParameter(URL_PARAMETER_OPERATION, operation);
        uriBuilder.appendQueryParameter(URL_PARAMETER_MEDIA_NAME, mediaName);
        Uri uri = uriBuilder.build();
        return uri.toString();
    }

    /**
     * Replaces all six fields at once and sends nothing itself.
     */
    public void initNotificationManager(String uuid, String sid, String reqId,
                                        String adId, String mediaName, boolean isRegulatedModeEnabled) {
        this.uuid = uuid;
        this.sid = sid;
        this.reqId = reqId;
        this.adId = adId;
        this.mediaName = mediaName;
        this.isRegulatedModeEnabled = isRegulatedModeEnabled;
    }

    /**
     * Non-static inner class so it can reach the outer instance's httpManager.
     */
    private class NotifyServerTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            try {
                String url = params[0];
                // The response is discarded and any exception is caught and dropped, so a failed
                // notification is neither retried nor reported.
                httpManager.getResponseFromHttpRequest(url, null);
            } catch (Exception ex) {
            }
            return null;
        }
    }
}
