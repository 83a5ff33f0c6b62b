/*
 * Stores per-content drafts, visit statistics and comment flags in one private SharedPreferences
 * file, building each key by appending a fixed suffix to a content URL or to a pair of UUIDs. The
 * singleton must have initialize called once before any other method, because pref and editor stay
 * null until then and every method would throw a NullPointerException. Writers go through the
 * shared editor and apply each change asynchronously. Readers query pref and return 0, null or
 * false for keys that were never written.
 */
package com.dorvolia.src.services.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvolia.src.DorvoLia;

import java.util.UUID;

public class PersistenceService {
    private static PersistenceService instance;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    /**
     * These suffixes are appended to a URL or a UUID pair; getFirstVisit also uses firstVisitKey
     * bare, as one app-wide key.
     */
    private static String unfinishedContentKey = "-unfinishedContent";
    private static String liveChatUnfinishedContentKey = "-unfinishedContentLiveChat";
    private static String firstVisitKey = "firstVisit";
    private static String containerNumberVisitKey = "-numberVisits";
    private static String lastContainerVisitKey = "-lastVisit";
    private static String flaggedComment = "-flaggedComment";

    public static PersistenceService getInstance() {
        if (instance == null) {
            instance = new PersistenceService();
        }
        return instance;
    }

    public void initialize() {
        pref = DorvoLia.context.getSharedPreferences("us.playwiththepros.swingshot.UserAuthInfo", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void logFlaggedComment(UUID containerUUID, UUID commentUUID) {
        // The key is container, dash, comment, then the suffix, for example "A-B-flaggedComment"
        // for UUIDs A and B, and getFlaggedComment must build the identical string to read it
        // back.
        editor.putBoolean(containerUUID.toString()+"-"+commentUUID.toString() + flaggedComment, true).apply();
    }

    public void logUnfinishedContent(String content, String contentURL) {
        editor.putString(contentURL + unfinishedContentKey, content).apply();
    }

    public void logLiveChatUnfinishedContent(String content, String contentURL) {
        editor.putString(contentURL + liveChatUnfinishedContentKey, content).apply();
    }

    public void logVisit(String contentURL) {
        // Milliseconds since the epoch; the same value becomes the first visit when none is stored
        // and is always written as the last visit.
        Long nowSeconds = System.currentTimeMillis();
        Long firstVisit = pref.getLong(contentURL + firstVisitKey, 0);
        if (firstVisit == 0) {
            editor.putLong(contentURL + firstVisitKey, nowSeconds).apply();
        }
        // Both branches end with the stored count plus one: a missing or 0 count becomes 1, and a
        // count of 3 becomes 4.
        Long visitCount = pref.getLong(contentURL + containerNumberVisitKey, 0);
        if (visitCount == 0) {
          editor.putLong(contentURL + containerNumberVisitKey, 1).apply();
        } else {
          editor.putLong(contentURL + containerNumberVisitKey, visitCount + 1).apply();
        }
        editor.putLong(contentURL + lastContainerVisitKey, nowSeconds).apply();
    }

    public String getUnfinishedContent(String contentURL) {
        return pref.getString(contentURL + unfinishedContentKey, null);
    }

    public String getUnfinishedContentLiveChat(String contentURL) {
        return pref.getString(contentURL + liveChatUnfinishedContentKey, null);
    }

    public long getNumberOfVisits(String contentURL) {
        return pref.getLong(contentURL + containerNumberVisitKey, 0);
    }

    public long getLastVisit(String contentURL) {
        return pref.getLong(contentURL + lastContainerVisitKey, 0);
    }

    public Boolean getFlaggedComment(UUID containerUUID, UUID commentUUID) {
        return pref.getBoolean(containerUUID.toString()+"-"+commentUUID.toString() + flaggedComment, false);
    }

    public long getFirstVisit() {
        // This key has no URL prefix, so it is separate from the per-URL first visits that
        // logVisit writes.
        Long firstVisit = pref.getLong(firstVisitKey, 0);
        if (firstVisit == 0) { // No first visit recorded yet
            // Only the first call stores the current time, so every later call returns that same
            // timestamp.
            firstVisit = System.currentTimeMillis();
            pref.edit().putLong(firstVisitKey, firstVisit).apply();
        }
        return firstVisit;
    }
}
