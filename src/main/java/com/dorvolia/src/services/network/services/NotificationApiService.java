/*
 * Declares subscription and notification endpoints as a Retrofit interface. Routes split into a
 * subscriptions/ family for users, content containers and the topic list, and a notifications/
 * family for topic subscribe and unsubscribe and for the user's notifications. Subscribing uses
 * POST and unsubscribing DELETE on the same path, and every path carries siteId as its second
 * segment.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.notifications.contentContainer.ContentContainerSubscribeRequest;
import com.dorvolia.src.model.network.notifications.contentContainer.ContentContainerSubscribeResponse;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;
import com.dorvolia.src.model.network.notifications.topics.Topic;
import com.dorvolia.src.model.network.notifications.topics.TopicSubscribeRequest;
import com.dorvolia.src.model.network.notifications.topics.TopicSubscribeResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscribeResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscribersResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscriptionsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApiService {

    /**
     * Takes only the site id; the path names no user.
     */
    @GET("subscriptions/{siteId}/users/subscriptions")
    Call<UserSubscriptionsResponse> userSubscriptions(@Path("siteId") String siteId);

    @GET("subscriptions/{siteId}/users/subscribers")
    Call<UserSubscribersResponse> userSubscribers(@Path("siteId") String siteId);

    /**
     * POST subscribes to a user and userUnsuscribe sends DELETE to the same path; with siteId "s"
     * and userId "u" both target subscriptions/s/users/u.
     */
    @POST("subscriptions/{siteId}/users/{userId}")
    Call<UserSubscribeResponse> userSubscribe(@Path("siteId") String siteId,
                                              @Path("userId") String userId);

    @DELETE("subscriptions/{siteId}/users/{userId}")
    Call<Void> userUnsuscribe(@Path("siteId") String siteId,
                              @Path("userId") String userId);

    /**
     * Subscribing to a container carries a request body; the same path answers GET with the
     * current subscription and DELETE to unsubscribe.
     */
    @POST("subscriptions/{siteId}/contentcontainers/{contentContainerId}")
    Call<ContentContainerSubscribeResponse> subscribeContentContainer(@Path("siteId") String siteId,
                                                                      @Path("contentContainerId") String contentContainerId,
                                                                      @Body ContentContainerSubscribeRequest request);

    @DELETE("subscriptions/{siteId}/contentcontainers/{contentContainerId}")
    Call<Void> unsuscribeContentContainer(@Path("siteId") String siteId,
                                          @Path("contentContainerId") String contentContainerId);

    @GET("subscriptions/{siteId}/contentcontainers/{contentContainerId}")
    Call<ContentContainerSubscribeResponse> contentContainerSubscription(@Path("siteId") String siteId,
                                                                         @Path("contentContainerId") String contentContainerId);

    /**
     * Topic subscribe and unsubscribe live under notifications/, while the list of subscribed
     * topics is read from subscriptions/{siteId}/topics.
     */
    @POST("notifications/{siteId}/topics/{topicId}")
    Call<TopicSubscribeResponse> topicSubscribe(@Path("siteId") String siteId,
                                                @Path("topicId") String topicId,
                                                @Body TopicSubscribeRequest request);

    @DELETE("notifications/{siteId}/topics/{topicId}")
    Call<Void> topicUnsubscribe(@Path("siteId") String siteId,
                                @Path("topicId") String topicId);

    /**
     * Decoded straight into a List of Topic rather than a wrapper response type.
     */
    @GET("subscriptions/{siteId}/topics")
    Call<List<Topic>> topicsSubscribed(@Path("siteId") String siteId);

    @GET("notifications/{siteId}/all")
    Call<AllNotificationsResponse> userNotifications(@Path("siteId") String siteId);

    /**
     * Seen and read are separate PATCH paths with no body argument; Retrofit sends an empty body
     * for them.
     */
    @PATCH("notifications/{siteId}/seen/{notificationId}")
    Call<Void> notificationSeen(@Path("siteId") String siteId,
                                @Path("notificationId") String notificationId);

    @PATCH("notifications/{siteId}/read/{notificationId}")
    Call<Void> notificationRead(@Path("siteId") String siteId,
                                @Path("notificationId") String notificationId);

    /**
     * Deletes one notification by id under single/.
     */
    @DELETE("notifications/{siteId}/single/{notificationId}")
    Call<Void> deleteNotification(@Path("siteId") String siteId,
                                  @Path("notificationId") String notificationId);

}
