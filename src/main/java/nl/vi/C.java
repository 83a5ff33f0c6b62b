package nl.vi;

public interface C {
    interface UTM {
        String CAMPAIGN_KEY      = "utm_campaign";
        String CAMPAIGN_VALUE    = "Inapp_Android";
    }

    /**
     * Bare placeholder names without braces. The GA.S paths embed several of them in braces, e.g.
     * COMPETITION_NAME matches {competition_name} in COMPETITION_STANDINGS, so renaming a value
     * here breaks that match.
     */
    interface Placeholder {
        String BASE_URL = "base_url";
        String APP = "app";
        String TEAM = "team";
        String TYPE = "type";
        String CLUB_ID = "club_id";
        String COMP_iD = "competition_id";
        String STRING = "string";
        String SIZE = "size";
        String URL = "url";
        String REFERRER = "referrer";
        String ARTICLE_TITLE = "article_title";
        String MATCH_ALERTS = "matchalerts";
        String ADD_MATCHES = "addmatches";
        String METHOD = "method";
        String MATCH_DATE = "matchdate";
        String NEWS = "news";
        String SHARE_URL = "share_url";

        String COMPETITION_NAME = "competition_name";
        String SEASON_NAME = "season_name";
        String TEAM_NAME = "team_name";
    }

    interface Prefix {
        String VI_DEEPLINK_SCHEME_PREFIX = "vi://";
        String VI_EXTERNAL_SCHEME = VI_DEEPLINK_SCHEME_PREFIX + "external?url=";
        String VI_PAGE_SCHEME = VI_DEEPLINK_SCHEME_PREFIX + "page/";
        String VI_SUBSCRIBE_PREFIX = VI_PAGE_SCHEME + "subscription/";
        String WORLD_WIDE_WEB_PREFIX = "www";
    }

    interface OpenID {
        String CLIENT_ID = "YOUR_OPENID_CLIENT_ID";
        String REDIRECT_URI = "nl.vi.openid://redirect";
        /**
         * A compile-time constant copied from BuildConfig, so its value is inlined into code that
         * reads it and changes only when this class is recompiled against a different BuildConfig.
         */
        String ISSUER_URL = BuildConfig.ISSUER_BASE_URL;
    }

    interface Webview {
        String HTTP = "http";
        String HTTPS = "https";

        String HTTP_PREFIX = HTTP + "://";
        String HTTPS_PREFIX = HTTPS + "://";

        String USER_AGENT = "vi-app-webview";
        String HEADER_APP_AGENT = "X-App-Agent";
        String HEADER_X_APP_ARTICLE = "X-App-Article";
        String HEADER_APP_GDPR = "App-GDPR";
        String HEADER_APP_GDPR_ALL_ITEMS_DISABLE = "000000000";
        String HEADER_ACCESS_TOKEN = "KC-Access-Token";

        String VI_SCHEME = "vi";
    }

    interface Fcm {
        String TOKEN_V2 = "token-v2";
        String SUBSCRIPTION = "subscription_";
        String NOTIFICATIONS = "notifications";
        String ARTICLES = "articles";
        String PRO = "pro";
        String NOTIFICATION_ID = "notification_id_";
        String NOTIFICATION_SHOWN = "notification_shown_";
        String UUID = "uuid";
        String USERS_PRO = "users-pro";
        String USER_REGULAR = "users-regular";
    }

    /**
     * Numeric topic kinds, 0 and 1. Fcm has string constants with the same names ARTICLES and PRO,
     * and those strings are not interchangeable with these ints.
     */
    interface TopicType {
        int ARTICLES = 0;
        int PRO = 1;
    }

    /**
     * The numbers do not follow the declaration order: HIGHLIGHT is 1, GRID 2 and LIST 3, so any
     * ordering by value puts HIGHLIGHT first.
     */
    interface Size {
        int GRID        = 2;
        int HIGHLIGHT   = 1;
        int LIST        = 3;
    }

    /**
     * Analytics names: S holds screen paths, Cat categories and Action actions. Paths with braces,
     * such as ARTICLE_DETAIL's {url} or TEAM_MATCHES's {team_name}, contain Placeholder names
     * (Placeholder.URL, Placeholder.TEAM_NAME), so they are templates rather than final paths.
     */
    interface GA {
        interface S {
            String MORE = "more";
            String SPLASH = "splash";
            String HOME_SELECTION = "home/selectie";
            String HOME_RECENT = "home/actueel";
            String ARTICLE_DETAIL = "artikel/{url}";
            String PRO = "pro";
            String PRO_NEWS_STORIES = "home/pro/alles";
            String PRO_NEWS_MY_INTEREST = "home/pro/interesses";
            String COMPETITION_STANDINGS = "competitie/{competition_name}/{season_name}/stand";
            String COMPETITION_RANKINGS = "competitie/{competition_name}/{season_name}/ranking";
            String COMPETITION_MATCHES = "competitie/{competition_name}/{season_name}/wedstrijden";
            String COMPETITION_NEWS = "competitie/{competition_name}/{season_name}/nieuws";
            String MYVI_FAVORITES = "mijnvi/favorieten";
            String MYVI_MATCHES = "mijnvi/wedstrijden";
            String MYVI_LOGIN = "mijnvi/inloggen";
            String MYVI_REGISTER = "mijnvi/aanmelden";
            String ONBOARDING = "onboarding";
            String TEAM_MATCHES = "team/{team_name}/wedstrijden";
            String STATS_MATCHES = "stats/wedstrijden";
            String MEDIA_ALL = "media/all";
            String MEDIA_VIDEO = "media/video";
            String MEDIA_AUDIO = "media/audio";
            String SETTINGS = "instellingen";
            String PLAYER_CAREER = "speler/carierre";
            String PLAYER_NEWS = "speler/nieuws";
        }

        interface Cat {
            String NEWS = "news";
            String ARTICLE = "article";
            String FAVORITE = "favorite";
            String AUTH = "auth";
            String SETTINGS = "settings";
        }

        interface Action {
            String TOGGLE_ON = "toggle_on";
            String TOGGLE_OFF = "toggle_off";
            String TOGGLE_TEAM_ON = "toggle_team_on";
            String TOGGLE_TEAM_OFF = "toggle_team_off";
            String LOGIN_OK = "login_success";
            String LOGIN_FAILED = "login_failed";
            String LOGOUT = "logout";
            String SHARE = "share";
            String REFRESH = "refresh";
            String TEAM = "team";
        }
    }

    interface Api {
        /**
         * Copies BuildConfig.BASE_URL_API, whose value ends in a slash.
         */
        String BASE_URL = BuildConfig.BASE_URL_API;
        String USERNAME = "mobile-app";
        String PASSWORD = "YOUR_API_PASSWORD";
    }

    interface BettingSettingTypeName {
        String BETTING_TOGGLE_STATE = "Betting enable toggle";
    }

    interface BettingTopicType {
        String ARTICLE = "article";
    }

    interface BettingSettingType {
        int BETTING_ENABLE_TOGGLE = 1;
    }

    /**
     * Key names for stored settings. Lookups match on the exact string, so changing a value here
     * makes code miss whatever was stored under the old key.
     */
    interface Pref {
        /**
         * Ad consent
         */
        String IFA_ID = "ifa_id";
        String AD_ID = "ad_id";
        /**
         * These keys share the IABTCF_ prefix and keep their mixed case. Lookups are
         * case-sensitive, so they must stay spelled exactly as they are.
         */
        String IABTCF_TRANSPARENCY_CONSENT = "IABTCF_TCString";
        String IABTCF_DGPR_APPLIES = "IABTCF_gdprApplies";
        String IABTCF_PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
        String IABTCF_VENDOR_CONSENTS = "IABTCF_VendorConsents";
        String IABTCF_PURPOSE_LEGITIMATE_INTERESTS = "IABTCF_PurposeLegitimateInterests";
        String IABTCF_VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests";

        String AGE_GATE = "age_gate";
        String AGE_GATE_SHOWED = "age_gate_showed";
        String AGE_GATE_TIMESTAMP = "age_gate_timestamp";
        String AGE_GATE_SESSION_RESUMED = "age_gate_session_resumed";
        String SECOND_SESSION_AGE_GATE = "second_session_age_gate";


        String ONBOARDING_DONE = "pro_onboarding_entered";

        String PROMO_BAR_CLOSED = "promo_bar_closed";

        String PURCHASED_SUBSCRIPTION = "purchased_subscription";

        String MATCH_SORTING = "MATCH_SORTING";

        String SHOW_REVIEW_DIALOG = "SHOW_REVIEW_DIALOG_1";
        String SHOW_REVIEW_DIALOG_TIME = "SHOW_REVIEW_DIALOG_TIME";
        String COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_URL = "COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_URL";
        String COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_PRO = "COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_PRO";
        String COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_ID = "COMPOSE_RECENT_NEWS_SELECTED_NEWS_ARTICLE_ID";

        /**
         * Not a key like its neighbours but a boolean constant. It is true at compile time and is
         * inlined wherever it is read.
         */
        boolean ADS_ENABLED = true;

        String SNS_FILTER_MATCH_EVENTS = "SNS_FILTER_MATCH_EVENTS";
        String MIGRATED_TO_NEW_KC_FLOW = "migrated_to_new_kc_flow";
        String FORCE_REFRESH_ACCESS_TOKEN = "force_refresh_access_token";
        String ENABLE_FEEDBACK_FEATURE = "ENABLE_FEEDBACK_FEATURE";

        // Related to SNS
        String SNS_V2_PERFORM_INITIAL_SUBSCRIPTIONS = "sns_v2_perform_initial_subscriptions";
        String SNS_ENDPOINT_ARN = "sns_endpoint_arn";
        String SNS_ENDPOINT_ARN_V2 = "sns_endpoint_arn_v2";
        String SNS_MUST_PERFORM_SUBSCRIPTION_RECOVERY = "SNS_MUST_PERFORM_SUBSCRIPTION_RECOVERY";
        String SNS_MUST_RE_SUBSCRIBE_NOTIFICATION_MATCHES = "SNS_MUST_RE_SUBSCRIBE_NOTIFICATION_MATCHES";
        String SNS_MIGRATING_FROM_SERVICE = "SNS_MIGRATING_FROM_SERVICE";
        // Betting
        String BETTING_FEATURE_ENABLE_STATE = "BETTING_FEATURE_ENABLE_STATE";
        String BETTING_DATA_RETRIEVAL_DATA = "BETTING_DATA_RETRIEVAL_DATA";


        String VOTED_POLLS = "votedPolls";
        String VOTING_USER_ID = "votingUserID";

        String TABLET_SELECTED_TOURNAMENT_SEASON = "tablet_selected_tournament_season";
        String TABLET_SELECTED_COMPETITION = "tablet_selected_competition";

        String NR_LIVE_STREAMS_STARTS = "NR_LIVE_STREAMS_STARTS";
        String LOG_WRITE_PERMISSION_ASKED = "LOG_WRITE_PERMISSION_ASKED";
    }
}
