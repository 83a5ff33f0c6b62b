/*
 * Shows a preview of one article's comment container: onCreate builds a PreviewCommentsViewModel,
 * and onViewCreated either wires the full header, filter tabs, sort picker, comment list and
 * footer, or, when the SDK is disabled, only a "commenting not available" message. Most state
 * lives in the view model, which reports loading, counts, filters, typing and notifications back
 * through the listener interfaces this fragment implements, while user taps and adapter row
 * actions are forwarded to it. Setters called before onCreate park their values in fields that
 * onCreate copies onto the view model; setters called later write to it directly. A repeating
 * timer reports height and a scroll listener logs ad views until onDestroyView removes both.
 */
package com.dorvolia.src.fragments.previewcomments;

import android.animation.Animator;
import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.adapters.comments.CommentViewHolderInterface;
import com.dorvolia.src.adapters.comments.CommentsAdapter;
import com.dorvolia.src.fragments.base.VFFragment;
import com.dorvolia.src.fragments.bottompicker.BottomPickerFragment;
import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel;
import com.dorvolia.src.fragments.commentContainerSettings.CommentContainerSettingsFragment;
import com.dorvolia.src.fragments.report.ReportFragment;
import com.dorvolia.src.fragments.trending.VFVerticalTrendingFragment;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.BottomPickerSelectedInterface;
import com.dorvolia.src.interfaces.CommentsLoadedInterface;
import com.dorvolia.src.interfaces.NotificationsCountLoadedInterface;
import com.dorvolia.src.interfaces.NotificationsLoadedInterface;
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
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.notifications.NotificationsService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.PoweredByGalverenView;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFAllCommentsView;
import com.dorvolia.src.view.VFEmptyCommentsView;
import com.dorvolia.src.view.VFFeaturedView;
import com.dorvolia.src.view.VFFollowView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFNewCommentsNotificationView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the single listener for every view-model event and for the comment adapter's row
 * actions. It also stands between the view model and the host's ad callback, so ad requests arrive
 * with this fragment as their source.
 */
public class VFPreviewCommentsFragment
        extends VFFragment
        implements PreviewCommentsViewModel.UserTypingInterface,
                   AuthStateInterface,
                   PreviewCommentsViewModel.CommentLoadingInterface,
                   PreviewCommentsViewModel.NewContentNotificationInterface,
                   CommentsLoadedInterface,
                   CommentViewHolderInterface,
                   NotificationsLoadedInterface,
                   BottomPickerSelectedInterface,
                   NotificationsCountLoadedInterface,
                   VFAdInterface,
                   PreviewCommentsViewModel.FilterUpdatedInterface,
                   PreviewCommentsViewModel.SharePromptInterface,
                   PreviewCommentsViewModel.FlagReasonInterface{

    /**
     * Null until onCreate runs; every public setter checks it to choose between storing a value
     * locally and writing it to the view model.
     */
    private PreviewCommentsViewModel viewModel;
    private RecyclerView commentList;
    /**
     * Holds the CommentsAdapter under its callback type, so commentsLoaded can forward the loaded
     * list to the same object the RecyclerView uses as its adapter.
     */
    private CommentsLoadedInterface commentsLoadedInterface;
    private VFEmptyCommentsView emptyCommentsView;
    private VFImageView someoneWritingImage;
    private VFSeparatorView userTopSeparator;
    private VFSeparatorView userBottomSeparator;
    private VFSeparatorView contentBottomSeparator;
    private VFSeparatorView contentTopSeparator;
    private VFSeparatorView loadMoreBottomSeparator;
    private RelativeLayout activeConversationsContainer;
    private VFLoadingView loadingView;
    private VFTextView someoneWritingText;
    private VFTextView writePrompt;
    private VFFeaturedView featuredView;
    private VFAllCommentsView allCommentsView;
    private VFNewCommentsNotificationView newCommentsNotificationView;
    private CardView writePromptHolderCard;
    private VFTextView titleText;
    private RelativeLayout seeMoreView;
    private VFTextView seeMoreText;
    private VFLoadingView seeMoreLoading;
    private VFImageView sortIcon;
    private RelativeLayout sortView;
    private VFTextView sortText;
    private LinearLayout filtersView;
    private LinearLayout filtersViewHolder;
    private VFTextView surveyText;
    private VFTextView commentCountText;
    private VFTextView privacyText;
    private VFTextView loginText;
    private VFTextView promptText;
    private RelativeLayout footerView;
    private VFTextView signupText;
    private VFTextView orText;
    private UserAvatarView userAvatarView;
    private VFImageView userImage;
    private PoweredByGalverenView poweredByGalverenView;
    private RelativeLayout bellHolder;
    private VFImageView bellImage;
    private VFImageView settingsImage;
    private RelativeLayout settingsHolder;
    private VFTextView bellCountText;
    private VFFollowView followView;
    private VFLoadingView configLoadingView;
    private VFLoginInterface loginInterface;
    private VFArticleMetadata articleMetadata;

    /**
     * Recreated on every typing update; the previous one is cancelled first so only the latest
     * countdown can hide the indicator.
     */
    private CountDownTimer userTypingTimer;
    private String containerId;
    /**
     * Kept so onDestroyView can cancel it; otherwise its ticks would keep reading views that no
     * longer exist.
     */
    private CountDownTimer heightTimer;
    /**
     * The scroll view and listener are kept as a pair so onDestroyView can unregister exactly the
     * listener added here.
     */
    private ScrollView observedScrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Initial sort order, passed to the view-model factory; afterwards the view model's selected
     * sort is what counts.
     */
    private VFSortType sortType;
    /**
     * Passed through to the view model only; this class never reads it again.
     */
    private int featuredTabThreshold;

    /**
     * The limit argument of newInstance, handed to the view-model factory as the page size.
     */
    private int paginationSize;
    /**
     * Set to this only when setAdInterface runs before onCreate, where it acts as the signal to
     * register this fragment as the ad proxy.
     */
    private VFAdInterface adInterface;
    /**
     * The host's real ad callback; getAdInterval, getFirstAdPosition and generateAd all delegate
     * to it.
     */
    private VFAdInterface fragmentAdInterface;
    /**
     * Pending focus target stored before the view model exists; commentsLoaded later scrolls once
     * and clears the view model's copy.
     */
    private UUID contentScrollUUID;
    private VFCustomUIInterface customUIInterface;
    private VFLayoutInterface layoutInterface;
    /**
     * Author ids given before onCreate; copied to the view model only if non-null.
     */
    private List<String> authorIds;

    /**
     * Used both when adding the active-conversations fragment and when removing it in onDestroy,
     * so the two must stay the same.
     */
    private static String TAG_TRENDING_FRAGMENT = "TRENDING_FRAGMENT";
    private VFActionsInterface actionsInterface;
    private VFContentScrollPositionInterface scrollPositionInterface;

    private View rootView;
    private int replySize;
    /**
     * Stays null when the fragment is built through either of the shorter newInstance variants.
     */
    private UUID sectionUUID;
    private VFSettings settings;

    /**
     * Full factory: every value is stored in a plain field, not an arguments bundle, and onCreate
     * passes them all to the view-model factory.
     */
    public static VFPreviewCommentsFragment newInstance(String containerId,
                                                        VFArticleMetadata articleMetadata,
                                                        VFLoginInterface loginInterface,
                                                        VFSettings settings,
                                                        int limit,
                                                        VFSortType sortType,
                                                        int replySize,
                                                        int featuredTabThreshold,
                                                        UUID sectionUUID) {
        VFPreviewCommentsFragment fragment = new VFPreviewCommentsFragment();
        fragment.containerId = containerId;
        fragment.articleMetadata = articleMetadata;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;
        fragment.paginationSize = limit;
        fragment.sortType = sortType;
        fragment.featuredTabThreshold = featuredTabThreshold;
        fragment.replySize = replySize;
        fragment.sectionUUID = sectionUUID;
        return fragment;
    }

    /**
     * Same as the full factory except sectionUUID is left null.
     */
    public static VFPreviewCommentsFragment newInstance(String containerId,
                                                        VFArticleMetadata articleMetadata,
                                                        VFLoginInterface loginInterface,
                                                        VFSettings settings,
                                                        int limit,
                                                        VFSortType sortType,
                                                        int replySize,
                                                        int featuredTabThreshold) {
        VFPreviewCommentsFragment fragment = new VFPreviewCommentsFragment();
        fragment.containerId = containerId;
        fragment.articleMetadata = articleMetadata;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;
        fragment.paginationSize = limit;
        fragment.sortType = sortType;
        fragment.featuredTabThreshold = featuredTabThreshold;
        fragment.replySize = replySize;
        return fragment;
    }

    /**
     * Uses a featured tab threshold of 3 and a reply size of 2, and leaves sectionUUID null.
     */
    public static VFPreviewCommentsFragment newInstance(String containerId,
                                                        VFArticleMetadata articleMetadata,
                                                        VFLoginInterface loginInterface,
                                                        VFSettings settings,
                                                        int limit,
                                                        VFSortType sortType) {
        VFPreviewCommentsFragment fragment = new VFPreviewCommentsFragment();
        fragment.containerId = containerId;
        fragment.articleMetadata = articleMetadata;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;
        fragment.paginationSize = limit;
        fragment.sortType = sortType;
        fragment.featuredTabThreshold = 3;
        fragment.replySize = 2;
        return fragment;
    }

    /**
     * Creates or reuses the view model and wires this instance in as its listener.
     * ViewModelProvider returns an existing view model for this owner if one exists, so the
     * factory arguments only matter the first time; a retained view model keeps its settings but
     * gets its listeners re-pointed here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewCommentsViewModelFactory factory = new PreviewCommentsViewModelFactory(this,
                null,
                (Application)DorvoLia.context.getApplicationContext(),
                containerId,
                articleMetadata,
                loginInterface,
                settings,
                paginationSize,
                sortType,
                replySize,
                featuredTabThreshold,
                sectionUUID);

        // Scoped to this fragment, so the view model lives exactly as long as the fragment's
        // ViewModelStore.
        PreviewCommentsViewModel previewCommentsViewModel = new ViewModelProvider(this, factory).get(PreviewCommentsViewModel.class);

        // Callbacks given to setters before onCreate are copied across here; a field whose setter
        // never ran copies null.
        previewCommentsViewModel.customUIInterface = customUIInterface;
        previewCommentsViewModel.actionsCallback = actionsInterface;
        previewCommentsViewModel.layoutInterface = layoutInterface;
        previewCommentsViewModel.contentScrollUUID = contentScrollUUID;
        previewCommentsViewModel.scrollPositionInterface = scrollPositionInterface;
        // adInterface is non-null only when setAdInterface ran before onCreate. In that case this
        // fragment registers itself as the ad proxy now that the view model exists. Otherwise a
        // retained view model lets go of the destroyed instance.
        if(adInterface != null) {
            previewCommentsViewModel.setAdInterface(this);
        } else {
            previewCommentsViewModel.adInterface = null;
        }

        // Every event interface points at this instance, so view-model callbacks reach the live
        // fragment and not one that was destroyed.
        previewCommentsViewModel.notificationsCountLoadedInterface = this;
        previewCommentsViewModel.userTypingInterface = this;
        previewCommentsViewModel.flagReasonInterface = this;
        previewCommentsViewModel.sharePromptInterface = this;
        previewCommentsViewModel.newContentNotificationInterface = this;
        previewCommentsViewModel.commentLoadingInterface = this;
        previewCommentsViewModel.filterUpdatedInterface = this;
        previewCommentsViewModel.authStateInterface = this;
        previewCommentsViewModel.commentsLoadedInterface = this;
        // Passed only when set, so a view model's existing author list is left alone otherwise.
        if(this.authorIds != null) {
            previewCommentsViewModel.setAuthorIds(authorIds);
        }

        // From here on the public setters write straight to the view model instead of the parked
        // fields.
        viewModel = previewCommentsViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preview_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before any setup, since every setup method looks its views up through rootView.
        rootView = view;
        // In the disabled branch no timer or scroll listener is created and most view fields stay
        // null; the event callbacks that touch those views check isSDKEnabled before doing so.
        if(viewModel.isSDKEnabled()) {
            setupUI();
            setupHeightTimer();
            setupScrollViewObservation();
        } else {
            setupDisabledUI();
        }
    }

    /**
     * Looks up only the empty and loading views: the empty view shows the localized "commenting
     * not available" text and the spinner is hidden.
     */
    private void setupDisabledUI() {
        emptyCommentsView = rootView.findViewById(R.id.preview_comments_empty);
        emptyCommentsView.applySettings(viewModel.settings);
        emptyCommentsView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.commentingNotAvailable));
        emptyCommentsView.setVisibility(View.VISIBLE);
        loadingView = rootView.findViewById(R.id.preview_comments_loading);
        loadingView.setVisibility(View.GONE);
    }

    // Logs an ad view whenever an ad node becomes visible inside the enclosing scroll view.
    private void setupScrollViewObservation() {
        ScrollView scrollView = findScrollView(rootView);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (scrollView != null) {
                ScrollView finalScrollView = scrollView;
                // The field copy is for onDestroyView; the local final copy is what the anonymous
                // listener captures.
                observedScrollView = scrollView;
                scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        Rect rect = new Rect();
                        // getLocalVisibleRect overwrites rect with the ad view's visible part and
                        // returns true when any of it is on screen.
                        finalScrollView.getHitRect(rect);

                        // The main list and the featured list are scanned separately, and i is the
                        // index within each list, so the same index can be logged for two
                        // different ads. This runs on every scroll event while an ad is visible;
                        // whether repeats are filtered depends on logAdView.
                        for(int i = 0; i < viewModel.commentContents.size(); i ++) {
                            CommentNode node = viewModel.commentContents.get(i);
                            if(node.commentNodeType == CommentNode.CommentNodeType.AD &&
                                    node.commentAd.getLocalVisibleRect(rect)) {
                                viewModel.logAdView(i, node);
                            }
                        }

                        for(int i = 0; i < viewModel.featuredCommentContents.size(); i ++) {
                            CommentNode node = viewModel.featuredCommentContents.get(i);
                            if(node.commentNodeType == CommentNode.CommentNodeType.AD &&
                                    node.commentAd.getLocalVisibleRect(rect)) {
                                viewModel.logAdView(i, node);
                            }
                        }
                    }
                };
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
            }
        }
    }

    // Reports the container height to the layout callback every 200 ms.
    private void setupHeightTimer() {

        // With Long.MAX_VALUE as the duration the timer in practice never finishes, which is why
        // onFinish is empty; it ends only when onDestroyView cancels it. Ticks run on the thread
        // that created it, here the main thread, so updateHeight can touch views.
        heightTimer = new CountDownTimer(Long.MAX_VALUE, 200) {
            @Override
            public void onTick(long l) {
                updateHeight();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

        /**
         * Looks up and styles every view, attaches click handlers, creates the adapter, then runs
         * the setup helpers. updateColors comes after all lookups because it touches nearly every
         * view and the adapter, and customizeViewsIfNeeded comes last so the host's changes
         * override the default colors.
         */
        private void setupUI() {
        footerView = (RelativeLayout) rootView.findViewById(R.id.preview_comments_footer);
        someoneWritingImage = (VFImageView) rootView.findViewById(R.id.preview_comments_writing_icon);
        // Tinted with the theme's secondary text color; the pulse animation starts at once and
        // keeps looping.
        someoneWritingImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(viewModel.settings.colors.theme), PorterDuff.Mode.SRC_IN);
        animateSomeoneWritingImage(true);

        someoneWritingText = (VFTextView) rootView.findViewById(R.id.preview_comments_writing_text);
        someoneWritingText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.someoneTyping));
        someoneWritingText.setTypeface(viewModel.settings.fonts.fontRegular);
        userTopSeparator = (VFSeparatorView) rootView.findViewById(R.id.preview_comments_user_top_separator);
        userBottomSeparator = (VFSeparatorView) rootView.findViewById(R.id.preview_comments_user_bottom_separator);
        userBottomSeparator.setAlpha(1.0f);

        contentBottomSeparator = (VFSeparatorView) rootView.findViewById(R.id.preview_comments_content_bottom);
        contentTopSeparator = (VFSeparatorView) rootView.findViewById(R.id.preview_comments_content_top);
        loadMoreBottomSeparator = (VFSeparatorView) rootView.findViewById(R.id.preview_comments_see_more_bottom_separator);
        activeConversationsContainer = (RelativeLayout) rootView.findViewById(R.id.preview_comments_active);
            loadingView = (VFLoadingView) rootView.findViewById(R.id.preview_comments_loading);
        loadingView.applySettings(viewModel.settings);

        // The spinner shows only when the view model has no content yet, so a retained view model
        // with data shows its list at once.
        loadingView.setVisibility((viewModel.commentContents.isEmpty()) ? View.VISIBLE : View.GONE);

        featuredView = (VFFeaturedView) rootView.findViewById(R.id.preview_comments_featured);
        featuredView.applySettings(viewModel.settings);
        allCommentsView = (VFAllCommentsView) rootView.findViewById(R.id.preview_comments_allcomments);
        allCommentsView.applySettings(viewModel.settings);

        newCommentsNotificationView = (VFNewCommentsNotificationView) rootView.findViewById(R.id.preview_comments_new_comment);
        newCommentsNotificationView.applySettings(viewModel.settings);
        newCommentsNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the new-comment counter, reloads the container with true, switches the
                // sort to newest and fades the pill out, so the reader lands on the newest
                // comments.
                viewModel.commentsCreatedSince = 0;
                viewModel.fetchContainerData(true);
                viewModel.setSelectedSort(VFSortType.newest);
                newCommentsNotificationView.animate().alpha(0.0f).setDuration(250);
            }
        });

        writePrompt = (VFTextView) rootView.findViewById(R.id.preview_comments_write_prompt);
        writePrompt.setTypeface(viewModel.settings.fonts.fontLight);
        writePromptHolderCard = (CardView) rootView.findViewById(R.id.preview_comments_write_holder_card);
        writePromptHolderCard.setAlpha(1.0f);

        titleText = (VFTextView) rootView.findViewById(R.id.preview_comments_title);
        titleText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.commentsTitle));
        titleText.setTypeface(viewModel.settings.fonts.fontBold);

        sortText = (VFTextView) rootView.findViewById(R.id.preview_comments_sort);
        sortText.setTypeface(viewModel.settings.fonts.fontMedium);
        seeMoreText = (VFTextView) rootView.findViewById(R.id.preview_comments_see_more_text);
        seeMoreText.setTypeface(viewModel.settings.fonts.fontSemiBold);
        seeMoreText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.loadMoreComments));
        seeMoreLoading = (VFLoadingView) rootView.findViewById(R.id.preview_comments_see_more_loading);
        seeMoreView = (RelativeLayout) rootView.findViewById(R.id.preview_comments_see_more);
        sortIcon = (VFImageView) rootView.findViewById(R.id.preview_comments_sort_icon);
        sortView = (RelativeLayout) rootView.findViewById(R.id.preview_comments_sort_holder);

        filtersView = (LinearLayout) rootView.findViewById(R.id.preview_comments_filters);
        filtersViewHolder = (LinearLayout) rootView.findViewById(R.id.preview_comments_filters_holder);

        surveyText = (VFTextView) rootView.findViewById(R.id.preview_comments_survey);
        surveyText.setTypeface(viewModel.settings.fonts.fontRegular);
        commentCountText = (VFTextView) rootView.findViewById(R.id.preview_comments_count);
        commentCountText.setTypeface(viewModel.settings.fonts.fontBold);
        privacyText = (VFTextView) rootView.findViewById(R.id.preview_comments_privacy);
        privacyText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.privacy));
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy page in whatever app handles ACTION_VIEW for web links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sdk-vendor.example/privacy-policy/"));
                startActivity(browserIntent);
            }
        });
        loginText = (VFTextView) rootView.findViewById(R.id.preview_comments_login);
        loginText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.login));
        loginText.setTypeface(viewModel.settings.fonts.fontBold);
        // Login, sign-up and the "or" text between them all do the same thing: log a header press,
        // then ask the host to start login.
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.logHeaderPressedAction();
                viewModel.loginInterface.startLogin();
            }
        });
        signupText = (VFTextView) rootView.findViewById(R.id.preview_comments_signup);
        signupText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.signUp));
        signupText.setTypeface(viewModel.settings.fonts.fontBold);
        signupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.logHeaderPressedAction();
                viewModel.loginInterface.startLogin();
            }
        });
        promptText = (VFTextView) rootView.findViewById(R.id.preview_comments_user_prompt);
        promptText.setTypeface(viewModel.settings.fonts.fontBold);

        // Opens the comment writer through the view model; commentCountLoaded disables this holder
        // once the container is expired.
        rootView.findViewById(R.id.preview_comments_write_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.writeCommentPressed();
            }
        });

        orText = (VFTextView) rootView.findViewById(R.id.preview_comments_or);
        orText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.or));
        orText.setTypeface(viewModel.settings.fonts.fontRegular);
        orText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.logHeaderPressedAction();
                viewModel.loginInterface.startLogin();
            }
        });

        userAvatarView = (UserAvatarView) rootView.findViewById(R.id.preview_comments_avatar);
        userImage = (VFImageView) rootView.findViewById(R.id.preview_comments_user_image);
        poweredByGalverenView = (PoweredByGalverenView) rootView.findViewById(R.id.preview_comments_powered);

        settingsHolder = (RelativeLayout) rootView.findViewById(R.id.preview_comments_settings);
        settingsImage = (VFImageView) rootView.findViewById(R.id.preview_comments_settings_image);
        bellImage = (VFImageView) rootView.findViewById(R.id.preview_comments_bell_image);
        bellCountText = (VFTextView) rootView.findViewById(R.id.preview_comments_bell_indicator_text);
        bellHolder = (RelativeLayout) rootView.findViewById(R.id.preview_comments_bell);
        bellHolder.setAlpha(1.0f);
        bellHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.notificationBellClicked();
            }
        });
        // Oval badge for the bell count: primary-color fill with a 1 dp ring in the background
        // color, so it stands out where it overlaps the bell.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(viewModel.settings.colors.colorPrimary);
        shape.setStroke((int)AndroidUtils.convertDpToPixel(1, requireContext()), viewModel.settings.colors.colorBackground);
        shape.setShape(GradientDrawable.OVAL);
        (rootView.findViewById(R.id.preview_comments_bell_indicator)).setBackground(shape);

        emptyCommentsView = (VFEmptyCommentsView) rootView.findViewById(R.id.preview_comments_empty);
        emptyCommentsView.applySettings(viewModel.settings);

        followView = rootView.findViewById(R.id.preview_comments_follow);

        commentList = (RecyclerView) rootView.findViewById(R.id.preview_comments_list);
        // A vertical LinearLayoutManager is required: updateHeight casts the layout manager to
        // LinearLayoutManager.
        commentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets this fragment as its CommentViewHolderInterface, so like, reply,
        // options and the other row actions come back here and on to the view model.
        commentsLoadedInterface = new CommentsAdapter(requireContext(), viewModel.commentContents, viewModel.settings, viewModel.customUIInterface, viewModel.commentContainerSettings, this);
        commentList.setAdapter((CommentsAdapter) commentsLoadedInterface);

        // These helpers rely on the fields looked up above, so they must run after all
        // findViewById calls.
        updateUserProfile();
        setupFeaturedView();
        setupSortView();
        setupSettings();
        setupSeeMore();
        setupConfigLoadingView();
        setupAllCommentsView();
        setupSurvey();

        // Adds the trending child fragment only when active conversations are enabled for this
        // container.
        addActiveConversationsIfNeeded();

        updateColors();
        customizeViewsIfNeeded();
    }

    /**
     * Reads the same layout id as loadingView, so both fields point to one view.
     */
    private void setupConfigLoadingView() {
        configLoadingView = (VFLoadingView) rootView.findViewById(R.id.preview_comments_loading);
        configLoadingView.applySettings(viewModel.settings);
    }

    /**
     * Pulses the typing icon between 1.1 and 1.0 scale, 500 ms each way; each onAnimationEnd
     * starts the opposite step. setListener replaces the listener on the view's shared
     * ViewPropertyAnimator, so only the latest step's listener is active. A cancelled animation is
     * not restarted, since onAnimationCancel does nothing.
     */
    private void animateSomeoneWritingImage(boolean up) {
        if(up) {
            someoneWritingImage.animate().scaleX(1.1f).scaleY(1.1f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg) {
                }

                @Override
                public void onAnimationEnd(Animator arg) {
                    animateSomeoneWritingImage(false);
                }


                @Override
                public void onAnimationCancel(Animator arg) {

                }

                @Override
                public void onAnimationRepeat(Animator arg) {

                }});
        } else {
            someoneWritingImage.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg) {
                }

                @Override
                public void onAnimationEnd(Animator arg) {
                    animateSomeoneWritingImage(true);
                }


                @Override
                public void onAnimationCancel(Animator arg) {

                }

                @Override
                public void onAnimationRepeat(Animator arg) {

                }});
        }

    }

    /**
     * Passes each named view, with the current theme from the fragment's settings field, to the
     * host's customisation callback. It runs again once the follow view becomes visible, so the
     * host also gets to customise that view.
     */
    private void customizeViewsIfNeeded() {
        if(viewModel.customUIInterface != null) {
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewBackgroundView, rootView.findViewById(R.id.preview_comments_holder));
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewPrivacyText, privacyText);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewPoweredBy, poweredByGalverenView);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewTitleText, titleText);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewCounterText, commentCountText);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewEmptyCommentsView, emptyCommentsView);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewLoadingView, loadingView);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewNewCommentView, rootView.findViewById(R.id.preview_comments_write_holder));
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewFollowView, followView);
            viewModel.customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.previewHeaderView, rootView.findViewById(R.id.preview_comments_header));
        }
    }

    /**
     * Same pattern as the other setters: before onCreate the value is parked in a field that
     * onCreate copies to the view model; afterwards it goes to the view model directly. Views
     * already built are not restyled again by this call.
     */
    public void setCustomUICallback(VFCustomUIInterface callback) {
        if(viewModel != null) {
            viewModel.customUIInterface = callback;
        } else {
            this.customUIInterface = callback;
        }
    }

    /**
     * Author ids given after onCreate go to the view model at once; earlier ones wait for
     * onCreate.
     */
    public void setAuthorIds(List<String> authorIds) {
        if(viewModel != null) {
            viewModel.setAuthorIds(authorIds);
        } else {
            this.authorIds = authorIds;
        }
    }

    /**
     * The UUID marks content to scroll to once comments are loaded; commentsLoaded uses and then
     * clears the view model's copy.
     */
    public void setFocusContent(UUID contentUUID) {
        if(viewModel != null) {
            viewModel.contentScrollUUID = contentUUID;
        } else {
            this.contentScrollUUID = contentUUID;
        }
    }

    public void setScrollPositionCallback(VFContentScrollPositionInterface callback) {
        if(viewModel != null) {
            viewModel.scrollPositionInterface = callback;
        } else {
            this.scrollPositionInterface = callback;
        }
    }

    /**
     * Unlike the other setters this always writes the fragment field too, because updateHeight
     * reads layoutInterface from the fragment, not from the view model.
     */
    public void setLayoutCallback(VFLayoutInterface callback) {
        if(viewModel != null) {
            viewModel.layoutInterface = callback;
            this.layoutInterface = callback;
        } else {
            this.layoutInterface = callback;
        }
    }

    public void setActionCallback(VFActionsInterface callback) {
        if(viewModel != null) {
            viewModel.actionsCallback = callback;
        } else {
            this.actionsInterface = callback;
        }
    }

    /**
     * Changes the theme on whichever settings object is current, then recolors. Before the view
     * exists updateColors returns straight away because rootView is still null.
     */
    public void setTheme(VFTheme theme) {
        if(viewModel != null) {
            viewModel.settings.colors.setTheme(theme);
        } else {
            settings.colors.setTheme(theme);
        }

        updateColors();
    }

    /**
     * Always stores the host callback locally and makes this fragment the view model's ad source,
     * so ad requests are delegated through the proxy methods below. Before onCreate, setting
     * adInterface is the marker onCreate checks to do the registration itself.
     */
    public void setAdInterface(VFAdInterface callback) {
        if(viewModel != null) {
            this.fragmentAdInterface = callback;
            viewModel.setAdInterface(this);
        } else {
            this.fragmentAdInterface = callback;
            this.adInterface = this;
        }
    }

    /**
     * Switches the header between signed-in and signed-out layouts, based on the session manager's
     * login state and current user.
     */
    private void updateUserProfile() {

        if(!viewModel.isSDKEnabled()) {
            return;
        }

        UserResponse user = viewModel.sessionManager.getCurrentUser();

        // The signed-in layout requires both a logged-in session and a user object; if either is
        // missing the signed-out layout is shown.
        if(viewModel.sessionManager.isLoggedIn() && user != null) {
            orText.setVisibility(View.GONE);
            signupText.setVisibility(View.GONE);
            loginText.setVisibility(View.GONE);
            promptText.setVisibility(View.VISIBLE);
            // Localized greeting followed directly by the name and "!", for example greeting +
            // "Sam!" for a user named Sam; any spacing must come from the greeting string.
            promptText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.greeting) + user.getName() + "!");
            // The write prompt changes only while the container is open or its settings are not
            // loaded yet, so the "conversation closed" text set by commentCountLoaded is not
            // overwritten.
            if(viewModel.commentContainerSettings == null || !viewModel.commentContainerSettings.isExpired()) {
                writePrompt.setText(TranslationsService.getInstance().getLocalizedString(StringKey.postPrompt) + ", " + user.getName());
            }
            // The container settings gear is shown only to moderators or admins.
            settingsHolder.setVisibility((user.isModOrAdmin()) ? View.VISIBLE : View.GONE);

            // Falls back to the generated avatar when there is no large picture or no activity to
            // load it with. setupForUser also needs the activity for the 25 dp size conversion, so
            // it is skipped when detached.
            if ((user.picLarge == null) || (getActivity() == null)) {
                userImage.setVisibility(View.INVISIBLE);
                userAvatarView.setVisibility(View.VISIBLE);
                if(getActivity() != null) {
                    userAvatarView.setupForUser(user, AndroidUtils.convertDpToPixel(25, getActivity()));
                }
                userAvatarView.applySettings(viewModel.settings);
                userAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.userProfileClicked();
                    }
                });
            } else {
                // Loads the large picture as a bitmap cropped to a circle; the avatar view stays
                // INVISIBLE so the layout keeps its space.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(user.picLarge)
                        .circleCrop()
                        .into(userImage);
                userAvatarView.setVisibility(View.INVISIBLE);
                userImage.setVisibility(View.VISIBLE);
                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.userProfileClicked();
                    }
                });
            }

        } else {
            // Signed-out layout: login, sign-up and "or" are visible; avatar, picture, greeting
            // and the settings gear are hidden.
            loginText.setVisibility(View.VISIBLE);
            signupText.setVisibility(View.VISIBLE);
            orText.setVisibility(View.VISIBLE);
            userAvatarView.setVisibility(View.GONE);
            userImage.setVisibility(View.GONE);
            promptText.setVisibility(View.GONE);
            settingsHolder.setVisibility(View.GONE);
            if(viewModel.commentContainerSettings == null || !viewModel.commentContainerSettings.isExpired()) {
                writePrompt.setText(TranslationsService.getInstance().getLocalizedString(StringKey.postPrompt));
            }
        }
    }

    /**
     * The gear opens the container settings dialog for this fragment's containerId and the view
     * model's section in the parent fragment manager.
     */
    private void setupSettings() {
        settingsHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentContainerSettingsFragment fragment = CommentContainerSettingsFragment.newInstance(containerId, viewModel.sectionUUID, viewModel.settings);
                fragment.show(getParentFragmentManager(), "commentContainerSettings");
            }
        });
    }

    /**
     * Gives the load-more button a 1 dp bordered rectangle with 4 dp corners in the theme's border
     * color.
     */
    private void setupSeeMore() {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke((int)AndroidUtils.convertDpToPixel(1, requireActivity()), VFDefaultColors.getInstance().colorBorder1Default(viewModel.settings.colors.theme));
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(4, requireActivity().getApplicationContext()));
        seeMoreView.setBackground(shape);
        seeMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result has three states: null means nothing to do; true means more comments
                // are loading, so the button and its separators fade out; false asks the host to
                // scroll to position 0.
                Boolean success = viewModel.seeMoreCommentsPressed();

                if(success == null) {
                    return;
                }

                if(success) {
                    contentTopSeparator.animate().alpha(0.0f).setDuration(250);
                    seeMoreView.animate().alpha(0.0f).setDuration(250);
                    loadMoreBottomSeparator.animate().alpha(0.0f).setDuration(250);
                } else {
                    if(viewModel.scrollPositionInterface != null) {
                        viewModel.scrollPositionInterface.scrollToPosition(0);
                    }
                }
            }
        });
    }

    /**
     * Shows the feedback line only when feedback is enabled, with only its second half underlined
     * as the link.
     */
    private void setupSurvey() {
        if(viewModel.isFeedbackEnabled()) {
            surveyText.setVisibility(View.VISIBLE);
            String part1 = TranslationsService.getInstance().getLocalizedString(StringKey.feedbackOne) + " ";
            String part2 = TranslationsService.getInstance().getLocalizedString(StringKey.feedbackTwo);
            SpannableStringBuilder ssb = new SpannableStringBuilder(part1 + part2);
            // The span covers just part2. For example, with part1 "Tell us " (8 characters) and
            // part2 "more", the underline runs from 8 to 12. SPAN_EXCLUSIVE_INCLUSIVE also
            // underlines any text appended at the end.
            ssb.setSpan(new UnderlineSpan(), part1.length(), part1.length() + part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            surveyText.setText(ssb);

            surveyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read on every click, and the browser intent is sent only when it
                    // is non-null.
                    if(viewModel.feedbackUrl() != null) {
                        Intent iWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.feedbackUrl()));
                        startActivity(iWeb);
                    }
                }
            });
        } else {
            surveyText.setVisibility(View.GONE);
        }
    }

    private void setupAllCommentsView() {
        // All comments is the tab shown as active at first; onFilterUpdated moves the active state
        // when the filter changes.
        allCommentsView.setActive(true);

        allCommentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.setSelectedFilter(VFFilterType.allComments);
            }
        });
    }

    /**
     * Called from commentCountLoaded, so each count update queries the subscription again and sets
     * a new click listener. The follow view appears only after the query answers; an error is
     * shown as "not following".
     */
    private void setupFollowButton() {
        viewModel.isUserSubscribedToContentContainer(new NotificationsService.SubscribedContentContainerCallback() {
            @Override
            public void onSuccess(boolean subscribed) {
                followView.setVisibility(View.VISIBLE);
                customizeViewsIfNeeded();
                followView.setFollowButtonActive(subscribed);
            }

            @Override
            public void onError(NetworkError error) {
                followView.setVisibility(View.VISIBLE);
                customizeViewsIfNeeded();
                followView.setFollowButtonActive(false);
            }
        });

        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in tap re-queries the state instead of trusting the button, then
                // unsubscribes or subscribes. The spinner is primary-colored while unfollowing and
                // secondary-text-colored while following. A failed query leaves the button
                // unchanged.
                if(viewModel.sessionManager.isLoggedIn()) {
                    viewModel.isUserSubscribedToContentContainer(new NotificationsService.SubscribedContentContainerCallback() {
                        @Override
                        public void onSuccess(boolean subscribed) {
                            followView.setLoading(true);
                            if(subscribed) {
                                followView.setLoadingColor(viewModel.settings.colors.colorPrimary);
                                viewModel.unsubscribeFromContentContainer(new PreviewCommentsViewModel.SubscriptionChangeInterface() {
                                    @Override
                                    public void onSuccess() {
                                        followView.setLoading(false);
                                        followView.setFollowButtonActive(false);
                                    }
                                });
                            } else {
                                followView.setLoadingColor(VFDefaultColors.getInstance().colorText2Default(viewModel.settings.colors.theme));
                                viewModel.subscribeToContentContainer(new PreviewCommentsViewModel.SubscriptionChangeInterface() {
                                    @Override
                                    public void onSuccess() {
                                        followView.setLoading(false);
                                        followView.setFollowButtonActive(true);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(NetworkError error) {

                        }
                    });
                } else {
                    // A signed-out tap tells the host about an auth prompt of type
                    // followConversation, when an actions callback exists, then logs the attempt
                    // and starts login.
                    if(viewModel.actionsCallback != null) {
                        VFActionData actionData = new VFActionData();
                        actionData.setAuthPromptType(VFAuthPromptType.followConversation);
                        viewModel.actionsCallback.onNewAction(VFActionType.authPressed, actionData);
                    }
                    viewModel.logAttemptedFollow();
                    viewModel.loginInterface.startLogin();
                }
            }
        });
    }

    private void setupFeaturedView() {
        featuredView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only changes the filter; the tab states and sort visibility are updated later,
                // when the view model calls onFilterUpdated.
                viewModel.setSelectedFilter(VFFilterType.featured);
            }
        });
    }

    /**
     * Shows the current sort name and opens a single-choice picker with four options, each marked
     * selected when it matches the current sort. The choice comes back through
     * bottomPickerSelected.
     */
    private void setupSortView() {
        sortText.setText(viewModel.getSelectedSortName());
        sortView.setAlpha(1.0f);
        sortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PickerOption> options = new ArrayList<>();
                options.add(new PickerOption(TranslationsService.getInstance().getLocalizedString(StringKey.oldest), viewModel.getSelectedSort() == VFSortType.oldest));
                options.add(new PickerOption(TranslationsService.getInstance().getLocalizedString(StringKey.newest), viewModel.getSelectedSort() == VFSortType.newest));
                options.add(new PickerOption(TranslationsService.getInstance().getLocalizedString(StringKey.mostReplies), viewModel.getSelectedSort() == VFSortType.mostReplies));
                options.add(new PickerOption(TranslationsService.getInstance().getLocalizedString(StringKey.mostLikes), viewModel.getSelectedSort() == VFSortType.mostLiked));
                // Inside the anonymous click listener plain this is the listener, so the outer
                // fragment is named explicitly as the picker's callback.
                BottomPickerFragment bottomPickerFragment = BottomPickerFragment.newInstance((BottomPickerSelectedInterface) VFPreviewCommentsFragment.this,
                        TranslationsService.getInstance().getLocalizedString(StringKey.sortBy),
                        BottomPickerViewModel.BottomPickerType.single,
                        options,
                        viewModel.settings);

                bottomPickerFragment.setCustomUICallback(viewModel.customUIInterface);
                bottomPickerFragment.show(getParentFragmentManager(), "bottomPicker");
            }
        });
    }

    /**
     * Posts to the UI thread so the view work happens on the main thread even if the view model
     * reports from elsewhere. typing false makes the indicator INVISIBLE, keeping its space, while
     * the timer's end makes it GONE.
     */
    @Override
    public void userTypingStatusUpdated(Boolean typing) {
        if(getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rootView.findViewById(R.id.preview_comments_writing_holder).setVisibility((typing) ? View.VISIBLE : View.INVISIBLE);
                // Cancelling first means only the newest countdown runs, so the indicator stays up
                // as long as updates keep arriving.
                if(userTypingTimer != null) {
                    userTypingTimer.cancel();
                }
                // Hides the typing indicator after 5 seconds without a new update.
                userTypingTimer = new CountDownTimer(5000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        (rootView.findViewById(R.id.preview_comments_writing_holder)).setVisibility(View.GONE);
                        userTypingTimer.cancel();
                    }

                };

                userTypingTimer.start();
            }
        });
    }

    /**
     * Skipped when detached, because updateUserProfile uses the activity and the views.
     */
    @Override
    public void authStateChanged() {
        if(getActivity() == null) {
            return;
        }

        updateUserProfile();
    }

    /**
     * Fades the load-more button and its separator to match, and turns clicks off while it is
     * hidden so an invisible button takes no taps.
     */
    @Override
    public void commentContainerCanLoadMore(boolean canLoadMore) {
        if(!viewModel.isSDKEnabled()) {
            return;
        }

        loadMoreBottomSeparator.animate().alpha((canLoadMore) ? 1.0f : 0.0f).setDuration(250);
        seeMoreView.animate().alpha((canLoadMore) ? 1.0f : 0.0f).setDuration(250);
        seeMoreView.setClickable(canLoadMore);
    }

    /**
     * Shows either the spinner or the list, never both.
     */
    @Override
    public void commentContainerLoading(boolean loading) {
        if(!viewModel.isSDKEnabled()) {
            return;
        }

        loadingView.setVisibility((loading) ? View.VISIBLE : View.GONE);
        commentList.setVisibility((loading) ? View.GONE : View.VISIBLE);
    }

    /**
     * Count 1 uses the singular string. Other counts replace every X in the plural template, so 3
     * gives that text with each X replaced by "3". Count 0 fades the pill out (after setting the
     * plural text).
     */
    @Override
    public void newCommentNotification(int commentCount) {
        if(getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (commentCount == 1) {
                    newCommentsNotificationView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.newComment));
                } else {
                    newCommentsNotificationView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.newComments).replaceAll("X", String.valueOf(commentCount)));
                }
                newCommentsNotificationView.animate().alpha((commentCount == 0) ? 0.0f : 1.0f).setDuration(250);
            }
        });
    }

    /**
     * Shows the empty state instead of the spinner and reports the new height to the host.
     */
    @Override
    public void commentsFailedToLoad() {
        emptyCommentsView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        updateHeight();
    }

    // Uses the measured height once the last item is laid out, otherwise the view model's estimate.
    private void updateHeight() {
        if(layoutInterface != null) {
            // Footer bottom in pixels (top y plus measured height), converted to dp, plus 50. For
            // example, a footer at y 1800 px and 200 px tall at density 2 gives 1000 dp + 50 =
            // 1050.
            int dpHeight = (int)AndroidUtils.convertPixelsToDp((int)footerView.getY() + footerView.getMeasuredHeight(), viewModel.getApplication().getApplicationContext()) + 50;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) commentList.getLayoutManager();

            // The measured value is used only when the list's last item is laid out. With an empty
            // list both sides are -1 if getContentSize is 0, so the measured height is used.
            if(linearLayoutManager.findLastVisibleItemPosition() == viewModel.getContentSize() - 1) {
                layoutInterface.containerHeightUpdated(this, viewModel.containerId, dpHeight);
            } else {
                layoutInterface.containerHeightUpdated(this, viewModel.containerId, viewModel.getEstimatedHeight());
            }
        }
    }

    /**
     * Hides the filter tabs and featured tab when there are no featured comments, shows the empty
     * state for an empty list, and hands the list to the adapter before reporting height.
     */
    @Override
    public void commentsLoaded(List<CommentNode> commentContents) {

        if(!viewModel.isSDKEnabled()) {
            return;
        }

        filtersViewHolder.setVisibility((viewModel.featuredCommentContents.size() == 0) ? View.GONE : View.VISIBLE);
        featuredView.setVisibility((viewModel.featuredCommentContents.size() == 0) ? View.GONE : View.VISIBLE);

        emptyCommentsView.setVisibility((commentContents.size() == 0) ? View.VISIBLE : View.GONE);
        commentsLoadedInterface.commentsLoaded(commentContents);
        loadingView.setVisibility(View.GONE);

        updateHeight();

        // Scrolls once for the pending focus target, then clears it so later reloads do not scroll
        // again.
        if(viewModel.contentScrollUUID != null) {
            viewModel.scrollPositionInterface.scrollToPosition(140);
            viewModel.contentScrollUUID = null;
        }
    }

    /**
     * Refreshes everything tied to the count and the container settings. An expired container
     * disables the write box and shows the closed text; otherwise the box is enabled again and
     * updateUserProfile restores the normal prompt.
     */
    @Override
    public void commentCountLoaded(int count, boolean reset) {
        if(!viewModel.isSDKEnabled()) {
            return;
        }

        if(viewModel.commentContainerSettings.isExpired()) {
            rootView.findViewById(R.id.preview_comments_write_holder).setEnabled(false);
            writePrompt.setText(TranslationsService.getInstance().getLocalizedString(StringKey.conversationclosed));
        } else {
            rootView.findViewById(R.id.preview_comments_write_holder).setEnabled(true);
            updateUserProfile();
        }

        // Sorting is hidden for a closed container with no comments; otherwise it follows
        // isSortingEnabled.
        if(count == 0 && viewModel.commentContainerSettings.isExpired()) {
            sortView.setVisibility(View.GONE);
        } else {
            sortView.setVisibility((viewModel.isSortingEnabled()) ? View.VISIBLE : View.GONE);
        }
        ((CommentsAdapter)commentList.getAdapter()).setCommentContainerSettings(viewModel.commentContainerSettings);

        // The empty state changes only on a reset count, so an update for a partial page does not
        // flash it.
        if(reset) {
            emptyCommentsView.setVisibility((count == 0) ? View.VISIBLE : View.GONE);
        }
        // Shown in parentheses, for example 12 becomes "(12)".
        commentCountText.setText("(" + String.valueOf(count) + ")");
        if(count == 0) {
            loadingView.setVisibility(View.GONE);
        }

        // Re-queries the follow state each time, then reports the height, which may have changed
        // with the count.
        setupFollowButton();
        updateHeight();
    }

    @Override
    public void commentsLoadingMore(boolean loadingMore) {
        // Both visibility and alpha are set, so the spinner appears at once but fades as it hides.
        seeMoreLoading.setVisibility((loadingMore) ? View.VISIBLE : View.GONE);
        seeMoreLoading.animate().alpha((loadingMore) ? 1.0f : 0.0f).setDuration(250);
    }

    /**
     * The row actions below are forwarded to the view model unchanged; the booleans go back to the
     * adapter as the view model's result.
     */
    @Override
    public boolean likeComment(CommentResponse commentResponse) {
        return viewModel.likeComment(commentResponse);
    }

    /**
     * Opens a multi-choice picker with no title for the options the view model builds for this
     * comment. Like the sort picker it reports to bottomPickerSelected, which passes the picker
     * instance along with the option.
     */
    @Override
    public void showOptions(CommentContent commentContent) {
        List<PickerOption> options = viewModel.generateOptions(commentContent);
        BottomPickerFragment bottomPickerFragment = BottomPickerFragment.newInstance(this,
                null,
                BottomPickerViewModel.BottomPickerType.multiple,
                options,
                viewModel.settings);
        bottomPickerFragment.setCustomUICallback(viewModel.customUIInterface);
        bottomPickerFragment.show(getParentFragmentManager(), "bottomPicker");
    }

    @Override
    public boolean unlikeComment(CommentResponse commentResponse) {
        return viewModel.unlikeComment(commentResponse);
    }

    @Override
    public boolean dislikeComment(CommentResponse commentResponse) {
        return viewModel.dislikeComment(commentResponse);
    }

    @Override
    public boolean undislikeComment(CommentResponse commentResponse) {
        return viewModel.undislikeComment(commentResponse);
    }

    @Override
    public void replyComment(CommentResponse commentResponse) {
        viewModel.replyComment(commentResponse);
    }

    @Override
    public void loadReplies(CommentContent commentContent) {
        viewModel.loadReplies(commentContent);
    }

    @Override
    public void openProfile(UserResponse user) {
        viewModel.openProfile(user);
    }

    @Override
    public boolean followUser(CommentContent commentContent) {
        return viewModel.followUser(commentContent);
    }

    /**
     * The trending fragment was added to the activity's fragment manager, not to this fragment's,
     * so it has to be removed there by tag. commitAllowingStateLoss lets this happen even after
     * the activity has saved its state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TAG_TRENDING_FRAGMENT);
            if(fragment != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Stops the height timer and removes the scroll listener before the views go away, since both
     * read views. An observer that is no longer alive throws IllegalStateException when a listener
     * is removed, hence the isAlive check.
     */
    @Override
    public void onDestroyView() {
        if(heightTimer != null) {
            heightTimer.cancel();
            heightTimer = null;
        }
        if(observedScrollView != null && scrollChangedListener != null) {
            ViewTreeObserver observer = observedScrollView.getViewTreeObserver();
            if(observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollChangedListener);
            }
        }
        observedScrollView = null;
        scrollChangedListener = null;
        super.onDestroyView();
    }

    /**
     * The sort label is read back after the view model handles the choice, so it shows whatever
     * sort the view model settled on.
     */
    @Override
    public void bottomPickerSelected(BottomPickerFragment fragment, PickerOption selectedOption) {
        viewModel.bottomPickerSelected(fragment, selectedOption);
        sortText.setText(viewModel.getSelectedSortName());
    }

    @Override
    public void notificationsLoaded() {
        // Shows the bell badge; notificationsCountLoaded later shows or hides it again by count.
        rootView.findViewById(R.id.preview_comments_bell_indicator).setVisibility(View.VISIBLE);
    }

    /**
     * The three ad methods pass this fragment, not the argument, as the source, so the host sees
     * this preview fragment. They need fragmentAdInterface, which is set whenever setAdInterface
     * has run.
     */
    @Override
    public int getAdInterval(VFFragment vffragment) {
        return fragmentAdInterface.getAdInterval(this);
    }

    @Override
    public int getFirstAdPosition(VFFragment vffragment) {
        return fragmentAdInterface.getFirstAdPosition(this);
    }

    @Override
    public ViewGroup generateAd(VFFragment vffragment, int index) {
        return fragmentAdInterface.generateAd(this, index);
    }

    /**
     * Hides the badge at 0 and caps the text, so 12 shows "+9" while 9 shows "9".
     */
    @Override
    public void notificationsCountLoaded(int count) {
        if(!viewModel.isSDKEnabled()) {
            return;
        }

        rootView.findViewById(R.id.preview_comments_bell_indicator).setVisibility((count == 0) ? View.GONE : View.VISIBLE);
        if(count > 9) {
            bellCountText.setText("+9");
        } else {
            bellCountText.setText(String.valueOf(count));
        }

    }

    /**
     * Uses the view model's current filter, not the parameter. Featured hides sorting; all
     * comments shows it only if sorting is enabled and otherwise leaves it as it was.
     */
    @Override
    public void onFilterUpdated(VFFilterType selectedFilter) {
        if(!viewModel.isSDKEnabled()) {
            return;
        }


        switch (viewModel.getSelectedFilter()) {
            case featured:
                featuredView.setActive(true);
                allCommentsView.setActive(false);
                sortView.setVisibility(View.GONE);
                break;
            case allComments:
                allCommentsView.setActive(true);
                featuredView.setActive(false);
                if(viewModel.isSortingEnabled()) {
                    sortView.setVisibility(View.VISIBLE);
                }
                break;
        }


        // Reverses the order of the filter tabs.
        if(viewModel.shouldReverseFilters) {
            // Walking from the end, each child is removed and re-added at the end: [A,B,C] becomes
            // [A,B,C], then [A,C,B], then [C,B,A]. The flag is cleared so this reversal happens
            // only once.
            for(int i = filtersView.getChildCount() - 1; i >= 0; i --) {
                View child = filtersView.getChildAt(i);
                filtersView.removeViewAt(i);
                if(child.getParent() == null) {
                    filtersView.addView(child);
                }
            }
            viewModel.shouldReverseFilters = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the view model can start or stop its own work with the
        // fragment.
        viewModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    /**
     * Re-applies theme colors to every view and rebinds all rows. It does nothing before the view
     * exists or when the SDK is disabled, since the views it uses are then missing.
     */
    private void updateColors() {

        if (rootView == null || !viewModel.isSDKEnabled()) {
            return;
        }

        VFTheme theme = viewModel.settings.colors.theme;

        (rootView.findViewById(R.id.preview_comments_holder)).setBackgroundColor(viewModel.settings.colors.colorBackground);
        // Text and the sort icon use the secondary text color; the gear and bell use the icon
        // color; the write box uses the input-box color.
        surveyText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        orText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        promptText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        signupText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        privacyText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        loginText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        commentCountText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        seeMoreText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        sortText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        titleText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        writePrompt.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        someoneWritingText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        sortIcon.setColorFilter(VFDefaultColors.getInstance().colorText2Default(theme), android.graphics.PorterDuff.Mode.SRC_IN);
        settingsImage.setColorFilter(VFDefaultColors.getInstance().colorIconsDefault(theme), android.graphics.PorterDuff.Mode.SRC_IN);
        bellImage.setColorFilter(VFDefaultColors.getInstance().colorIconsDefault(theme), android.graphics.PorterDuff.Mode.SRC_IN);
        writePromptHolderCard.setCardBackgroundColor(VFDefaultColors.getInstance().colorInputBoxDefault(theme));

        contentTopSeparator.applySettings(viewModel.settings);
        contentBottomSeparator.applySettings(viewModel.settings);
        loadMoreBottomSeparator.applySettings(viewModel.settings);
        userTopSeparator.applySettings(viewModel.settings);
        userBottomSeparator.applySettings(viewModel.settings);
        featuredView.applySettings(viewModel.settings);
        allCommentsView.applySettings(viewModel.settings);
        poweredByGalverenView.applySettings(viewModel.settings);
        followView.applySettings(viewModel.settings);
        // A full rebind makes every visible row redraw with the current theme.
        commentList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void sharePrompt(String url) {
        // Sends the URL as plain text; ACTION_SEND with no chooser lets the system pick the target
        // app.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @Override
    public void flagComment(CommentResponse commentResponse) {
        // Both ids are parsed with UUID.fromString, which throws IllegalArgumentException on
        // malformed text.
        ReportFragment reportFragment = ReportFragment.newInstance(viewModel.sectionUUID,
                UUID.fromString(commentResponse.contentContainerUUID),
                UUID.fromString(commentResponse.contentUUID),
                viewModel.settings);
        reportFragment.show(getParentFragmentManager(), "reportFragment");
    }

    /**
     * Embeds a trending list of this container's active conversations and passes on the view
     * model's ad, customisation and action callbacks and its theme.
     */
    private void addActiveConversationsIfNeeded() {
        if(!viewModel.isActiveConversationsEnabled()) { return; }

        VFVerticalTrendingFragment fragment =  VFVerticalTrendingFragment.newInstance(viewModel.containerId,
                TranslationsService.getInstance().getLocalizedString(StringKey.activeConversations),
                5,
                null,
                48,
                VFTrendingSortType.comments,
                viewModel.settings);
        fragment.setAdInterface(viewModel.adInterface);
        fragment.setCustomUICallback(viewModel.customUIInterface);
        fragment.setActionCallback(viewModel.actionsCallback);
        fragment.setTheme(viewModel.settings.colors.theme);
        // Its height callback only shows or hides the holder: a height of 0 hides it.
        fragment.setLayoutCallback(new VFLayoutInterface() {
            @Override
            public void containerHeightUpdated(VFFragment fragment, String containerId, int height) {
                activeConversationsContainer.setVisibility((height == 0) ? View.GONE : View.VISIBLE);
            }
        });
        // Uses the activity's fragment manager, which is why onDestroy removes it by tag; replace
        // keeps at most one such fragment in the holder.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.preview_comments_active, fragment, TAG_TRENDING_FRAGMENT);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reply and notification-change events are accepted here but change nothing in this view.
     */
    @Override
    public void newReplyNotification(int count) {

    }

    @Override
    public void notificationsChanged() {

    }
}
