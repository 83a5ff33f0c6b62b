/*
 * Persists the auth token, refresh token, session id, user UUID and visitor id in one
 * SharedPreferences file, and keeps the current user and its refresh time only in memory. The
 * single lazily built instance reads DorvoLia.context, so that context must be set before the
 * first getInstance call. Every write goes through one shared editor and is committed at once.
 * Login state is judged only by whether an auth token is stored.
 */
package com.dorvolia.src.services.auth;

import android.content.SharedPreferences;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.authentication.UserResponse;

public class SessionManager {

    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    private int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "us.playwiththepros.swingshot.UserAuthInfo";
    private static final String AUTH_TOKEN = "authToken";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String SESSION_ID = "sessionID";
    private static final String VISITOR_ID = "visitorId";
    private static final String USER_UUID = "userUUID";
    private SharedPreferences pref;
    /**
     * One editor is reused for every write, and each setter ends with commit().
     */
    private SharedPreferences.Editor editor;
    private static SessionManager mInstance;
    private UserResponse currentUser;
    /**
     * Epoch milliseconds of the last setCurrentUser; null until then, and not reset by clear().
     */
    private Long lastUserRefresh;

    public static SessionManager getInstance() {
        if (mInstance == null) {
            mInstance = new SessionManager();
        }
        return mInstance;
    }

    private SessionManager() {
        this.pref = DorvoLia.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = pref.edit();
    }

    /**
     * commit() writes to disk synchronously on the calling thread before returning.
     */
    public void createLoginSession(String authToken, String refreshToken, String sessionID) {
        editor.putString(AUTH_TOKEN, authToken);
        editor.putString(REFRESH_TOKEN, refreshToken);
        editor.putString(SESSION_ID, sessionID);
        editor.commit();
    }

    public String getCookieHeader() {
        // Each optional part is dropped when unset. For example, token A, session S and refresh R
        // give "VfAccess_<site>=A; VfSess=S; VfRefresh=R;", and with no auth token the literal
        // text null appears after the equals sign.
        String refreshToken = getRefreshToken() != null ? "; VfRefresh=" + getRefreshToken() + ";" : "";
        String sessionIDHeader = getSessionId() != null ? "; VfSess=" + getSessionId() : "";
        return "VfAccess_" + DorvoLia.siteUUID.toLowerCase() + "=" + getAuthToken() + sessionIDHeader + refreshToken;
    }

    public String getAuthToken() {
        return pref.getString(AUTH_TOKEN, null);
    }

    public String getRefreshToken() {
        return pref.getString(REFRESH_TOKEN, null);
    }

    public String getSessionId() {
        return pref.getString(SESSION_ID, null);
    }

    public String getVisitorId() {
        return pref.getString(VISITOR_ID, null);
    }

    public String getUserUUID() {
        return pref.getString(USER_UUID, null);
    }

    public void logout() {
        clear();
    }

    /**
     * Putting null removes the key from SharedPreferences, so the getters fall back to their null
     * default. The visitor id and lastUserRefresh are kept.
     */
    public void clear() {
        currentUser = null;
        editor.putString(AUTH_TOKEN, null);
        editor.putString(REFRESH_TOKEN, null);
        editor.putString(SESSION_ID, null);
        editor.putString(USER_UUID, null);
        editor.commit();
    }

    public void setUserUUID(String userUUID) {
        editor.putString(USER_UUID, userUUID);
        editor.commit();
    }

    public void setVisitorId(String visitorId) {
        editor.putString(VISITOR_ID, visitorId);
        editor.commit();
    }

    public void setCurrentUser(UserResponse currentUser) {
        this.lastUserRefresh = System.currentTimeMillis();
        this.currentUser = currentUser;
    }

    public boolean isLoggedIn() {
        return pref.getString(AUTH_TOKEN, null) != null;
    }

    public UserResponse getCurrentUser() {
        return currentUser;
    }

    public Long getLastUserRefresh() {
        return lastUserRefresh;
    }

}
