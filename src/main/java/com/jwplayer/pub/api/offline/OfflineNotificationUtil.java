/*
 * Process-wide settings for download notifications. Each value sits in a static field with a
 * built-in default, each setter overwrites that field for every later reader, and each getter
 * returns the current value. The icon, channel name and channel description settings hold Android
 * resource ids rather than resolved images or text.
 */
package com.jwplayer.pub.api.offline;

import android.app.PendingIntent;

import com.longtailvideo.jwplayer.common.R;

import java.lang.ref.WeakReference;

public class OfflineNotificationUtil {

    private static int downloadIconRes = R.drawable.ic_download;
    private static int downloadCompleteIconRes = R.drawable.ic_download_complete;
    private static int downloadFailIconRes = R.drawable.ic_download_fail;
    /**
     * channelId is the only setting here with no setter, so it always reads as its default.
     */
    private static String channelId = "download_channel";
    private static int channelNameRes = R.string.jwplayer_download;
    private static int channelDescRes = R.string.jwplayer_drm_channel_description;
    private static int foregroundNotificationId = 1990;
    private static String notificationMessage = "Currently downloading media...";
    /**
     * Held strongly as well, so the intent stays available until it is replaced.
     */
    private static PendingIntent customPendingIntent;
    private static WeakReference<PendingIntent> pendingIntentRef;
    /**
     * Replaces any earlier intent; passing null clears it, after which getPendingIntent returns
     * null.
     */
    public static void setCustomPendingIntent(PendingIntent pendingIntent) {
        customPendingIntent = pendingIntent;
        pendingIntentRef = new WeakReference<>(pendingIntent);
    }

    public static PendingIntent getPendingIntent() {
        // Returns null if no intent was ever set.
        return customPendingIntent;
    }

    public static int getChannelDescRes() {
        return OfflineNotificationUtil.channelDescRes;
    }

    public static String getChannelId() {
        return OfflineNotificationUtil.channelId;
    }

    /**
     * Returns the resource id, not the string it names.
     */
    public static int getChannelNameRes() {
        return OfflineNotificationUtil.channelNameRes;
    }

    public static int getDownloadCompleteIconRes() {
        return OfflineNotificationUtil.downloadCompleteIconRes;
    }

    public static int getDownloadFailIconRes() {
        return OfflineNotificationUtil.downloadFailIconRes;
    }

    public static int getDownloadIconRes() {
        return OfflineNotificationUtil.downloadIconRes;
    }

    public static int getForegroundNotificationId() {
        return OfflineNotificationUtil.foregroundNotificationId;
    }

    public static String getNotificationMessage() {
        return OfflineNotificationUtil.notificationMessage;
    }

    /**
     * Takes a string resource id, not the text itself, matching getChannelDescRes.
     */
    public static void setChannelDescription(int resId) {
        OfflineNotificationUtil.channelDescRes = resId;
    }

    public static void setChannelName(int resId) {
        OfflineNotificationUtil.channelNameRes = resId;
    }

    public static void setCustomDownloadIcon(int icon) {
        OfflineNotificationUtil.downloadIconRes = icon;
    }

    /**
     * Unlike the name and description, the message is plain text rather than a resource id, so it
     * is not localized through resources.
     */
    public static void setCustomMessage(String message) {
        OfflineNotificationUtil.notificationMessage = message;
    }

    public static void setDownloadNotificationCompleteIcon(int icon) {
        OfflineNotificationUtil.downloadCompleteIconRes = icon;
    }

    public static void setDownloadNotificationFailIcon(int icon) {
        OfflineNotificationUtil.downloadFailIconRes = icon;
    }

    /**
     * Replaces the default id for the foreground notification; nothing here checks it against
     * other ids.
     */
    public static void setForegroundNotificationId(int id) {
        OfflineNotificationUtil.foregroundNotificationId = id;
    }

}
