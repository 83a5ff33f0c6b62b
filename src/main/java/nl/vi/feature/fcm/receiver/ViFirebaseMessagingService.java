/*
 * Turns incoming push data messages into system notifications and stores refreshed push tokens.
 * onMessageReceived routes on the "type" data value. Messages carrying an "id" go to the article
 * or match-event path, while live-stream and page types are handled whether or not an id is
 * present. Each show method takes a fresh id from FcmHelper's counter, maps its key to that id,
 * and hands the text and collapse key to a build method. The build method posts a grouped
 * notification whose tap opens FcmHandlingActivity with extras for that type. Article
 * notifications are posted first as text, then again under the same id once Picasso has fetched
 * the image, which replaces the first.
 */
package nl.vi.feature.fcm.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import nl.vi.R;
import nl.vi.feature.fcm.FcmHandlingActivity;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleColumns;
import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.MatchEventColumns;
import nl.vi.shared.db.helpers.GsonHelper;
import nl.vi.shared.helper.DatabaseHelper;

public class ViFirebaseMessagingService extends FirebaseMessagingService {

	/**
	 * Keys read from RemoteMessage.getData(); MESSAGE, when non-empty, overrides the text each
	 * path would otherwise derive.
	 */
	public static final String TITLE = "title";
	public static final String MESSAGE = "message";
	public static final String CONTENT = "content";

	/**
	 * Shown as content title and subtext only below API 24; from N on, no title is set on these
	 * notifications.
	 */
	public static final String VOETBAL_INTERNATIONAL = "Example Sports";
	/**
	 * Substituted for the "{size}" placeholder in article image URLs before Picasso loads them.
	 */
	public static final String SIZE = "720x405";

	// Picasso keeps targets only weakly, so pending image targets are held here until they finish.
	private static final Set<Target> PENDING_TARGETS = new HashSet<>();

	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);
		Log.d("VIMessages", "Hello received message: " + message.getData().toString());

		// Only id-bearing messages count toward FcmHelper's received total, and the count is
		// raised before the type check, so id-bearing messages of any type are counted.
		if (message.getData().containsKey("id")) {
			String notificationKey = message.getData().get("id");
			FcmHelper.increaseNotificationReceivedCount();
			if (isArticle(message)) {
				showArticleNotification(notificationKey, message);
			} else if (isMatchEvent(message)) {
				// Match events are deduplicated by id: the id is marked shown before display, and
				// a repeat delivery with the same id is dropped. Articles have no such check.
				if (!FcmHelper.hasShownNotification(message.getData().get("id"))) {
					FcmHelper.setNotificationShown(message.getData().get("id"));
					showMatchEventNotification(notificationKey, message);
				}
			}
		}

		// Live-stream and page notifications get a random UUID key, so each one maps to a new
		// counter id and never reuses an earlier notification slot.
		if (isLiveStream(message)) {
			showLiveStreamNotification(UUID.randomUUID().toString(), message);
		} else if (isPage(message)) {
			showPageNotification(UUID.randomUUID().toString(), message);
		}
	}

	@Override
	public void onNewToken(String s) {
		super.onNewToken(s);
		// The token is only stored here; nothing in this class reads it back.
		FcmHelper.setFcmToken(s);
	}

	private void showMatchEventNotification(String notificationKey, RemoteMessage message) {
        // The code below treats a null event as possible and still posts a notification without
        // icon or database write.
        MatchEvent event = MatchEvent.fromJson(message.getData().get("content"));

		// The counter value is stored under the key, and the later
		// getNotificationId(notificationKey) reads rely on that mapping existing.
		int notificationId = FcmHelper.getNotificationCounter();
		FcmHelper.setNotificationId(notificationKey, notificationId);

		String title = null;
		String text;

		if(message.getData().containsKey(TITLE) && !TextUtils.isEmpty(message.getData().get(TITLE))){
			title = message.getData().get(TITLE);
		}

		// Text is chosen in order: the message value, then "player : eventType", then empty. For
		// example, with no message, playerName "X" and eventType "goal", the text is "X : goal".
		if(message.getData().containsKey(ViFirebaseMessagingService.MESSAGE) && message.getData().get(ViFirebaseMessagingService.MESSAGE).length() > 0){
			text = message.getData().get(ViFirebaseMessagingService.MESSAGE);
		} else if (event != null) {
			text = event.playerName + " : " + event.eventType;
		} else {
			text = "";
		}

		// Posted on the "matchevents" channel, separate from the "news" and "pro" channels the
		// other paths use.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "matchevents");
		if(title != null)builder.setContentTitle(title);
		builder.setStyle(new NotificationCompat.BigTextStyle(builder).bigText(text));
		builder.setContentText(text);
		builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
		builder.setAutoCancel(true);
		// Every notification is its own group summary, keyed by the message collapse key, which
		// may be null.
		builder.setGroup(message.getCollapseKey());
		builder.setGroupSummary(true);
		if (event != null) builder.setLargeIcon(getBitmap(event.getPushIconResource()));
		builder.setSmallIcon(R.drawable.status);
		// Vibration is added to the defaults only from Lollipop on; older versions get lights and
		// sound.
		builder.setDefaults(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE : Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);

		Intent intent = new Intent(this, FcmHandlingActivity.class);
		// The request code equals the notification id, so each notification keeps its own
		// PendingIntent.
		int requestID = notificationId;
		// Unlike the other three builders, this intent does not clear the existing task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("extra_notificaiton_id", FcmHelper.getNotificationId(notificationKey));
		bundle.putSerializable("extra_match_event", event);
		intent.putExtras(bundle);
		PendingIntent contentIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setContentIntent(contentIntent);

		Notification wrappedNotifcation = builder.build();

		//Show notification
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
		// If posting throws, it is retried once with the vibrate default removed; a second failure
		// propagates out of onMessageReceived.
		try {
			notificationManager.notify(FcmHelper.getNotificationId(notificationKey), wrappedNotifcation);
		} catch (Exception e) {
			builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);
			notificationManager.notify(FcmHelper.getNotificationId(notificationKey), builder.build());
		}

		// The event is upserted after the notification is posted, and only when the JSON parsed.
		if (event != null) {
            new DatabaseHelper<>(getContentResolver(), MatchEventColumns.CONTENT_URI).upsert(event, null);
        }
	}

	private void showArticleNotification(String notificationKey, RemoteMessage message) {
		//Fire and forget notification
		Article article = Article.fromJson(message.getData().get(CONTENT));
		// A null article consumes no counter id and shows nothing.
		if (article != null) {
			int notificationId = FcmHelper.getNotificationCounter();
			FcmHelper.setNotificationId(notificationKey, notificationId);
			// The article title is the default text; a non-empty message replaces it.
			String text = article.title;
			if (message.getData().containsKey(ViFirebaseMessagingService.MESSAGE) && message.getData().get(ViFirebaseMessagingService.MESSAGE).length() > 0){
				text = message.getData().get(ViFirebaseMessagingService.MESSAGE);
			}

			// Passing a null bitmap makes the builder post a text-only notification and then start
			// the image fetch.
			buildArticleNotification(this, FcmHelper.getNotificationId(notificationKey), article, text, message.getCollapseKey(), null);
		}
	}

	private void showLiveStreamNotification(String notificationKey, RemoteMessage message) {
		int notificationId = FcmHelper.getNotificationCounter();
		FcmHelper.setNotificationId(notificationKey, notificationId);
		String text = "";
		// Without a non-empty message the notification shows an empty body.
		if (message.getData().containsKey(ViFirebaseMessagingService.MESSAGE) && !TextUtils.isEmpty(message.getData().get(ViFirebaseMessagingService.MESSAGE))){
				text = message.getData().get(ViFirebaseMessagingService.MESSAGE);
		}

		buildLiveStreamNotification(this, FcmHelper.getNotificationId(notificationKey), text, message.getCollapseKey());
	}

	private void showPageNotification(String notificationKey, RemoteMessage message) {
		int notificationId = FcmHelper.getNotificationCounter();
		FcmHelper.setNotificationId(notificationKey, notificationId);
		String text = "";
		if (message.getData().containsKey(ViFirebaseMessagingService.MESSAGE) && !TextUtils.isEmpty(message.getData().get(ViFirebaseMessagingService.MESSAGE))){
			text = message.getData().get(ViFirebaseMessagingService.MESSAGE);
		}

		String externalUrl = "";
		String content = "";
		if (message.getData().containsKey(CONTENT)){
			content = message.getData().get(CONTENT);

		}
		Log.d("VIF", content);

		// Content is parsed as a flat string map. If parsing throws or yields null, map.get throws
		// and externalUrl stays "". A map without "url" sets externalUrl to null.
		Type mapType = new  TypeToken<Map<String,String>>(){}.getType();
		try {
			Map<String,String> map = GsonHelper.getInstance().fromJson(content, mapType);
			externalUrl = map.get("url");
		} catch (Exception ignored){}

		buildShowPageNotification(this, FcmHelper.getNotificationId(notificationKey), text, message.getCollapseKey(), externalUrl);
	}


	/**
	 * Static so the Picasso callback can call it again with the loaded bitmap. The same id,
	 * channel and group are used on both calls, so the second post replaces the first.
	 */
	public static void buildArticleNotification(final Context context, final int notificationId, final Article article, final String title, final String collapseKey, final Bitmap bitmap) {

		if (article != null) {

			// Articles flagged pro go to the "pro" channel, all others to "news".
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, article.isPro() ? "pro" : "news");
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                builder.setContentTitle(VOETBAL_INTERNATIONAL);
                builder.setSubText(VOETBAL_INTERNATIONAL);
            }
			builder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

			// With a bitmap, the expanded view shows the picture, and the null large icon keeps it
			// from also appearing as the expanded icon. Without one, the text style is used
			// instead.
			if (bitmap != null) {
				builder.setStyle(new NotificationCompat.BigPictureStyle(builder).bigPicture(bitmap).bigLargeIcon((Bitmap) null));
			}
			builder.setContentText(title);
			if (bitmap == null) builder.setStyle(new NotificationCompat.BigTextStyle(builder).bigText(title));
			builder.setAutoCancel(true);
			builder.setGroup(collapseKey);
			builder.setGroupSummary(true);
			builder.setSmallIcon(R.drawable.status);
			builder.setDefaults(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE : Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);

			Intent intent = new Intent(context, FcmHandlingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Bundle bundle = new Bundle();
			bundle.putInt("extra_notificaiton_id", notificationId);
			bundle.putSerializable("extra_article", article);
			intent.putExtras(bundle);
			// The notification id doubles as the PendingIntent request code, so each
			// notification's extras stay distinct under FLAG_UPDATE_CURRENT.
			PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			builder.setContentIntent(contentIntent);

			Notification wrappedNotifcation = builder.build();

			//Show notification
			NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

			//Add to database
			new DatabaseHelper<>(context.getContentResolver(), ArticleColumns.CONTENT_URI).upsert(article, null);

			// The article has already been upserted just above, on both the text call and the
			// image call, so it is written twice when an image arrives.
			try {
				notificationManager.notify(notificationId, wrappedNotifcation);
			} catch (Exception e) {
				builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);
				notificationManager.notify(notificationId, builder.build());
			}

			// Only the text-only pass fetches an image. The second call passes a non-null bitmap,
			// which stops the fetch from repeating.
			if (bitmap == null) {
				final Target target = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						// Removing the target from the static set lets it be collected once the
						// callback has run.
						PENDING_TARGETS.remove(this);
						// Re-enters this method with the same id, replacing the text notification
						// with the picture version.
						ViFirebaseMessagingService.buildArticleNotification(context, notificationId, article, title, collapseKey, bitmap);
					}

					@Override
					public void onBitmapFailed(Exception e, Drawable errorDrawable) {
						// On failure the text notification stays as posted.
						PENDING_TARGETS.remove(this);
					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {}
				};

				// Picasso's into() must be called on the main thread, while FCM delivers messages
				// on a worker thread, so the load is posted to the main looper.
				new Handler(context.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// An article without an image is never fetched, and its target is never
						// added to the pending set.
						if(article.image != null && article.image.length() > 0){
							PENDING_TARGETS.add(target);
							Picasso.get().load(article.image.replace("{size}", ViFirebaseMessagingService.SIZE)).error(R.drawable.ph_content_large).into(target);
						}
					}
				});
			}
		}
	}

    public void buildLiveStreamNotification(final Context context, final int notificationId, String title, final String collapseKey) {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "news");
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setContentTitle(VOETBAL_INTERNATIONAL);
            builder.setSubText(VOETBAL_INTERNATIONAL);
        }
            builder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

            builder.setContentText(title);
            builder.setStyle(new NotificationCompat.BigTextStyle(builder).bigText(title));
            builder.setAutoCancel(true);
            builder.setGroup(collapseKey);
            builder.setGroupSummary(true);
            builder.setSmallIcon(R.drawable.status);
            builder.setDefaults(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE : Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);

            Intent intent = new Intent(context, FcmHandlingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundle = new Bundle();
            // The value under "extra_live_stream" is always an empty string.
            bundle.putSerializable("extra_live_stream", "");
            bundle.putInt("extra_notificaiton_id", notificationId);
            intent.putExtras(bundle);
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);

            Notification wrappedNotifcation = builder.build();

            //Show notification
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            try {
                notificationManager.notify(notificationId, wrappedNotifcation);
            } catch (Exception e) {
                builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);
                notificationManager.notify(notificationId, builder.build());
                Log.d("VIMessages", "VIMessages: error");

            }
    }

	/**
	 * Mirrors the live-stream builder but passes the page URL, which may be "" or null, under
	 * "extra_page".
	 */
	private void buildShowPageNotification(final Context context, final int notificationId, String title, final String collapseKey, String externalUrl) {

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "news");
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			builder.setContentTitle(VOETBAL_INTERNATIONAL);
			builder.setSubText(VOETBAL_INTERNATIONAL);
		}
		builder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

		builder.setContentText(title);
		builder.setStyle(new NotificationCompat.BigTextStyle(builder).bigText(title));
		builder.setAutoCancel(true);
		builder.setGroup(collapseKey);
		builder.setGroupSummary(true);
		builder.setSmallIcon(R.drawable.status);
		builder.setDefaults(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE : Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);

		Intent intent = new Intent(context, FcmHandlingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_page", externalUrl);
		bundle.putInt("extra_notificaiton_id", notificationId);
		intent.putExtras(bundle);
		PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setContentIntent(contentIntent);

		Notification wrappedNotifcation = builder.build();

		//Show notification
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

		try {
			notificationManager.notify(notificationId, wrappedNotifcation);
		} catch (Exception e) {
			builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);
			notificationManager.notify(notificationId, builder.build());
		}
	}


	public Bitmap getBitmap(String url) {
		return null;
	}


	public boolean isArticle(RemoteMessage message) {
        // Each type check requires the "type" key first, so a message without one matches no type
        // and takes none of the type paths.
        return (message.getData().containsKey("type") && message.getData().get("type").equals("article"));
	}

	public boolean isMatchEvent(RemoteMessage message) {
		return (message.getData().containsKey("type") && message.getData().get("type").equals("event"));
	}

	public boolean isLiveStream(RemoteMessage message) {
		return (message.getData().containsKey("type") && message.getData().get("type").equals("live-stream"));
	}

	/**
	 * Three type values, "page", "users-pro" and "users-regular", all produce the same page
	 * notification.
	 */
	public boolean isPage(RemoteMessage message) {
		return (message.getData().containsKey("type") && (
				message.getData().get("type").equals("page") ||
				message.getData().get("type").equals("users-pro") ||
				message.getData().get("type").equals("users-regular")));
	}


	/**
	 * Returns false for a missing key, a non-String value (the ClassCastException is swallowed),
	 * or any text other than "true" in any case.
	 */
	public boolean getBoolean(HashMap hashMap, String key) {

		try {
			if(hashMap.containsKey(key)){
				return Boolean.parseBoolean((String) hashMap.get(key));
			}
		} catch (Exception e){
		}

		return false;
	}

	/**
	 * Returns -1 for a missing key, a non-String value or unparseable text, so callers cannot tell
	 * a stored "-1" from a failure.
	 */
	public int getInteger(HashMap hashMap, String key) {

		try {
			return Integer.parseInt((String) hashMap.get(key));
		} catch (Exception e){
		}

		return -1;
	}

	public double getDouble(HashMap hashMap, String key) {
		try {
			// A missing key yields a null string, and parseDouble(null) throws inside the
			// delegate, which returns -1.
			return getDouble(((String) hashMap.get(key)));
		} catch (Exception e) {}
		return -1;
	}

	public double getDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {}
		return -1;
	}

	/**
	 * Follows the same -1-on-failure rule as getInteger, for values in long range.
	 */
	public long getLong(HashMap hashMap, String key) {

		try {
			return Long.parseLong((String) hashMap.get(key));
		} catch (Exception e){
		}

		return -1;
	}

	/**
	 * Rasterizes a drawable resource at its intrinsic size onto an ARGB_8888 bitmap. For example,
	 * a 48x48 drawable gives a 48x48 bitmap.
	 */
	private Bitmap getBitmap(int drawableRes) {
		Drawable drawable = getResources().getDrawable(drawableRes);
		Canvas canvas = new Canvas();

		// Drawables that report -1 for intrinsic width or height have no natural size, and for
		// those the method returns null.
		if(drawable.getIntrinsicHeight() >= 0 && drawable.getIntrinsicWidth() >= 0){
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			canvas.setBitmap(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap;
		}

		return null;
	}
}
