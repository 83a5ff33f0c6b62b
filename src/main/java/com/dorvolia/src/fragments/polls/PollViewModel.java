/*
 * Loads one poll for a content container, sends votes, new polls and close requests for it, and
 * reports outcomes to the hosting fragment. The constructor starts the load, and its success
 * stores the container; voting and closing then read the poll UUID from that stored container.
 * Load and vote results arrive through service callbacks and are forwarded to PollLoadedInterface,
 * which must be assigned before those callbacks fire. Each write request first checks login
 * through the shared SessionManager.
 */
package com.dorvolia.src.fragments.polls;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.polls.createPoll.CreatePollRequest;
import com.dorvolia.src.model.network.polls.pollContainer.PollContainerResponse;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.polls.PollsService;

import java.util.List;
import java.util.UUID;

public class PollViewModel extends AndroidViewModel {

    /**
     * Fixed at construction and sent with the load, vote and create requests; null only when there
     * is nothing to load.
     */
    private UUID contentContainerUUID;

    /**
     * The public callback fields are reassigned by the fragment in each onCreate, so they point at
     * the current fragment instance rather than one that has been destroyed.
     */
    public AuthStateInterface authStateInterface;

    private PollContainerResponse pollContainerResponse;
    public VFCustomUIInterface customUIInterface;
    public VFLayoutInterface layoutInterface;
    public VFActionsInterface actionCallbacks;
    public VFLoginInterface loginInterface;
    public VFSettings settings;
    public PollLoadedInterface pollLoadedInterface;

    /**
     * Services are read from static DorvoLia fields when the model is built, so those fields must
     * already be set by then.
     */
    private PollsService pollsService = DorvoLia.pollsService;
    private AnalyticsService analyticsService = DorvoLia.analyticsService;
    private SessionManager sessionManager = SessionManager.getInstance();
    private SavedStateHandle savedState;

    /**
     * Builds the model and, given a container, starts loading it at once; results are reported
     * through pollLoadedInterface, which the fragment assigns after construction.
     */
    public PollViewModel(Application application, SavedStateHandle handle, UUID contentContainerUUID, VFLoginInterface loginInterface, VFSettings settings) {
        super(application);
        this.contentContainerUUID = contentContainerUUID;
        savedState = handle;
        this.loginInterface = loginInterface;
        this.settings = settings;
        // A fragment restored after the process was killed has no container to load; it closes.
        if (contentContainerUUID != null) {
            fetchPollContainer();
        }
    }

    private void fetchPollContainer() {
        pollsService.getPollContainer(contentContainerUUID, new PollsService.PollContainerCallback() {
            @Override
            public void onSuccess(PollContainerResponse response) {
                // Stored before the fragment is notified, so a vote triggered from the displayed
                // options finds the container already set.
                PollViewModel.this.pollContainerResponse = response;
                pollLoadedInterface.pollLoaded(pollContainerResponse);
            }

            @Override
            public void onError(NetworkError networkError) {
                // A 404 is reported separately because the fragment answers it by revealing the
                // poll creation area, while any other status goes to pollFailedToLoad.
                if (networkError.statusCode == 404) {
                    pollLoadedInterface.pollNotFound();
                } else {
                    pollLoadedInterface.pollFailedToLoad();
                }
            }
        });
    }

    public void votePollOption(PollContainerResponse.PollOptionResponse pollOptionResponse) {
        // Ignored until the container has loaded, because the poll UUID comes from it;
        // UUID.fromString throws IllegalArgumentException if either stored string is not a valid
        // UUID.
        if (this.pollContainerResponse == null) return;
        if (sessionManager.isLoggedIn()) {
            pollsService.votePoll(contentContainerUUID, UUID.fromString(pollContainerResponse.pollUUID), UUID.fromString(pollOptionResponse.optionUuid), new PollsService.VotePollCallback() {
                @Override
                public void onSuccess(PollContainerResponse response) {
                    // The updated container is passed to the fragment to redraw, but
                    // pollContainerResponse keeps the value from the first load.
                    pollLoadedInterface.pollLoaded(response);
                }

                @Override
                public void onError(NetworkError networkError) {
                    pollLoadedInterface.pollFailedToLoad();
                }
            });
        } else {
            // When logged out, the vote is not kept; login is started through loginInterface and
            // the user must vote again afterwards.
            loginInterface.startLogin();
        }
    }

    /**
     * Sends a new poll to the content container. When logged out this does nothing, and unlike
     * voting it does not start login.
     */
    public void createPoll(String desc, String title, List<CreatePollRequest.CreatePollQuestion> questions) {
        if (sessionManager.isLoggedIn()) {
            // On success the response is neither stored nor shown, and a failure is reported with
            // the same pollFailedToLoad used for a failed load.
            pollsService.createPoll(contentContainerUUID, desc, title, questions, new PollsService.CreatePollCallback() {
                @Override
                public void onSuccess(PollContainerResponse response) {
                }

                @Override
                public void onError(NetworkError networkError) {
                    pollLoadedInterface.pollFailedToLoad();
                }
            });
        }
    }

    /**
     * Reads pollContainerResponse without a null check, so callers must wait until the container
     * has loaded; results are not reported.
     */
    public void closePoll() {

        if (sessionManager.isLoggedIn()) {
            pollsService.updatePoll(UUID.fromString(pollContainerResponse.pollUUID), UUID.fromString(pollContainerResponse.pollUUID), new PollsService.UpdatePollCallback() {
                @Override
                public void onSuccess(PollContainerResponse response) {
                }

                @Override
                public void onError(NetworkError networkError) {
                }
            });
        }
    }

    /**
     * Implemented by the fragment: exactly one method is called per load or vote outcome.
     */
    interface PollLoadedInterface {
        void pollLoaded(PollContainerResponse response);
        void pollNotFound();
        void pollFailedToLoad();
    }

    private enum SavedInstanceKeys {
        contentContainerUUID, settings
    }
}
