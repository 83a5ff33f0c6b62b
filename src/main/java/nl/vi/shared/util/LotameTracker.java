/*
 * Sends audience data to the Lotame CrowdControl SDK over HTTPS: callers add interest values, and
 * sendData appends the user's login status before sending everything asynchronously.
 */
package nl.vi.shared.util;

import android.content.Context;

import com.lotame.android.CrowdControl;

import nl.vi.model.db.User;
import nl.vi.shared.helper.AuthHelper;

public class LotameTracker {

    private static final int CLIENT_ID = 0;
    public static String VALUE_HOME = "News_home";
    public static String VALUE_PRO = "News_pro";
    public static String VALUE_ACTUEEL = "News_history";
    private CrowdControl ccHttps;

    public LotameTracker(Context context) {
        this.ccHttps = new CrowdControl(context, CLIENT_ID, CrowdControl.Protocol.HTTPS);
    }

    public void startSession() {
        this.ccHttps.startSession();
    }

    private static String VALUE_USER_STATUS_LOGGEDOUT = "User_status_loggedout";
    private static String VALUE_USER_STATUS_LOGGEDIN = "User_status_loggedin";
    private static String VALUE_USER_STATUS_PREMIUM = "User_status_loggedin_premium";

    /**
     * No signed-in user maps to logged out, a pro user to premium, and any other user to logged
     * in.
     */
    private String getUserStatusValue() {
        User userObject = AuthHelper.getMe();
        if (userObject == null) return VALUE_USER_STATUS_LOGGEDOUT;

        return userObject.isPro() ? VALUE_USER_STATUS_PREMIUM : VALUE_USER_STATUS_LOGGEDIN;
    }

    private void addUserStatus() {
        add(Type.Interest, getUserStatusValue());
    }

    /**
     * The type chooses the category name passed to CrowdControl; Interest maps to "Interest".
     */
    public void add(Type type, String value) {
        String category = "";

        switch (type) {
            case Interest:
                category = "Interest";
                break;
        }

        this.ccHttps.add(category, value);
    }

    /**
     * The status is added on every call, just before the asynchronous send.
     */
    public void sendData() {
        addUserStatus();

        this.ccHttps.bcpAsync();
    }

    public enum Type {
        Interest
    }
}
