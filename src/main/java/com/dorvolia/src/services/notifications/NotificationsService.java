/*
 * Wraps the notification REST endpoints for the current site behind one shared instance. Each
 * public method builds a request through NotificationsRestClient, scoped by DorvoLia.siteUUID, and
 * turns Retrofit's asynchronous reply or failure into the matching callback interface. Subscribing
 * to or unsubscribing from a user holds back its result until updateSubscriptionsState has
 * reloaded the subscriptions list that the synchronous isSubscribedToUser reads. Once initialize
 * has run, that list is also reloaded on each USER_AUTH_CHANGE local broadcast, and deleting a
 * notification sends a REFRESH_NOTIFICATIONS broadcast. Transport failures become a NetworkError
 * carrying the throwable's localized message, while HTTP error statuses arrive in onResponse and
 * are handled per method.
 */
package com.dorvolia.src.services.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.notifications.contentContainer.ContentContainerSubscribeRequest;
import com.dorvolia.src.model.network.notifications.contentContainer.ContentContainerSubscribeResponse;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;
import com.dorvolia.src.model.network.notifications.topics.Topic;
import com.dorvolia.src.model.network.notifications.topics.TopicSubscribeRequest;
import com.dorvolia.src.model.network.notifications.topics.TopicSubscribeResponse;
import com.dorvolia.src.model.network.notifications.users.SubscriptionResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscribeResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscribersResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscriptionsResponse;
import com.dorvolia.src.services.network.clients.NotificationsRestClient;
import com.dorvolia.src.services.network.services.NotificationApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton wrapper over the notification endpoints, scoped by DorvoLia.siteUUID. It keeps a
 * cached list of user subscriptions so the synchronous subscription check can answer without a
 * request.
 */
public class NotificationsService {
    /**
     * Each callback interface pairs an onSuccess, carrying the parsed body or nothing, with an
     * onError carrying a NetworkError; which of the two fires for a given HTTP status is decided
     * by the method that uses it, not by the interface.
     */
    public interface UserSubscribersCallback {
        public void onSuccess(UserSubscribersResponse response);
        public void onError(NetworkError error);
    }

    public interface UserSubscribedCallback {
        public void onSuccess(boolean subscribed);
        public void onError(NetworkError error);
    }

    public interface UserSubscriptionsCallback {
        public void onSuccess(UserSubscriptionsResponse response);
        public void onError(NetworkError error);
    }

    public interface UserSubscribeCallback {
        public void onSuccess(UserSubscribeResponse response);
        public void onError(NetworkError error);
    }

    public interface UserUnsuscribeCallback {
        public void onSuccess();
        public void onError(NetworkError error);
    }

    public interface NotificationSeenCallback {
        public void onSuccess();
        public void onError(NetworkError error);
    }

    public interface DeleteNotificationCallback {
        public void onSuccess();
        public void onError(NetworkError error);
    }

    public interface SubscribedContentContainerCallback {
        public void onSuccess(boolean subscriber);
        public void onError(NetworkError error);
    }

    public interface UnsubscribeContentContainerCallback {
        public void onSuccess();
        public void onError(NetworkError error);
    }

    public interface SubscribeContentContainerCallback {
        public void onSuccess(ContentContainerSubscribeResponse response);
        public void onError(NetworkError error);
    }

    public interface UserNotificationsCallback {
        public void onSuccess(AllNotificationsResponse response);
        public void onError(NetworkError error);
    }

    /**
     * Created on the first getInstance call and kept in this static field, so the cached
     * subscriptions and the registered receiver belong to that one object.
     */
    private static NotificationsService instance = null;

    /**
     * Needs DorvoLia.context to be set. After this, every local USER_AUTH_CHANGE broadcast
     * reloads the cached subscriptions, so the synchronous check follows login and logout.
     */
    public void initialize() {
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(authStateReceiver, new IntentFilter("USER_AUTH_CHANGE"));
    }

    /**
     * Later calls return the same object; creating it does not register the auth receiver, which
     * still needs a separate initialize call.
     */
    public static NotificationsService getInstance() {
        if(NotificationsService.instance == null) {
            NotificationsService.instance = new NotificationsService();
        }
        return NotificationsService.instance;
    }

    /**
     * The intent's contents are ignored, so any USER_AUTH_CHANGE triggers a full reload. Passing
     * null means nobody is told when the reload ends, and if it fails the cache is emptied.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationsService.this.updateSubscriptionsState(null);
        }
    };

    /**
     * Completes in two requests: the subscribe call, then a reload of the subscriptions list. Any
     * HTTP reply takes this path, including an error status for which Retrofit leaves
     * response.body() null; only a transport failure reaches onError.
     */
    public void subscribeToUser(UUID userUUID, final UserSubscribeCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).userSubscribe(DorvoLia.siteUUID, userUUID.toString()).enqueue(new Callback<UserSubscribeResponse>() {
            @Override
            public void onResponse(Call<UserSubscribeResponse> call, final Response<UserSubscribeResponse> response) {
                // The caller is notified only from inside the reload callback, so a call to
                // isSubscribedToUser in its onSuccess sees the new list; if the reload failed, the
                // cache has just been emptied and that check returns false.
                updateSubscriptionsState(new SubscriptionStateCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(NetworkError error) {
                        // A failed state refresh still reports the subscribe call as successful
                        callback.onSuccess(response.body());
                    }
                });
            }

            @Override
            public void onFailure(Call<UserSubscribeResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Follows the same two-step path as subscribeToUser, so once the reload succeeds the
     * synchronous check returns false for this user before the caller's onSuccess runs.
     */
    public void unsuscribeFromUser(UUID userUUID, final UserUnsuscribeCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).userUnsuscribe(DorvoLia.siteUUID, userUUID.toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                updateSubscriptionsState(new SubscriptionStateCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(NetworkError error) {
                        // A failed state refresh still reports the unsubscribe call as successful
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });

    }

    /**
     * Any HTTP reply counts as success, and nothing cached here is touched.
     */
    public void notificationSeen(UUID notificationUUID, final NotificationSeenCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).notificationSeen(DorvoLia.siteUUID, notificationUUID.toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public void deleteNotification(UUID notificationUUID, final DeleteNotificationCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).deleteNotification(DorvoLia.siteUUID, notificationUUID.toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The caller hears of success before the broadcast is sent, and
                // LocalBroadcastManager queues delivery, so REFRESH_NOTIFICATIONS listeners run
                // after the caller's own handling. Because onResponse covers every HTTP reply, the
                // broadcast also goes out for error statuses.
                callback.onSuccess();

                Intent intent = new Intent("REFRESH_NOTIFICATIONS");
                LocalBroadcastManager.getInstance(DorvoLia.context).sendBroadcast(intent);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The body is passed straight through, so a non-2xx reply reaches onSuccess as null; unlike
     * getUserSubscriptions, no empty list is put in its place.
     */
    public void getUserNotifications(final UserNotificationsCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).userNotifications(DorvoLia.siteUUID).enqueue(new Callback<AllNotificationsResponse>() {
            @Override
            public void onResponse(Call<AllNotificationsResponse> call, Response<AllNotificationsResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<AllNotificationsResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * As with getUserNotifications, a null body from an error status is handed on to onSuccess
     * unchanged.
     */
    public void getUserSubscribers(final UserSubscribersCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).userSubscribers(DorvoLia.siteUUID).enqueue(new Callback<UserSubscribersResponse>() {
            @Override
            public void onResponse(Call<UserSubscribersResponse> call, Response<UserSubscribersResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UserSubscribersResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Starts empty, so every synchronous check returns false until the first reload finishes.
     * updateSubscriptionsState replaces this reference instead of editing the list, and sets a new
     * empty list on failure.
     */
    private List<SubscriptionResponse> subscriptions = new ArrayList<>();

    /**
     * Answers from the cache alone, without a request. The match is exact string equality against
     * UUID.toString(), which gives the lowercase hyphenated form, so a cached userUUID holding
     * that same text returns true and any other spelling returns false.
     */
    public boolean isSubscribedToUser(UUID mediaPersonUUID) {
        for(SubscriptionResponse response: subscriptions) {
            if(response.userUUID.equals(mediaPersonUUID.toString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Asks the server instead of the cache, and does not update the cache. An error status or
     * empty body gives onSuccess(false), not onError; only a transport failure calls onError.
     */
    public void isSubscribedToUser(final UUID userUUID, final UserSubscribedCallback userSubscribedCallback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).userSubscriptions(DorvoLia.siteUUID).enqueue(new Callback<UserSubscriptionsResponse>() {
            @Override
            public void onResponse(Call<UserSubscriptionsResponse> call, Response<UserSubscriptionsResponse> response) {
                boolean subscribed = false;
                if(response.isSuccessful() && response.body() != null) {
                    for(SubscriptionResponse userSubscription: response.body().subscriptions) {
                        // Both sides go through toString, so the match is textual; the loop
                        // carries on after a hit, which does not change the result.
                        if(userSubscription.userUUID.toString().equals(userUUID.toString())) {
                            subscribed = true;
                        }
                    }
                }

                userSubscribedCallback.onSuccess(subscribed);
            }

            @Override
            public void onFailure(Call<UserSubscriptionsResponse> call, Throwable t) {
                userSubscribedCallback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }
    /**
     * This is the only fetch whose result feeds the cache, through updateSubscriptionsState.
     */
    public void getUserSubscriptions(final UserSubscriptionsCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).userSubscriptions(DorvoLia.siteUUID).enqueue(new Callback<UserSubscriptionsResponse>() {
            @Override
            public void onResponse(Call<UserSubscriptionsResponse> call, Response<UserSubscriptionsResponse> response) {
                if(response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // A null body, which Retrofit gives for a non-2xx status, is reported as
                    // success with an empty list; for example a 500 reply leaves both the caller
                    // and updateSubscriptionsState with zero subscriptions.
                    UserSubscriptionsResponse mockResponse = new UserSubscriptionsResponse(new ArrayList<SubscriptionResponse>());
                    callback.onSuccess(mockResponse);
                }
            }

            @Override
            public void onFailure(Call<UserSubscriptionsResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Neither method carries data, because the reloaded result is stored in the subscriptions
     * field rather than passed on.
     */
    public interface SubscriptionStateCallback {
        public void onSuccess();
        public void onError(NetworkError error);
    }

    /**
     * Reloads the cache through getUserSubscriptions and only then notifies the callback, which
     * may be null, as it is for the auth receiver. Because an error status has already become an
     * empty list, it ends as success with an emptied cache; a transport failure also empties the
     * cache but reports onError.
     */
    private void updateSubscriptionsState(final SubscriptionStateCallback subscriptionStateCallback) {
        getUserSubscriptions(new UserSubscriptionsCallback() {
            @Override
            public void onSuccess(UserSubscriptionsResponse response) {
                if(response == null) {
                    return;
                }
                subscriptions = response.subscriptions;

                if(subscriptionStateCallback != null) {
                    subscriptionStateCallback.onSuccess();
                }
            }

            @Override
            public void onError(NetworkError error) {
                // Clearing on failure makes isSubscribedToUser answer false for every user until a
                // later reload succeeds, instead of keeping the previous entries.
                subscriptions = new ArrayList<>();

                if(subscriptionStateCallback != null) {
                    subscriptionStateCallback.onError(error);
                }
            }
        });
    }

    /**
     * Any HTTP reply counts as success, and only a transport failure reaches onError. Content
     * container subscriptions are not cached here, so nothing is reloaded afterwards.
     */
    public void unsubscribeContentContainer(UUID contentContainerUUID, final UnsubscribeContentContainerCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).unsuscribeContentContainer(DorvoLia.siteUUID, contentContainerUUID.toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The container id goes in the path and commentUUID in the request body; both have toString
     * called on them before the request is built, so a null for either throws here.
     */
    public void subscribeContentContainer(UUID contentContainerUUID, UUID commentUUID, final SubscribeContentContainerCallback callback) {
        ContentContainerSubscribeRequest subscribeRequest = new ContentContainerSubscribeRequest(commentUUID.toString());

        NotificationsRestClient.getInstance().createService(NotificationApiService.class).subscribeContentContainer(DorvoLia.siteUUID, contentContainerUUID.toString(), subscribeRequest).enqueue(new Callback<ContentContainerSubscribeResponse>() {
            @Override
            public void onResponse(Call<ContentContainerSubscribeResponse> call, Response<ContentContainerSubscribeResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ContentContainerSubscribeResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    // Reports subscription by the HTTP status only; a failed request counts as not subscribed
    public void isSubscribedToContentContainer(UUID contentContainerUUID, final SubscribedContentContainerCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).contentContainerSubscription(DorvoLia.siteUUID, contentContainerUUID.toString()).enqueue(new Callback<ContentContainerSubscribeResponse>() {
            @Override
            public void onResponse(Call<ContentContainerSubscribeResponse> call, Response<ContentContainerSubscribeResponse> response) {
                // For example, a 200 reply gives true and a 404 gives false; the body is never
                // read.
                callback.onSuccess(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ContentContainerSubscribeResponse> call, Throwable t) {
                callback.onSuccess(false);
            }
        });
    }

    public interface TopicsSubscribedCallback {
        void onSuccess(List<Topic> topics);
        void onError(NetworkError error);
    }

    /**
     * Returns the list exactly as the server sends it, with no caching.
     */
    public void topicsSubscribed(final TopicsSubscribedCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).topicsSubscribed(DorvoLia.siteUUID).enqueue(new Callback<List<Topic>>() {
            @Override
            public void onResponse(Call<List<Topic>> call, Response<List<Topic>> response) {
                if (response.body() != null) {
                    // A null body, as from a non-2xx status, becomes an empty topic list reported
                    // as success, so an error status reaches the caller as zero topics.
                    callback.onSuccess(response.body());
                } else callback.onSuccess(new ArrayList<Topic>());
            }

            @Override
            public void onFailure(Call<List<Topic>> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface SubscribeTopicCallback {
        void onSuccess(TopicSubscribeResponse response);
        void onError(NetworkError error);
    }

    /**
     * topicId is sent twice, once in the path and once in the body together with topicName.
     */
    public void subscribeTopic(String topicId, String topicName, final SubscribeTopicCallback callback) {
        TopicSubscribeRequest request = new TopicSubscribeRequest(topicId, topicName);

        NotificationsRestClient.getInstance().createService(NotificationApiService.class).topicSubscribe(DorvoLia.siteUUID, topicId, request).enqueue(new Callback<TopicSubscribeResponse>() {
            @Override
            public void onResponse(Call<TopicSubscribeResponse> call, Response<TopicSubscribeResponse> response) {
                // Unlike the other methods, a missing body counts as failure: a 400 reply, whose
                // body Retrofit leaves null, produces onError with the message "Failed".
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else callback.onError(new NetworkError("Failed"));
            }

            @Override
            public void onFailure(Call<TopicSubscribeResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface UnsubscribeTopicCallback {
        void onSuccess(Void response);
        void onError(NetworkError error);
    }

    /**
     * The response type is Void, so Retrofit hands onSuccess a null value whatever the status;
     * only a transport failure reaches onError.
     */
    public void unsubscribeTopic(String topicId, final UnsubscribeTopicCallback callback) {
        NotificationsRestClient.getInstance().createService(NotificationApiService.class).topicUnsubscribe(DorvoLia.siteUUID, topicId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }
}
