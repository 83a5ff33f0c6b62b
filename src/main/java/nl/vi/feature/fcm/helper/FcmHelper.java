/*
 * Keeps the app's push-notification state in shared preferences: a device id, the FCM token,
 * per-notification flags and ids, a received counter and one boolean per topic under
 * "subscription_<topic>". Subscribing or unsubscribing turns a numeric topic type into a name,
 * records that flag, mirrors it into ElriFenSubscriptions under a renamed key, and forwards most
 * types to SnsSignUpHelper. setFcmToken runs when a token arrives: it stores the token, applies
 * the one-time default subscriptions, syncs the SNS sign-up, then aligns the pro/regular user
 * topic. Notification channels are created separately on Android O and later.
 */
package nl.vi.feature.fcm.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import nl.vi.R;
import nl.vi.feature.sns.SnsSignUpHelper;
import nl.vi.model.ElriFenSubscriptions;
import nl.vi.model.IMatch;
import nl.vi.model.TeamSubscriptions;
import nl.vi.model.db.User;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.util.PrefUtils;

public class FcmHelper {
	private static final String TAG = "FcmHelper";

	public static final String PLATFORM = "and";
	public static final String EVENT_TYPE_KICKOFF = "kickoff";
	public static final String EVENT_TYPE_GOAL = "goal";
	public static final String EVENT_TYPE_CARD = "card";
	public static final String EVENT_TYPE_SUB = "sub";
	public static final String EVENT_TYPE_HALFTIME = "halftime";
	public static final String EVENT_TYPE_END = "end";
	public static final String EVENT_TYPE_LINEUP = "lineup";
	public static final String EVENTS_ENABLED = "enabled";

	public static final String CHANNEL_PRO = "pro";

	public static final String CHANNEL_NEWS = "news";
	public static final String CHANNEL_MATCH_EVENTS = "matchevents";


	/**
	 * Flags are keyed by notification id, so an id that was never marked reads as false.
	 */
	public static boolean hasShownNotification(String id) {
		return PrefUtils.getBooleanPref("notification_shown_" + id, false);
	}

	public static void setNotificationShown(String id) {
		PrefUtils.setBooleanPref("notification_shown_" + id, true);
	}

	public static void setNotificationId(String matchId, int id) {
		PrefUtils.setIntPref("notification_id_" + matchId, id);
	}

	/**
	 * Returns -1 when no notification id was stored for this match.
	 */
	public static int getNotificationId(String id) {
		return PrefUtils.getIntPref("notification_id_" + id, -1);
	}

	/**
	 * Creates the id only once and later calls keep the stored value; the format is "and-<random
	 * UUID>-<epoch millis>".
	 */
	public static void makeUuid() {
		if (getUuid() == null) {
			PrefUtils.setStringPref("uuid", PLATFORM + "-" + UUID.randomUUID().toString() + "-" + System.currentTimeMillis());
		}
	}

	public static String getUuid() {
		return PrefUtils.getStringPref("uuid", null);
	}

	public static void setFcmToken(String token) {
		// Check whether this is the first token before saving it
		boolean newToken = !PrefUtils.contains("token");
		PrefUtils.setStringPref("token", token);
		doInitialSubscription(token);

		SnsSignUpHelper.synchronizeSignUp(token, newToken);

		// Re-checks the pro/regular topic on every token update, not only the first one.
		syncUsersProRegular();
	}

	// Topic 6 is for pro users, topic 5 for regular users
	public static void syncUsersProRegular() {
		// A null user is handled by the regular-user branch.
		User me = AuthHelper.getMe();

		if (me != null && me.isPro()) {
			// The checks read only the local subscription flags, so a call happens only when the
			// stored state differs. Afterwards users_pro is flagged and users_regular is not, or
			// the reverse.
			if (!isSubscribedTo(getFcmTopicName(6, null, null))) {
				FcmHelper.subscribe(6, null, null);
			}

			if (isSubscribedTo(getFcmTopicName(5, null, null))) {
				FcmHelper.unsubscribe(5, null, null);
			}
		} else {
			if (!isSubscribedTo(getFcmTopicName(5, null, null))) {
				FcmHelper.subscribe(5, null, null);
			}

			if (isSubscribedTo(getFcmTopicName(6, null, null))) {
				FcmHelper.unsubscribe(6, null, null);
			}
		}
	}

	public static String getFcmToken() {
		return PrefUtils.getStringPref("token", null);
	}

	// Generic fcm topic getter
	public static String getTopic(String topic, boolean shouldHavePrefix) {
		// With the prefix, "x" becomes "/topics/x"; every caller in this class passes false.
		return shouldHavePrefix ? "/topics/" + topic : topic;
	}

	// Return topic name for pro articles subscription
	public static String getProTopic(boolean shouldHavePrefix) {
		return getTopic(PLATFORM + "-pro", shouldHavePrefix);
	}

	public static String getArticlesTopic(boolean shouldHavePrefix) {
		return getTopic(PLATFORM + "-articles", shouldHavePrefix);
	}

	// Provide topic name for 'team news alert' subscriptions
	public static String getTeamTopic(String teamId, boolean shouldHavePrefix) {
		return getTopic(PLATFORM + "-team-" + teamId, shouldHavePrefix);
	}

	public static String getTeamProTopic(String teamId, boolean shouldHavePrefix) {
		// The "-pro" suffix is added after getTopic, so with a prefix the result is
		// "/topics/and-team-<id>-pro".
		return getTopic(PLATFORM + "-team-" + teamId, shouldHavePrefix) + "-pro";
	}

	public static String getMatchTopic(String matchId, boolean shouldHavePrefix) {
		return getTopic(PLATFORM + "-match-" + matchId, shouldHavePrefix);
	}

	public static String getMatchEventTopic(String eventType, boolean shouldHavePrefix) {
		return getTopic(PLATFORM + "-event-" + eventType, shouldHavePrefix);
	}

	/**
	 * Maps a numeric topic type to its unprefixed name. For example, (2, "12", null) gives
	 * "and-team-12" and 5 gives "users_regular". Types 2 and 3 need a team id and type 4 needs a
	 * match id. A missing id, or any unknown type, yields "", and callers treat "" as having no
	 * local topic.
	 */
	public static String getFcmTopicName(int fcmTopic, String teamId, String matchId) {
		switch (fcmTopic) {
			case 5: // regular users
				return "users_regular";
			case 6: // pro users
				return "users_pro";
			case 0: // articles
				return FcmHelper.getArticlesTopic(false);
			case 1: // pro items
				return FcmHelper.getProTopic(false);
			case 2: // team subscription
				if (!TextUtils.isEmpty(teamId)) {
					return FcmHelper.getTeamTopic(teamId, false);
				}
				break;
			case 3: // pro team subscription
				if (!TextUtils.isEmpty(teamId)) {
					return FcmHelper.getTeamProTopic(teamId, false);
				}
				break;
			case 4: // match subscription
				if (!TextUtils.isEmpty(matchId)) {
					return FcmHelper.getMatchTopic(matchId, false);
				}
			// An empty match id for type 4 falls through to here and also returns "".
			default:
				return "";
		}

		return "";
	}

	public static boolean isInitialSubscription() {
		// Defaults to true, so this reads true until doInitialSubscription has run once.
		return PrefUtils.getBooleanPref("init", true);
	}

	public static void doInitialSubscription(String token) {
		if (isInitialSubscription()) {
			// The flag is cleared before any subscribing, so the defaults are applied once while
			// this pref is kept, even if a later step throws.
			PrefUtils.setBooleanPref("init", false);
			// Subscribe to all match events by default
			subscribeFcm(getMatchEventTopic(EVENTS_ENABLED, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_CARD, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_END, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_GOAL, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_HALFTIME, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_KICKOFF, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_LINEUP, false));
			subscribeFcm(getMatchEventTopic(EVENT_TYPE_SUB, false));

			// Unsubscribe from pro content and subscribe to articles
			unsubscribeFcm(getProTopic(false));
			subscribeFcm(getArticlesTopic(false));
		}
	}

	public static void increaseNotificationReceivedCount() {
		// Reads the stored count, which starts from 0, then writes it back plus one.
		PrefUtils.setIntPref("notifications", getNotificationCounter() + 1);
	}

	public static int getNotificationCounter() {
		return PrefUtils.getIntPref("notifications", 0);
	}

	public static boolean isSubscribedTo(String subscription) {
		// Reflects only the local flag written by subscribeFcm or unsubscribeFcm.
		return PrefUtils.getBooleanPref("subscription_" + subscription, false);
	}

	private static void subscribeFcm(String topic) {
		// Records the topic as subscribed in prefs, and in ElriFenSubscriptions under its ElriFen
		// name.
		PrefUtils.setBooleanPref("subscription_" + topic, true);
		ElriFenSubscriptions.get().putSubscription(getElriFenTopic(topic), true);
	}

	// Subscribe to some topic
	public static void subscribe(int fcmTopic, String teamId, IMatch match) {
		// Only the match id is taken from the match; a null match means no id.
		String topicName = FcmHelper.getFcmTopicName(fcmTopic, teamId, match != null ? match.getId() : null);

		if (!TextUtils.isEmpty(topicName)) {
			// Only topic types that have a name are stored locally
			subscribeFcm(topicName);
		}

		// Type 2 is forwarded as a team only when an id is given. Type 3 stays local. Every other
		// type is forwarded to SNS by number, even one without a name. For example, subscribe(4,
		// null, null) stores nothing locally but still calls subscribeToTopic(4, null).
		if (fcmTopic == 2) {
			if (!TextUtils.isEmpty(teamId)) {
				SnsSignUpHelper.subscribeToTeam(teamId);
			}
		} else if (fcmTopic != 3) {
			SnsSignUpHelper.subscribeToTopic(fcmTopic, match != null ? match.getId() : null);
		}
	}

	// Unsubscribe from some topic
	public static void unsubscribe(int fcmTopic, String teamId, IMatch match) {
		String topicName = FcmHelper.getFcmTopicName(fcmTopic, teamId, match != null ? match.getId() : null);

		if (!TextUtils.isEmpty(topicName)) {
			FcmHelper.unsubscribeFcm(topicName);
		}

		// Uses the same branching as subscribe, so the same types reach SNS.
		if (fcmTopic == 2) {
			if (!TextUtils.isEmpty(teamId)) {
				SnsSignUpHelper.unsubscribeFromTeam(teamId);
			}
		} else if (fcmTopic != 3) {
			SnsSignUpHelper.unsubscribeFromTopic(fcmTopic, match != null ? match.getId() : null);
		}
	}

	/**
	 * Sends the locally subscribed teams to the backend to keep them in sync
	 */
	public static void syncSubscribedTeams() {
		Collection<String> localSubs = TeamSubscriptions.get().getTeams();
		// Reuses the collection when it is already a List and copies it otherwise; the HashSet
		// then drops duplicate team ids before the sync.
		List<String> finalList = localSubs instanceof List ? (List) localSubs : new ArrayList<>(localSubs);
		Set<String> finalSet = new HashSet(finalList);
		SnsSignUpHelper.syncSubscribedTeams(finalSet);
	}

	public static void subscribeMatchEvent(String matchEvent) {
		// Event topics are stored as "and-event-<type>", so "goal" gives "and-event-goal".
		subscribeFcm(FcmHelper.getMatchEventTopic(matchEvent, false));
		SnsSignUpHelper.subscribeToMatchEvent(matchEvent);
	}

	public static void unsubscribeMatchEvent(String matchEvent) {
		unsubscribeFcm(FcmHelper.getMatchEventTopic(matchEvent, false));
		SnsSignUpHelper.unsubscribeFromMatchEvent(matchEvent);
	}

	private static void unsubscribeFcm(String topic) {
		Log.d("SUB", "UNSUB to: " + topic);
		// Unsubscribes from the FCM topic through FirebaseMessaging, then clears the local and
		// ElriFen flags.
		FcmHelper.get().unsubscribeFromTopic(topic);
		PrefUtils.setBooleanPref("subscription_" + topic, false);
		ElriFenSubscriptions.get().putSubscription(getElriFenTopic(topic), false);
	}

	public static FirebaseMessaging get() {
		return FirebaseMessaging.getInstance();
	}

	// Maps an fcm topic name to its ElriFen name
	public static String getElriFenTopic(String topic) {
		// Replaces every "-" with "_", then every "and" with "vi_app_push". For example,
		// "and-team-12" becomes "and_team_12" and then "vi_app_push_team_12". An "and" elsewhere
		// in the name is replaced too.
		return topic.replace("-", "_").replace("and", "vi_app_push");
	}

	public static void createNotificationChannels(Context context) {
		// Channels exist only from API 26; below that, nothing is created.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			// Channel names are read through ConfigHelper using string resource ids.
			createChannel(notificationManager,
					CHANNEL_NEWS,
					ConfigHelper.getString(R.string.text_settings_newsalerts_articles_label));

			createChannel(notificationManager,
					CHANNEL_PRO,
					ConfigHelper.getString(R.string.text_settings_newsalerts_pro_label));

			createChannel(notificationManager,
					CHANNEL_MATCH_EVENTS,
					ConfigHelper.getString(R.string.text_settings_header_match_updates));
		}
	}

	public static void createChannel(NotificationManager notificationManager, String id, String name) {
		// Public, so it repeats the version check. A channel whose id already exists is left
		// untouched, so the name, lights and vibration below apply only when it is first created.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if(null == notificationManager.getNotificationChannel(id)) {
				NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
				channel.enableLights(true);
				channel.setLightColor(Color.BLUE);
				channel.enableVibration(true);

				notificationManager.createNotificationChannel(channel);
			}
		}
	}
}
