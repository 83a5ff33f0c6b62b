/*
 * Declares the comment endpoints as a Retrofit interface, covering container lookup, listing,
 * posting, reactions, moderation, trending and profiles. Every route starts with the siteId path
 * value and is resolved against the base URL of the client that built the proxy. Paired toggles
 * such as like, pin, pick and flag share one path and differ only by verb, POST to set and DELETE
 * to clear. Moderation actions use distinct POST paths such as enable and disable. Query
 * parameters are strings, and a null value leaves that parameter out of the URL.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainer.CommentContainerResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.model.network.comments.commentsProfile.CommentsProfileResponse;
import com.dorvolia.src.model.network.comments.containerSignature.CommentContainerSignatureResponse;
import com.dorvolia.src.model.network.comments.createComment.CreateCommentRequest;
import com.dorvolia.src.model.network.comments.createCommentContainer.CreateCommentContainerRequest;
import com.dorvolia.src.model.network.comments.createCommentContainer.CreateCommentContainerResponse;
import com.dorvolia.src.model.network.comments.fetchComments.CommentsListResponse;
import com.dorvolia.src.model.network.comments.flagComment.FlagCommentRequest;
import com.dorvolia.src.model.network.comments.replyComment.ReplyCommentRequest;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.model.network.comments.updateCommentContainer.UpdateCommentContainerSettingsRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveCommentsApiService {

    /**
     * Fetches a container's signature; only the site and container ids are needed, with no query
     * parameters.
     */
    @GET("{siteId}/{containerId}/signature")
    Call<CommentContainerSignatureResponse> signature(@Path("siteId") String siteId,
                                                      @Path("containerId") String containerId);

    /**
     * Finds a container by the container_id query rather than a path segment, and shares the bare
     * {siteId} path with createCommentContainer, which uses POST. With siteId "s", containerId
     * "c", limit "10" and the other values null the URL is s?container_id=c&limit=10.
     */
    @GET("{siteId}")
    Call<CommentContainerResponse> commentContainer(@Path("siteId") String siteId,
                                                    @Query("container_id") String containerId,
                                                    @Query("limit") String limit,
                                                    @Query("reply_limit") String replyLimit,
                                                    @Query("sorted_by") String sortedBy);

    /**
     * Paged comment listing; starting_from, limit, reply_limit, sorted_by and filtered_by can each
     * be dropped from the URL by passing null.
     */
    @GET("{siteId}/{containerId}/comments")
    Call<CommentsListResponse> commentList(@Path("siteId") String siteId,
                                           @Path("containerId") String containerId,
                                           @Query("starting_from") String startingFrom,
                                           @Query("limit") String limit,
                                           @Query("reply_limit") String replyLimit,
                                           @Query("sorted_by") String sortedBy,
                                           @Query("filtered_by") String filteredBy);

    /**
     * The second path segment is a user id, not a container id; the response uses the same list
     * type as commentList.
     */
    @GET("{siteId}/{userId}/recent")
    Call<CommentsListResponse> userComments(@Path("siteId") String siteId,
                                            @Path("userId") String userId,
                                            @Query("limit") String limit);

    /**
     * A single comment lives under comments/{contentId}/single, with the id before the word,
     * unlike the live blog's posts/single/{contentId}.
     */
    @GET("{siteId}/{containerId}/comments/{contentId}/single")
    Call<CommentResponse> fetchComment(@Path("siteId") String siteId,
                                       @Path("containerId") String containerId,
                                       @Path("contentId") String contentId);

    /**
     * Returns the raw ResponseBody without Gson conversion, so the caller must read and close it.
     */
    @POST("{siteId}/{containerId}/comments")
    Call<ResponseBody> createComment(@Path("siteId") String siteId,
                                     @Path("containerId") String containerId,
                                     @Body CreateCommentRequest request);

    /**
     * Same raw ResponseBody handling as createComment; the parent comment is named by contentId.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}")
    Call<ResponseBody> replyComment(@Path("siteId") String siteId,
                                    @Path("containerId") String containerId,
                                    @Path("contentId") String contentId,
                                    @Body ReplyCommentRequest request);

    /**
     * Edits reuse CreateCommentRequest as the body and live under content/ rather than comments/.
     */
    @POST("{siteId}/{containerId}/content/{contentId}/edit")
    Call<Void> editComment(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("contentId") String contentId,
                           @Body CreateCommentRequest request);

    /**
     * DELETE on the comment path itself; the like, dislike, pick and flag routes hang below it.
     */
    @DELETE("{siteId}/{containerId}/comments/{contentId}")
    Call<Void> deleteComment(@Path("siteId") String siteId,
                             @Path("containerId") String containerId,
                             @Path("contentId") String contentId);

    /**
     * With siteId "s", containerId "c" and contentId "x" this sends POST s/c/comments/x/like.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/like")
    Call<Void> likeComment(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/comments/{contentId}/like")
    Call<Void> unlikeComment(@Path("siteId") String siteId,
                             @Path("containerId") String containerId,
                             @Path("contentId") String contentId);

    @POST("{siteId}/{containerId}/comments/{contentId}/dislike")
    Call<Void> dislikeComment(@Path("siteId") String siteId,
                              @Path("containerId") String containerId,
                              @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/comments/{contentId}/dislike")
    Call<Void> undislikeComment(@Path("siteId") String siteId,
                                @Path("containerId") String containerId,
                                @Path("contentId") String contentId);

    /**
     * Pinning sits under content/ like edits, whereas picks and flags sit under comments/.
     */
    @POST("{siteId}/{containerId}/content/{contentId}/pin")
    Call<Void> pinComment(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/content/{contentId}/pin")
    Call<Void> unpinComment(@Path("siteId") String siteId,
                            @Path("containerId") String containerId,
                            @Path("contentId") String contentId);

    @POST("{siteId}/{containerId}/comments/{contentId}/pick")
    Call<Void> editorPickComment(@Path("siteId") String siteId,
                                 @Path("containerId") String containerId,
                                 @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/comments/{contentId}/pick")
    Call<Void> removeEditorPickComment(@Path("siteId") String siteId,
                                       @Path("containerId") String containerId,
                                       @Path("contentId") String contentId);

    /**
     * The only toggle that carries a body: setting a flag sends FlagCommentRequest, while
     * unflagComment clears it with a bodiless DELETE.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/flag")
    Call<Void> flagComment(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("contentId") String contentId,
                           @Body FlagCommentRequest request);

    @DELETE("{siteId}/{containerId}/comments/{contentId}/flag")
    Call<Void> unflagComment(@Path("siteId") String siteId,
                             @Path("containerId") String containerId,
                             @Path("contentId") String contentId);

    /**
     * The query names give the container window in days and the content window in hours, both
     * passed as strings; any null argument is dropped from the query.
     */
    @GET("{siteId}/trending")
    Call<TrendingResponse> trendingList(@Path("siteId") String siteId,
                                        @Query("content_container_window_days") String contentContainerWindowDays,
                                        @Query("limit") String limit,
                                        @Query("content_window_hours") String contentWindowHours,
                                        @Query("sorted_by") String sortedBy);

    /**
     * Both lookups return CommentContainerByIdResponse under the contentcontainer/ prefix; this
     * one matches by container_id, commentContainerByUUID by content_container_uuid.
     */
    @GET("{siteId}/contentcontainer/id")
    Call<CommentContainerByIdResponse> commentContainerById(@Path("siteId") String siteId,
                                                            @Query("container_id") String containerId);

    @GET("{siteId}/contentcontainer/uuid")
    Call<CommentContainerByIdResponse> commentContainerByUUID(@Path("siteId") String siteId,
                                                              @Query("content_container_uuid") String contentContainerUuid);

    /**
     * POST on the bare site path; the reply is decoded into CreateCommentContainerResponse.
     */
    @POST("{siteId}")
    Call<CreateCommentContainerResponse> createCommentContainer(@Path("siteId") String siteId,
                                                                @Body CreateCommentContainerRequest request);

    /**
     * Direct replies of one comment, paged by starting_from and limit, returned as the same list
     * type as top-level listings.
     */
    @GET("{siteId}/{containerId}/content/{contentId}/direct")
    Call<CommentsListResponse> commentReplies(@Path("siteId") String siteId,
                                               @Path("containerId") String containerId,
                                               @Path("contentId") String contentId,
                                               @Query("starting_from") String startingFrom,
                                               @Query("limit") String limit);

    /**
     * Moderation actions are separate POST paths with no body argument; Retrofit sends an empty
     * request body for them.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/enable")
    Call<Void> enableComment(@Path("siteId") String siteId,
                             @Path("containerId") String containerId,
                             @Path("contentId") String contentId);

    @POST("{siteId}/{containerId}/moderation/{contentId}/disable")
    Call<Void> disableComment(@Path("siteId") String siteId,
                              @Path("containerId") String containerId,
                              @Path("contentId") String contentId);

    /**
     * Settings are changed with POST to settings/, whereas the live blog interface uses PUT on the
     * container path.
     */
    @POST("{siteId}/{containerId}/settings")
    Call<Void> updateCommentContainerSettings(@Path("siteId") String siteId,
                                              @Path("containerId") String containerId,
                                              @Body UpdateCommentContainerSettingsRequest request);

    /**
     * Paged moderation queue for one container, decoded as a CommentsListResponse.
     */
    @GET("{siteId}/{containerId}/moderation")
    Call<CommentsListResponse> moderationList(@Path("siteId") String siteId,
                                              @Path("containerId") String containerId,
                                              @Query("starting_from") String startingFrom,
                                              @Query("limit") String limit);

    /**
     * Marking as spam and clearing it are two POST paths, spam and unspam, not a POST and DELETE
     * pair.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/spam")
    Call<Void> spamComment(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("contentId") String contentId);

    @POST("{siteId}/{containerId}/moderation/{contentId}/unspam")
    Call<Void> unspamComment(@Path("siteId") String siteId,
                             @Path("containerId") String containerId,
                             @Path("contentId") String contentId);

    /**
     * As with userComments, the second segment is a user id.
     */
    @GET("{siteId}/{userId}/profile")
    Call<CommentsProfileResponse> commentsProfile(@Path("siteId") String siteId,
                                                  @Path("userId") String userId);
}
