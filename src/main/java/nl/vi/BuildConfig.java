package nl.vi;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "nl.vi";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 783;

  public static final String VERSION_NAME = "5.13.20";

  public static final String BASE_URL = "https://www.sportsite.example";

  public static final String BASE_URL_API = "https://api.sportsite.example/";

  public static final String USER_INFO_BASE = "https://www.sportsite.example";

  public static final String AWS_SNS_APPLICATION_ARN_V2 = "YOUR_AWS_SNS_APPLICATION_ARN";

  public static final String API_BASE_URL = "https://api.sportsite.example/";

  public static final String SPORT_DATA_BASE_URL = "https://sportdata.sportsite.example/.rest/mobileapp/";

  public static final String ISSUER_BASE_URL = "https://www.sportsite.example/auth/realms/sportsite/";

  public static final boolean IS_BETA = false;

  public static final String LOTAME_BASE_URL = "https://ad.crwdcntrl.net/5/";

  public static final String NEXT_DAY_MEDIA_ADS_BASE_URL = "https://ads.nextday.media/";

  public static final String NEXT_DAY_MEDIA_LOTAME_CONFIG_FILE_URL_PATH = "ndm/lotame/config-app.json";

  public static final String FEED_BACK_EMAIL = "feedbackandroid@sportsite.example";

  public static final String UA_CODE_TYPE = "prod";

  public static final String AUTHORITY = "nl.vi.shared.db";

  public static final String VI_WEBSOCKET_BASE_URL = "wss://socket.sportsite.example";

  public static final String VI_BASE_URL = "https://www.sportsite.example";

  public static final String GALVEREN_SITE_DOMAIN = "www.sportsite.example";

  public static final String GALVEREN_SITE_UUID = "00000000-0000-0000-0000-000000000000";

  public static final String GALVEREN_PRO_CONTAINER_UUID = "YOUR_GALVEREN_PRO_CONTAINER_UUID";

  public static final String AWS_REGION_V2 = "us-east-1";

  public static final String AWS_IDENTITY_POOL_ID_V2 = "YOUR_AWS_IDENTITY_POOL_ID";

  public static final String PUSH_API_URL_V2 = "https://vns.sportsite.example/";

  public static final String PUSH_API_URL = "https://pushapi.agency.example/";

  public static final String BUILD_VARIANT = "prod";

  public static final String PB_BASE_URL = "https://pb-api.sportsite.example";
}
