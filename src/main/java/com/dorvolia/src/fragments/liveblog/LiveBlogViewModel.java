/*
 * Drives a live blog screen by loading the story container, paging its stories together with their
 * authors, and adding new stories pushed over a web socket. Construction opens the socket,
 * registers the widget with analytics and fetches the container by id. A successful fetch stores
 * the container UUID, subscribes the socket to it and loads the first page; onCleared undoes the
 * analytics and socket steps. storyContents is the shared list: pages are appended to its end, and
 * live stories are inserted at index 0. Two flags let only one page request run at a time, and the
 * screen follows progress through storyLoadingInterface and storiesLoadedInterface, both of which
 * must be set before the first answer arrives.
 */
package com.dorvolia.src.fragments.liveblog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.StoryLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFAdInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.StoryContent;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFOpenProfileAction;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.liveblog.StoryResponse;
import com.dorvolia.src.model.network.liveblog.fetchStories.StoryListResponse;
import com.dorvolia.src.model.network.liveblog.storyContainer.StoryContainerResponse;
import com.dorvolia.src.model.network.liveblog.storyContainerById.StoryContainerByIdResponse;
import com.dorvolia.src.model.network.websocket.event.EventActionType;
import com.dorvolia.src.model.network.websocket.event.EventResponse;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.liveBlog.LiveBlogService;
import com.dorvolia.src.services.network.VFWebSocket;
import com.dorvolia.src.services.users.UsersService;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class LiveBlogViewModel extends AndroidViewModel implements VFWebSocket.WebSocketInterface {
    private SavedStateHandle savedState;
    private LiveBlogService liveBlogService = DorvoLia.liveBlogService;
    private UsersService usersService = DorvoLia.usersService;
    private AnalyticsService analyticsService = DorvoLia.analyticsService;

    private String containerId;

    private StoryContainerByIdResponse.StoryContainerSettings containerSettings;

    public VFLayoutInterface layoutInterface;
    public StoryLoadedInterface storiesLoadedInterface;
    private VFWebSocket webSocket;
    private UUID storyContainerUUID, subscriptionUUID;
    public StoryLoadingInterface storyLoadingInterface;
    public VFLoginInterface loginInterface;
    public VFCustomUIInterface customUIInterface;
    private VFArticleMetadata articleMetadata;
    public VFSettings settings;
    public VFActionsInterface actionsCallback;
    public VFAdInterface adInterface;

    public List<StoryContent> storyContents = new ArrayList<>();

    /**
     * Stays true until a loaded page reports no more content; after that, fetchStories only tells
     * the screen it cannot load more.
     */
    private boolean hasMoreStories = true;
    /**
     * Set while the first page (null cursor) is loading; isLoadingMoreStories covers later pages,
     * and either one blocks a new request.
     */
    private boolean isLoadingStories = false;
    private boolean isLoadingMoreStories = false;
    /**
     * Both ad values stay at their defaults (0 and 3) until setAdInterface is called.
     */
    private int adInterval;
    private int firstAdPosition = 3;

    /**
     * The same page size is used for the container request and for every page of stories.
     */
    private int limit = 10;
    private Date eventSessionStart = new Date();
    private UUID eventSessionUUID = UUID.randomUUID();

    public LiveBlogViewModel(Application application, SavedStateHandle savedState, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(application);

        this.containerId = containerId;
        this.savedState = savedState;
        this.articleMetadata = articleMetadata;
        this.loginInterface = loginInterface;
        this.settings = settings;

        // If the socket cannot be built, the exception is printed and webSocket stays null, which
        // onCleared checks for.
        try {
            webSocket = new VFWebSocket();
            // Registers this model so pushed events arrive in onNewEvent.
            webSocket.setWebSocketInterface(this);
        } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        // The same widget name is removed in onCleared, so the pair balances over the model's
        // life.
        analyticsService.addWidget("vf-live-blog");

        fetchStoryContainer();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        analyticsService.removeWidget("vf-live-blog");
        if (webSocket != null) webSocket.close();
    }

    private enum SavedInstanceKeys {
        containerId,
        articleMetadata,
        settings
    }

    /**
     * A story newly created in this blog (not a reply to one) is fetched with its author and put
     * on top of the list, which is newest first.
     */
    @Override
    public void onNewEvent(EventResponse content) {
        // The container is matched by comparing its UUID's string form, which UUID.toString writes
        // in lower case, so a parentUUID sent in upper case does not match and the event is
        // ignored.
        if (content.event.action != EventActionType.created || content.event.payload == null
                || !storyContainerUUID.toString().equals(content.event.payload.parentUUID)) {
            return;
        }

        liveBlogService.fetchSingleStory(storyContainerUUID, UUID.fromString(content.event.contentUUID), new LiveBlogService.SingleStoryCallback() {
            @Override
            public void onSuccess(StoryResponse story) {
                if (story == null) return;

                usersService.getUserInfo(UUID.fromString(story.actorUUID), new UsersService.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserResponse user) {
                        storyContents.add(0, new StoryContent(story, user));
                        // The screen hears about the inserted story only through this
                        // loading-finished call.
                        storyLoadingInterface.storyContainerLoading(false);
                    }

                    @Override
                    public void onError(NetworkError error) {

                    }
                });
            }

            @Override
            public void onError(NetworkError error) {

            }
        });
    }

    public void fetchStoryContainer() {
        liveBlogService.getStoryContainer(
                containerId,
                limit,
                new LiveBlogService.StoryContainerCallback() {
                    @Override
                    public void onSuccess(StoryContainerResponse response) {
                        storyContainerUUID = UUID.fromString(response.contentContainerUUID);
                        containerSettings = response.container.settings;
                        
                        // The subscription is started before the first page is requested, so live
                        // events may begin arriving while that page is still loading.
                        subscriptionUUID = webSocket.startChatSubscription(storyContainerUUID);
                        // A null cursor marks this as the first page.
                        fetchStories(null);
                    }

                    @Override
                    public void onError(NetworkError error) {
                        storyLoadingInterface.storyContainerLoading(false);
                    }
                });
    }

    public void fetchStories(String cursor) {
        // A call made while any page is loading is dropped, not queued.
        if (isLoadingStories || isLoadingMoreStories) {
            return;
        }

        if (!hasMoreStories) {
            storyLoadingInterface.storyContainerCanLoadMore(false);
            return;
        }

        // The cursor decides which flag and which listener are used; endStoriesLoading is given
        // the same cursor so that it clears the matching one.
        if (cursor == null) {
            isLoadingStories = true;
            storyLoadingInterface.storyContainerLoading(true);
        } else {
            isLoadingMoreStories = true;
            storiesLoadedInterface.storiesLoadingMore(true);
        }

        liveBlogService.fetchStories(
                storyContainerUUID,
                limit,
                cursor,
                new LiveBlogService.FetchStoriesCallback() {
                    @Override
                    public void onSuccess(StoryListResponse response) {
                        List<UUID> authors = new ArrayList<>();
                        // One author per story, in the same order and with duplicates kept, so the
                        // users that come back can be matched by index.
                        for (StoryResponse story : response.contents) {
                            authors.add(UUID.fromString(story.actorUUID));
                        }

                        // The users come back in the order of the stories; a story whose author
                        // is not found is left out.
                        usersService.getUsersInfo(authors, new UsersService.UsersInfoCallback() {
                            @Override
                            public void onSuccess(List<UserResponse> users) {
                                // For stories A, B and C with users [u1, null, u3], A and C are
                                // appended and B is left out.
                                for (int i = 0; i < users.size(); i++) {
                                    if (users.get(i) != null) {
                                        storyContents.add(new StoryContent(response.contents.get(i), users.get(i)));
                                    }
                                }
                                // Updated only when both requests succeed; on an error the flag
                                // keeps its value, so the same page can be asked for again.
                                hasMoreStories = response.moreAvailable;
                                endStoriesLoading(cursor);
                            }

                            @Override
                            public void onError(NetworkError error) {
                                endStoriesLoading(cursor);
                            }
                        });
                    }

                    @Override
                    public void onError(NetworkError error) {
                        endStoriesLoading(cursor);
                    }
                });
    }

    /**
     * Clears the flag fetchStories set for this cursor and tells the listener that was told the
     * load began.
     */
    private void endStoriesLoading(String cursor) {
        if (cursor == null) {
            isLoadingStories = false;
            storyLoadingInterface.storyContainerLoading(false);
        } else {
            isLoadingMoreStories = false;
            storiesLoadedInterface.storiesLoadingMore(false);
        }
    }

    /**
     * Does nothing when no actions callback is set; otherwise it passes the user's UUID, which
     * must be well formed, with the open profile action type.
     */
    public void openProfile(UserResponse user) {
        if (actionsCallback == null) return;

        VFActionData data = new VFActionData();
        data.setOpenProfileAction(new VFOpenProfileAction(UUID.fromString(user.uuid)));
        actionsCallback.onNewAction(VFActionType.openProfilePressed, data);
    }

    /**
     * Both values are asked for once, with a null argument, and kept until this is called again.
     */
    public void setAdInterface(VFAdInterface adInterface) {
        this.adInterface = adInterface;
        this.adInterval = adInterface.getAdInterval(null);
        this.firstAdPosition = adInterface.getFirstAdPosition(null);
    }

    /**
     * storyContainerCanLoadMore(false) is sent when a page is requested after the last one was
     * loaded.
     */
    public interface StoryLoadingInterface {
        void storyContainerCanLoadMore(boolean canMore);
        void storyContainerLoading(boolean isLoading);
    }
}
