/*
 * Declares the live blog endpoints as a Retrofit interface; a proxy from createService turns each
 * method into a Call whose relative path is filled from the siteId, containerId and contentId
 * arguments and resolved against the client's base URL. Calls typed Call<Void> discard the
 * response body, so callers learn only the status; the others are decoded by Gson into the named
 * response types. Path values are URL-encoded, so a slash inside an id becomes %2F and cannot add
 * a segment.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.liveblog.StoryResponse;
import com.dorvolia.src.model.network.liveblog.createStory.CreateStoryRequest;
import com.dorvolia.src.model.network.liveblog.createStoryContainer.CreateStoryContainerRequest;
import com.dorvolia.src.model.network.liveblog.createStoryContainer.CreateStoryContainerResponse;
import com.dorvolia.src.model.network.liveblog.fetchStories.StoryListResponse;
import com.dorvolia.src.model.network.liveblog.replyStory.ReplyStoryRequest;
import com.dorvolia.src.model.network.liveblog.storyContainer.StoryContainerResponse;
import com.dorvolia.src.model.network.liveblog.updateStoryContainerSettings.UpdateStoryContainerSettingsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveBlogApiService {

    /**
     * Shares the bare {siteId} path with createStoryContainer and differs only by verb; with
     * siteId "s", containerId "c" and limit "20" this requests s?container_id=c&limit=20. A null
     * query value drops that parameter.
     */
    @GET("{siteId}")
    Call<StoryContainerResponse> storyContainer(@Path("siteId") String siteId,
                                                @Query("container_id") String containerId,
                                                @Query("limit") String limit);

    /**
     * Paged listing: limit and starting_from are sent as strings, and a null startingFrom leaves
     * the parameter out.
     */
    @GET("{siteId}/{containerId}/posts")
    Call<StoryListResponse> storyList(@Path("siteId") String siteId,
                                      @Path("containerId") String containerId,
                                      @Query("limit") String limit,
                                      @Query("starting_from") String startingFrom);

    /**
     * POST with no response body; the request object is serialized to JSON by the Gson converter.
     */
    @POST("{siteId}/{containerId}/posts")
    Call<Void> newStory(@Path("siteId") String siteId,
                        @Path("containerId") String containerId,
                        @Body CreateStoryRequest request);

    /**
     * A reply names its parent by contentId on the same posts path used for creating a story.
     */
    @POST("{siteId}/{containerId}/posts/{contentId}")
    Call<Void> replyStory(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("contentId") String contentId,
                          @Body ReplyStoryRequest request);

    @GET("{siteId}/{containerId}/posts/single/{contentId}")
    Call<StoryResponse> singleStory(@Path("siteId") String siteId,
                                    @Path("containerId") String containerId,
                                    @Path("contentId") String contentId);

    /**
     * All requested ids travel in the one uuids query value, sent as a single string.
     */
    @GET("{siteId}/{containerId}/posts/selection")
    Call<StoryListResponse> storySelection(@Path("siteId") String siteId,
                                           @Path("containerId") String containerId,
                                           @Query("uuids") String uuids);

    @PUT("{siteId}/{containerId}")
    Call<Void> updateStoryContainerSettings(@Path("siteId") String siteId,
                                            @Path("containerId") String containerId,
                                            @Body UpdateStoryContainerSettingsRequest request);

    /**
     * Like and dislike routes sit under comments/; POST sets them and DELETE on the same path
     * clears them, e.g. s/c/comments/x/like for siteId "s", containerId "c" and contentId "x".
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/like")
    Call<Void> likeStory(@Path("siteId") String siteId,
                         @Path("containerId") String containerId,
                         @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/comments/{contentId}/like")
    Call<Void> unlikeStory(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("contentId") String contentId);

    @POST("{siteId}/{containerId}/comments/{contentId}/dislike")
    Call<Void> dislikeStory(@Path("siteId") String siteId,
                            @Path("containerId") String containerId,
                            @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/comments/{contentId}/dislike")
    Call<Void> undislikeStory(@Path("siteId") String siteId,
                              @Path("containerId") String containerId,
                              @Path("contentId") String contentId);

    @DELETE("{siteId}/{containerId}/{contentId}")
    Call<Void> deleteStory(@Path("siteId") String siteId,
                           @Path("containerId") String containerId,
                           @Path("contentId") String contentId);

    @POST("{siteId}")
    Call<CreateStoryContainerResponse> createStoryContainer(@Path("siteId") String siteId,
                                                            @Body CreateStoryContainerRequest request);
}
