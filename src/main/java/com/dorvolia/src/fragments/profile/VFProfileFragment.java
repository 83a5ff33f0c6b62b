/*
 * Drives a user profile screen with three panes, a notification feed, a community pane listing
 * followed, following and muted users, and the profile with its comments, and switches between
 * them with three option buttons. onCreate builds the shared ProfileViewModel through a factory
 * and registers this fragment as its listener for profile, community, comment and notification
 * updates. onViewCreated then binds every view and hands the view model's own lists to the
 * adapters, so later load callbacks only refresh labels and call notifyDataSetChanged. Callbacks
 * set before onCreate wait in fields and are copied into the view model there; after that they go
 * straight to it. The load callbacks dereference view fields that only setupUI assigns.
 */
package com.dorvolia.src.fragments.profile;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.adapters.UserCommentAdapter;
import com.dorvolia.src.adapters.notifications.NotificationAdapter;
import com.dorvolia.src.adapters.user.UserAdapter;
import com.dorvolia.src.fragments.base.VFFragment;
import com.dorvolia.src.interfaces.NotificationsLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.SubscriptionData;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFProfilePresentationType;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.notifications.users.UserSubscribeResponse;
import com.dorvolia.src.model.network.users.mute.MuteUserResponse;
import com.dorvolia.src.model.network.users.mute.UnmuteUserResponse;
import com.dorvolia.src.services.notifications.NotificationsService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.services.users.UsersService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFFollowView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFMuteView;
import com.dorvolia.src.view.VFTabLayout;
import com.dorvolia.src.view.VFTextView;

import java.util.List;
import java.util.UUID;

public class VFProfileFragment extends VFFragment implements ProfileViewModel.ProfileLoadedInterface,
        ProfileViewModel.ProfileCommunityLoadedInterface, NotificationsLoadedInterface, ProfileViewModel.ProfileCommentsLoadedInterface {

    /**
     * Created in onCreate and the single source of state for every pane; the setters below check
     * it for null to tell whether onCreate has run yet.
     */
    private ProfileViewModel viewModel;
    /**
     * Set only by newInstance and read once, in onCreate, where it is passed to the view model
     * factory.
     */
    private UUID userUUID;
    private VFProfilePresentationType profilePresentationType;
    /**
     * Passed to the factory; the follow and mute click handlers later call startLogin through the
     * view model's copy, not through this field.
     */
    private VFLoginInterface loginInterface;
    /**
     * Holds a callback only until onCreate copies it into the view model; setCustomUICallback
     * writes here only while viewModel is still null.
     */
    private VFCustomUIInterface customUIInterface;
    /**
     * Parked the same way as customUIInterface and copied to viewModel.actionCallbacks in
     * onCreate.
     */
    private VFActionsInterface actionsInterface;
    /**
     * Used by the factory in onCreate, and by setTheme only while the view model does not exist
     * yet; after that every read goes through viewModel.settings.
     */
    private VFSettings settings;

    //Views
    private RecyclerView feedOlderRecyclerView;
    /**
     * Active-conversation notifications; the feed option label's count does not include this list.
     */
    private RecyclerView feedActiveRecyclerView;
    private RecyclerView feedYesterdayRecyclerView;
    private RecyclerView feedTodayRecyclerView;
    private VFLoadingView feedLoadingView;
    /**
     * Shown or hidden purely from viewModel.notificationsEmpty in notificationsChanged.
     */
    private VFTextView feedEmpty;
    private RelativeLayout optionFeed;
    private VFTextView optionFeedText;
    private RelativeLayout optionProfile;
    private VFTextView optionProfileText;
    private VFTextView optionCommunityText;
    private RelativeLayout optionCommunity;
    /**
     * Feed pane; at most one of feedView, communityView and profileView is visible, chosen by
     * setSelectedItem.
     */
    private RelativeLayout feedView;
    private RelativeLayout communityView;
    private RelativeLayout profileView;
    /**
     * Its tab positions 0, 1 and 2 are hard-wired to following, followers and mutes throughout
     * this class.
     */
    private VFTabLayout communityTabView;
    private RecyclerView communityFollowingRecyclerView;
    private RecyclerView communityFollowersRecyclerView;
    private RecyclerView communityMutesRecyclerView;
    /**
     * A single loading view shared by all community tabs; whichever tab is selected decides its
     * visibility.
     */
    private VFLoadingView communityLoadingView;
    /**
     * Shared empty label whose text and visibility are rewritten for the selected tab.
     */
    private VFTextView communityEmptyLabel;
    private RelativeLayout mainOptionsControl;
    private VFTextView feedOlderTextView;
    private VFTextView feedActiveTextView;
    private VFTextView feedYesterdayTextView;
    private VFTextView feedTodayTextView;
    private VFTextView userNameLabel;
    private VFLoadingView userLoadingView;
    /**
     * Null until onViewCreated; updateColors returns early while it is null so setTheme can be
     * called before the view exists.
     */
    private View rootView;
    private VFTextView userLikesLabel;
    private VFFollowView userFollowView;
    private VFMuteView userMuteView;
    /**
     * Drawn avatar used when the user has no large picture; userImageView and this view are never
     * both shown by profileLoaded.
     */
    private UserAvatarView userAvatarView;
    private VFImageView userImageView;
    private VFTextView userCommentsAmount;
    private VFTextView userActivityLabel;
    private VFTextView userFollowersLabel;
    private VFTextView userLogoutLabel;
    /**
     * Follow and mute controls; profileLoaded hides them on the user's own profile.
     */
    private LinearLayout userActionsView;

    /**
     * Bound to viewModel.commentContents through UserCommentAdapter.
     */
    private RecyclerView userCommentsRecyclerView;

    private VFTextView userCommentsEmpty;

    private VFLoadingView userCommentsLoadingView;

    /**
     * Index of the visible pane, 0 feed, 1 profile, 2 community; kept so updateColors can reapply
     * the option styling after a theme change.
     */
    private int selectedItem = 1;



    /**
     * Values are stored in plain fields rather than an arguments Bundle and are read only once,
     * when onCreate builds the view model factory.
     */
    public static VFProfileFragment newInstance(final UUID userUUID,
                                                final VFProfilePresentationType profilePresentationType,
                                                final VFLoginInterface loginInterface,
                                                final VFSettings settings) {
        final VFProfileFragment profileFragment = new VFProfileFragment();

        profileFragment.userUUID = userUUID;
        profileFragment.profilePresentationType = profilePresentationType;
        profileFragment.loginInterface = loginInterface;
        profileFragment.settings = settings;

        return profileFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The base class runs first so the fragment's lifecycle is initialised before the
        // ViewModelProvider below uses it as owner.
        super.onCreate(savedInstanceState);

        // DorvoLia.context must already be set, because it is dereferenced here to obtain the
        // Application.
        final ProfileViewModelFactory profileViewModelFactory = new ProfileViewModelFactory(
                this,
                null,
                (Application)DorvoLia.context.getApplicationContext(),
                this.userUUID,
                this.profilePresentationType,
                this.loginInterface,
                this.settings);

        // ViewModelProvider keyed on this fragment returns the existing ProfileViewModel if this
        // owner already has one and only asks the factory otherwise, so the factory arguments
        // matter only on the first creation.
        final ProfileViewModel viewModel = new ViewModelProvider(this,
                profileViewModelFactory).get(ProfileViewModel.class);

        // All four listener fields point back at this fragment; the view model reports loads
        // through them, and those callbacks touch views that exist only after setupUI.
        viewModel.profileCommunityLoadedInterface = this;

        viewModel.notificationsLoadedInterface = this;

        viewModel.profileLoadedInterface = this;

        viewModel.profileCommentsLoadedInterface = this;

        // Copies callbacks parked by setCustomUICallback or setActionCallback before onCreate;
        // both may still be null here.
        viewModel.customUIInterface = this.customUIInterface;

        viewModel.actionCallbacks = this.actionsInterface;

        // Assigned last, so the setters keep writing to the parked fields until every step above
        // has finished.
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored before setupUI because every findViewById below and the null check in
        // updateColors go through this field.
        this.rootView = view;

        this.setupUI();
    }

    private void setupUI() {
        // Binds every view, wires adapters and listeners, then syncs visibility and colors with
        // the view model's current state; it runs once per view creation from onViewCreated.
        this.feedLoadingView = (VFLoadingView) this.rootView.findViewById(R.id.profile_feed_loading);
        // Loading views take colors from the view model's settings, the same object setTheme later
        // changes.
        this.feedLoadingView.applySettings(this.viewModel.settings);

        this.feedEmpty = (VFTextView) this.rootView.findViewById(R.id.profile_feed_empty);
        this.feedEmpty.setTypeface(this.viewModel.settings.fonts.fontBold);
        this.feedEmpty.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noNotifications));
        this.feedOlderRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_feed_list_older);


        // Each feed adapter is given the view model's list object for that time bucket, so later
        // updates only need notifyDataSetChanged on the adapter, never a new adapter.
        final NotificationAdapter olderNotificationAdapter =
                new NotificationAdapter(this.requireContext(), this.viewModel.olderNotifications.notifications,
                        this.viewModel,
                        this.viewModel.customUIInterface, this.viewModel.settings);

        // The adapter is set before the layout manager; both are needed before the list can lay
        // out rows.
        this.feedOlderRecyclerView.setAdapter(olderNotificationAdapter);

        this.feedOlderRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        // Section header shown only when its list is non-empty, toggled in notificationsLoaded and
        // notificationsChanged.
        this.feedOlderTextView = (VFTextView) this.rootView.findViewById(R.id.profile_feed_list_older_header);

        this.feedOlderTextView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.older));

        this.feedOlderTextView.setTypeface(this.viewModel.settings.fonts.fontSemiBold);



        // Same wiring as the older bucket, bound to activeNotifications.
        this.feedActiveRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_feed_list_active);

        final NotificationAdapter activeNotificationAdapter =
                new NotificationAdapter(this.requireContext(),
                        this.viewModel.activeNotifications.notifications, this.viewModel,
                        this.viewModel.customUIInterface, this.viewModel.settings);

        this.feedActiveRecyclerView.setAdapter(activeNotificationAdapter);

        this.feedActiveRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        this.feedActiveTextView = (VFTextView) this.rootView.findViewById(R.id.profile_feed_list_active_header);

        this.feedActiveTextView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.activeConversations));

        this.feedActiveTextView.setTypeface(this.viewModel.settings.fonts.fontSemiBold);



        // Same wiring as the older bucket, bound to yesterdayNotifications.
        this.feedYesterdayRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_feed_list_yesterday);

        final NotificationAdapter yesterdayNotificationAdapter =
                new NotificationAdapter(this.requireContext(),
                        this.viewModel.yesterdayNotifications.notifications, this.viewModel,
                        this.viewModel.customUIInterface, this.viewModel.settings);

        this.feedYesterdayRecyclerView.setAdapter(yesterdayNotificationAdapter);

        this.feedYesterdayRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        this.feedYesterdayTextView = (VFTextView) this.rootView.findViewById(R.id.profile_feed_list_yesterday_header);

        this.feedYesterdayTextView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.yesterday));

        this.feedYesterdayTextView.setTypeface(this.viewModel.settings.fonts.fontSemiBold);



        // Same wiring as the older bucket, bound to todayNotifications.
        this.feedTodayRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_feed_list_today);

        final NotificationAdapter todayNotificationAdapter =
                new NotificationAdapter(this.requireContext(),
                        this.viewModel.todayNotifications.notifications, this.viewModel,
                        this.viewModel.customUIInterface, this.viewModel.settings);

        this.feedTodayRecyclerView.setAdapter(todayNotificationAdapter);

        this.feedTodayRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        this.feedTodayTextView = (VFTextView) this.rootView.findViewById(R.id.profile_feed_list_today_header);

        this.feedTodayTextView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.today));

        this.feedTodayTextView.setTypeface(this.viewModel.settings.fonts.fontSemiBold);


        // Pane toggled in setSelectedItem together with communityView and profileView.
        this.feedView = (RelativeLayout) this.rootView.findViewById(R.id.profile_feed);



        // The three option buttons map to pane indexes profile 1, feed 0 and community 2 through
        // their click listeners further down.
        this.optionProfile = (RelativeLayout) this.rootView.findViewById(R.id.profile_options_profile);

        this.optionProfileText = (VFTextView) this.rootView.findViewById(R.id.profile_options_profile_text);

        this.optionProfileText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.profile));

        this.optionProfileText.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.optionFeed = (RelativeLayout) this.rootView.findViewById(R.id.profile_options_feed);

        this.optionFeedText = (VFTextView) this.rootView.findViewById(R.id.profile_options_feed_text);

        // Initial label only; notificationsLoaded replaces it with the same word followed by the
        // notification count.
        this.optionFeedText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.feed));

        this.optionFeedText.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.optionCommunity = (RelativeLayout) this.rootView.findViewById(R.id.profile_options_community);

        this.optionCommunityText = (VFTextView) this.rootView.findViewById(R.id.profile_options_community_text);

        this.optionCommunityText.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.optionCommunityText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.community));

        this.communityView = (RelativeLayout) this.rootView.findViewById(R.id.profile_community);

        // Tabs are created and added further down, after the tab view has received its settings.
        this.communityTabView = (VFTabLayout) this.rootView.findViewById(R.id.profile_community_tabs);

        // The indicator uses the primary color; the tab text colors are set later in updateColors.
        this.communityTabView.setSelectedTabIndicatorColor(this.viewModel.settings.colors.colorPrimary);


        this.communityLoadingView = (VFLoadingView) this.rootView.findViewById(R.id.profile_community_loading);

        this.communityLoadingView.applySettings(this.viewModel.settings);

        this.communityEmptyLabel = (VFTextView) this.rootView.findViewById(R.id.profile_community_empty);

        this.communityEmptyLabel.setTypeface(this.viewModel.settings.fonts.fontBold);

        this.profileView = (RelativeLayout) this.rootView.findViewById(R.id.profile_profile);

        this.userLikesLabel = (VFTextView) this.rootView.findViewById(R.id.profile_likes);

        this.userLikesLabel.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.userFollowersLabel = (VFTextView) this.rootView.findViewById(R.id.profile_followers);

        this.userFollowersLabel.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.userNameLabel = (VFTextView) this.rootView.findViewById(R.id.profile_name);

        this.userNameLabel.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.userMuteView = (VFMuteView) this.rootView.findViewById(R.id.profile_mute);

        this.userFollowView = (VFFollowView) this.rootView.findViewById(R.id.profile_follow);

        this.userImageView = (VFImageView) this.rootView.findViewById(R.id.profile_user_image);

        this.userAvatarView = (UserAvatarView) this.rootView.findViewById(R.id.profile_avatar);

        this.userActionsView = (LinearLayout) this.rootView.findViewById(R.id.profile_user_actions);

        this.userLoadingView = (VFLoadingView) this.rootView.findViewById(R.id.profile_loading);

        this.userLoadingView.applySettings(this.viewModel.settings);

        // Visible only on the user's own profile, as decided in profileLoaded.
        this.userLogoutLabel = (VFTextView) this.rootView.findViewById(R.id.profile_logout);

        this.userLogoutLabel.setTextColor(this.viewModel.settings.colors.colorPrimary);

        this.userLogoutLabel.setTypeface(this.viewModel.settings.fonts.fontMedium);

        this.userLogoutLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.logoutAction));

        // Logs out through the view model first and only then reports closeProfilePressed, and
        // only if an action callback is registered; with none, the profile stays open after
        // logout.
        this.userLogoutLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.logout();
                if (viewModel.actionCallbacks != null){
                    viewModel.actionCallbacks.onNewAction(VFActionType.closeProfilePressed, null);
                }
            }
        });


        // Its text is set in profileLoaded, not here.
        this.userActivityLabel = (VFTextView) this.rootView.findViewById(R.id.profile_comments_activity);

        this.userActivityLabel.setTypeface(this.viewModel.settings.fonts.fontLight);

        this.userCommentsAmount = (VFTextView) this.rootView.findViewById(R.id.profile_comments_count);

        this.userCommentsAmount.setTypeface(this.viewModel.settings.fonts.fontBold);

        this.userCommentsEmpty = (VFTextView) this.rootView.findViewById(R.id.profile_comments_empty);

        this.userCommentsEmpty.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noComments));

        this.userCommentsEmpty.setTypeface(this.viewModel.settings.fonts.fontBold);

        this.userCommentsLoadingView = (VFLoadingView) this.rootView.findViewById(R.id.profile_comments_loading);

        this.userCommentsLoadingView.applySettings(this.viewModel.settings);

        this.userCommentsRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_comments_list);

        // The comment adapter is told whether the profile belongs to the signed-in user; it uses
        // the activity rather than the application context.
        final UserCommentAdapter userCommentAdapter = new UserCommentAdapter(this.requireActivity(),
                this.viewModel.commentContents,
                this.viewModel.settings, this.viewModel.customUIInterface, this.viewModel.isOwnProfile());

        this.userCommentsRecyclerView.setLayoutManager( new LinearLayoutManager(this.requireContext()));

        this.userCommentsRecyclerView.setAdapter(userCommentAdapter);
        // Following list; tab position 0 shows it.
        this.communityFollowingRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_community_subscriptions);

        // Subscription and subscriber adapters get the list type and the view model, while the
        // mutes adapter below uses a shorter constructor without either.
        final UserAdapter profileUserAdapter = new UserAdapter(this.requireContext(), this.viewModel.userSubscriptions,
                UserAdapter.UserListType.subscriptions, this.viewModel.customUIInterface,
                this.viewModel.settings, this.viewModel);

        this.communityFollowingRecyclerView.setAdapter(profileUserAdapter);

        this.communityFollowingRecyclerView.setLayoutManager( new LinearLayoutManager(this.requireContext()));

        // Followers list; tab position 1 shows it.
        this.communityFollowersRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_community_subscribers);

        final UserAdapter profileSubscribersUserAdapter = new UserAdapter(this.requireContext(), this.viewModel.userSubscribers,
                UserAdapter.UserListType.subscribers, this.viewModel.customUIInterface,
                this.viewModel.settings, this.viewModel);

        this.communityFollowersRecyclerView.setAdapter(profileSubscribersUserAdapter);

        this.communityFollowersRecyclerView.setLayoutManager( new LinearLayoutManager(this.requireContext()));

        // Mutes list; tab position 2 shows it, and that tab exists only when mute is enabled.
        this.communityMutesRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.profile_community_mutes);

        // Uses the shorter UserAdapter constructor, so this list gets neither a list type nor the
        // view model.
        final UserAdapter profileMutesUserAdapter = new UserAdapter(this.requireContext(), this.viewModel.userMutes,
                this.viewModel.customUIInterface, this.viewModel.settings);

        this.communityMutesRecyclerView.setAdapter(profileMutesUserAdapter);

        this.communityMutesRecyclerView.setLayoutManager( new LinearLayoutManager(this.requireContext()));

        // Tabs must be added in the order following, followers, mutes, because the tab listener
        // and the profile*Loaded callbacks address them by position 0, 1 and 2.
        final TabLayout.Tab followingTab = this.communityTabView.newTab();
        followingTab.setText(TranslationsService.getInstance().getLocalizedString(StringKey.followingTitle));

        final TabLayout.Tab followersTab = this.communityTabView.newTab();
        followersTab.setText(TranslationsService.getInstance().getLocalizedString(StringKey.followersTitle));

        final TabLayout.Tab mutesTab = this.communityTabView.newTab();
        mutesTab.setText(TranslationsService.getInstance().getLocalizedString(StringKey.mutes));

        // Settings are applied before the tabs are added to the tab view.
        this.communityTabView.applySettings(this.viewModel.settings);

        // The first addTab on an empty TabLayout selects that tab, and because the selection
        // listener is registered further down, that initial selection does not reach it.
        this.communityTabView.addTab(followingTab);
        this.communityTabView.addTab(followersTab);

        // Without mute enabled only two tabs exist, so position 2 can never be selected and
        // getTabAt(2) has no tab to return.
        if (this.viewModel.isMuteEnabled()) {
            this.communityTabView.addTab(mutesTab);
        }

        // Both setups register click handlers and also start a status query that sets the button's
        // initial state when it returns.
        this.setupFollowView();

        this.setupMuteButton();

        // These three calls sync loading and empty indicators with the view model's flags as they
        // are now, since earlier change callbacks could not reach views that did not exist.
        this.profileCommentsChanged();

        // Covers the tab selected by the first addTab, which the listener below never saw.
        this.profileCommunityChanged();

        this.notificationsChanged();

        // Each selection shows exactly one community list and points the shared loading view and
        // empty label at that list's flags.
        this.communityTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Example: selecting position 1 makes following GONE, followers VISIBLE and mutes
                // GONE.
                communityFollowingRecyclerView.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                communityFollowersRecyclerView.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                communityMutesRecyclerView.setVisibility(tab.getPosition() == 2 ? View.VISIBLE : View.GONE);

                // Mirrors profileCommunityChanged, but reads the position from the selected tab
                // instead of the tab view.
                if (tab.getPosition() == 0)  {
                    communityLoadingView.setVisibility(viewModel.userSubscriptionsLoading ? View.VISIBLE : View.GONE);
                    communityEmptyLabel.setVisibility(viewModel.userSubscriptionsEmpty ? View.VISIBLE : View.GONE);
                    communityEmptyLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noFollowing));
                } else if (tab.getPosition() == 1) {
                    communityLoadingView.setVisibility(viewModel.userSubscribersLoading ? View.VISIBLE : View.GONE);
                    communityEmptyLabel.setVisibility(viewModel.userSubscribersEmpty ? View.VISIBLE : View.GONE);
                    communityEmptyLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noFollowers));
                } else if (tab.getPosition() == 2) {
                    communityLoadingView.setVisibility(viewModel.userMutesLoading ? View.VISIBLE : View.GONE);
                    communityEmptyLabel.setVisibility(viewModel.userMutesEmpty ? View.VISIBLE : View.GONE);
                    communityEmptyLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noMutes));
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });

        // On another user's profile the option bar is hidden, so only the pane picked below can be
        // seen.
        if (!this.viewModel.isOwnProfile()) {
            this.rootView.findViewById(R.id.profile_options).setVisibility(View.GONE);
        }

        // Profile option, pane index 1.
        this.optionProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setSelectedItem(1);
            }
        });

        // Community option, pane index 2.
        this.optionCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setSelectedItem(2);
            }
        });

        // Feed option, pane index 0.
        this.optionFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setSelectedItem(0);
            }
        });

        // A feed presentation opens on the feed pane; every other presentation type opens on the
        // profile pane.
        if (this.viewModel.presentationType == VFProfilePresentationType.feed) {
            this.setSelectedItem(0);
        } else {
            this.setSelectedItem(1);
        }

        // Applies theme colors, including the option styling chosen just above, and refreshes
        // every adapter.
        this.updateColors();

        // Runs after updateColors so the custom UI callback's changes are applied last and are not
        // overwritten by the default text colors.
        this.customizeViewsIfNeeded();
    }

    /**
     * Before onCreate the callback waits in a field; afterwards it replaces the view model's copy,
     * which click handlers and customizeViewsIfNeeded read on each use.
     */
    public void setCustomUICallback(final VFCustomUIInterface customUICallback) {
        if (this.viewModel != null) {
            this.viewModel.customUIInterface = customUICallback;
        } else {
            this.customUIInterface = customUICallback;
        }
    }

    /**
     * Same two-step rule as setCustomUICallback; the logout, follow and mute handlers read
     * viewModel.actionCallbacks each time they run.
     */
    public void setActionCallback(final VFActionsInterface actionsInterface) {
        if (this.viewModel != null) {
            this.viewModel.actionCallbacks = actionsInterface;
        } else {
            this.actionsInterface = actionsInterface;
        }
    }

    /**
     * Changes the theme in place on the settings object, the view model's once it exists,
     * otherwise the one passed to newInstance, then recolors; before the view exists updateColors
     * returns early and setupUI applies the theme later.
     */
    public void setTheme(@NonNull VFTheme theme) {
        if (this.viewModel != null) {
            this.viewModel.settings.colors.setTheme(theme);
        } else {
            this.settings.colors.setTheme(theme);
        }
        this.updateColors();
    }

    /**
     * Runs only when a custom UI callback exists, and hands it the current theme, a view type and
     * the matching view: the background holder and the likes, followers, name and logout labels.
     */
    private void customizeViewsIfNeeded() {
        // Also called at the end of profileLoaded, so the callback sees the labels again after
        // their text has been filled in.
        if (this.viewModel.customUIInterface != null) {
            this.viewModel.customUIInterface.customizeView(this.viewModel.settings.colors.theme,
                    VFCustomViewType.profileBackgroundView,
                    this.rootView.findViewById(R.id.profile_holder));

            this.viewModel.customUIInterface.customizeView(this.viewModel.settings.colors.theme,
                    VFCustomViewType.profileLikesText,
                    this.userLikesLabel);

            this.viewModel.customUIInterface.customizeView(this.viewModel.settings.colors.theme,
                    VFCustomViewType.profileFollowersText,
                    this.userFollowersLabel);

            this.viewModel.customUIInterface.customizeView(this.viewModel.settings.colors.theme,
                    VFCustomViewType.profileNameText,
                    this.userNameLabel);

            this.viewModel.customUIInterface.customizeView(this.viewModel.settings.colors.theme,
                    VFCustomViewType.profileLogoutText,
                    this.userLogoutLabel);
        }
    }

    /**
     * Registers the follow click handler, then asks the view model whether the user is followed to
     * set the button's initial state.
     */
    private void setupFollowView() {
        this.userFollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Read on every click, so logging in or out while the screen is open changes what
                // the next click does.
                boolean loggedIn = VFProfileFragment.this.viewModel.sessionManager.isLoggedIn();

                if (!loggedIn) {
                    // A signed-out click reports authPressed with the follow-user prompt type only
                    // when an action callback exists, but always starts the login flow.
                    if (viewModel.actionCallbacks != null) {
                        final VFActionData actionData = new VFActionData();
                        actionData.setAuthPromptType(VFAuthPromptType.followUser);
                        viewModel.actionCallbacks.onNewAction(VFActionType.authPressed, actionData);
                    }

                    viewModel.loginInterface.startLogin();
                    // false marks the attempted action as a follow; the mute handler passes true.
                    VFProfileFragment.this.viewModel.logAttemptedAction(false);
                } else {
                    // The current state is queried again before each toggle rather than taken from
                    // the button, and a failed query leaves the button unchanged since its onError
                    // body is empty.
                    VFProfileFragment.this.viewModel.isSubscribedToUser(new NotificationsService.UserSubscribedCallback() {
                        @Override
                        public void onSuccess(boolean isSubscribed) {
                            // The spinner starts only after the query succeeds; each result below
                            // clears it.
                            VFProfileFragment.this.userFollowView.setLoading(true);

                            if (isSubscribed) {
                                // The spinner color tracks the button: the primary color while an
                                // active follow button is being undone, the theme's second text
                                // color while an inactive one is being activated.
                                VFProfileFragment.this.userFollowView.setLoadingColor(viewModel.settings.colors.colorPrimary);
                                viewModel.unsuscribeFromUser(new NotificationsService.UserUnsuscribeCallback() {
                                    @Override
                                    public void onSuccess() {
                                        userFollowView.setLoading(false);
                                        userFollowView.setFollowButtonActive(false);
                                    }

                                    @Override
                                    public void onError(final NetworkError error) {
                                        userFollowView.setLoading(false);
                                        // On failure the button returns to its state before the
                                        // click; example: following, unsubscribe fails, the button
                                        // stays active.
                                        userFollowView.setFollowButtonActive(true);
                                    }
                                });
                            } else {
                                VFProfileFragment.this.userFollowView.setLoadingColor(VFDefaultColors.getInstance().colorText2Default(viewModel.settings.colors.theme));

                                viewModel.subscribeToUser(new NotificationsService.UserSubscribeCallback() {
                                    @Override
                                    public void onSuccess(UserSubscribeResponse response) {
                                        userFollowView.setLoading(false);

                                        userFollowView.setFollowButtonActive(true);
                                    }

                                    @Override
                                    public void onError(final NetworkError error) {
                                        userFollowView.setLoading(false);
                                        // A failed follow leaves the button inactive, which
                                        // matches the state before the click.
                                        userFollowView.setFollowButtonActive(false);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(final NetworkError error) {

                        }
                    });
                }
            }
        });

        // Initial state query; an error is shown as not followed.
        this.viewModel.isSubscribedToUser(new NotificationsService.UserSubscribedCallback() {
            @Override
            public void onSuccess(final boolean isSubscribed) {
                userFollowView.setFollowButtonActive(isSubscribed);
            }

            @Override
            public void onError(final NetworkError error) {
                userFollowView.setFollowButtonActive(false);
            }
        });
    }

    /**
     * Same pattern as setupFollowView for muting, except that no spinner color is set and the
     * attempted action is logged as a mute.
     */
    private void setupMuteButton() {
        this.userMuteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                boolean loggedIn = VFProfileFragment.this.viewModel.sessionManager.isLoggedIn();

                if (!loggedIn) {
                    // Reports authPressed with the mute-user prompt type when an action callback
                    // exists; the login flow starts either way.
                    if (viewModel.actionCallbacks != null) {
                        final VFActionData actionData = new VFActionData();
                        actionData.setAuthPromptType(VFAuthPromptType.muteUser);
                        viewModel.actionCallbacks.onNewAction(VFActionType.authPressed, actionData);
                    }

                    viewModel.loginInterface.startLogin();
                    VFProfileFragment.this.viewModel.logAttemptedAction(true);
                } else {
                    // Asks for the current mute state on each click; a failed query leaves the
                    // button as it is.
                    VFProfileFragment.this.viewModel.isUserMuted(new UsersService.UserMutedCallback() {
                        @Override
                        public void onSuccess(boolean isMuted) {
                            // The spinner starts only once the state is known; both outcomes below
                            // stop it.
                            VFProfileFragment.this.userMuteView.setLoading(true);
                            if (isMuted) {
                                viewModel.unmuteUser(new UsersService.UnmuteUserCallback() {
                                    @Override
                                    public void onSuccess(UnmuteUserResponse response) {
                                        userMuteView.setLoading(false);
                                        userMuteView.setMuteState(false);
                                    }

                                    @Override
                                    public void onError(final NetworkError error) {
                                        userMuteView.setLoading(false);
                                        // Restores the muted state after a failed unmute, as the
                                        // button was before the click.
                                        userMuteView.setMuteState(true);
                                    }
                                });
                            } else {
                                viewModel.muteUser(new UsersService.MuteUserCallback() {
                                    @Override
                                    public void onSuccess(MuteUserResponse response) {
                                        userMuteView.setLoading(false);
                                        userMuteView.setMuteState(true);
                                    }

                                    @Override
                                    public void onError(final NetworkError error) {
                                        userMuteView.setLoading(false);
                                        // A failed mute leaves the button unmuted, as it was
                                        // before the click.
                                        userMuteView.setMuteState(false);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(final NetworkError error) {

                        }
                    });
                }
            }
        });

        // The mute button's visibility is set only when this query returns, on success or error
        // alike, and then depends solely on isMuteEnabled.
        this.viewModel.isUserMuted(new UsersService.UserMutedCallback() {
            @Override
            public void onSuccess(final boolean isMuted) {
                userMuteView.setMuteState(isMuted);
                userMuteView.setVisibility(viewModel.isMuteEnabled() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(final NetworkError error) {
                // An error is shown as not muted.
                userMuteView.setMuteState(false);
                userMuteView.setVisibility(viewModel.isMuteEnabled() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Stores the index before the context check so the choice survives a call made while detached,
     * and updateColors can apply it later.
     */
    private void setSelectedItem(final int itemId) {
        this.selectedItem = itemId;
        // Without a context the dp conversion below cannot run, so styling waits until a later
        // call.
        if (this.getContext() == null) {
            return;
        }

        // Two fresh drawables are built per call with 5dp corners: the separator color for
        // unselected buttons and the primary color for the selected one; one unselected drawable
        // instance is shared by two buttons.
        final GradientDrawable unselectedBackground = new GradientDrawable();
        unselectedBackground.setColor(VFDefaultColors.getInstance().colorSeparatorDefault(this.viewModel.settings.colors.theme));
        unselectedBackground.setCornerRadius(AndroidUtils.convertDpToPixel(5, this.getContext().getApplicationContext()));
        unselectedBackground.setShape(GradientDrawable.RECTANGLE);

        final GradientDrawable selectedBackground = new GradientDrawable();
        selectedBackground.setColor(this.viewModel.settings.colors.colorPrimary);
        selectedBackground.setCornerRadius(AndroidUtils.convertDpToPixel(5, this.getContext().getApplicationContext()));
        selectedBackground.setShape(GradientDrawable.RECTANGLE);

        // Example: itemId 2 gives the community button the primary background and white text, the
        // other two the separator background and first text color, and shows only communityView;
        // any value outside 0 to 2 changes no view.
        if (itemId == 0) {
            this.optionFeed.setBackground(selectedBackground);
            this.optionFeedText.setTextColor(Color.WHITE);

            this.optionProfile.setBackground(unselectedBackground);
            this.optionProfileText.setTextColor( VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

            this.optionCommunity.setBackground(unselectedBackground);
            this.optionCommunityText.setTextColor( VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

            this.feedView.setVisibility(View.VISIBLE);
            this.communityView.setVisibility(View.GONE);
            this.profileView.setVisibility(View.GONE);
        } else if (itemId == 1) {
            this.optionFeed.setBackground(unselectedBackground);
            this.optionFeedText.setTextColor( VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

            this.optionProfile.setBackground(selectedBackground);
            this.optionProfileText.setTextColor(Color.WHITE);

            this.optionCommunity.setBackground(unselectedBackground);
            this.optionCommunityText.setTextColor( VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

            this.feedView.setVisibility(View.GONE);
            this.communityView.setVisibility(View.GONE);
            this.profileView.setVisibility(View.VISIBLE);
        } else if (itemId == 2) {
            this.optionFeed.setBackground(unselectedBackground);
            this.optionFeedText.setTextColor( VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

            this.optionProfile.setBackground(unselectedBackground);
            this.optionProfileText.setTextColor( VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

            this.optionCommunity.setBackground(selectedBackground);
            this.optionCommunityText.setTextColor(Color.WHITE);

            this.feedView.setVisibility(View.GONE);
            this.communityView.setVisibility(View.VISIBLE);
            this.profileView.setVisibility(View.GONE);
        }
    }

    @Override
    public void profileLoaded(final ProfileViewModel.ProfileData profileData) {
        // Fills the header from the loaded user and hides the profile spinner.
        this.userNameLabel.setText(profileData.user.name);
        this.userLoadingView.setVisibility(View.GONE);
        // On the user's own profile the follow and mute actions are hidden and logout is shown; on
        // any other profile the reverse.
        this.userActionsView.setVisibility(viewModel.isOwnProfile() ? View.GONE : View.VISIBLE);
        this.userLogoutLabel.setVisibility(viewModel.isOwnProfile() ? View.VISIBLE : View.GONE);
        this.userActivityLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.activity));
        // The picture is loaded only when a large image address exists and the fragment is
        // attached to an activity, since Glide is bound to that activity here.
        if (profileData.user.picLarge != null && this.getActivity() != null) {
            // The bitmap is cropped into a circle before being placed in the image view.
            final RequestBuilder<Bitmap> requestBuilder = Glide.with(this.getActivity())
                    .asBitmap()
                    .load(profileData.user.picLarge)
                    .circleCrop();

            requestBuilder.into(this.userImageView);

            this.userImageView.setVisibility(View.VISIBLE);
            this.userAvatarView.setVisibility(View.GONE);
        } else {
            this.userImageView.setVisibility(View.GONE);
            this.userAvatarView.setVisibility(View.VISIBLE);
            if (this.getActivity() != null) {
                this.userAvatarView.setupForUser(profileData.user, AndroidUtils.convertDpToPixel(50, this.getActivity()));
            }
            // Settings are applied to the avatar even when setupForUser was skipped.
            this.userAvatarView.applySettings(this.viewModel.settings);
        }
        // Chooses the singular key only for exactly one; example: 1 gives "1 " plus the comment
        // string, 0 or 7 give the number plus the comments string; likes and followers below
        // follow the same rule.
        final String comments = profileData.commentsProfile.contentCreated != 1 ? profileData.commentsProfile.contentCreated + " " + TranslationsService.getInstance().getLocalizedString(StringKey.comments) : profileData.commentsProfile.contentCreated + " " + TranslationsService.getInstance().getLocalizedString(StringKey.comment);
        this.userCommentsAmount.setText(comments);
        final String likes = profileData.commentsProfile.likesCreated != 1 ? profileData.commentsProfile.likesCreated + " " + TranslationsService.getInstance().getLocalizedString(StringKey.likes) : profileData.commentsProfile.likesCreated + " " + TranslationsService.getInstance().getLocalizedString(StringKey.like);
        this.userLikesLabel.setText(likes);
        final String followers = profileData.user.subscriberCount != 1 ? profileData.user.subscriberCount + " " + TranslationsService.getInstance().getLocalizedString(StringKey.followers) : profileData.user.subscriberCount + " " + TranslationsService.getInstance().getLocalizedString(StringKey.follower);
        this.userFollowersLabel.setText(followers);
        // Re-runs customization so the callback sees the labels with their loaded text.
        this.customizeViewsIfNeeded();
    }

    /**
     * Refreshes the feed after the view model's notification lists have been filled; getAdapter is
     * non-null because setupUI set every feed adapter.
     */
    @Override
    public void notificationsLoaded() {
        // The count covers older, yesterday and today only; example: 3 older, 0 yesterday, 2 today
        // gives the feed word followed by " (5)".
        int count = this.viewModel.olderNotifications.notifications.size() +
                this.viewModel.yesterdayNotifications.notifications.size() +
                this.viewModel.todayNotifications.notifications.size() ;

        // A header appears only when its bucket holds at least one notification.
        this.feedTodayTextView.setVisibility(this.viewModel.todayNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);
        this.feedYesterdayTextView.setVisibility(this.viewModel.yesterdayNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);
        this.feedOlderTextView.setVisibility(this.viewModel.olderNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);
        this.feedActiveTextView.setVisibility(this.viewModel.activeNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);

        this.optionFeedText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.feed) + " "  + "(" + String.valueOf(count) + ")");

        // Adapters read the view model's lists directly, so notifying them is all that is needed
        // to show the new rows.
        this.feedTodayRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedYesterdayRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedOlderRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedActiveRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Called whenever the loading or empty flags change, and once from setupUI: lists hide while
     * loading, the spinner shows only while loading, and the empty label follows
     * notificationsEmpty.
     */
    @Override
    public void notificationsChanged() {
        this.feedTodayRecyclerView.setVisibility(this.viewModel.notificationsLoading ? View.GONE : View.VISIBLE);

        // Headers depend on list sizes, not on the loading flag.
        this.feedTodayTextView.setVisibility(this.viewModel.todayNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);

        this.feedYesterdayRecyclerView.setVisibility(this.viewModel.notificationsLoading ? View.GONE : View.VISIBLE);

        this.feedYesterdayTextView.setVisibility(this.viewModel.yesterdayNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);

        this.feedOlderRecyclerView.setVisibility(this.viewModel.notificationsLoading ? View.GONE : View.VISIBLE);

        this.feedOlderTextView.setVisibility(this.viewModel.olderNotifications.notifications.size() != 0 ? View.VISIBLE : View.GONE);

        this.feedActiveRecyclerView.setVisibility(this.viewModel.notificationsLoading ? View.GONE : View.VISIBLE);

        // The loading view and the lists use opposite visibility for the same flag, so only one of
        // them shows.
        this.feedLoadingView.setVisibility(this.viewModel.notificationsLoading ? View.VISIBLE : View.GONE);

        this.feedEmpty.setVisibility(this.viewModel.notificationsEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the followers tab, position 1, to its title plus the count, for example 12 gives the
     * title followed by " (12)"; the list argument is used only for that count.
     */
    @Override
    public void profileSubscribersLoaded(@NonNull final List<SubscriptionData> subscribersData) {
        this.communityTabView.getTabAt(1).setText(
                TranslationsService.getInstance().getLocalizedString(StringKey.followersTitle) +
                " (" +
                String.valueOf(subscribersData.size()) +
                ")");

        // The adapter holds the view model's userSubscribers list, so this redraws from it.
        this.communityFollowersRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Same as profileSubscribersLoaded for the following tab at position 0 and the
     * userSubscriptions list.
     */
    @Override
    public void profileSubscriptionsLoaded(@NonNull final List<SubscriptionData> subscriptionsData) {
        this.communityTabView.getTabAt(0).setText(
                TranslationsService.getInstance().getLocalizedString(StringKey.followingTitle) +
                " (" +
                String.valueOf(subscriptionsData.size()) +
                ")");

        this.communityFollowingRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Writes the count onto tab position 2, which relies on setupUI having added the mutes tab,
     * something it does only when mute is enabled.
     */
    @Override
    public void profileMutesLoaded(@NonNull final List<UserResponse> mutesData) {
        this.communityTabView.getTabAt(2).setText(
                TranslationsService.getInstance().getLocalizedString(StringKey.mutes) +
                " (" +
                String.valueOf(mutesData.size()) +
                ")");

        // Redraws from the view model's userMutes list, which the adapter was given in setupUI.
        this.communityMutesRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only the selected tab's loading and empty flags drive the shared spinner and empty label;
     * the flags of the other tabs are read when the tab listener switches to them.
     */
    @Override
    public void profileCommunityChanged() {
        // If no tab is selected the position is -1, no branch matches and nothing changes.
        if (this.communityTabView.getSelectedTabPosition() == 0)  {
            this.communityLoadingView.setVisibility(this.viewModel.userSubscriptionsLoading ? View.VISIBLE : View.GONE);
            this.communityEmptyLabel.setVisibility(this.viewModel.userSubscriptionsEmpty ? View.VISIBLE : View.GONE);
            this.communityEmptyLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noFollowing));
        } else if (this.communityTabView.getSelectedTabPosition() == 1) {
            this.communityLoadingView.setVisibility(this.viewModel.userSubscribersLoading ? View.VISIBLE : View.GONE);
            this.communityEmptyLabel.setVisibility(this.viewModel.userSubscribersEmpty ? View.VISIBLE : View.GONE);
            this.communityEmptyLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noFollowers));
        } else if (this.communityTabView.getSelectedTabPosition() == 2) {
            this.communityLoadingView.setVisibility(this.viewModel.userMutesLoading ? View.VISIBLE : View.GONE);
            this.communityEmptyLabel.setVisibility(this.viewModel.userMutesEmpty ? View.VISIBLE : View.GONE);
            this.communityEmptyLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.noMutes));
        }
    }

    /**
     * The argument is not read; the adapter already holds viewModel.commentContents.
     */
    @Override
    public void profileCommentsLoaded(@NonNull List<CommentContent> comments) {
        this.userCommentsRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void profileCommentsChanged() {
        // Spinner and empty label follow the view model's comment flags independently, so both
        // could show if both flags are true.
        this.userCommentsLoadingView.setVisibility(this.viewModel.commentsLoading ? View.VISIBLE : View.GONE);
        this.userCommentsEmpty.setVisibility(this.viewModel.commentsEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Reapplies every theme-dependent color; called at the end of setupUI and by setTheme.
     */
    private void updateColors() {
        //the view hasn't been inflated
        if (this.rootView == null) {
            return;
        }
        // Read once so every text color below uses the same theme; colorText1Default and
        // colorText2Default derive a color from it.
        final VFTheme theme = this.viewModel.settings.colors.theme;
        this.rootView.findViewById(R.id.profile_holder).setBackgroundColor(this.viewModel.settings.colors.colorBackground);
        this.userFollowersLabel.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.communityEmptyLabel.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.feedTodayTextView.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.userNameLabel.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.userLikesLabel.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.userCommentsAmount.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        this.userActivityLabel.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.feedEmpty.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.feedYesterdayTextView.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.feedOlderTextView.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.feedActiveTextView.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        // Unselected tabs use the first text color and the selected tab the primary color.
        this.communityTabView.setTabTextColors(VFDefaultColors.getInstance().colorText1Default(theme), this.viewModel.settings.colors.colorPrimary);
        this.userCommentsEmpty.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        this.userFollowView.applySettings(this.viewModel.settings);
        this.userMuteView.applySettings(this.viewModel.settings);
        // Rebuilds the option button drawables with the current theme and primary color for the
        // pane already shown.
        this.setSelectedItem(this.selectedItem);

        // Adapters were given the same settings object that setTheme changes in place; notifying
        // each one rebinds its rows after the color change.
        this.userCommentsRecyclerView.getAdapter().notifyDataSetChanged();

        this.communityFollowersRecyclerView.getAdapter().notifyDataSetChanged();

        this.communityFollowingRecyclerView.getAdapter().notifyDataSetChanged();

        this.communityMutesRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedTodayRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedOlderRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedActiveRecyclerView.getAdapter().notifyDataSetChanged();

        this.feedYesterdayRecyclerView.getAdapter().notifyDataSetChanged();

        this.userCommentsRecyclerView.getAdapter().notifyDataSetChanged();
    }

}
