/*
 * Keeps process-wide service singletons and the site settings as static fields, and brings them up
 * in one initialize call. initialize runs only once. It stores the application context and the
 * lowercased site values, then starts the services in a fixed order. After that it registers a
 * connectivity callback that re-requests bootstrap config when a network appears and sends in-app
 * broadcasts with a STATUS flag. Last, it asks for the device location. auth() and liveComments()
 * return the same instances held in the static fields.
 */
package com.dorvolia.src;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.auth.AuthService;
import com.dorvolia.src.services.bootstrap.BootstrapService;
import com.dorvolia.src.services.liveBlog.LiveBlogService;
import com.dorvolia.src.services.liveChat.LiveChatService;
import com.dorvolia.src.services.liveComments.LiveCommentsService;
import com.dorvolia.src.services.location.LocationService;
import com.dorvolia.src.services.logging.LoggingService;
import com.dorvolia.src.services.notifications.NotificationsService;
import com.dorvolia.src.services.persistence.PersistenceService;
import com.dorvolia.src.services.polls.PollsService;
import com.dorvolia.src.services.users.UsersService;

public final class DorvoLia {

    // Services
    public static LocationService locationService = LocationService.getInstance();
    /**
     * The service fields are filled through getInstance when this class first loads, before
     * initialize runs, so DorvoLia.context is still null at that moment.
     */
    public static BootstrapService bootstrapService = BootstrapService.getInstance();
    public static PersistenceService persistenceService = PersistenceService.getInstance();
    public static AnalyticsService analyticsService = AnalyticsService.getInstance();
    public static LoggingService loggingService = LoggingService.getInstance();
    public static UsersService usersService = UsersService.getInstance();
    public static LiveBlogService liveBlogService = LiveBlogService.getInstance();
    public static LiveCommentsService liveCommentsService = LiveCommentsService.getInstance();
    public static LiveChatService liveChatService = LiveChatService.getInstance();
    public static AuthService authService = AuthService.getInstance();
    public static NotificationsService notificationsService = NotificationsService.getInstance();
    public static PollsService pollsService = PollsService.getInstance();

    // Public vars
    public static Context context;
    /**
     * Null until initialize runs, then lowercased: "AbC-12" is stored as "abc-12".
     */
    public static String siteUUID;
    public static String siteDomain;
    public static String advertisingIdentifier;
    /**
     * Null until the first initialize call; a non-null value marks the SDK as started and blocks
     * any later initialize call.
     */
    public static Long initializedAt;
    /**
     * A Boolean wrapper that starts as false.
     */
    public static Boolean isLoggingEnabled = false;

    /**
     * siteUUID and siteDomain must not be null, because both are lowercased here. The Context
     * passed in is never stored itself; only its application context is kept, so the static field
     * does not hold on to an activity.
     */
    public static void initialize(Context _context, String siteUUID, String siteDomain) {

        // A second call only logs a message and returns, leaving the first call's context and site
        // values in place.
        if (initializedAt != null) {
            loggingService.log("SDK it's already initialized. You can't call the initialize() method twice.");
            return;
        }

        // Store initialization time
        initializedAt = System.currentTimeMillis();

        // Initialize public variables
        DorvoLia.context = _context.getApplicationContext();
        DorvoLia.siteUUID = siteUUID.toLowerCase();
        DorvoLia.siteDomain = siteDomain.toLowerCase();

        // Initialize Services
        persistenceService.initialize();
        // The services start only after context and the site fields are assigned above, so each
        // one can read them from these static fields.
        locationService.initialize();
        authService.initialize();
        bootstrapService.initializeConfig();
        notificationsService.initialize();
        pollsService.initialize();

        analyticsService.initialize();

        // Connectivity changes are passed on as local broadcasts with the
        // NOTIFICATION_CONNECTION_CHANGE action and a boolean "STATUS" extra.
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                // If bootstrap config is still missing, for example because the first fetch ran
                // while the device was offline, it is requested again when a network becomes
                // available.
                if(bootstrapService.getBootstrapResponse() == null) {
                    bootstrapService.initializeConfig();
                }
                Intent intent = new Intent(Constants.NOTIFICATION_CONNECTION_CHANGE);
                intent.putExtra("STATUS", true);

                // LocalBroadcastManager delivers only inside this app's process; receivers must
                // register with the same LocalBroadcastManager to see it.
                LocalBroadcastManager.getInstance(DorvoLia.context).sendBroadcast(intent);
            }

            @Override
            public void onLost(Network network) {

                // Losing a network only broadcasts STATUS false; bootstrap state is left alone.
                Intent intent = new Intent(Constants.NOTIFICATION_CONNECTION_CHANGE);
                intent.putExtra("STATUS", false);
                LocalBroadcastManager.getInstance(DorvoLia.context).sendBroadcast(intent);
            }
        };

        ConnectivityManager connectivityManager = (ConnectivityManager) DorvoLia.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 24 the callback follows the system's default network. Below that it follows
        // every network with internet capability, so onAvailable and onLost can fire once per such
        // network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        }

        // Request location
        locationService.requestLocation();
    }

    /**
     * Returns the same instance as the public authService field.
     */
    public static AuthService auth() {
        return authService;
    }

    public static LiveCommentsService liveComments() {
        return liveCommentsService;
    }
}
