/*
 * Runs a live comment section for one article: it resolves the comment container for containerId,
 * keeps two ordered row lists (all comments and featured comments), and pushes them to UI listener
 * interfaces. The constructor restores its arguments from SavedStateHandle, opens a websocket,
 * registers local broadcast receivers and calls fetchContainerData. A successful full container
 * fetch sets commentContainerUUID, starts socket subscriptions and requests the first page of both
 * filters; each page then goes through fetchUsersForComments and updateComments, which build
 * COMMENT, DIVIDER, AD and WRITE_REPLY rows. Socket events reach onNewEvent, which mostly
 * re-fetches one comment and patches it into both lists, and user actions are sent to the
 * live-comments service or raised as action callbacks. Most changes end in setSelectedFilter,
 * which republishes the current list, so the listener fields are expected to be assigned before
 * any network reply arrives.
 */
package com.dorvolia.src.fragments.previewcomments;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.fragments.bottompicker.BottomPickerFragment;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.CommentsLoadedInterface;
import com.dorvolia.src.interfaces.NotificationsCountLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFAdInterface;
import com.dorvolia.src.interfaces.VFContentScrollPositionInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.CommentNode;
import com.dorvolia.src.model.local.PickerOption;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFColors;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.local.VFNewCommentAction;
import com.dorvolia.src.model.local.VFOpenProfileAction;
import com.dorvolia.src.model.local.VFProfilePresentationType;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.bootstrap.BootstrapResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.model.network.comments.fetchComments.CommentsListResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.notifications.contentContainer.ContentContainerSubscribeResponse;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscribeResponse;
import com.dorvolia.src.model.network.websocket.event.EventActionType;
import com.dorvolia.src.model.network.websocket.event.EventResponse;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.bootstrap.BootstrapService;
import com.dorvolia.src.services.liveComments.LiveCommentsService;
import com.dorvolia.src.services.network.VFWebSocket;
import com.dorvolia.src.services.notifications.NotificationsService;
import com.dorvolia.src.services.persistence.PersistenceService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.services.users.UsersService;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class PreviewCommentsViewModel extends AndroidViewModel implements VFWebSocket.WebSocketInterface {
    /**
     * Used to start the login flow whenever an action needs a signed-in user and the session has
     * none.
     */
    public VFLoginInterface loginInterface;
    public String containerId;
    public VFSettings settings;
    /**
     * Page size sent with every top-level and reply request; it is also reported with the ad
     * analytics events.
     */
    public int paginationSize;
    /**
     * Site section every service call is scoped to; taken from the constructor, a default site id,
     * or restored state.
     */
    public UUID sectionUUID;
    /**
     * Running count of top-level comments by other users announced over the socket; each new one
     * increments it before it is passed to newContentNotificationInterface.
     */
    public int commentsCreatedSince = 0;
    /**
     * Set to true by updateComments when the featured list grows past featuredTabThreshold and the
     * featured filter is selected automatically.
     */
    public boolean shouldReverseFilters;
    /**
     * Wall-clock milliseconds of the last onPause; stays null until the first pause, so onResume
     * skips engagement logging until then.
     */
    private Long hiddenTimeStart;
    /**
     * Wall-clock milliseconds of the last onResume; the visible time logged on the next resume is
     * measured from here to the pause.
     */
    private Long shownTimeStart;
    /**
     * Makes logContainerLoad fire at most once per view model, on the first finished first-page
     * load.
     */
    private boolean loggedContainerLoad;
    private SavedStateHandle savedState;
    /**
     * Number of top-level comments between ads; zero until setAdInterface runs, and zero makes
     * insertAdIfNeeded return at once so no ads are placed.
     */
    private int adInterval;
    private VFSortType selectedSort = VFSortType.newest;
    /**
     * Number of replies requested with each top-level comment in a page.
     */
    private int repliesSize;
    /**
     * Featured row count (rows, not comments: each comment brings a divider) above which
     * updateComments switches to the featured filter once.
     */
    private int featuredTabThreshold;
    private VFArticleMetadata articleMetadata;
    private VFFilterType selectedFilter = VFFilterType.allComments;
    /**
     * The services are read from static fields of the shared app object, so all instances of this
     * view model use the same service objects.
     */
    private BootstrapService bootstrapService = DorvoLia.bootstrapService;
    private AnalyticsService analyticsService = DorvoLia.analyticsService;
    private NotificationsService notificationsService = DorvoLia.notificationsService;
    private LiveCommentsService liveCommentsService = DorvoLia.liveCommentsService;
    private PersistenceService persistenceService = DorvoLia.persistenceService;
    private UsersService usersService = DorvoLia.usersService;
    /**
     * Guards the automatic switch to the featured filter so it happens at most once, even if later
     * pages keep the list above the threshold.
     */
    private boolean performedInitialFeaturedFocus;
    /**
     * Reported with ad analytics; no method shown here changes it from its default of zero.
     */
    private int scrollDepth;
    /**
     * Total visible content count from the most recent container fetch; reported with ad
     * analytics.
     */
    private int commentCount = 0;
    /**
     * Start time and id of this view model's analytics session; every analytics call carries both,
     * so they stay fixed for its lifetime.
     */
    private Date eventSessionStart = new Date();
    private UUID eventSessionUUID = UUID.randomUUID();
    /**
     * User ids, as strings, that mark a comment's author: each new CommentContent is told whether
     * String.valueOf(user.id) is in this list.
     */
    private List<String> authorIds = new ArrayList<>();
    /**
     * Pre-incremented on each engagement log, so the first logged value is 1.
     */
    private int focuses = 0;
    /**
     * Node uuids whose ad view was already logged, so logAdView reports each ad row once however
     * often it scrolls into view.
     */
    private List<UUID> viewedAds = new ArrayList<>();
    public SessionManager sessionManager = SessionManager.getInstance();
    /**
     * Rows for the all-comments filter in display order; replies are not rows but children inside
     * their parent's CommentContent. setSelectedSort replaces this list with a new object, which
     * is why network callbacks compare list identity before writing.
     */
    public List<CommentNode> commentContents = new ArrayList<>();
    /**
     * Rows for the featured filter; built the same way but never reset by a sort change.
     */
    public List<CommentNode> featuredCommentContents = new ArrayList<>();
    public VFActionsInterface actionsCallback;
    public VFAdInterface adInterface;
    public FlagReasonInterface flagReasonInterface;
    public UserTypingInterface userTypingInterface;
    public VFCustomUIInterface customUIInterface;
    public AuthStateInterface authStateInterface;
    public NotificationsCountLoadedInterface notificationsCountLoadedInterface;
    public NewContentNotificationInterface newContentNotificationInterface;
    public SharePromptInterface sharePromptInterface;
    public FilterUpdatedInterface filterUpdatedInterface;
    public CommentsLoadedInterface commentsLoadedInterface;
    /**
     * Settings from the latest container fetch; insertWriteReplyIfNeeded and generateOptions read
     * it directly, so they rely on a fetch having completed.
     */
    public CommentContainerByIdResponse.CommentContainerSettings commentContainerSettings;
    public VFContentScrollPositionInterface scrollPositionInterface;
    public CommentLoadingInterface commentLoadingInterface;
    public VFLayoutInterface layoutInterface;
    public UUID contentScrollUUID;
    /**
     * Number of top-level comments before the first ad; 3 until setAdInterface replaces it.
     */
    private int firstAdPosition = 3;
    /**
     * Loading flags come in pairs per filter: the plain flag covers a first-page load and the
     * "more" flag a paginated load. fetchComments returns while either flag of its filter is set,
     * so each filter has at most one request in flight.
     */
    private boolean hasMorePickedComments = true;
    private boolean isLoadingPickedComments = false;
    private boolean isLoadingMorePickedComments = false;
    private boolean hasMoreComments = true;
    private boolean isLoadingComments = false;
    private boolean isLoadingMoreComments = false;
    /**
     * Stays null when the constructor returns early for an unsupported SDK or when creating the
     * socket throws.
     */
    private VFWebSocket webSocket;
    private UUID subscriptionUUID;
    /**
     * Container UUID from the first full container fetch; null until then, and fetchComments,
     * setSelectedSort and logEngagementEvent do nothing while it is null.
     */
    private UUID commentContainerUUID;
    /**
     * Write action requested while signed out; consumePendingAction replays it with
     * pendingActionType after an auth change and then clears it.
     */
    private VFActionData pendingAction;
    private VFActionType pendingActionType;
    private UUID notificationsSubscriptionUUID;
    /**
     * A mute or unmute re-applies the current sort, which clears the all-comments list and fetches
     * it again so muted authors' comments are dropped or restored.
     */
    private BroadcastReceiver muteChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setSelectedSort(selectedSort);
        }
    };
    /**
     * Refreshes the notification badge count when another component asks for it.
     */
    private BroadcastReceiver notificationChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getNotifications();
        }
    };
    /**
     * On sign-in or sign-out it updates auth-dependent UI, zeroes or reloads the badge,
     * republishes the current list so rows redraw for the new user, and replays any write action
     * saved while signed out.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            authStateInterface.authStateChanged();
            if (!sessionManager.isLoggedIn()) {
                notificationsCountLoadedInterface.notificationsCountLoaded(0);
            } else {
                getNotifications();
            }
            setSelectedFilter(selectedFilter);
            consumePendingAction();
        }
    };

    /**
     * Stores the arguments, lets saved state override them, checks the container id and, unless
     * the bootstrap config marks the SDK unsupported, opens the websocket, registers receivers and
     * starts the full container fetch. It throws IllegalArgumentException for a null or blank
     * containerId.
     */
    public PreviewCommentsViewModel(Application application,
                                    SavedStateHandle savedState,
                                    String containerId,
                                    VFArticleMetadata articleMetadata,
                                    VFLoginInterface loginInterface,
                                    VFSettings settings,
                                    int paginationSize,
                                    VFSortType sortType,
                                    int repliesSize,
                                    int featuredTabThreshold,
                                    UUID siteUUID) {
        super(application);

        this.containerId = containerId;
        this.savedState = savedState;
        this.articleMetadata = articleMetadata;
        this.loginInterface = loginInterface;
        this.settings = settings;
        this.paginationSize = paginationSize;
        this.selectedSort = sortType;
        this.featuredTabThreshold = featuredTabThreshold;
        this.repliesSize = repliesSize;
        // A null siteUUID falls back to parsing the site id held in the shared app object.
        this.sectionUUID = siteUUID == null ? UUID.fromString(DorvoLia.siteUUID) : siteUUID;

        // Restore runs before persist: after process recreation the saved values win over the
        // constructor arguments, and on first creation persist simply records the arguments.
        fetchFromSavedState();
        persistToSavedState();

        // Validation runs after the restore, so a containerId recovered from saved state is the
        // one that is checked.
        if (!isContainerIdValid(this.containerId)) {
            throw new IllegalArgumentException("containerId is invalid");
        }

        // isSDKEnabled is true while no bootstrap response exists, so only a loaded config that
        // rejects this SDK version stops setup here.
        if (!isSDKEnabled()) {
            return;
        }

        try {
            webSocket = new VFWebSocket();
            webSocket.setWebSocketInterface(this);
        } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException e) {
            // A failed socket creation is only printed; webSocket stays null and setup continues.
            e.printStackTrace();
        }

        analyticsService.addWidget("vf-conversations");
        persistenceService.logVisit(this.containerId);
        // Receivers are registered only after the SDK check, so an early return leaves none
        // registered.
        setupSubscriptions();
        // false requests the full load: container UUID, socket subscriptions, both first pages and
        // the page-view event.
        fetchContainerData(false);

        // The badge is only loaded for a signed-in user; authStateReceiver handles later sign-ins.
        if (sessionManager.isLoggedIn()) {
            getNotifications();
        }
    }

    /**
     * Each key is read only when present, so any key missing from the saved state leaves the
     * constructor's value in place.
     */
    private void fetchFromSavedState() {
        if (savedState.contains(SavedInstanceKeys.containerId.toString())) {
            containerId = savedState.get(SavedInstanceKeys.containerId.toString());
        }

        if (savedState.contains(SavedInstanceKeys.sectionUUID.toString())) {
            sectionUUID = savedState.get(SavedInstanceKeys.sectionUUID.toString());
        }

        if (savedState.contains(SavedInstanceKeys.articleMetadata.toString())) {
            articleMetadata = savedState.get(SavedInstanceKeys.articleMetadata.toString());
        }

        if (savedState.contains(SavedInstanceKeys.settings.toString())) {
            // Only the colors object is saved, so a restored VFSettings is rebuilt from the colors
            // alone.
            settings = new VFSettings((VFColors) savedState.get(SavedInstanceKeys.settings.toString()));
        }

        if (savedState.contains(SavedInstanceKeys.paginationSize.toString())) {
            paginationSize = savedState.get(SavedInstanceKeys.paginationSize.toString());
        }

        if (savedState.contains(SavedInstanceKeys.selectedSort.toString())) {
            selectedSort = savedState.get(SavedInstanceKeys.selectedSort.toString());
        }

        if (savedState.contains(SavedInstanceKeys.repliesSize.toString())) {
            repliesSize = savedState.get(SavedInstanceKeys.repliesSize.toString());
        }

        if (savedState.contains(SavedInstanceKeys.featuredTabThreshold.toString())) {
            featuredTabThreshold = savedState.get(SavedInstanceKeys.featuredTabThreshold.toString());
        }
    }

    /**
     * Writes every restorable value under its SavedInstanceKeys name so fetchFromSavedState can
     * recover it after recreation; settings must be non-null because its colors field is read.
     */
    private void persistToSavedState() {
        savedState.set(SavedInstanceKeys.containerId.toString(), containerId);
        savedState.set(SavedInstanceKeys.sectionUUID.toString(), sectionUUID);
        savedState.set(SavedInstanceKeys.articleMetadata.toString(), articleMetadata);
        savedState.set(SavedInstanceKeys.paginationSize.toString(), paginationSize);
        savedState.set(SavedInstanceKeys.repliesSize.toString(), repliesSize);
        savedState.set(SavedInstanceKeys.settings.toString(), settings.colors);
        savedState.set(SavedInstanceKeys.selectedSort.toString(), selectedSort);
        savedState.set(SavedInstanceKeys.featuredTabThreshold.toString(), featuredTabThreshold);
    }

    /**
     * Returns false until the bootstrap response is loaded, and true only when enableCommentSort
     * is exactly 1.
     */
    public boolean isSortingEnabled() {
        BootstrapResponse.BootstrapResult response = bootstrapService.getBootstrapResponse();

        if (response == null) {
            return false;
        }

        return response.settings.enableCommentSort == 1;
    }

    private boolean isContainerIdValid(String containerId) {
        // Trimming makes a whitespace-only id invalid as well as a null or empty one.
        if (containerId == null || containerId.trim().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Listens for app-wide auth, notification-refresh and mute events through
     * LocalBroadcastManager; muteChangeReceiver is registered under two actions.
     */
    private void setupSubscriptions() {
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(
                authStateReceiver, new IntentFilter("USER_AUTH_CHANGE"));
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(
                notificationChangeReceiver, new IntentFilter("REFRESH_NOTIFICATIONS"));
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(
                muteChangeReceiver, new IntentFilter("USER_MUTED"));
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(
                muteChangeReceiver, new IntentFilter("USER_UNMUTED"));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        analyticsService.removeWidget("vf-conversations");
        // When the constructor returned early there is no socket and these receivers were never
        // registered. LocalBroadcastManager treats unregistering an unknown receiver as a no-op.
        if (webSocket != null) webSocket.close();
        LocalBroadcastManager.getInstance(DorvoLia.context).unregisterReceiver(authStateReceiver);
        LocalBroadcastManager.getInstance(DorvoLia.context).unregisterReceiver(notificationChangeReceiver);
        // One unregister call removes muteChangeReceiver for both of its actions, since
        // LocalBroadcastManager drops every filter registered for that receiver.
        LocalBroadcastManager.getInstance(DorvoLia.context).unregisterReceiver(muteChangeReceiver);
    }

    /**
     * Loads the container by containerId. With shouldFetchCommentsOnly true it only refreshes the
     * settings and the comment count, as done after deletes, new comments and container updates;
     * with false it also resolves commentContainerUUID, starts subscriptions, requests both first
     * pages and logs a page view.
     */
    public void fetchContainerData(boolean shouldFetchCommentsOnly) {
        liveCommentsService.getCommentContainer(sectionUUID, containerId, new LiveCommentsService.CommentContainerCallback() {
            @Override
            public void onSuccess(CommentContainerByIdResponse result) {
                // A null result is reported the same way as a network error.
                if (result == null) {
                    commentsLoadedInterface.commentsFailedToLoad();
                    return;
                }

                commentContainerSettings = result.settings;

                if (!shouldFetchCommentsOnly) {
                    // Must be set before the fetchComments calls below, which return at once while
                    // commentContainerUUID is null.
                    commentContainerUUID = UUID.fromString(result.contentContainerUUID);
                    subscriptionUUID = webSocket.startSubscription(sectionUUID, commentContainerUUID);
                    notificationsSubscriptionUUID = webSocket.startNotificationsSusbcription();
                    // Both filters load in parallel; each uses its own loading flags and its own
                    // row list.
                    fetchComments(null, VFFilterType.allComments);
                    fetchComments(null, VFFilterType.featured);

                    analyticsService.logPageView(
                            eventSessionUUID,
                            containerId,
                            sectionUUID,
                            commentContainerUUID,
                            articleMetadata,
                            eventSessionStart
                    );
                }

                // The count comes back on every fetch, so comment-only refreshes still update the
                // visible total.
                commentCount = result.total_visible_content;

                // The second argument is true only for a full load, letting the listener tell an
                // initial load from a count refresh.
                commentsLoadedInterface.commentCountLoaded(
                        commentCount,
                        !shouldFetchCommentsOnly
                );
            }

            @Override
            public void onError(NetworkError networkError) {
                commentsLoadedInterface.commentsFailedToLoad();
            }
        });
    }


    /**
     * Returns false after switching to all comments when the featured list is exhausted, null when
     * there is no comment row to page from, and true when a next-page request was sent. The page
     * cursor is the contentUUID of the last COMMENT row.
     */
    public Boolean seeMoreCommentsPressed() {
        if (selectedFilter == VFFilterType.featured && hasMorePickedComments == false) {
            setSelectedFilter(VFFilterType.allComments);
            return false;
        }

        List<CommentNode> commentsList = commentContentsToUse(selectedFilter);

        int commentIndex = 0;
        // The loop keeps overwriting the index, so it ends on the last COMMENT row; for rows
        // [COMMENT, DIVIDER, AD, DIVIDER, COMMENT, DIVIDER] commentIndex is 4.
        for (int i = 0; i < commentsList.size(); i++) {
            if (commentsList.get(i).commentNodeType == CommentNode.CommentNodeType.COMMENT) {
                commentIndex = i;
            }
        }

        // Only true for an empty list, where the default index 0 is out of range.
        if (commentsList.size() <= commentIndex) {
            return null;
        }

        CommentContent lastComment = commentsList.get(commentIndex).commentContent;
        // A non-empty list without any COMMENT row leaves index 0 on a divider or ad row, whose
        // commentContent is null.
        if (lastComment == null) {
            return null;
        }

        actionsCallback.onNewAction(VFActionType.seeMoreCommentsPressed, null);

        // The selected filter picks both the analytics label and which list the next page extends.
        if (selectedFilter == VFFilterType.featured) {
            analyticsService.logLoadMoreClick(
                    eventSessionUUID,
                    containerId,
                    sectionUUID,
                    "featured",
                    commentContainerUUID,
                    articleMetadata,
                    eventSessionStart
            );

            fetchComments(lastComment.getComment().contentUUID, VFFilterType.featured);
        } else {
            analyticsService.logLoadMoreClick(
                    eventSessionUUID,
                    containerId,
                    sectionUUID,
                    "all",
                    commentContainerUUID,
                    articleMetadata,
                    eventSessionStart
            );

            fetchComments(lastComment.getComment().contentUUID, VFFilterType.allComments);
        }

        return true;
    }


    /**
     * startingFrom null requests a first page and shows the container spinner; a comment id
     * requests the page after that comment and shows the load-more spinner. The request is skipped
     * before the container UUID is known or while the same filter already has a request in flight.
     */
    public void fetchComments(String startingFrom, VFFilterType filterBy) {
        if (commentContainerUUID == null) return;

        if (filterBy == VFFilterType.allComments) {
            if ((isLoadingComments || isLoadingMoreComments)) return;
        } else if (filterBy == VFFilterType.featured) {
            if ((isLoadingPickedComments || isLoadingMorePickedComments)) return;
        }

        // Any filter other than allComments sets the featured flags, matching
        // commentContentsToUse.
        if (startingFrom == null) {
            if (filterBy == VFFilterType.allComments) {
                isLoadingComments = true;
            } else {
                isLoadingPickedComments = true;
            }
            commentLoadingInterface.commentContainerLoading(true);
        } else {
            if (filterBy == VFFilterType.allComments) {
                isLoadingMoreComments = true;
            } else {
                isLoadingMorePickedComments = true;
            }
            commentsLoadedInterface.commentsLoadingMore(true);
        }

        // Captures the list object the page is meant for; if setSelectedSort swaps in a new list
        // before the reply arrives, the identity checks below drop the stale page.
        List<CommentNode> requestList = commentContentsToUse(filterBy);
        liveCommentsService.getComments(sectionUUID, commentContainerUUID, paginationSize, repliesSize, startingFrom, selectedSort, filterBy.toString(), new LiveCommentsService.GetCommentsCallback() {
            @Override
            public void onSuccess(CommentsListResponse result) {
                if (requestList != commentContentsToUse(filterBy)) return;
                // An empty page ends pagination for its filter; only the all-comments case updates
                // the load-more control here.
                if (result.contents.size() == 0) {
                    if (filterBy == VFFilterType.allComments) {
                        hasMoreComments = false;
                        commentLoadingInterface.commentContainerCanLoadMore(false);
                    } else {
                        hasMorePickedComments = false;
                    }
                    // An empty first page clears the first-page flag; the featured path goes
                    // through finishLoading so the spinner reflects both filters.
                    if (startingFrom == null) {
                        if (filterBy == VFFilterType.allComments) {
                            isLoadingComments = false;
                            commentLoadingInterface.commentContainerLoading(isLoadingComments);
                        } else {
                            finishLoading(false, filterBy);
                        }
                    } else {
                        if (filterBy == VFFilterType.allComments) {
                            isLoadingMoreComments = false;
                            commentsLoadedInterface.commentsLoadingMore(isLoadingMoreComments);
                        } else if (filterBy == VFFilterType.featured) {
                            isLoadingMorePickedComments = false;
                            commentsLoadedInterface.commentsLoadingMore(isLoadingMorePickedComments);
                        }
                    }
                } else {
                    // Non-empty pages go on to fetch authors; the loading flags are cleared later
                    // in updateComments.
                    fetchUsersForComments(result.contents, result.moreAvailable, startingFrom != null, filterBy);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                if (requestList != commentContentsToUse(filterBy)) return;
                finishLoading(startingFrom != null, filterBy);
            }
        });
    }

    /**
     * Resolves each comment's author, builds its CommentContent and places it. The user list is
     * read by index in step with comments, and a null user drops that comment. Top-level comments,
     * whose parent is the container, are appended with a divider; replies are attached inside the
     * thread that contains their parent. A user lookup error adds nothing but still finishes the
     * load.
     */
    private void fetchUsersForComments(List<CommentResponse> comments, boolean moreAvailable, boolean isLoadingMore, VFFilterType filterBy) {
        List<UUID> commentUUIDs = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            commentUUIDs.add(UUID.fromString(comments.get(i).actorUUID));
        }

        List<CommentNode> requestList = commentContentsToUse(filterBy);
        usersService.getUsersInfo(commentUUIDs, new UsersService.UsersInfoCallback() {
            @Override
            public void onSuccess(List<UserResponse> result) {
                if (requestList != commentContentsToUse(filterBy)) return;
                for (int i = 0; i < comments.size(); i++) {
                    if (result.get(i) == null) continue;

                    // The last argument flags comments whose author id is in authorIds.
                    CommentContent newComment = new CommentContent(comments.get(i), result.get(i), authorIds.contains(String.valueOf(result.get(i).id)));
                    CommentNode newNode = new CommentNode(newComment);
                    // A parent other than the container means the comment is a reply; the
                    // comparison is on string form.
                    if (!comments.get(i).parentUUID.toString().equals(commentContainerUUID.toString())) {
                        // It's a reply

                        List<CommentNode> list = commentContentsToUse(filterBy);

                        // Rows are searched from the end, and the first row whose tree holds the
                        // parent takes the reply; a reply whose parent is not in the list is not
                        // added.
                        for (int j = list.size() - 1; j >= 0; j--) {
                            String parentID = comments.get(i).parentUUID;
                            if (list.get(j).commentContent != null) {
                                CommentContent replyTo = list.get(j).commentContent.find(UUID.fromString(parentID));
                                if (replyTo != null) {
                                    newComment.setReplyingTo(replyTo);
                                    newComment.setLevel(replyTo.getLevel() + 1);
                                    replyTo.getChildren().add(newComment);
                                    // Gives the thread a single write-reply row once it has
                                    // replies shown.
                                    insertWriteReplyIfNeeded(filterBy, replyTo);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Checked before and after appending: the first call covers a list that
                        // already qualifies, the second the comment just added. With
                        // firstAdPosition 3 and adInterval 5, the third top-level comment is
                        // followed by an ad, then another ad after five more comments.
                        insertAdIfNeeded(filterBy);

                        newComment.setLevel(0);
                        commentContentsToUse(filterBy).add(newNode);
                        commentContentsToUse(filterBy).add(new CommentNode(CommentNode.CommentNodeType.DIVIDER));
                        insertAdIfNeeded(filterBy);
                    }
                }

                // count is the page size as received, including comments dropped for a missing
                // user.
                updateComments(comments.size(), moreAvailable, isLoadingMore, filterBy);
            }

            @Override
            public void onError(NetworkError networkError) {
                if (requestList != commentContentsToUse(filterBy)) return;
                updateComments(comments.size(), moreAvailable, isLoadingMore, filterBy);
            }
        });
    }

    /**
     * Finishes a page: clears the matching loading flag, logs the container load once, may
     * auto-select the featured filter once, records whether more pages exist, then republishes the
     * current list.
     */
    private void updateComments(int count, boolean moreAvailable, boolean isLoadingMore, VFFilterType filterBy) {
        if (!isLoadingMore) {
            if (loggedContainerLoad == false) {
                analyticsService.logContainerLoad(
                        eventSessionUUID,
                        containerId,
                        sectionUUID,
                        count,
                        commentContainerUUID,
                        articleMetadata,
                        "vf-conversations",
                        "vf-conversations",
                        eventSessionStart
                );
                loggedContainerLoad = true;
            }

            finishLoading(false, filterBy);
        } else {
            finishLoading(true, filterBy);
        }

        // The threshold is compared with the row count of the featured list; with threshold 4,
        // three featured comments make six rows and trigger the switch.
        if (!isLoadingMore
                && featuredCommentContents.size() > featuredTabThreshold
                && performedInitialFeaturedFocus == false) {
            shouldReverseFilters = true;
            setSelectedFilter(VFFilterType.featured);
            performedInitialFeaturedFocus = true;
        }

        // All-comments pages set the load-more control from moreAvailable; featured pages store it
        // in hasMorePickedComments, which seeMoreCommentsPressed reads to fall back to all
        // comments.
        if (filterBy != VFFilterType.featured) {
            hasMoreComments = moreAvailable;
            commentLoadingInterface.commentContainerCanLoadMore(moreAvailable);
        } else {
            hasMorePickedComments = moreAvailable;
            commentLoadingInterface.commentContainerCanLoadMore(true);
        }

        // Republishes even when the filter is unchanged, so the new rows reach the UI.
        setSelectedFilter(selectedFilter);
    }

    /**
     * Fetches one comment and its author after a socket event. For a created comment it is
     * inserted into the all-comments list as a reply or as a top-level row and the count is
     * refreshed; for any other event the existing instance in both lists is replaced. Errors at
     * either step are ignored.
     */
    private void fetchComment(UUID commentUUID, EventActionType eventType, String authorUUID) {
        liveCommentsService.getComment(sectionUUID, commentContainerUUID, commentUUID, new LiveCommentsService.GetCommentCallback() {
            @Override
            public void onSuccess(CommentResponse result) {
                if (result == null) return;

                usersService.getUserInfo(UUID.fromString(result.actorUUID), new UsersService.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserResponse user) {
                        CommentContent newComment = new CommentContent(result, user, authorIds.contains(String.valueOf(user.id)));
                        CommentNode newNode = new CommentNode(newComment);

                        if (eventType == EventActionType.created) {
                            boolean isReply = false;

                            // Only commentContents is searched, so created comments are added to
                            // the all-comments list alone.
                            for (int j = 0; j < commentContents.size(); j++) {
                                if (commentContents.get(j).commentContent != null) {
                                    CommentContent replyTo = commentContents.get(j).commentContent.findParent(UUID.fromString(result.parentUUID));

                                    if (replyTo != null) {
                                        newComment.setReplyingTo(replyTo);
                                        newComment.setLevel(replyTo.getLevel() + 1);
                                        replyTo.getChildren().add(newComment);
                                        insertWriteReplyIfNeeded(VFFilterType.allComments, replyTo);
                                        isReply = true;
                                        break;
                                    }
                                }
                            }

                            if (!isReply) {
                                // New top-level comments go right after the pinned ones
                                int index = commentContents.size();
                                for (int k = 0; k < commentContents.size(); k++) {
                                    if (commentContents.get(k).commentNodeType == CommentNode.CommentNodeType.COMMENT && commentContents.get(k).commentContent.getComment().isPinned == false) {
                                        index = k;
                                        break;
                                    }
                                }

                                commentContents.add(index, newNode);
                                commentContents.add(index + 1, new CommentNode(CommentNode.CommentNodeType.DIVIDER));
                            }

                            setSelectedFilter(selectedFilter);
                            // The comment-only container fetch refreshes the visible count after
                            // the insert.
                            fetchContainerData(true);
                            return;
                        }

                        if (eventType == EventActionType.liked) {
                            // authorUUID is the event's actor, so the follow prompt appears only
                            // when the current user did the liking and does not yet follow the
                            // comment's author.
                            if (authorUUID.equals(sessionManager.getUserUUID())
                                    && newComment.isUserSubscribedTo() == false) {
                                newComment.setShouldShowFollowPrompt(true);
                            }
                        }

                        newComment.animated = true;

                        // Both lists are patched, since the same comment may appear in all
                        // comments and in featured.
                        updateComment(commentContents, newComment);
                        updateComment(featuredCommentContents, newComment);
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                    }
                });
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    /**
     * Adds one WRITE_REPLY row holding parent right after parent's own row, unless the container
     * is expired or the row already exists. Only parents that have their own row in the list
     * qualify; a nested reply has none, so nothing is added for it.
     */
    private void insertWriteReplyIfNeeded(VFFilterType filterBy, CommentContent parent) {
        if (commentContainerSettings.isExpired()) return;

        List<CommentNode> list = commentContentsToUse(filterBy);

        // A WRITE_REPLY row always carries its parent, so its commentContent is safe to read here.
        for (CommentNode comment : list) {
            if (comment.commentNodeType == CommentNode.CommentNodeType.WRITE_REPLY
                    && comment.commentContent.getComment().contentUUID.equals(parent.getComment().contentUUID)) {
                return;
            }
        }

        Integer replyPosition = null;
        // The last row whose own comment is parent wins; after the duplicate check above that is
        // the parent's COMMENT row.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).commentContent != null
                    && list.get(i).commentContent.getComment().contentUUID.equals(parent.getComment().contentUUID)) {
                replyPosition = i;
            }
        }

        if (replyPosition == null) return;

        list.add(replyPosition + 1, new CommentNode(CommentNode.CommentNodeType.WRITE_REPLY, parent));
    }

    /**
     * Replaces an existing comment with a freshly fetched copy. When a row holds the same id, the
     * new copy takes over the old children, the children are pointed back to it and the row is
     * swapped; otherwise, when the row's tree contains the parent, the matching child is swapped
     * in place and its own children move over. Each match republishes the list.
     */
    private void updateComment(List<CommentNode> list, CommentContent commentContent) {
        for (int j = 0; j < list.size(); j++) {
            CommentNode curNode = list.get(j);
            if (curNode.commentContent != null) {
                if (curNode.commentContent.getComment().contentUUID.equals(commentContent.getComment().contentUUID)) {
                    commentContent.setChildren(curNode.commentContent.getChildren());
                    for (int k = 0; k < commentContent.getChildren().size(); k++) {
                        CommentContent child = commentContent.getChildren().get(k);
                        child.setReplyingTo(commentContent);
                    }
                    list.get(j).commentContent = commentContent;
                    setSelectedFilter(selectedFilter);
                } else {
                    // For a top-level comment the parent id is the container, so this lookup
                    // serves replies.
                    CommentContent replyTo = curNode.commentContent.findParent(UUID.fromString(commentContent.getComment().parentUUID));
                    if (replyTo != null) {
                        commentContent.setReplyingTo(replyTo);
                        commentContent.setLevel(replyTo.getLevel() + 1);
                        for (int k = 0; k < replyTo.getChildren().size(); k++) {
                            CommentContent child = replyTo.getChildren().get(k);
                            if (child.getComment().contentUUID.equals(commentContent.getComment().contentUUID)) {
                                for (int l = 0; l < child.getChildren().size(); l++) {
                                    CommentContent replyingTo = child.getChildren().get(l);
                                    replyingTo.setReplyingTo(commentContent);
                                }
                                commentContent.setChildren(child.getChildren());
                                // set keeps the reply in its sibling position instead of moving it
                                // to the end.
                                replyTo.getChildren().set(k, commentContent);
                            }
                        }

                        setSelectedFilter(selectedFilter);
                    }
                }
            }
        }
    }

    /**
     * Loads the next page of replies for one comment. The cursor is the id of the last loaded
     * child, or null for the first page; with children [a, b] the request starts after b. Only
     * results whose parent is this comment are attached, and each outcome republishes the list.
     */
    private void fetchCommentReplies(CommentContent comment) {
        comment.setLoadingChildren(true);

        String startingPoint = null;
        if (comment.getChildren().size() > 0) {
            startingPoint = comment.getChildren().get(comment.getChildren().size() - 1).getComment().contentUUID.toString();
        }

        logInteractionEvent();
        liveCommentsService.getCommentReplies(sectionUUID, commentContainerUUID, UUID.fromString(comment.getComment().contentUUID), paginationSize, startingPoint, new LiveCommentsService.GetCommentsCallback() {
            @Override
            public void onSuccess(CommentsListResponse result) {
                if (result.contents.size() == 0) {
                    comment.setLoadingChildren(false);
                    setSelectedFilter(selectedFilter);
                } else {
                    // Author lookups return users by index, matched to result.contents; a null
                    // user skips that reply.
                    List<UUID> actorUUIDs = new ArrayList<>();
                    for (CommentResponse aResult : result.contents) {
                        actorUUIDs.add(UUID.fromString(aResult.actorUUID));
                    }

                    usersService.getUsersInfo(actorUUIDs, new UsersService.UsersInfoCallback() {
                        @Override
                        public void onSuccess(List<UserResponse> userResults) {
                            for (int i = 0; i < result.contents.size(); i++) {
                                UserResponse user = userResults.get(i);
                                if (user == null) continue;

                                CommentResponse curr = result.contents.get(i);

                                CommentContent newComment = new CommentContent(curr, user, authorIds.contains(String.valueOf(user.id)));

                                if (newComment.getComment().parentUUID.equals(comment.getComment().contentUUID)) {
                                    newComment.setLevel(comment.getLevel() + 1);
                                    newComment.setReplyingTo(comment);
                                    comment.getChildren().add(newComment);
                                    // The write-reply row is added to the list of the currently
                                    // selected filter.
                                    insertWriteReplyIfNeeded(selectedFilter, comment);
                                    comment.setLoadingChildren(false);
                                }
                            }

                            setSelectedFilter(selectedFilter);
                        }

                        @Override
                        public void onError(NetworkError networkError) {
                            comment.setLoadingChildren(false);
                            setSelectedFilter(selectedFilter);
                        }
                    });
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                comment.setLoadingChildren(false);
                setSelectedFilter(selectedFilter);
            }
        });
    }

    /**
     * Any filter other than allComments maps to the featured list.
     */
    private List<CommentNode> commentContentsToUse(VFFilterType filterBy) {
        return (filterBy == VFFilterType.allComments) ? commentContents : featuredCommentContents;
    }

    /**
     * Clears one filter's flag and reports the combined state of both filters, so the spinner
     * stays while the other filter is still loading; when all comments finishes its first page
     * while featured is still loading, commentContainerLoading receives true.
     */
    private void finishLoading(boolean isLoadingMore, VFFilterType filterBy) {
        if (!isLoadingMore) {
            if (filterBy == VFFilterType.allComments) {
                isLoadingComments = false;
            } else {
                isLoadingPickedComments = false;
            }
            commentLoadingInterface.commentContainerLoading(isLoadingComments || isLoadingPickedComments);
        } else {
            if (filterBy == VFFilterType.allComments) {
                isLoadingMoreComments = false;
            } else {
                isLoadingMorePickedComments = false;
            }
            commentsLoadedInterface.commentsLoadingMore(isLoadingMoreComments || isLoadingMorePickedComments);
        }
    }

    /**
     * Appends an ad row when the list has reached the next ad slot. lastAdPosition is the index
     * after the last AD row, so 0 means no ad yet, and numberOfAds becomes the number of the next
     * ad.
     */
    private void insertAdIfNeeded(VFFilterType filterBy) {
        if (adInterval == 0) return;

        int commentsAfterAd = 0;
        int lastAdPosition = 0;
        int numberOfAds = 0;

        for (int i = 0; i < commentContentsToUse(filterBy).size(); i++) {
            if (commentContentsToUse(filterBy).get(i).commentNodeType == CommentNode.CommentNodeType.AD) {
                lastAdPosition = i + 1;
                numberOfAds++;
            }
        }

        if (lastAdPosition == 0) {
            int numberOfComments = 0;
            for (int i = 0; i < commentContentsToUse(filterBy).size(); i++) {
                if (commentContentsToUse(filterBy).get(i).commentNodeType == CommentNode.CommentNodeType.COMMENT) {
                    numberOfComments++;
                }
            }

            // Before any ad, one is placed only when the top-level comment count equals
            // firstAdPosition exactly.
            if (numberOfComments == firstAdPosition) {
                insertAd(numberOfAds, filterBy);
            }
        } else {
            for (int i = lastAdPosition; i < commentContentsToUse(filterBy).size(); i++) {
                if (commentContentsToUse(filterBy).get(i).commentNodeType == CommentNode.CommentNodeType.COMMENT) {
                    commentsAfterAd++;
                }
            }

            // After an ad, another is placed once the comments after it reach adInterval; with
            // adInterval 4, four COMMENT rows give 4 > 3 and insert.
            if (commentsAfterAd > adInterval - 1) {
                insertAd(numberOfAds, filterBy);
            }
        }
    }

    /**
     * Logs the ad, asks adInterface for its view using the ad number, and appends an AD row with a
     * divider at the end of the list; without adInterface nothing happens.
     */
    private void insertAd(int numberOfAds, VFFilterType filterBy) {
        if (adInterface != null) {
            analyticsService.logTrackAd(
                    eventSessionUUID,
                    containerId,
                    sectionUUID,
                    articleMetadata,
                    "custom",
                    "vf-conversations",
                    "vf-conversations",
                    commentContainerUUID,
                    eventSessionStart,
                    commentContents.size(),
                    firstAdPosition,
                    paginationSize,
                    repliesSize,
                    commentCount,
                    adInterval,
                    scrollDepth,
                    "main_thread"
            );

            ViewGroup generatedAd = adInterface.generateAd(null, numberOfAds);
            CommentNode node = new CommentNode(generatedAd);
            commentContentsToUse(filterBy).add(node);
            commentContentsToUse(filterBy).add(new CommentNode(CommentNode.CommentNodeType.DIVIDER));
        }
    }

    /**
     * adNum comes from the caller; repeat calls for the same node uuid are ignored.
     */
    public void logAdView(int adNum, CommentNode commentNode) {
        if (viewedAds.contains(commentNode.uuid)) return;

        viewedAds.add(commentNode.uuid);

        analyticsService.logTrackAdView(
                eventSessionUUID,
                containerId,
                sectionUUID,
                articleMetadata,
                "custom",
                "vf-conversations",
                "vf-conversations",
                commentContainerUUID,
                eventSessionStart,
                adNum,
                firstAdPosition,
                paginationSize,
                repliesSize,
                commentCount,
                adInterval,
                scrollDepth,
                "main_thread"
        );
    }

    /**
     * Reads the interval and first position once; adInterface must be non-null. Ads are only
     * placed while later pages are built, not into rows already present.
     */
    public void setAdInterface(VFAdInterface adInterface) {
        this.adInterface = adInterface;
        this.adInterval = adInterface.getAdInterval(null);
        this.firstAdPosition = adInterface.getFirstAdPosition(null);
    }

    /**
     * Passes the list object itself, not a copy, so the listener sees later in-place changes too;
     * nearly every update in this class calls this to redraw.
     */
    public void setSelectedFilter(VFFilterType filterType) {
        this.selectedFilter = filterType;

        commentsLoadedInterface.commentsLoaded(commentContentsToUse(filterType));
        filterUpdatedInterface.onFilterUpdated(filterType);
    }

    /**
     * Logs the change from the old to the new sort and stores it. Before the container UUID is
     * known the stored sort is simply used by the first fetch; afterwards the all-comments list is
     * replaced with an empty one and its first page is fetched again. The featured list is left as
     * it is.
     */
    public void setSelectedSort(VFSortType sortType) {
        this.analyticsService.logSortChange(
                this.eventSessionUUID,
                this.containerId,
                this.sectionUUID,
                this.articleMetadata,
                this.eventSessionStart,
                this.selectedSort.toString(),
                sortType.toString(),
                sortType.toString()

        );

        this.selectedSort = sortType;

        if (commentContainerUUID == null) return;

        hasMoreComments = true;
        commentLoadingInterface.commentContainerCanLoadMore(true);
        // A new list object, not a cleared one, so requests issued under the old sort fail their
        // identity checks and are dropped.
        commentContents = new ArrayList<>();
        // Both all-comments flags are cleared so the fetch below passes its in-flight guard;
        // finishLoading also clears the load-more flag and updates that spinner.
        isLoadingComments = false;
        finishLoading(true, VFFilterType.allComments);
        fetchComments(null, VFFilterType.allComments);
    }

    /**
     * Returns the localized name of the current sort, or an empty string for any other value.
     */
    public String getSelectedSortName() {
        switch (selectedSort) {
            case newest:
                return TranslationsService.getInstance().getLocalizedString(StringKey.newest);
            case oldest:
                return TranslationsService.getInstance().getLocalizedString(StringKey.oldest);
            case mostLiked:
                return TranslationsService.getInstance().getLocalizedString(StringKey.mostLikes);
            case mostReplies:
                return TranslationsService.getInstance().getLocalizedString(StringKey.mostReplies);
            default:
                return "";
        }
    }

    /**
     * Dispatches a socket event. Most actions re-fetch the affected comment; an update to the
     * container itself refreshes only the container. Any action not listed, other than notified,
     * refreshes the notification badge.
     */
    @Override
    public void onNewEvent(EventResponse result) {
        if (result.event.action == EventActionType.started_typing) {
            userTypingInterface.userTypingStatusUpdated(true);
        } else if (result.event.action == EventActionType.flagged || result.event.action == EventActionType.flags_cleared) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.updated) {
            // When contentUUID equals containerUUID the update is to the container, not to a
            // comment.
            if (!result.event.contentUUID.equals(result.event.containerUUID)) {
                fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
            } else {
                fetchContainerData(true);
            }
        } else if (result.event.action == EventActionType.disliked || result.event.action == EventActionType.undisliked) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.liked || result.event.action == EventActionType.unliked) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.pinned || result.event.action == EventActionType.unpinned) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.picked || result.event.action == EventActionType.unpicked) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.spammed) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.disabled || result.event.action == EventActionType.visible) {
            fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
        } else if (result.event.action == EventActionType.created) {
            UserResponse currentUser = sessionManager.getCurrentUser();
            // The current user's own new comment is fetched and inserted at once.
            if (currentUser != null && result.event.actorUUID.equals(currentUser.uuid)) {
                // Comment created by me
                fetchComment(UUID.fromString(result.event.contentUUID), result.event.action, result.event.actorUUID);
            } else if (result.event.payload != null && result.event.payload.parentUUID != null && result.event.payload.parentUUID.equals(commentContainerUUID.toString())) {
                // Received a "new comment" notification
                commentsCreatedSince++;
                newContentNotificationInterface.newCommentNotification(commentsCreatedSince);
            }
        } else if (result.event.action != EventActionType.notified) {
            getNotifications();
        }
    }

    /**
     * Returns null until the bootstrap response is loaded.
     */
    public String feedbackUrl() {
        if (bootstrapService.getBootstrapResponse() == null) return null;
        return bootstrapService.getBootstrapResponse().settings.feedbackSurveySdkURL;
    }

    /**
     * A missing response or a null flag counts as disabled; only the value 1 enables feedback.
     */
    public boolean isFeedbackEnabled() {
        if (bootstrapService.getBootstrapResponse() == null || bootstrapService.getBootstrapResponse().settings.feedbackSurveySdkEnabled == null) {
            return false;
        }

        int enabled = bootstrapService.getBootstrapResponse().settings.feedbackSurveySdkEnabled;
        return enabled == 1;
    }

    /**
     * Signed out it starts login; signed in it raises openProfilePressed for the current user's
     * profile when actionsCallback is set.
     */
    public void userProfileClicked() {
        if (!sessionManager.isLoggedIn()) {
            loginInterface.startLogin();
        } else {
            if (actionsCallback == null) return;
            UUID profileUUID = UUID.fromString(sessionManager.getUserUUID());
            if (profileUUID != null) {
                VFActionData data = new VFActionData();
                data.setOpenProfileAction(new VFOpenProfileAction(profileUUID));
                actionsCallback.onNewAction(VFActionType.openProfilePressed, data);
            }
        }
    }

    /**
     * Signed out it raises a bell auth prompt and starts login; signed in it opens the current
     * user's profile as a feed. The bell click is logged in both cases.
     */
    public void notificationBellClicked() {
        if (!sessionManager.isLoggedIn()) {
            if (actionsCallback != null) {
                VFActionData data = new VFActionData();
                data.setAuthPromptType(VFAuthPromptType.bellPressed);
                actionsCallback.onNewAction(VFActionType.authPressed, data);
            }
            loginInterface.startLogin();
        } else {
            UUID profileUUID = UUID.fromString(sessionManager.getUserUUID());
            if (profileUUID != null) {
                VFActionData data = new VFActionData();
                data.setOpenProfileAction(new VFOpenProfileAction(profileUUID, VFProfilePresentationType.feed));
                actionsCallback.onNewAction(VFActionType.openProfilePressed, data);
            }
        }

        analyticsService.logConversationsBellClick(
                eventSessionUUID,
                containerId,
                sectionUUID,
                commentContainerUUID,
                articleMetadata,
                eventSessionStart
        );
    }

    public void loadReplies(CommentContent comment) {
        fetchCommentReplies(comment);
    }

    /**
     * The result is ignored here; the rows change when onNewEvent handles the matching socket
     * event.
     */
    public void unflagComment(CommentResponse comment) {
        liveCommentsService.unflagComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.UnflagCommentCallback() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    /**
     * Signed in, comments go to flagReasonInterface to pick a reason when reporting reasons are
     * enabled, otherwise they are flagged at once with no reason. Signed out, the attempt is
     * logged and login starts. The bootstrap response is read without a null check, so it must be
     * loaded.
     */
    public void flagComment(CommentResponse comment) {
        if (sessionManager.isLoggedIn()) {
            if (bootstrapService.getBootstrapResponse().settings.enableReportingReasons == 1) {
                flagReasonInterface.flagComment(comment);
            } else {
                liveCommentsService.flagComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), null, new LiveCommentsService.FlagCommentCallback() {
                    @Override
                    public void onSuccess(Void v) {
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                    }
                });
            }
        } else {
            analyticsService.logEventAttemptedAction(
                    eventSessionUUID,
                    "livecomments_comment_flag",
                    containerId,
                    sectionUUID,
                    articleMetadata,
                    eventSessionStart
            );

            loginInterface.startLogin();
        }
    }

    public void openProfile(UserResponse user) {
        if (actionsCallback == null) return;

        VFActionData data = new VFActionData();
        data.setOpenProfileAction(new VFOpenProfileAction(UUID.fromString(user.uuid)));
        actionsCallback.onNewAction(VFActionType.openProfilePressed, data);
    }

    /**
     * Signed out, the reply request is also saved as the pending action so it can be replayed
     * after sign-in; the action is raised either way.
     */
    public void replyComment(CommentResponse comment) {
        if (actionsCallback == null) return;

        VFNewCommentAction newCommentAction = new VFNewCommentAction(
                VFNewCommentAction.VFNewCommentActionType.reply,
                UUID.fromString(comment.contentUUID)
        );

        VFActionData data = new VFActionData();
        data.setNewCommentAction(newCommentAction);

        if (!sessionManager.isLoggedIn()) {
            pendingAction = data;
            pendingActionType = VFActionType.writeNewCommentPressed;
        }

        actionsCallback.onNewAction(VFActionType.writeNewCommentPressed, data);
    }

    /**
     * Replays the saved action once and clears it; authStateReceiver calls this on every auth
     * change.
     */
    public void consumePendingAction() {
        if (actionsCallback == null) return;

        if (pendingAction != null) {
            actionsCallback.onNewAction(pendingActionType, pendingAction);
            pendingAction = null;
        }
    }

    /**
     * Signed out, the attempt is logged and the create request is saved for replay; the action is
     * raised either way.
     */
    public void writeCommentPressed() {
        if (actionsCallback == null) return;

        VFActionData data = new VFActionData();
        data.setNewCommentAction(new VFNewCommentAction(VFNewCommentAction.VFNewCommentActionType.create));

        if (!sessionManager.isLoggedIn()) {
            analyticsService.logEventAttemptedAction(
                    eventSessionUUID,
                    "comment_post",
                    containerId,
                    sectionUUID,
                    articleMetadata,
                    eventSessionStart
            );

            pendingAction = data;
            pendingActionType = VFActionType.writeNewCommentPressed;
        }

        actionsCallback.onNewAction(VFActionType.writeNewCommentPressed, data);
    }

    public void editComment(CommentContent commentContent) {
        if (actionsCallback == null) return;

        VFNewCommentAction newCommentAction = new VFNewCommentAction(
                VFNewCommentAction.VFNewCommentActionType.edit,
                UUID.fromString(commentContent.getComment().contentUUID)
        );

        VFActionData data = new VFActionData();
        data.setNewCommentAction(newCommentAction);

        if (!sessionManager.isLoggedIn()) {
            pendingAction = data;
        }

        actionsCallback.onNewAction(VFActionType.writeNewCommentPressed, data);
    }

    /**
     * After the server confirms, the comment is removed from both lists, the count is refreshed
     * and the list republished; an error leaves the rows as they are.
     */
    public void deleteComment(CommentContent commentContentToDelete) {
        liveCommentsService.deleteComment(sectionUUID, commentContainerUUID, UUID.fromString(commentContentToDelete.getComment().contentUUID), new LiveCommentsService.DeleteCommentCallback() {
            @Override
            public void onSuccess(Void result) {
                deleteCommentFrom(commentContentToDelete, featuredCommentContents);
                deleteCommentFrom(commentContentToDelete, commentContents);
                fetchContainerData(true);
                setSelectedFilter(selectedFilter);
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    /**
     * Walks rows from the end so removals do not shift rows not yet visited. A top-level match
     * removes its row and the divider that followed it; otherwise, a row whose tree contains the
     * deleted comment's parent loses that child and the parent's totalDirectReplies drops by one.
     */
    private void deleteCommentFrom(CommentContent commentContentToDelete, List<CommentNode> list) {
        for (int j = list.size() - 1; j >= 0; j--) {
            CommentNode curNode = list.get(j);

            CommentContent curComment = curNode.commentContent;

            if (curComment != null && curComment.getComment().contentUUID.equals(commentContentToDelete.getComment().contentUUID)) {
                list.remove(j);
                // After remove(j) the following row sits at index j, so this checks and drops its
                // divider.
                if (list.size() > j && list.get(j).commentNodeType == CommentNode.CommentNodeType.DIVIDER) {
                    list.remove(j);
                }
            } else if (curComment != null
                    && curComment.findParent(UUID.fromString(commentContentToDelete.getComment().parentUUID)) != null) {
                CommentContent replyingTo = curComment.findParent(UUID.fromString(commentContentToDelete.getComment().parentUUID));
                for (int k = 0; k < replyingTo.getChildren().size(); k++) {
                    CommentContent child = replyingTo.getChildren().get(k);
                    if (commentContentToDelete.getComment().contentUUID.equals(child.getComment().contentUUID)) {
                        replyingTo.getChildren().remove(child);
                        replyingTo.getComment().totalDirectReplies -= 1;
                    }
                }
            }
        }
    }

    /**
     * Requests a subscription to the comment author and republishes on success so follow state
     * redraws; it always returns true.
     */
    public boolean followUser(CommentContent comment) {
        if (!sessionManager.isLoggedIn()) {
            loginInterface.startLogin();
        }

        notificationsService.subscribeToUser(UUID.fromString(comment.getUser().uuid), new NotificationsService.UserSubscribeCallback() {
            @Override
            public void onSuccess(UserSubscribeResponse result) {
                setSelectedFilter(selectedFilter);
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });

        return true;
    }

    /**
     * Returns true when the request was sent; signed out it raises a dislike auth prompt, logs the
     * attempt, starts login and returns false.
     */
    public boolean dislikeComment(CommentResponse comment) {
        if (sessionManager.isLoggedIn()) {
            liveCommentsService.dislikeComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.DislikeCommentCallback() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(NetworkError networkError) {
                }
            });
        } else {
            if (actionsCallback != null) {
                VFActionData data = new VFActionData();
                data.setAuthPromptType(VFAuthPromptType.dislike);
                actionsCallback.onNewAction(VFActionType.authPressed, data);
            }

            analyticsService.logEventAttemptedAction(
                    eventSessionUUID,
                    "livecomments_comment_disliked",
                    containerId,
                    sectionUUID,
                    articleMetadata,
                    eventSessionStart
            );

            loginInterface.startLogin();
            return false;
        }

        return true;
    }

    /**
     * Signed out it only starts login and returns false, without a prompt action or analytics.
     */
    public boolean undislikeComment(CommentResponse comment) {
        if (sessionManager.isLoggedIn()) {
            liveCommentsService.undislikeComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.UndislikeCommentCallback() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(NetworkError networkError) {
                }
            });
        } else {
            loginInterface.startLogin();
            return false;
        }

        return true;
    }

    /**
     * Same flow as dislikeComment, with a like auth prompt and like analytics.
     */
    public boolean likeComment(CommentResponse comment) {
        if (sessionManager.isLoggedIn()) {
            liveCommentsService.likeComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.LikeCommentCallback() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(NetworkError networkError) {
                }
            });
        } else {
            if (actionsCallback != null) {
                VFActionData data = new VFActionData();
                data.setAuthPromptType(VFAuthPromptType.like);
                actionsCallback.onNewAction(VFActionType.authPressed, data);
            }

            analyticsService.logEventAttemptedAction(
                    eventSessionUUID,
                    "livecomments_comment_like",
                    containerId,
                    sectionUUID,
                    articleMetadata,
                    eventSessionStart
            );

            loginInterface.startLogin();
            return false;
        }

        return true;
    }

    /**
     * Signed out it only starts login and returns false, like undislikeComment.
     */
    public boolean unlikeComment(CommentResponse comment) {
        if (sessionManager.isLoggedIn()) {
            liveCommentsService.unlikeComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.UnlikeCommentCallback() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(NetworkError networkError) {
                }
            });
        } else {
            loginInterface.startLogin();
            return false;
        }

        return true;
    }


    /**
     * Builds the share text from the comment's origin URL, a fixed query string and a fragment
     * from the lowercased content id; an id "ABC" ends the text with "#vf-abc".
     */
    public String getTextToShare(CommentContent commentContent) {
        return commentContent.getComment().metadata.originUrl + "?__vfz=medium%3Dcomment_share#vf-" + commentContent.getComment().contentUUID.toLowerCase();
    }

    /**
     * This and the moderation calls below ignore the result; the rows change only when onNewEvent
     * re-fetches the comment for the matching event.
     */
    public void spamComment(CommentResponse comment) {
        liveCommentsService.spamComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.SpamCommentCallback() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }


    public void unspamComment(CommentResponse comment) {
        liveCommentsService.unspamComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.UnspamCommentCallback() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    public void disableComment(CommentResponse comment) {
        liveCommentsService.disableComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.DisableCommentCallback() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }


    public void enableComment(CommentResponse comment) {
        liveCommentsService.enableComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.EnableCommentCallback() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    public void pinComment(CommentResponse comment) {
        liveCommentsService.pinComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.PinCommentCallback() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    public void unpinComment(CommentResponse comment) {
        liveCommentsService.unpinComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.UnpinCommentCallback() {
            @Override
            public void onSuccess(Void v) {
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    public void removeEditorPickComment(CommentResponse comment) {
        liveCommentsService.removeEditorPickComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.RemoveEditorPickCommentCallback() {
            @Override
            public void onSuccess(Void v) {

            }

            @Override
            public void onError(NetworkError networkError) {

            }
        });
    }

    public void editorPickComment(CommentResponse comment) {
        liveCommentsService.editorPickComment(sectionUUID, commentContainerUUID, UUID.fromString(comment.contentUUID), new LiveCommentsService.EditorPickCommentCallback() {
            @Override
            public void onSuccess(Void v) {

            }

            @Override
            public void onError(NetworkError networkError) {

            }
        });
    }

    /**
     * Builds a moderation search link filtered by the comment's content id and places it on the
     * clipboard as plain text with an empty label.
     */
    public void copyLinkToConsole(CommentResponse comment) {
        String commentContent = "?filters=[{\"field\":\"content_id\",\"operator\":\"equals\",\"values\":[\"" + comment.contentUUID + "\"]},{\"field\":\"service\",\"operator\":\"equals\",\"values\":[\"livecomment\"]}]";

        String commentUrl = "https://console.vendor.example/moderation/quick_search" + commentContent;
        ClipboardManager clipboard = (ClipboardManager) DorvoLia.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", commentUrl);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Needs commentContainerUUID, so it is meaningful only after the full container fetch.
     */
    public void isUserSubscribedToContentContainer(NotificationsService.SubscribedContentContainerCallback callback) {
        this.notificationsService.isSubscribedToContentContainer(commentContainerUUID, callback);
    }

    /**
     * Both the success and the error branch call the listener's onSuccess, so it signals that the
     * request finished rather than that it worked.
     */
    public void subscribeToContentContainer(SubscriptionChangeInterface subscriptionChangeInterface) {
        notificationsService.subscribeContentContainer(commentContainerUUID, commentContainerUUID, new NotificationsService.SubscribeContentContainerCallback() {
            @Override
            public void onSuccess(ContentContainerSubscribeResponse v) {
                subscriptionChangeInterface.onSuccess();
            }

            @Override
            public void onError(NetworkError networkError) {
                subscriptionChangeInterface.onSuccess();
            }
        });
    }

    /**
     * Maps the chosen option to a sort by comparing its title with the localized sort names, so
     * picker titles must come from the same TranslationsService strings; an unmatched title
     * changes nothing.
     */
    public void bottomPickerSelected(BottomPickerFragment fragment, PickerOption option) {
        if (option.title.equals(TranslationsService.getInstance().getLocalizedString(StringKey.newest))) {
            setSelectedSort(VFSortType.newest);
        } else if (option.title.equals(TranslationsService.getInstance().getLocalizedString(StringKey.oldest))) {
            setSelectedSort(VFSortType.oldest);
        } else if (option.title.equals(TranslationsService.getInstance().getLocalizedString(StringKey.mostReplies))) {
            setSelectedSort(VFSortType.mostReplies);
        } else if (option.title.equals(TranslationsService.getInstance().getLocalizedString(StringKey.mostLikes))) {
            setSelectedSort(VFSortType.mostLiked);
        }
    }

    /**
     * As with subscribing, onSuccess is called whether the request succeeds or fails.
     */
    public void unsubscribeFromContentContainer(SubscriptionChangeInterface subscriptionChangeInterface) {
        notificationsService.unsubscribeContentContainer(commentContainerUUID, new NotificationsService.UnsubscribeContentContainerCallback() {
            @Override
            public void onSuccess() {
                subscriptionChangeInterface.onSuccess();
            }

            @Override
            public void onError(NetworkError networkError) {
                subscriptionChangeInterface.onSuccess();
            }
        });
    }

    /**
     * Counts the badge: each broadcast adds 1, and each notification group adds 1 when any of its
     * payloads has status "new". Two broadcasts and three groups, one with a new payload, give 3.
     * A null or empty result gives 0; an error leaves the badge unchanged.
     */
    private void getNotifications() {
        notificationsService.getUserNotifications(new NotificationsService.UserNotificationsCallback() {
            @Override
            public void onSuccess(AllNotificationsResponse result) {
                if (result == null || (result.notifications.size() == 0 && result.broadcasts.size() == 0)) {
                    notificationsCountLoadedInterface.notificationsCountLoaded(0);
                } else {
                    int count = 0;

                    for (AllNotificationsResponse.BroadcastResponse broadcastResponse : result.broadcasts) {
                        count += 1;
                    }

                    Iterator notificationsIterator = result.notifications.iterator();

                    while (notificationsIterator.hasNext()) {
                        AllNotificationsResponse.NotificationResponse notificationResponse = (AllNotificationsResponse.NotificationResponse) notificationsIterator.next();
                        boolean isNew = false;
                        List<AllNotificationsResponse.NotificationPayload> payloads = notificationResponse.notifications;
                        Iterator payloadsIterator = payloads.iterator();

                        while (payloadsIterator.hasNext()) {
                            AllNotificationsResponse.NotificationPayload notificationPayload = (AllNotificationsResponse.NotificationPayload) payloadsIterator.next();
                            if (notificationPayload.status.equals("new")) {
                                isNew = true;
                            }
                        }

                        if (isNew) count += 1;
                    }

                    notificationsCountLoadedInterface.notificationsCountLoaded(count);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
    }

    public void onPause() {
        // Marks when the screen was hidden, for the next onResume.
        this.hiddenTimeStart = System.currentTimeMillis();
    }

    public void logAttemptedFollow() {
        analyticsService.logEventAttemptedAction(
                eventSessionUUID,
                "follow_conversation",
                containerId,
                sectionUUID,
                articleMetadata,
                eventSessionStart
        );
    }

    /**
     * Logs one engagement event per pause and resume pair after the first resume: resume at 1000,
     * pause at 6000 and resume at 9000 give 5000 ms visible and 3000 ms hidden.
     */
    public void onResume() {
        if (hiddenTimeStart != null && shownTimeStart != null) {
            long timeHidden = System.currentTimeMillis() - hiddenTimeStart;
            long timeVisible = hiddenTimeStart - shownTimeStart;

            logEngagementEvent(timeHidden, timeVisible);
        }

        shownTimeStart = System.currentTimeMillis();
    }

    /**
     * Skipped until the container UUID is known; each logged event gets the next focus number.
     */
    public void logEngagementEvent(Long timeHidden, Long timeVisible) {
        if (commentContainerUUID == null) return;
        analyticsService.logEventEngage(
                "vf-conversations",
                eventSessionUUID,
                containerId,
                sectionUUID,
                commentContainerUUID,
                articleMetadata,
                eventSessionStart,
                timeVisible,
                timeVisible,
                timeHidden,
                ++focuses
        );
    }

    /**
     * Logged each time a page of replies is requested.
     */
    private void logInteractionEvent() {
        analyticsService.logInteraction(
                eventSessionUUID,
                containerId,
                sectionUUID,
                articleMetadata,
                eventSessionStart,
                commentContainerUUID,
                "in-thread",
                "comment_replies_load",
                "vf-conversations"
        );
    }

    /**
     * Estimates 350 for the comment plus the estimates of all its replies, recursively; a comment
     * with two replies, one of which has one reply, gives 4 × 350 = 1400.
     */
    public int getHeightForCommentContent(CommentContent comment) {
        int replyHeights = 0;
        for (int j = 0; j < comment.getChildren().size(); j++) {
            replyHeights += getHeightForCommentContent(comment.getChildren().get(j));
        }

        String commentContent = comment.getComment().content;

        return (int) (replyHeights + 350.0F);
    }

    /**
     * Counts display items for the selected filter: one per divider, ad or write-reply row, and
     * one per comment plus its getNumberOfChildren. Rows of any other type add nothing.
     */
    public int getContentSize() {
        int size = 0;
        for (int i = 0; i < commentContentsToUse(selectedFilter).size(); i++) {
            CommentNode node = commentContentsToUse(selectedFilter).get(i);
            if (node.commentNodeType == CommentNode.CommentNodeType.DIVIDER
                    || node.commentNodeType == CommentNode.CommentNodeType.AD
                    || node.commentNodeType == CommentNode.CommentNodeType.WRITE_REPLY) {
                size += 1;
            } else if (node.commentNodeType == CommentNode.CommentNodeType.COMMENT) {
                size += 1;
                size += commentContentsToUse(selectedFilter).get(i).commentContent.getNumberOfChildren();
            }
        }

        return size;
    }

    /**
     * Returns 700 for an empty list, otherwise 300 plus each row's share; [COMMENT without
     * replies, DIVIDER, AD of height 250] gives 300 + 350 + 30 + 250 = 930. An AD row without a
     * view adds nothing.
     */
    public int getEstimatedHeight() {
        if (commentContentsToUse(selectedFilter).size() == 0) return 700;

        int size = 300;
        for (CommentNode node : commentContentsToUse(selectedFilter)) {
            if (node.commentNodeType == CommentNode.CommentNodeType.COMMENT && node.commentContent != null) {
                int height = getHeightForCommentContent(node.commentContent);
                size += height;
            } else if (node.commentNodeType == CommentNode.CommentNodeType.DIVIDER) {
                int height = 30;
                size += height;
            } else if (node.commentNodeType == CommentNode.CommentNodeType.WRITE_REPLY) {
                int height = 60;
                size += height;
            } else if (node.commentNodeType == CommentNode.CommentNodeType.AD) {
                if (node.commentAd == null) continue;
                int height = node.commentAd.getHeight();
                size += height;
            }
        }
        return size;
    }

    /**
     * Raises a header auth prompt when an actionsCallback is set; no analytics is logged.
     */
    public void logHeaderPressedAction() {
        if (actionsCallback != null) {
            VFActionData data = new VFActionData();
            data.setAuthPromptType(VFAuthPromptType.header);
            actionsCallback.onNewAction(VFActionType.authPressed, data);
        }
    }

    /**
     * Builds the comment's menu in a fixed order from the viewer's role and the comment's state:
     * follow for non-authors, delete and edit for the author, moderation entries for moderators
     * and admins, share for others, flag for signed-in regular users on others' comments, and a
     * console link for moderators. Each entry's action captures commentContent.
     */
    public List<PickerOption> generateOptions(CommentContent commentContent) {
        UserResponse currentUser = sessionManager.getCurrentUser();

        boolean isModOrAdminUser = currentUser != null && currentUser.isModOrAdmin();

        boolean isCreatorOfComment = false;
        // Compared as strings; with no current user the viewer is never the author.
        if (currentUser != null && currentUser.uuid.toString().equals(commentContent.getUser().uuid)) {
            isCreatorOfComment = true;
        }

        List<PickerOption> options = new ArrayList<>();

        if (!isCreatorOfComment) {
            {
                // The title reads "Following" or "Follow" plus the author's name; the action
                // follows only when not yet subscribed, so the "Following" entry does nothing when
                // tapped.
                String followOption = (commentContent.isUserSubscribedTo() ? TranslationsService.getInstance().getLocalizedString(StringKey.following) : TranslationsService.getInstance().getLocalizedString(StringKey.follow)) + " " + commentContent.getUser().name;
                int followDrawable = commentContent.isUserSubscribedTo() ? R.drawable.icon_check_simple : R.drawable.icon_plus;

                boolean followPrefix = commentContent.isUserSubscribedTo();
                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        if (!commentContent.isUserSubscribedTo()) {
                            followUser(commentContent);
                        }
                    }
                };

                options.add(new PickerOption(followOption, followDrawable, followPrefix, interf));
            }
        }

        {
            if (isCreatorOfComment) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.removeAction);
                int optionDrawable = R.drawable.icon_delete;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        deleteComment(commentContent);
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            if (isCreatorOfComment) {
                if (commentContainerSettings.is_content_editing_enabled) {
                    long editingLimit = commentContainerSettings.content_editing_duration;
                    // dateCreated is subtracted from System.currentTimeMillis, so the editing
                    // window is handled as milliseconds; a 300000 limit with a comment created
                    // 120000 ms ago shows the edit entry.
                    long timeSinceCreation = System.currentTimeMillis() - commentContent.getComment().dateCreated;

                    if (timeSinceCreation < editingLimit) {
                        String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.editAction);

                        PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                            @Override
                            public void onAction() {
                                editComment(commentContent);
                            }
                        };

                        options.add(new PickerOption(optionTitle, 0, false, interf));
                    }
                }
            }
        }

        {
            // Unflag is offered only for a flagged comment that is not disabled.
            if (isModOrAdminUser && commentContent.getComment().totalFlags != 0 && commentContent.getComment().state != CommentResponse.CommentState.disabled) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.unflag);
                int optionDrawable = R.drawable.icon_check_simple;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        unflagComment(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            // Enable is offered for disabled or awaiting_moderation comments; since disable below
            // only excludes disabled, an awaiting_moderation comment shows both entries.
            if ((commentContent.getComment().state == CommentResponse.CommentState.disabled || commentContent.getComment().state == CommentResponse.CommentState.awaiting_moderation) && isModOrAdminUser) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.enable);
                int optionDrawable = R.drawable.icon_check_simple;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        enableComment(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            if (commentContent.getComment().state != CommentResponse.CommentState.disabled && isModOrAdminUser) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.disable);
                int optionDrawable = R.drawable.icon_close;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        disableComment(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            // Editor pick and remove editor pick are complementary on isPicked, so a moderator
            // sees exactly one of them.
            if (commentContent.getComment().isPicked == false) {
                if (isModOrAdminUser) {
                    String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.editorPick);
                    int optionDrawable = R.drawable.icon_editor_pick;

                    PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                        @Override
                        public void onAction() {
                            editorPickComment(commentContent.getComment());
                        }
                    };

                    options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
                }
            }
        }

        {
            if (commentContent.getComment().isPicked) {
                if (isModOrAdminUser) {
                    String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.removeEditorPick);
                    int optionDrawable = R.drawable.icon_editor_pick;

                    PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                        @Override
                        public void onAction() {
                            removeEditorPickComment(commentContent.getComment());
                        }
                    };

                    options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
                }
            }
        }

        {
            // Pin and unpin are complementary on isPinned, so a moderator sees exactly one of
            // them.
            if (commentContent.getComment().isPinned == false) {
                if (isModOrAdminUser) {
                    String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.pin);
                    int optionDrawable = R.drawable.icon_pin;

                    PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                        @Override
                        public void onAction() {
                            pinComment(commentContent.getComment());
                        }
                    };

                    options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
                }
            }
        }

        {
            if (commentContent.getComment().isPinned) {
                if (isModOrAdminUser) {
                    String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.unpin);
                    int optionDrawable = R.drawable.icon_pin;

                    PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                        @Override
                        public void onAction() {
                            unpinComment(commentContent.getComment());
                        }
                    };

                    options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
                }
            }
        }

        {
            // Spam and unspam are complementary on the spam state, so a moderator sees exactly one
            // of them.
            if (commentContent.getComment().state != CommentResponse.CommentState.spam && isModOrAdminUser) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.spam);
                int optionDrawable = R.drawable.icon_warning;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        spamComment(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            if (commentContent.getComment().state == CommentResponse.CommentState.spam && isModOrAdminUser) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.unspam);
                int optionDrawable = R.drawable.icon_warning;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        unspamComment(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            // Share is offered to everyone except moderators and admins, including signed-out
            // viewers.
            if (!isModOrAdminUser) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.shareAction);
                int optionDrawable = R.drawable.icon_share;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        sharePromptInterface.sharePrompt(getTextToShare(commentContent));
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        {
            // Flag is offered only to a signed-in regular user on a comment by someone else who is
            // not a moderator or admin.
            if (currentUser != null
                    && !currentUser.uuid.equals(commentContent.getUser().uuid)
                    && !currentUser.isModOrAdmin()
                    && !commentContent.getUser().isModOrAdmin()) {
                boolean flagged = false;
                // A comment counts as flagged when the server lists the flag action or the local
                // store recorded a flag by this user; a flagged entry is shown in its past-tense
                // form and its action does nothing.
                if (commentContent.getComment().actions.contains(CommentResponse.CommentAction.flag)
                        || persistenceService.getFlaggedComment(UUID.fromString(currentUser.uuid), UUID.fromString(commentContent.getComment().contentUUID))) {
                    flagged = true;
                }

                String optionTitle = TranslationsService.getInstance().getLocalizedString(flagged ? StringKey.flagActionPast : StringKey.flagAction);
                int optionDrawable = R.drawable.icon_flag_unselected;
                boolean isCommentFlagged = flagged;

                // The flag entry takes the theme's warning colour.
                int optionColor = VFDefaultColors.getInstance().colorWarningDefault(settings.colors.theme);

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        if (isCommentFlagged) return;

                        flagComment(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, isCommentFlagged, optionColor, interf));
            }
        }

        {
            // The console link is offered only to moderators and admins.
            if (currentUser != null && currentUser.isModOrAdmin()) {
                String optionTitle = TranslationsService.getInstance().getLocalizedString(StringKey.copyLinkConsole);
                int optionDrawable = R.drawable.icon_clipboard;

                PickerOption.PickerOptionInterface interf = new PickerOption.PickerOptionInterface() {
                    @Override
                    public void onAction() {
                        copyLinkToConsole(commentContent.getComment());
                    }
                };

                options.add(new PickerOption(optionTitle, optionDrawable, false, interf));
            }
        }

        return options;
    }


    /**
     * False until the bootstrap response is loaded; true only when enableCommentsTrendingArticles
     * is 1.
     */
    public boolean isActiveConversationsEnabled() {
        BootstrapResponse.BootstrapResult bootstrapResult = bootstrapService.getBootstrapResponse();

        if (bootstrapResult == null) {
            return false;
        }

        int enabledInt = bootstrapService.getBootstrapResponse().settings.enableCommentsTrendingArticles;

        return enabledInt == 1;
    }

    /**
     * Returns true while no bootstrap response exists, so setup proceeds before the config has
     * loaded.
     */
    public boolean isSDKEnabled() {
        if (bootstrapService.getBootstrapResponse() == null) return true;

        return bootstrapService.getBootstrapResponse().settings.isSDKVersionSupported();
    }


    public void cleanUp() {
        // Do Nothing
    }

    public VFFilterType getSelectedFilter() {
        return this.selectedFilter;
    }

    public VFSortType getSelectedSort() {
        return this.selectedSort;
    }

    /**
     * The list is stored as given; only comments built after this call are checked against it.
     */
    public void setAuthorIds(List<String> authorIds) {
        this.authorIds = authorIds;
    }

    /**
     * Constant names, via toString, are the SavedStateHandle keys, so renaming a constant loses
     * values saved under the old name.
     */
    private enum SavedInstanceKeys {
        containerId,
        sectionUUID,
        paginationSize,
        articleMetadata,
        selectedSort,
        settings,
        repliesSize,
        featuredTabThreshold
    }

    /**
     * Completion callback for subscribe and unsubscribe requests on the container.
     */
    interface SubscriptionChangeInterface {
        void onSuccess();
    }

    /**
     * Receives a comment whose flagging needs a reason picked by the user first.
     */
    public interface FlagReasonInterface {
        void flagComment(CommentResponse commentResponse);
    }

    /**
     * Told true when a started_typing event arrives on the socket.
     */
    public interface UserTypingInterface {
        void userTypingStatusUpdated(Boolean status);
    }

    /**
     * Receives the running count of announced new comments from onNewEvent.
     */
    public interface NewContentNotificationInterface {
        void newCommentNotification(int count);

        void newReplyNotification(int count);
    }

    /**
     * Receives the share text built by getTextToShare.
     */
    public interface SharePromptInterface {
        void sharePrompt(String text);
    }

    /**
     * Called after each list publish with the filter whose list was sent.
     */
    public interface FilterUpdatedInterface {
        void onFilterUpdated(VFFilterType filterType);
    }

    /**
     * Drives the first-page spinner and the load-more control for the comment list.
     */
    public interface CommentLoadingInterface {
        void commentContainerLoading(boolean loading);

        void commentContainerCanLoadMore(boolean moreAvailable);
    }
}
