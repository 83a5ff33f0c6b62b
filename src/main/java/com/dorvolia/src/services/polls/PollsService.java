/*
 * Wraps the polls REST endpoints: each public method builds a PollsApiService from the
 * PollsRestClient singleton, enqueues one asynchronous Retrofit call scoped to DorvoLia.siteUUID
 * in upper case, and forwards the outcome to a callback interface for that operation. Reading and
 * voting attach a tracker id taken from SessionManager, so initialize must run before those two
 * methods, while removing, closing and creating never touch the session. Transport failures reach
 * onError as a NetworkError built from the exception message. Only getPollContainer also treats a
 * missing body as an error; the other methods hand the body to onSuccess as received, whatever the
 * HTTP status.
 */
package com.dorvolia.src.services.polls;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.polls.createPoll.CreatePollRequest;
import com.dorvolia.src.model.network.polls.pollContainer.PollContainerResponse;
import com.dorvolia.src.model.network.polls.updatePoll.UpdatePollRequest;
import com.dorvolia.src.model.network.polls.vote.VotePollRequest;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.network.clients.PollsRestClient;
import com.dorvolia.src.services.network.services.PollsApiService;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollsService {
    /**
     * Set by initialize and null before then, so getTrackerUUID would throw if getPollContainer or
     * votePoll ran first.
     */
    private SessionManager sessionManager;

    private static PollsService instance;

    public static PollsService getInstance() {
        if (instance == null) {
            instance = new PollsService();
        }
        return instance;
    }

    public void initialize() {
        sessionManager = SessionManager.getInstance();
    }

    public void getPollContainer(UUID containerUUID, final PollContainerCallback callback) {
        PollsApiService client = PollsRestClient.getInstance().createService(PollsApiService.class);
        Call<PollContainerResponse> call = client.pollContainer(DorvoLia.siteUUID.toUpperCase(),
                containerUUID.toString(), getTrackerUUID());
        call.enqueue(new Callback<PollContainerResponse>() {
            @Override
            public void onResponse(Call<PollContainerResponse> call, Response<PollContainerResponse> response) {
                // A missing body, as on an error status or an unparsable payload, is reported with
                // the HTTP code instead of reaching onSuccess.
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new NetworkError("Could not parse container", response.code()));
                }
            }

            @Override
            public void onFailure(Call<PollContainerResponse> call, Throwable throwable) {
                callback.onError(new NetworkError(throwable.getLocalizedMessage()));
            }
        });
    }

    /**
     * Returns null for logged-in users and the SessionManager visitor id for anonymous visitors,
     * so only anonymous requests carry a tracker value.
     */
    private String getTrackerUUID() {
        return sessionManager.isLoggedIn() ? null : sessionManager.getVisitorId();
    }

    public void votePoll(UUID containerUUID, UUID pollUUID, UUID optionUUID, final VotePollCallback callback) {
        // The chosen option and the tracker id go into the request body, while the container and
        // poll ids are passed as separate call arguments.
        VotePollRequest request = new VotePollRequest(optionUUID.toString(), getTrackerUUID());

        PollsApiService client = PollsRestClient.getInstance().createService(PollsApiService.class);
        Call<PollContainerResponse> call = client.votePoll(DorvoLia.siteUUID.toUpperCase(),
                containerUUID.toString(), pollUUID.toString(), request);

        call.enqueue(new Callback<PollContainerResponse>() {
            @Override
            public void onResponse(Call<PollContainerResponse> call, Response<PollContainerResponse> response) {
                // Any HTTP response lands here, so an error status arrives as onSuccess with a
                // null body rather than as onError.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PollContainerResponse> call, Throwable throwable) {
                callback.onError(new NetworkError(throwable.getLocalizedMessage()));
            }
        });
    }


    public void removePoll(UUID containerUUID, UUID pollUUID, final RemovePollCallback callback) {
        PollsApiService client = PollsRestClient.getInstance().createService(PollsApiService.class);
        Call<Void> call = client.removePoll(DorvoLia.siteUUID.toUpperCase(),
                containerUUID.toString(), pollUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A Void body is always null, so onSuccess receives null for every HTTP status,
                // error statuses included.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                callback.onError(new NetworkError(throwable.getLocalizedMessage()));
            }
        });
    }


    public void updatePoll(UUID containerUUID, UUID pollUUID, final UpdatePollCallback callback) {
        // The request is built from an empty string and sent to the closePoll endpoint; the method
        // takes no other poll data from its caller.
        UpdatePollRequest request = new UpdatePollRequest("");
        PollsApiService client = PollsRestClient.getInstance().createService(PollsApiService.class);
        Call<PollContainerResponse> call = client.closePoll(DorvoLia.siteUUID.toUpperCase(),
                containerUUID.toString(), pollUUID.toString(), request);
        call.enqueue(new Callback<PollContainerResponse>() {
            @Override
            public void onResponse(Call<PollContainerResponse> call, Response<PollContainerResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PollContainerResponse> call, Throwable throwable) {
                callback.onError(new NetworkError(throwable.getLocalizedMessage()));
            }
        });
    }

    /**
     * uuid is the container the poll is created under, and title, description and questions all go
     * into the CreatePollRequest constructor.
     */
    public void createPoll(UUID uuid, String title, String description, List<CreatePollRequest.CreatePollQuestion> questions, final CreatePollCallback callback) {
        CreatePollRequest body = new CreatePollRequest(title, description, questions);
        PollsApiService client = PollsRestClient.getInstance().createService(PollsApiService.class);
        Call<PollContainerResponse> call = client.createPoll(DorvoLia.siteUUID.toUpperCase(), uuid.toString(), body);

        call.enqueue(new Callback<PollContainerResponse>() {
            @Override
            public void onResponse(Call<PollContainerResponse> call, Response<PollContainerResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PollContainerResponse> call, Throwable throwable) {
                callback.onError(new NetworkError(throwable.getLocalizedMessage()));
            }
        });
    }


    /**
     * Retrofit invokes exactly one of onResponse or onFailure per enqueued call, so each of these
     * callbacks gets exactly one of onSuccess or onError per request.
     */
    public interface PollContainerCallback {
        void onSuccess(PollContainerResponse pollContainerResponse);
        void onError(NetworkError error);
    }

    public interface VotePollCallback{
        void onSuccess(PollContainerResponse pollContainerResponse);
        void onError(NetworkError error);
    }

    public interface RemovePollCallback {
        void onSuccess(Void aVoid);
        void onError(NetworkError error);
    }

    public interface UpdatePollCallback {
        void onSuccess(PollContainerResponse pollContainerResponse);
        void onError(NetworkError error);
    }

    public interface CreatePollCallback {
        void onSuccess(PollContainerResponse pollContainerResponse);
        void onError(NetworkError error);
    }

}
