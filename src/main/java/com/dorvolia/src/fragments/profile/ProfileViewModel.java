/*
 * Drives a profile screen. The constructor restores the viewed user's UUID, presentation type and
 * colors from the SavedStateHandle, writes them back, and starts loading the user, their comments
 * and, on the signed-in user's own profile, notifications, trending items, mutes, subscriptions
 * and subscribers. Each load goes through asynchronous service callbacks that fill the list and
 * flag fields held here, then notifies one of the listener interfaces the view assigns on this
 * object. Notification details are fetched one entry after another in a recursive chain that ends
 * by sorting entries into today, yesterday and older groups. The adapter callbacks (delete, seen,
 * press, unfollow) work on the same lists and report through the same listeners.
 */
package com.dorvolia.src.fragments.profile;

import android.app.Application;
import android.text.format.DateUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.adapters.notifications.NotificationViewHolderInterface;
import com.dorvolia.src.adapters.user.UserViewHolderInterface;
import com.dorvolia.src.interfaces.NotificationsLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.NotificationData;
import com.dorvolia.src.model.local.NotificationGroup;
import com.dorvolia.src.model.local.SubscriptionData;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFColors;
import com.dorvolia.src.model.local.VFNotificationPresentationAction;
import com.dorvolia.src.model.local.VFProfilePresentationType;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTrendingPressedAction;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.bootstrap.BootstrapResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.model.network.comments.commentsProfile.CommentsProfileResponse;
import com.dorvolia.src.model.network.comments.fetchComments.CommentsListResponse;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;
import com.dorvolia.src.model.network.notifications.topics.Topic;
import com.dorvolia.src.model.network.notifications.users.SubscriptionResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscribersResponse;
import com.dorvolia.src.model.network.notifications.users.UserSubscriptionsResponse;
import com.dorvolia.src.model.network.users.mute.UserMutesResponse;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.auth.AuthService;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.bootstrap.BootstrapService;
import com.dorvolia.src.services.liveChat.LiveChatService;
import com.dorvolia.src.services.liveComments.LiveCommentsService;
import com.dorvolia.src.services.logging.LoggingService;
import com.dorvolia.src.services.notifications.NotificationsService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.services.users.UsersService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Implements both adapter view-holder interfaces, so row actions from the notification and user
 * lists come back to this object and act on the lists it owns.
 */
public class ProfileViewModel extends AndroidViewModel implements NotificationViewHolderInterface, UserViewHolderInterface {

    /**
     * Each service is read once from a static field on DorvoLia when the view model is built.
     * Later calls go through these references.
     */
    private AnalyticsService analyticsService = DorvoLia.analyticsService;
    private UsersService usersService = DorvoLia.usersService;
    private AuthService authService = DorvoLia.authService;
    private LiveChatService liveChatService = DorvoLia.liveChatService;
    private LiveCommentsService liveCommentsService = DorvoLia.liveCommentsService;
    private NotificationsService notificationsService = DorvoLia.notificationsService;
    private LoggingService loggingService = DorvoLia.loggingService;
    private BootstrapService bootstrapService = DorvoLia.bootstrapService;

    /**
     * The listener fields have no setter here and the constructor does not assign them, so they
     * are still null while the constructor's first requests start. That is why the pre-request
     * notify calls check for null, while the later callbacks call them directly.
     */
    ProfileLoadedInterface profileLoadedInterface;
    ProfileCommentsLoadedInterface profileCommentsLoadedInterface;
    ProfileCommunityLoadedInterface profileCommunityLoadedInterface;
    NotificationsLoadedInterface notificationsLoadedInterface;
    VFActionsInterface actionCallbacks;
    VFCustomUIInterface customUIInterface;

    /**
     * Numeric id of the viewed user, as text. It is set only when getUserInfo succeeds, and
     * getUserMutes reads it, which is why mutes are loaded from inside that success callback.
     */
    private String userId;

    // Notifications.
    NotificationGroup todayNotifications = new NotificationGroup(TranslationsService.getInstance().getLocalizedString(StringKey.today), new ArrayList<>());
    /**
     * Group titles are localized once, at construction. getNotifications clears the today,
     * yesterday and older lists before each reload. activeNotifications is filled only by
     * getTrending and is not cleared here.
     */
    NotificationGroup yesterdayNotifications = new NotificationGroup(TranslationsService.getInstance().getLocalizedString(StringKey.yesterday), new ArrayList<>());
    NotificationGroup olderNotifications = new NotificationGroup(TranslationsService.getInstance().getLocalizedString(StringKey.older), new ArrayList<>());
    NotificationGroup activeNotifications = new NotificationGroup(TranslationsService.getInstance().getLocalizedString(StringKey.activeConversations), new ArrayList<>());

    /**
     * Each section keeps the same pair of flags. Loading starts true so the view shows progress
     * before the first callback. Empty becomes true only on a successful empty answer.
     */
    boolean notificationsEmpty = false;
    boolean notificationsLoading = true;

    // Comments.
    List<CommentContent> commentContents = new ArrayList<>();

    boolean commentsEmpty = false;
    boolean commentsLoading = true;

    // Subscriptions.
    List<SubscriptionData> userSubscriptions = new ArrayList<>();

    boolean userSubscriptionsEmpty = false;
    boolean userSubscriptionsLoading = true;

    // Subscribers.
    List<SubscriptionData> userSubscribers = new ArrayList<>();

    boolean userSubscribersEmpty = false;
    boolean userSubscribersLoading = true;

    // Mutes.
    List<UserResponse> userMutes = new ArrayList<>();

    boolean userMutesEmpty = false;
    boolean userMutesLoading = true;

    public SessionManager sessionManager;

    /**
     * The saved-state keys are the enum constant names, read through toString, so renaming a
     * constant changes its key and loses values saved under the old name.
     */
    private SavedStateHandle savedState;
    private enum SavedInstanceKeys {
        userUUID,
        presentationType,
        settings
    }

    /**
     * Only settings.colors is persisted. On restore a new VFSettings is built from the saved
     * VFColors alone.
     */
    VFSettings settings;
    VFProfilePresentationType presentationType;

    /**
     * UUID of the profile being shown. A value saved in savedState replaces the constructor
     * argument.
     */
    UUID userUUID;

    VFLoginInterface loginInterface;

    /**
     * The order matters: fetchFromSavedState runs before persistToSavedState, so values saved
     * earlier win over the arguments and are then written back. Reversing the two would overwrite
     * the saved state with the arguments. fetchUser runs last so it uses the final userUUID.
     */
    public ProfileViewModel(
            Application application,
            SavedStateHandle savedStateHandle,
            UUID userUUID,
            VFProfilePresentationType presentationType,
            VFLoginInterface loginInterface,
            VFSettings settings
    ) {
        super(application);

        sessionManager = SessionManager.getInstance();

        this.savedState = savedStateHandle;

        this.userUUID = userUUID;
        this.presentationType = presentationType;
        this.loginInterface = loginInterface;
        this.settings = settings;

        fetchFromSavedState();
        persistToSavedState();

        fetchUser();
    }

    /**
     * Compares the viewed UUID's string form with the session's UUID string. With no signed-in
     * user (null session UUID) the answer is false, so every own-profile load is skipped.
     */
    boolean isOwnProfile() {
        String currentUserUUID = sessionManager.getUserUUID();

        if (currentUserUUID == null) {
            return false;
        }

        return this.userUUID.toString().equals(currentUserUUID);
    }

    /**
     * Each key is checked on its own. A key that is absent leaves the constructor value in place,
     * so a partly filled handle restores only what it holds.
     */
    private void fetchFromSavedState() {
        if (savedState.contains(SavedInstanceKeys.userUUID.toString())) {
            this.userUUID = (UUID) savedState.get(SavedInstanceKeys.userUUID.toString());
        }

        if (savedState.contains(SavedInstanceKeys.presentationType.toString())) {
            this.presentationType = (VFProfilePresentationType) savedState.get(SavedInstanceKeys.presentationType.toString());
        }

        if (savedState.contains(SavedInstanceKeys.settings.toString())) {
            this.settings = new VFSettings((VFColors) savedState.get(SavedInstanceKeys.settings.toString()));
        }
    }

    /**
     * settings must be non-null by this point, because its colors field is read without a check.
     * The three keys are written on every construction, including the first.
     */
    private void persistToSavedState() {
        savedState.set(SavedInstanceKeys.presentationType.toString(), presentationType);
        savedState.set(SavedInstanceKeys.userUUID.toString(), userUUID);
        savedState.set(SavedInstanceKeys.settings.toString(), settings.colors);
    }

    /**
     * Starts three tracks. The first is user info, followed by the comments profile and the
     * community lists. The second is the user's comments, started at once without waiting. The
     * third, on the own profile only, is notifications and trending. Only the community lists wait
     * for user info, because mutes need userId.
     */
    private void fetchUser() {
        usersService.getUserInfo(this.userUUID, new UsersService.UserInfoCallback() {
            @Override
            public void onSuccess(UserResponse userResponse) {
                // Stored before getUserMutes runs below, which passes it to the mutes request.
                ProfileViewModel.this.userId = String.valueOf(userResponse.id);

                // profileLoaded fires only when both user info and this comments-profile request
                // succeed. If this request fails, the header gets no callback.
                liveCommentsService.getCommentsProfile(
                        UUID.fromString(DorvoLia.siteUUID),
                        ProfileViewModel.this.userUUID.toString(),
                        new LiveCommentsService.CommentsProfileCallback() {
                            @Override
                            public void onSuccess(CommentsProfileResponse commentsProfileResponse) {
                                ProfileData data = new ProfileData(userResponse, commentsProfileResponse);
                                profileLoadedInterface.profileLoaded(data);
                            }

                            @Override
                            public void onError(NetworkError error) {}
                        }
                );

                // Each of these three returns at once on someone else's profile, and its loading
                // flag stays at its initial true.
                getUserMutes();
                getUserSubscriptions();
                getUserSubscribers();
            }

            @Override
            public void onError(NetworkError error) {
                // When user info fails, none of the three community loads starts, so all three
                // loading flags are cleared together and one change notice is sent.
                userMutesLoading = false;
                userSubscriptionsLoading = false;
                userSubscribersLoading = false;
                profileCommunityLoadedInterface.profileCommunityChanged();
            }
        });

        // Comments depend only on userUUID, so they are requested in parallel with user info.
        getUserComments();

        // isOwnProfile reads only the session, so it can be checked synchronously here, before any
        // response arrives.
        if (isOwnProfile()) {
            getNotifications();
            getTrending();
        }
    }

    /**
     * Avatar upload needs bootstrap settings and a signed-in user viewing their own profile.
     * Cookie avatars must not be disabled (0), and the login provider must be
     * "galverenDefinedCookie" or "none".
     */
    public boolean isAvatarUploadEnabled() {
        if (bootstrapService.getBootstrapResponse() == null) {
            return false;
        }

        // The bootstrap response is read at call time, so the answer can change once bootstrap
        // data arrives.
        BootstrapResponse.BootstrapResult.BootstrapSettings bootstrapSettings = bootstrapService.getBootstrapResponse().settings;
        UserResponse currentUser = sessionManager.getCurrentUser();

        // The null checks come first so the && chain stops before disableCookieAvatars or
        // socialLoginProvider is read on a null object.
        return bootstrapSettings != null
            && currentUser != null
            && isOwnProfile()
            && bootstrapSettings.disableCookieAvatars == 0
            && (currentUser.socialLoginProvider.equals("galverenDefinedCookie") || currentUser.socialLoginProvider.equals("none"));
    }

    /**
     * True only when bootstrap has loaded, a user is signed in, that user is not a moderator or
     * admin, and enableMuting equals 1. For example, a moderator gets false whatever the setting,
     * and enableMuting 0 gives false for everyone.
     */
    public boolean isMuteEnabled() {
        if (bootstrapService.getBootstrapResponse() == null) {
            return false;
        }

        BootstrapResponse.BootstrapResult.BootstrapSettings bootstrapSettings = bootstrapService.getBootstrapResponse().settings;
        UserResponse currentUser = sessionManager.getCurrentUser();

        return currentUser != null
                && bootstrapSettings != null
                && !currentUser.isModOrAdmin()
                && bootstrapSettings.enableMuting == 1;
    }

    /**
     * Asks whether the current user (passed as numeric id text) has muted the viewed user. With no
     * session, the error goes to the callback synchronously and no request is made.
     */
    public void isUserMuted(UsersService.UserMutedCallback callback) {
        UserResponse currentUser = sessionManager.getCurrentUser();

        if (currentUser != null) {
            usersService.isUserMuted(String.valueOf(currentUser.id), this.userUUID, callback);
        } else {
            callback.onError(new NetworkError("No current user"));
        }
    }

    /**
     * Acts on the viewed user. No local list or flag is updated here; the caller handles the
     * result.
     */
    public void muteUser(UsersService.MuteUserCallback callback) {
        usersService.muteUser(this.userUUID, callback);
    }

    public void unmuteUser(UsersService.UnmuteUserCallback callback) {
        usersService.unmuteUser(this.userUUID, callback);
    }

    /**
     * Also serves as the reload after a deletion. The three dated groups are emptied before the
     * request so a reload does not duplicate entries, and the change notice lets the view show
     * loading.
     */
    private void getNotifications() {
        notificationsLoading = true;

        todayNotifications.notifications.clear();
        yesterdayNotifications.notifications.clear();
        olderNotifications.notifications.clear();

        if (notificationsLoadedInterface != null) {
            notificationsLoadedInterface.notificationsChanged();
        }

        notificationsService.getUserNotifications(new NotificationsService.UserNotificationsCallback() {
            @Override
            public void onSuccess(AllNotificationsResponse response) {
                // A null response, or one with no notifications and no broadcasts, counts as
                // empty. Otherwise notificationsEmpty is left as it is.
                if (response == null || (response.notifications.size() == 0 && response.broadcasts.size() == 0)) {
                    notificationsEmpty = true;
                    notificationsLoading = false;
                    notificationsLoadedInterface.notificationsChanged();
                    return;
                }

                List<AllNotificationsResponse.NotificationResponse> notificationResponses = response.notifications;

                int i = 0;
                // The chain starts at index 0 with a new accumulator list. Broadcasts are passed
                // through unchanged until grouping.
                fetchDataForNotifications(i, notificationResponses, new ArrayList<>(), response.broadcasts);
            }

            @Override
            public void onError(NetworkError error) {
                notificationsLoading = false;
                notificationsLoadedInterface.notificationsChanged();
            }
        });
    }

    /**
     * Handles the entry at index i, then hands off to updateNotifications, which either moves to i
     * + 1 or finishes. Entries are processed one at a time, so the accumulator keeps response
     * order and only one callback touches it at a time. Every path (success, error, no payload)
     * calls updateNotifications exactly once, so the chain always reaches grouping.
     */
    private void fetchDataForNotifications(
            int i,
            List<AllNotificationsResponse.NotificationResponse> notificationResponses,
            List<NotificationData> notifications,
            List<AllNotificationsResponse.BroadcastResponse> broadcastResponses
    ) {
        if (notificationResponses.size() > i) {
            AllNotificationsResponse.NotificationResponse n = notificationResponses.get(i);

            // Only the first payload of an entry is used, both for the actor and for the content
            // UUID.
            if (n.notifications.size() > 0) {
                AllNotificationsResponse.NotificationPayload payload = n.notifications.get(0);

                // A malformed actorUUID throws from UUID.fromString before the request. An actor
                // lookup error drops this entry and the chain goes on.
                usersService.getUserInfo(UUID.fromString(payload.actorUUID), new UsersService.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        // Three cases. Live-comments reply, like and subscribed-content entries
                        // fetch their comment. Live-chat entries fetch their chat message. Any
                        // other kind, such as a follow, is stored with only the actor and the raw
                        // entry.
                        if (n.service_type == AllNotificationsResponse.NotificationServiceType.livecomments && (n.notificationType == AllNotificationsResponse.NotificationType.reply ||
                                n.notificationType == AllNotificationsResponse.NotificationType.like ||
                                n.notificationType == AllNotificationsResponse.NotificationType.subscribed_user_content ||
                                n.notificationType == AllNotificationsResponse.NotificationType.subscribed_page_content)) {
                            liveCommentsService.getComment(
                                    UUID.fromString(DorvoLia.siteUUID),
                                    UUID.fromString(n.contentContainerUUID),
                                    UUID.fromString(payload.contentUUID),
                                    new LiveCommentsService.GetCommentCallback() {
                                        @Override
                                        public void onSuccess(CommentResponse commentResponse) {
                                            NotificationData nd = new NotificationData(
                                                    NotificationData.NotificationDataType.notification,
                                                    commentResponse,
                                                    null,
                                                    null,
                                                    userResponse,
                                                    n
                                            );

                                            notifications.add(nd);

                                            updateNotifications(i, notificationResponses, notifications, broadcastResponses);
                                        }

                                        @Override
                                        public void onError(NetworkError error) {
                                            // A failed comment fetch leaves this entry out but
                                            // keeps the chain going.
                                            updateNotifications(i, notificationResponses, notifications, broadcastResponses);
                                        }
                                    }
                            );
                        } else if (n.service_type == AllNotificationsResponse.NotificationServiceType.livechat) {
                            liveChatService.fetchSingleChat(UUID.fromString(n.contentContainerUUID), UUID.fromString(payload.contentUUID), new LiveChatService.SingleChatCallback() {
                                @Override
                                public void onSuccess(ChatResponse chatResponse) {
                                    NotificationData nd = new NotificationData(
                                            NotificationData.NotificationDataType.notification,
                                            null,
                                            chatResponse,
                                            null,
                                            userResponse,
                                            n
                                    );

                                    notifications.add(nd);

                                    updateNotifications(i, notificationResponses, notifications, broadcastResponses);
                                }

                                @Override
                                public void onError(NetworkError error) {
                                    updateNotifications(i, notificationResponses, notifications, broadcastResponses);
                                }
                            });
                        } else {
                            final NotificationData nd = new NotificationData(
                                    NotificationData.NotificationDataType.notification,
                                    null,
                                    null,
                                    null,
                                    userResponse,
                                    n
                            );

                            notifications.add(nd);

                            updateNotifications(i, notificationResponses, notifications, broadcastResponses);
                        }
                    }

                    @Override
                    public void onError(NetworkError error) {
                        updateNotifications(i, notificationResponses, notifications, broadcastResponses);
                    }
                });
            } else {
                // Skip entries without a payload so the chain still completes.
                updateNotifications(i, notificationResponses, notifications, broadcastResponses);
            }
        } else {
            // Reached only on the first call with an empty notification list, because
            // updateNotifications never advances past the last index. Broadcasts still get
            // grouped.
            updateNotifications(i, notificationResponses, notifications, broadcastResponses);
        }
    }

    /**
     * Finishes when i is the last index. For a 3-entry list, i = 0 gives 2 <= 0, which is false,
     * so index 1 is fetched; i = 2 gives 2 <= 2, so grouping runs. An empty list with i = 0 gives
     * -1 <= 0 and also groups.
     */
    private void updateNotifications(
            int i,
            List<AllNotificationsResponse.NotificationResponse> notificationResponses,
            List<NotificationData> notifications,
            List<AllNotificationsResponse.BroadcastResponse> broadcastResponses
    ) {
        if (notificationResponses.size() - 1 <= i) {
            createNotificationGroups(notifications, broadcastResponses);
        } else {
            fetchDataForNotifications(i + 1, notificationResponses, notifications, broadcastResponses);
        }
    }

    /**
     * Clears the loading flag and sends the change notice first, fills the groups, and sends
     * notificationsLoaded only after all entries are placed.
     */
    private void createNotificationGroups(List<NotificationData> notifications, List<AllNotificationsResponse.BroadcastResponse> broadcastResponses) {
        notificationsLoading = false;

        notificationsLoadedInterface.notificationsChanged();

        // Broadcasts are placed before notifications, so within each day group broadcasts come
        // first, in response order.
        for (AllNotificationsResponse.BroadcastResponse broadcastResponse : broadcastResponses) {
            final NotificationData nd = new NotificationData(
                    NotificationData.NotificationDataType.broadcast,
                    null,
                    null,
                    broadcastResponse,
                    null,
                    null
            );

            // time is used as epoch milliseconds. Android's DateUtils decides today and the app's
            // own DateUtils decides yesterday. Anything else goes to older.
            Date date = new Date(broadcastResponse.time);

            if (DateUtils.isToday(broadcastResponse.time)) {
                todayNotifications.notifications.add(nd);
            } else if (com.dorvolia.src.utils.DateUtils.isYesterday(date)) {
                yesterdayNotifications.notifications.add(nd);
            } else {
                olderNotifications.notifications.add(nd);
            }
        }

        for (NotificationData n : notifications) {
            // The time of the first payload decides the group. An entry whose time is null is left
            // out of every group, though it stays in the accumulator.
            Long NotificationTime = n.notification.notifications.get(0).time;

            if (n.notification.notifications.get(0).time != null) {
                Date notificationDay = new Date(NotificationTime);

                if (DateUtils.isToday(NotificationTime)) {
                    todayNotifications.notifications.add(n);
                } else if (com.dorvolia.src.utils.DateUtils.isYesterday(notificationDay)) {
                    yesterdayNotifications.notifications.add(n);
                } else {
                    olderNotifications.notifications.add(n);
                }
            }
        }

        notificationsLoadedInterface.notificationsLoaded();
    }

    private void getTrending() {
        if (bootstrapService.getBootstrapResponse() == null) {
            return;
        }

        // Trending loads only when bootstrap data is present and enableTrayTrendingArticles equals
        // 1. The null check comes before != 1 so the Integer is not unboxed while null.
        Integer enabledOnProfile = bootstrapService.getBootstrapResponse().settings != null ? bootstrapService.getBootstrapResponse().settings.enableTrayTrendingArticles : null;
        if (enabledOnProfile == null || enabledOnProfile != 1) {
            return;
        }

        // Results are appended to activeNotifications without clearing it first. The numeric and
        // null arguments are passed as fixed values.
        liveCommentsService.getTrendingContent(
                UUID.fromString(DorvoLia.siteUUID),
                10,
                null,
                48,
                VFTrendingSortType.comments,
                new LiveCommentsService.TrendingContentCallback() {
                    @Override
                    public void onSuccess(TrendingResponse trendingResponse) {
                        // Each trending result becomes a notification-type NotificationData built
                        // from the trending object alone.
                        for (TrendingResponse.TrendingResultResponse t : trendingResponse.trending) {
                            NotificationData nd = new NotificationData(
                                    NotificationData.NotificationDataType.notification,
                                    t
                            );

                            activeNotifications.notifications.add(nd);
                        }

                        // Set to false so the view shows the trending section even when the
                        // notification request reported an empty result.
                        notificationsEmpty = false;

                        notificationsLoadedInterface.notificationsLoaded();
                        notificationsLoadedInterface.notificationsChanged();
                    }

                    @Override
                    public void onError(NetworkError error) {}
                }
        );
    }

    /**
     * With the listener still null during construction, the first change notice is skipped. An
     * empty result marks the section empty. A non-empty one goes on to author lookup.
     */
    private void getUserComments() {
        commentsLoading = true;

        if (profileCommentsLoadedInterface != null) {
            profileCommentsLoadedInterface.profileCommentsChanged();
        }

        liveCommentsService.getUserComments(
           UUID.fromString(DorvoLia.siteUUID),
           this.userUUID,
           10,
           new LiveCommentsService.GetUserCommentsCallback() {
                @Override
                public void onSuccess(CommentsListResponse commentsListResponse) {
                    if (commentsListResponse.contents.size() == 0) {
                        commentsEmpty = true;
                        commentsLoading = false;

                        profileCommentsLoadedInterface.profileCommentsChanged();
                    } else {
                        fetchUsersForComments(commentsListResponse.contents);
                    }
                }

                @Override
                public void onError(NetworkError error) {
                    commentsLoading = false;
                    profileCommentsLoadedInterface.profileCommentsChanged();
                }
           }
        );
    }

    /**
     * Collects actor UUIDs in comment order. On success, users.get(i) is paired with
     * comments.get(i), so the code relies on getUsersInfo returning one entry per position, with
     * null for users it could not resolve. For example, comments [c0, c1, c2] with users [A, null,
     * C] add c0 and c2, and the listeners fire twice. Each time they receive the same growing
     * commentContents list.
     */
    private void fetchUsersForComments(List<CommentResponse> comments) {
        List<UUID> userIds = new ArrayList<UUID>();
        for (int i = 0; i < comments.size(); i++) {
            userIds.add(
                    UUID.fromString(
                            comments.get(i).actorUUID
                    )
            );
        }

        usersService.getUsersInfo(userIds, new UsersService.UsersInfoCallback() {
            @Override
            public void onSuccess(List<UserResponse> users) {
                for (int i = 0; i < comments.size(); i++) {
                    UserResponse userResponse = users.get(i);

                    if (userResponse != null) {
                        CommentResponse commentResponse = comments.get(i);

                        CommentContent comment = new CommentContent(
                                commentResponse,
                                userResponse,
                                false
                        );

                        commentContents.add(comment);

                        commentsLoading = false;
                        profileCommentsLoadedInterface.profileCommentsChanged();
                        profileCommentsLoadedInterface.profileCommentsLoaded(commentContents);
                    }
                }
            }

            @Override
            public void onError(NetworkError error) {
                commentsLoading = false;
                profileCommentsLoadedInterface.profileCommentsChanged();
            }
        });
    }

    /**
     * Runs only on the own profile. The stored subscriber list is not cleared first, so a second
     * call would append to what is there.
     */
    private void getUserSubscribers() {
        if (!isOwnProfile()) {
            return;
        }

        userSubscribersLoading = true;

        if (profileCommunityLoadedInterface != null) {
            profileCommunityLoadedInterface.profileCommunityChanged();
        }

        notificationsService.getUserSubscribers(new NotificationsService.UserSubscribersCallback() {
            @Override
            public void onSuccess(UserSubscribersResponse userSubscribersResponse) {
                // Loading is cleared before the result is inspected, so both the empty and the
                // filled branch report it as finished.
                userSubscribersLoading = false;

                // A null or empty answer gives the listener a new empty list rather than the
                // stored one.
                if (userSubscribersResponse == null ||userSubscribersResponse.subscriptions.size() == 0) {
                    userSubscribersEmpty = true;

                    profileCommunityLoadedInterface.profileCommunityChanged();
                    profileCommunityLoadedInterface.profileSubscribersLoaded(new ArrayList<>());
                    return;
                }

                userSubscribersEmpty = false;
                profileCommunityLoadedInterface.profileCommunityChanged();

                // Users.
                List<UUID> userIds = new ArrayList<UUID>();
                for (SubscriptionResponse s : userSubscribersResponse.subscriptions) {
                    userIds.add(
                            UUID.fromString(
                                    s.userUUID
                            )
                    );
                }

                // The same positional pairing as comment authors: an unresolved user (null) skips
                // its subscription. The listener gets the stored list after each addition. A
                // lookup error only leaves the list unfilled.
                usersService.getUsersInfo(userIds, new UsersService.UsersInfoCallback() {
                    @Override
                    public void onSuccess(List<UserResponse> userResponses) {
                        for (int i = 0; i < userSubscribersResponse.subscriptions.size(); i++) {
                            UserResponse userResponse = userResponses.get(i);

                            if (userResponse != null) {
                                SubscriptionResponse subscriptionResponse = userSubscribersResponse.subscriptions.get(i);

                                SubscriptionData subscriptionData = new SubscriptionData(
                                        SubscriptionData.SubscriptionType.user,
                                        null,
                                        userResponse,
                                        subscriptionResponse
                                );

                                userSubscribers.add(subscriptionData);
                                profileCommunityLoadedInterface.profileSubscribersLoaded(userSubscribers);
                            }
                        }
                    }

                    @Override
                    public void onError(NetworkError error) {}
                });
            }

            @Override
            public void onError(NetworkError error) {
                userSubscribersLoading = false;

                profileCommunityLoadedInterface.profileCommunityChanged();
            }
        });
    }

    /**
     * Makes two requests in sequence: subscribed topics, then user subscriptions. Topics are added
     * and announced first; user subscriptions appear after their users resolve. An error on either
     * request clears loading. A user-lookup error leaves the topics already listed.
     */
    private void getUserSubscriptions() {
        if (!isOwnProfile()) {
            return;
        }

        userSubscriptionsLoading = true;

        if (profileCommunityLoadedInterface != null) {
            profileCommunityLoadedInterface.profileCommunityChanged();
        }

        notificationsService.topicsSubscribed(new NotificationsService.TopicsSubscribedCallback() {
            @Override
            public void onSuccess(List<Topic> topics) {
                notificationsService.getUserSubscriptions(new NotificationsService.UserSubscriptionsCallback() {
                    @Override
                    public void onSuccess(UserSubscriptionsResponse userSubscriptionsResponse) {
                        userSubscriptionsLoading = false;

                        // Empty only when both lists are empty. For example, 0 user subscriptions
                        // and 2 topics still fills the section with the two topic entries.
                        if (userSubscriptionsResponse.subscriptions.size() == 0 && topics.size() == 0) {
                            userSubscriptionsEmpty = true;

                            profileCommunityLoadedInterface.profileCommunityChanged();
                            profileCommunityLoadedInterface.profileSubscriptionsLoaded(new ArrayList<>());
                            return;
                        }

                        userSubscriptionsEmpty = false;
                        profileCommunityLoadedInterface.profileCommunityChanged();

                        // Topics.
                        for (Topic topic : topics) {
                            SubscriptionData subscriptionData = new SubscriptionData(
                                    SubscriptionData.SubscriptionType.topic,
                                    topic,
                                    null,
                                    null
                            );

                            userSubscriptions.add(subscriptionData);
                            profileCommunityLoadedInterface.profileSubscriptionsLoaded(userSubscriptions);
                        }

                        // Users.
                        List<UUID> userIds = new ArrayList<UUID>();
                        for (SubscriptionResponse s : userSubscriptionsResponse.subscriptions) {
                            userIds.add(
                                    UUID.fromString(
                                            s.userUUID
                                    )
                            );
                        }

                        usersService.getUsersInfo(userIds, new UsersService.UsersInfoCallback() {
                            @Override
                            public void onSuccess(List<UserResponse> userResponses) {
                                for (int i = 0; i < userSubscriptionsResponse.subscriptions.size(); i++) {
                                    UserResponse userResponse = userResponses.get(i);

                                    if (userResponse != null) {
                                        SubscriptionResponse subscriptionResponse = userSubscriptionsResponse.subscriptions.get(i);

                                        SubscriptionData subscriptionData = new SubscriptionData(
                                                SubscriptionData.SubscriptionType.user,
                                                null,
                                                userResponse,
                                                subscriptionResponse
                                        );

                                        userSubscriptions.add(subscriptionData);
                                        profileCommunityLoadedInterface.profileSubscriptionsLoaded(userSubscriptions);
                                    }
                                }
                            }

                            @Override
                            public void onError(NetworkError error) {}
                        });
                    }

                    @Override
                    public void onError(NetworkError error) {
                        userSubscriptionsLoading = false;
                        profileCommunityLoadedInterface.profileCommunityChanged();
                    }
                });
            }

            @Override
            public void onError(NetworkError error) {
                userSubscriptionsLoading = false;
                profileCommunityLoadedInterface.profileCommunityChanged();
            }
        });
    }

    /**
     * Passes the viewed user's UUID through to the service. The local subscription lists are not
     * touched, so the caller decides what to refresh.
     */
    public void isSubscribedToUser(NotificationsService.UserSubscribedCallback callback) {
        this.notificationsService.isSubscribedToUser(this.userUUID, callback);
    }

    public void subscribeToUser(NotificationsService.UserSubscribeCallback callback) {
        this.notificationsService.subscribeToUser(this.userUUID, callback);
    }

    public void unsuscribeFromUser(NotificationsService.UserUnsuscribeCallback callback) {
        this.notificationsService.unsuscribeFromUser(this.userUUID, callback);
    }

    /**
     * Needs both the own profile and isMuteEnabled. It also needs userId, which fetchUser sets
     * before calling this.
     */
    private void getUserMutes() {
        if (!isOwnProfile()) {
            return;
        }

        if (!isMuteEnabled()) {
            return;
        }

        userMutesLoading = true;

        if (profileCommunityLoadedInterface != null) {
            profileCommunityLoadedInterface.profileCommunityChanged();
        }

        usersService.getUserMutes(this.userId, new UsersService.UserMutesCallback() {
            @Override
            public void onSuccess(UserMutesResponse userMutesResponse) {
                userMutesLoading = false;
                userMutes.clear();

                if (userMutesResponse == null ||
                    userMutesResponse.result == null ||
                    userMutesResponse.result.results == null ||
                    userMutesResponse.result.results.size() == 0) {
                    userMutesEmpty = true;

                    profileCommunityLoadedInterface.profileCommunityChanged();
                    // userMutes was already cleared above, so on the empty path the stored list is
                    // empty too.
                    profileCommunityLoadedInterface.profileMutesLoaded(new ArrayList<>());
                    return;
                }

                userMutesEmpty = false;
                // The stored list, which the mutes adapter holds, is cleared above and refilled in
                // place, so the adapter shows the answer and a reload does not duplicate mutes.
                userMutes.addAll(userMutesResponse.result.results);
                profileCommunityLoadedInterface.profileCommunityChanged();
                profileCommunityLoadedInterface.profileMutesLoaded(userMutesResponse.result.results);
            }

            @Override
            public void onError(NetworkError error) {
                userMutesLoading = false;
                profileCommunityLoadedInterface.profileCommunityChanged();
            }
        });
    }

    /**
     * Only delegates to the AuthService singleton. Nothing held in this view model is reset here.
     */
    public void logout() {
        AuthService.getInstance().logout();
    }

    /**
     * Takes the notification UUID from the first payload of a notification entry, or from a
     * broadcast. When neither applies, notificationUUID stays null and is passed to the service as
     * is. Success reloads everything through getNotifications, which empties and refills the dated
     * groups; errors are ignored.
     */
    @Override
    public void deleteNotification(NotificationData data) {
        UUID notificationUUID = null;

        if (data.type == NotificationData.NotificationDataType.notification && data.notification != null) {
            notificationUUID = UUID.fromString(
                    data.notification.notifications.get(0).notificationUUID
            );
        } else if (data.broadcast != null) {
            notificationUUID = UUID.fromString(
                    data.broadcast.notificationUUID
            );
        }

        notificationsService.deleteNotification(
                notificationUUID,
                new NotificationsService.DeleteNotificationCallback() {
                    @Override
                    public void onSuccess() {
                        getNotifications();
                    }

                    @Override
                    public void onError(NetworkError error) {}
                }
        );
    }

    /**
     * Sends a seen request only for entries whose status is exactly "new"; other statuses return
     * without a request. The local status is not updated here, and both outcomes are ignored.
     */
    @Override
    public void seenNotification(NotificationData data) {
        UUID notificationUUID = null;

        if (data.type == NotificationData.NotificationDataType.notification && data.notification != null) {
            notificationUUID = UUID.fromString(
                    data.notification.notifications.get(0).notificationUUID
            );

            if (!(data.notification.notifications.get(0).status.equals("new"))) {
                return;
            }
        } else if (data.broadcast != null) {
            notificationUUID = UUID.fromString(
                    data.broadcast.notificationUUID
            );

            if (!(data.broadcast.status.equals("new"))) {
                return;
            }
        }

        notificationsService.notificationSeen(
                notificationUUID,
                new NotificationsService.NotificationSeenCallback() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError(NetworkError error) {}
                }
        );
    }

    /**
     * Builds article metadata from the trending row and emits trendingArticlePressed. Nothing
     * happens when no action listener is set.
     */
    @Override
    public void pressedTrending(TrendingResponse.TrendingResultResponse trending) {
        if (actionCallbacks != null) {
            VFActionData actionData = new VFActionData();

            // A missing summary becomes an empty string and a missing image URL becomes null. A malformed origin or image URL is
            // rethrown unchecked, and no action is sent.
            try {
                VFArticleMetadata articleMetadata = new VFArticleMetadata(
                        new URL(trending.originUrl),
                        trending.originTitle,
                        trending.originSummary != null ? trending.originSummary : "",
                        trending.originImageUrl != null ? new URL(trending.originImageUrl) : null
                );

                VFTrendingPressedAction trendingPressedAction = new VFTrendingPressedAction(
                        articleMetadata,
                        trending.containerId
                );

                actionData.setTrendingPressedAction(trendingPressedAction);
                actionCallbacks.onNewAction(VFActionType.trendingArticlePressed, actionData);

            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Only notification-type entries produce actions. A follow entry with a known actor opens that
     * user's profile. An entry with a comment first fetches its container to obtain containerId,
     * and then opens the content. Entries with neither, such as chat notifications, emit nothing.
     */
    @Override
    public void pressedNotification(NotificationData data) {
        if (actionCallbacks == null) {
            return;
        }

        if (data.type == NotificationData.NotificationDataType.notification) {
            VFActionData notificationPressedAction = new VFActionData();

            if (data.notification.notificationType == AllNotificationsResponse.NotificationType.follow && data.user != null) {
                VFNotificationPresentationAction action = new VFNotificationPresentationAction(
                        VFNotificationPresentationAction.VFNotificationPresentationType.profile
                );
                action.userUUID = UUID.fromString(data.user.uuid);
                notificationPressedAction.setNotificationPresentationAction(action);

                actionCallbacks.onNewAction(VFActionType.notificationPressed, notificationPressedAction);
            } else if (data.comment != null) {
                // UUIDs are parsed before the request, so malformed ones throw here rather than in
                // the callback.
                UUID contentContainerUUID = UUID.fromString(data.comment.contentContainerUUID);
                UUID contentUUID = UUID.fromString(data.comment.contentUUID);

                liveCommentsService.getCommentContainer(
                        UUID.fromString(DorvoLia.siteUUID),
                        contentContainerUUID,
                        new LiveCommentsService.CommentContainerCallback() {
                            @Override
                            public void onSuccess(CommentContainerByIdResponse commentContainerByIdResponse) {
                                VFNotificationPresentationAction action = new VFNotificationPresentationAction(
                                        VFNotificationPresentationAction.VFNotificationPresentationType.content
                                );
                                action.contentUUID = contentUUID;
                                action.contentContainerUUID = contentContainerUUID;
                                // The action is completed inside the callback because containerId
                                // comes only from the container response. A container error drops
                                // the press silently.
                                action.containerId = commentContainerByIdResponse.containerId;
                                notificationPressedAction.setNotificationPresentationAction(action);

                                actionCallbacks.onNewAction(VFActionType.notificationPressed, notificationPressedAction);
                            }

                            @Override
                            public void onError(NetworkError error) {}
                        });
            }
        }
    }

    /**
     * Each event gets a new random UUID and the current time. The flag picks one of two fixed
     * event names, and the other fields are sent as null.
     */
    public void logAttemptedAction(boolean isMuteAction) {
        analyticsService.logEventAttemptedAction(
                UUID.randomUUID(),
                isMuteAction ? "profile_mute_user" : "profile_follow_user",
                null,
                UUID.fromString(DorvoLia.siteUUID),
                null,
                new Date()
        );
    }

    @Override
    public void unfollowTopic(Topic topic) {
        // The scan keeps the last matching index, so if the same topic appears twice the later
        // entry is chosen.
        Integer indexToRemove = null;

        for (int i = 0; i < userSubscriptions.size(); i++) {
            if (userSubscriptions.get(i).topic != null && userSubscriptions.get(i).topic.topicId.equals(topic.topicId)) {
                indexToRemove = i;
            }
        }

        if (indexToRemove == null) {
            return;
        }

        // isLoading blocks a second unfollow of the same entry while a request is in flight. The
        // entry is captured now and removed when the response arrives.
        if (userSubscriptions.get(indexToRemove).isLoading) {
            return;
        }

        userSubscriptions.get(indexToRemove).isLoading = true;

        SubscriptionData subscriptionToRemove = userSubscriptions.get(indexToRemove);
        notificationsService.unsubscribeTopic(topic.topicId, new NotificationsService.UnsubscribeTopicCallback() {
            @Override
            public void onSuccess(Void aVoid) {
                // The captured entry is removed, not a position, so earlier removals that shifted
                // the list do not change which entry goes.
                userSubscriptions.remove(subscriptionToRemove);

                userSubscriptionsEmpty = userSubscriptions.isEmpty();

                profileCommunityLoadedInterface.profileCommunityChanged();
                profileCommunityLoadedInterface.profileSubscriptionsLoaded(userSubscriptions);
            }

            @Override
            public void onError(NetworkError error) {
                // On failure the entry is unlocked and the stored list is sent again, so the row
                // can be tapped again.
                subscriptionToRemove.isLoading = false;
                profileCommunityLoadedInterface.profileSubscriptionsLoaded(userSubscriptions);
            }
        });
    }

    @Override
    public void unfollowUser(UserResponse user) {
        // Matches user entries by numeric id. Topic entries have a null user and are skipped. As
        // with topics, the last match wins.
        Integer indexToRemove = null;

        for (int i = 0; i < userSubscriptions.size(); i++) {
            if (userSubscriptions.get(i).user != null && userSubscriptions.get(i).user.id == user.id) {
                indexToRemove = i;
            }
        }

        if (indexToRemove == null) {
            return;
        }

        // Uses the same isLoading guard as unfollowTopic, so repeated taps send one request per
        // entry.
        if (userSubscriptions.get(indexToRemove).isLoading) {
            return;
        }

        userSubscriptions.get(indexToRemove).isLoading = true;

        SubscriptionData subscriptionToRemove = userSubscriptions.get(indexToRemove);
        notificationsService.unsuscribeFromUser(UUID.fromString(user.uuid), new NotificationsService.UserUnsuscribeCallback() {
            @Override
            public void onSuccess() {
                // The captured entry itself is removed, so a list shifted by other removals does
                // not change which entry goes.
                userSubscriptions.remove(subscriptionToRemove);

                userSubscriptionsEmpty = userSubscriptions.isEmpty();

                profileCommunityLoadedInterface.profileCommunityChanged();
                profileCommunityLoadedInterface.profileSubscriptionsLoaded(userSubscriptions);
            }

            @Override
            public void onError(NetworkError error) {}
        });
    }

    /**
     * Called once per successful header load, with the user and the comments profile together.
     */
    interface ProfileLoadedInterface {
        void profileLoaded(ProfileData data);
    }

    /**
     * profileCommentsChanged signals that the loading or empty flags changed.
     * profileCommentsLoaded receives the stored, growing comment list.
     */
    interface ProfileCommentsLoadedInterface {
        void profileCommentsLoaded(List<CommentContent> comments);
        void profileCommentsChanged();
    }

    /**
     * Each Loaded method receives either the stored list or, on an empty result, a new empty list.
     * profileCommunityChanged signals changes to the loading and empty flags.
     */
    interface ProfileCommunityLoadedInterface {
        void profileSubscriptionsLoaded(List<SubscriptionData> subscriptions);
        void profileSubscribersLoaded(List<SubscriptionData> subscribers);
        void profileMutesLoaded(List<UserResponse> userMutes);
        void profileCommunityChanged();
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing view model. It
     * carries the header data passed to profileLoaded.
     */
    class ProfileData {
        public UserResponse user;
        public CommentsProfileResponse commentsProfile;

        public ProfileData(UserResponse user, CommentsProfileResponse commentsProfile) {
            this.user = user;
            this.commentsProfile = commentsProfile;
        }
    }
}
