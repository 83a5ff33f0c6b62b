/*
 * Retrofit interface for chat containers and their messages: creating and fetching a container,
 * listing and selecting chats, posting, replying and deleting, reactions and flags, moderation,
 * and container settings. Every call takes the site id first, and most paths nest under
 * {siteId}/{containerId}. Like, dislike and flag each pair a POST that adds and a DELETE that
 * removes on one shared path. Retrofit URL-encodes each path value, so an id containing a slash
 * stays a single segment.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.livechat.chatContainer.ChatContainerResponse;
import com.dorvolia.src.model.network.livechat.createChat.CreateChatRequest;
import com.dorvolia.src.model.network.livechat.createChatContainer.CreateChatContainerRequest;
import com.dorvolia.src.model.network.livechat.createChatContainer.CreateChatContainerResponse;
import com.dorvolia.src.model.network.livechat.fetchChats.ChatListResponse;
import com.dorvolia.src.model.network.livechat.replyChat.ReplyChatRequest;
import com.dorvolia.src.model.network.livechat.updateChatContainerSettings.UpdateChatContainerSettingsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths follow the live comments service: {siteId}/{containerId}/chats/... below the chat base.
 */
public interface LiveChatApiService {

    /**
     * Creates a container by POSTing the request body to the bare site path.
     */
    @POST("{siteId}")
    Call<CreateChatContainerResponse> createChatContainer(@Path("siteId") String siteId,
                                                          @Body CreateChatContainerRequest request);

    /**
     * Same bare site path as creation but GET, picking the container by the container_id query
     * instead of a path segment; limit goes as text, and a null limit drops the parameter.
     */
    @GET("{siteId}")
    Call<ChatContainerResponse> chatContainer(@Path("siteId") String siteId,
                                              @Query("container_id") String containerId,
                                              @Query("limit") String limit);

    /**
     * limit and starting_from go as text queries and a null one is left out, so limit 20 with a
     * null starting_from sends only ?limit=20.
     */
    @GET("{siteId}/{containerId}/chats")
    Call<ChatListResponse> chatList(@Path("siteId") String siteId,
                                    @Path("containerId") String containerId,
                                    @Query("limit") String limit,
                                    @Query("starting_from") String startingFrom);

    /**
     * uuids is sent as one query value, so several ids must already be joined into it; Retrofit
     * encodes the value but does not split it.
     */
    @GET("{siteId}/{containerId}/chats/selection")
    Call<ChatListResponse> chatSelection(@Path("siteId") String siteId,
                                         @Path("containerId") String containerId,
                                         @Query("uuids") String uuids);

    /**
     * Takes the same paging queries as chatList, but reads from moderation instead of chats.
     */
    @GET("{siteId}/{containerId}/moderation")
    Call<ChatListResponse> moderationList(@Path("siteId") String siteId,
                                          @Path("containerId") String containerId,
                                          @Query("limit") String limit,
                                          @Query("starting_from") String startingFrom);

    /**
     * The /single suffix separates this GET from the bare chats/{chatId} path, which replyChat
     * POSTs to and deleteChat DELETEs.
     */
    @GET("{siteId}/{containerId}/chats/{chatId}/single")
    Call<ChatResponse> singleChat(@Path("siteId") String siteId,
                                  @Path("containerId") String containerId,
                                  @Path("chatId") String chatId);

    /**
     * Posts a new chat to the container's chats collection; the reply has no body, hence Void.
     */
    @POST("{siteId}/{containerId}/chats")
    Call<Void> newChat(@Path("siteId") String siteId,
                       @Path("containerId") String containerId,
                       @Body CreateChatRequest request);

    /**
     * Same path as deleteChat but POST, sending the reply body under chatId.
     */
    @POST("{siteId}/{containerId}/chats/{chatId}")
    Call<Void> replyChat(@Path("siteId") String siteId,
                         @Path("containerId") String containerId,
                         @Path("chatId") String chatId,
                         @Body ReplyChatRequest request);

    @DELETE("{siteId}/{containerId}/chats/{chatId}")
    Call<Void> deleteChat(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("chatId") String chatId);

    /**
     * POST adds the like; unlikeChat sends DELETE to this same path to remove it.
     */
    @POST("{siteId}/{containerId}/chats/{chatId}/like")
    Call<Void> likeChat(@Path("siteId") String siteId,
                        @Path("containerId") String containerId,
                        @Path("chatId") String chatId);

    @DELETE("{siteId}/{containerId}/chats/{chatId}/like")
    Call<Void> unlikeChat(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("chatId") String chatId);

    @POST("{siteId}/{containerId}/chats/{chatId}/dislike")
    Call<Void> dislikeChat(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("chatId") String chatId);

    @DELETE("{siteId}/{containerId}/chats/{chatId}/dislike")
    Call<Void> undislikeChat(@Path("siteId") String siteId,
                             @Path("containerId") String containerId,
                             @Path("chatId") String chatId);

    @POST("{siteId}/{containerId}/chats/{chatId}/flag")
    Call<Void> flagChat(@Path("siteId") String siteId,
                        @Path("containerId") String containerId,
                        @Path("chatId") String chatId);

    @DELETE("{siteId}/{containerId}/chats/{chatId}/flag")
    Call<Void> unflagChat(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("chatId") String chatId);

    /**
     * Moderation toggles use POST with separate enable and disable suffixes, not a POST and DELETE
     * pair.
     */
    @POST("{siteId}/{containerId}/moderation/{chatId}/enable")
    Call<Void> enableChat(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("chatId") String chatId);

    @POST("{siteId}/{containerId}/moderation/{chatId}/disable")
    Call<Void> disableChat(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("chatId") String chatId);

    /**
     * POSTs the settings body to the container's settings path; the reply has no body.
     */
    @POST("{siteId}/{containerId}/settings")
    Call<Void> updateChatContainerSettings(@Path("siteId") String siteId,
                                           @Path("containerId") String containerId,
                                           @Body UpdateChatContainerSettingsRequest request);
}
