/*
 * Holds build-wide compile-time settings and the service endpoints the SDK talks to. Each public
 * base path is the matching private base URL plus a versioned suffix, and the pieces are joined
 * once when the class loads. The fixed values are final; the endpoint paths are not final, so
 * other code can overwrite them at runtime.
 */
package com.dorvolia.src;

import com.dorvolia.src.services.translations.Language;

public final class Constants {

    public static final boolean IS_DEV_VERSION = false;
    public static final boolean IS_MOCK_BUILD = false;
    /**
     * Language the SDK falls back to when no other language is chosen.
     */
    public static final Language DEFAULT_LANGUAGE = Language.ENGLISH;
    public static final int TYPING_PROMPT_DURATION = 5;
    public static final int DEFAULT_FIRST_AD_POSITION = 3;
    public static final int USER_REFRESH_FREQUENCY = 2;
    public static final int TYPING_EVENT_INTERVAL = 5;
    public static final int SHOW_CARACTER_ERROR_BEFORE = 10;
    public static final int SHOW_CARACTER_WARNING_BEFORE = 20;
    public static final int HEIGHT_UPDATE_FREQUENCY = 200;

    public static final int VERSION_CODE = 50;
    /**
     * Derived once from VERSION_CODE, so 50 becomes "50"; changing VERSION_CODE changes this text
     * too.
     */
    public static final String VERSION_CODE_STRING = String.valueOf(VERSION_CODE);
    public static final String LOGIN_RADIUS_API_KEY = "YOUR_LOGIN_RADIUS_API_KEY";
    public static final String RECAPTCHA_API_KEY = "YOUR_RECAPTCHA_SITE_KEY";
    public static final String PRIVACY_POLICY_URL = "https://galveren.com/privacy-policy/";
    public static final String POWERED_BY_URL = "https://galveren.com";
    public static final String USER_AGENT = "galveren/android";
    public static final String NOTIFICATION_USER_AUTH_CHANGE = "USER_AUTH_CHANGE";
    /**
     * Uses the same action string as NOTIFICATION_USER_AUTH_CHANGE, so a receiver registered for
     * either action gets both kinds of broadcast and must tell them apart another way, such as by
     * the extras it finds.
     */
    public static final String NOTIFICATION_CONNECTION_CHANGE = NOTIFICATION_USER_AUTH_CHANGE;
    public static final String NOTIFICATION_REFRESH_NOTIFICATION_COUNT = "REFRESH_NOTIFICATIONS";
    public static final String NOTIFICATION_USER_MUTED = "USER_MUTED";
    public static final String NOTIFICATION_USER_UNMUTED = "USER_UNMUTED";

    public static final String PREFERENCES_NAME = "us.playwiththepros.swingshot.UserAuthInfo";
    /**
     * Sixteen int values, indexed from 0 to 15; any index taken into this array must stay in that
     * range.
     */
    public static final int[] AVATAR_COLORS = new int[]
            {-2878374, -7440129, -36096, -282565, -1237383, -16739772, -1237980,
                    -13749870, -230021, -13312, -12934786, -11599684, -16135746, -10080884,
                    -16734011, -16755794};

    /**
     * Each base URL ends with a slash and each path suffix adds none at its start, so the joined
     * strings have exactly one slash between host and version.
     */
    private static String liveCommentsBaseURL = "https://livecomments.galveren.co/";
    public static String liveCommentsBasePath = liveCommentsBaseURL + "v4/livecomments/";
    private static String liveChatBaseURL = "https://chat.galveren.co/";
    public static String liveChatBasePath = liveChatBaseURL + "v4/chat/";
    private static String pollsBaseURL = "https://polls.galveren.co/";
    public static String pollsBasePath = pollsBaseURL + "v1/polls/";
    private static String mainBaseURL = "https://api.galveren.co/";
    public static String mainBasePath = mainBaseURL + "v2/";
    /**
     * Unlike the other bases, this one has no trailing slash and no version path, so callers must
     * add the separator themselves.
     */
    public static String authBaseUrl = "https://auth.galveren.co";
    private static String interactionsBaseURL = "https://interaction.galveren.co/";
    public static String interactionsBasePath = interactionsBaseURL + "v4/interaction/";
    private static String notificationsBaseURL = "https://notifications.galveren.co/";
    public static String notificationsBasePath = notificationsBaseURL + "v5/";
    private static String ingestorBaseURL = "https://i.galveren.co/";
    public static String ingestorBasePath = ingestorBaseURL + "v3/";
    /**
     * Uses the wss scheme rather than https, so this address is opened as a WebSocket.
     */
    private static String eventFeedBaseURL = "wss://realtimeeventfeeds.galveren.co/";
    /**
     * The joined path has no trailing slash.
     */
    public static String eventFeedBasePath = eventFeedBaseURL + "eventfeed";

    private static String liveBlogBaseURL = "https://usercontent.galveren.co/";
    public static String liveBlogBasePath = liveBlogBaseURL + "v4/liveblog/";

    private static String loginRadiusBaseURL = "https://api.loginradius.com/";
    public static String loginRadiusBasePath = loginRadiusBaseURL + "identity/v2/";

}
