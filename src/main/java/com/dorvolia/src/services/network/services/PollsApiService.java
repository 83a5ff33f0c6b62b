/*
 * Retrofit endpoints for polls that live in a container, addressed by site id and container id.
 * Reading, voting, closing and creating all answer with the whole container, so a caller can
 * redraw from the returned state. Removing answers with no body.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.polls.createPoll.CreatePollRequest;
import com.dorvolia.src.model.network.polls.pollContainer.PollContainerResponse;
import com.dorvolia.src.model.network.polls.updatePoll.UpdatePollRequest;
import com.dorvolia.src.model.network.polls.vote.VotePollRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A container without a poll answers 404. A null tracker is left out of the URL.
 */
public interface PollsApiService {

    @GET("{siteId}/{containerId}")
    Call<PollContainerResponse> pollContainer(@Path("siteId") String siteId,
                                              @Path("containerId") String containerId,
                                              @Query("tracker") String tracker);

    /**
     * The vote goes in the JSON body, and pollId picks which poll of the container it counts for.
     */
    @POST("{siteId}/{containerId}/polls/{pollId}/vote")
    Call<PollContainerResponse> votePoll(@Path("siteId") String siteId,
                                         @Path("containerId") String containerId,
                                         @Path("pollId") String pollId,
                                         @Body VotePollRequest request);

    @PUT("{siteId}/{containerId}/polls/{pollId}")
    Call<PollContainerResponse> closePoll(@Path("siteId") String siteId,
                                          @Path("containerId") String containerId,
                                          @Path("pollId") String pollId,
                                          @Body UpdatePollRequest request);

    /**
     * The new poll is posted to the container's polls collection.
     */
    @POST("{siteId}/{containerId}/polls")
    Call<PollContainerResponse> createPoll(@Path("siteId") String siteId,
                                           @Path("containerId") String containerId,
                                           @Body CreatePollRequest request);

    /**
     * With Call<Void> no body is parsed, so success shows only in the response status code.
     */
    @DELETE("{siteId}/{containerId}/polls/{pollId}")
    Call<Void> removePoll(@Path("siteId") String siteId,
                          @Path("containerId") String containerId,
                          @Path("pollId") String pollId);
}
