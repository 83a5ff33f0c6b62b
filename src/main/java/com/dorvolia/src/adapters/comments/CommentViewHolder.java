/*
 * Binds one comment row of a threaded comment list to its data. `setup` stores the comment, theme
 * settings, container settings, current user and dislike flag, then runs a fixed chain of setup
 * methods; each one sets the visibility, colours, fonts, text and click listeners of its own group
 * of views. Taps are forwarded to `commentInterface`, which has to be supplied through
 * `setupCommentInterface` before any tap arrives. A deleted comment hides almost every control.
 * The threading lines get their heights in posted runnables, after layout, because they depend on
 * the measured row and header sizes.
 */
package com.dorvolia.src.adapters.comments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.CustomBadge;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.services.bootstrap.BootstrapService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.CustomTypefaceSpan;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.utils.StringUtils;
import com.dorvolia.src.utils.UUIDUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFAuthorView;
import com.dorvolia.src.view.VFAwaitingModerationView;
import com.dorvolia.src.view.VFContentRemovedView;
import com.dorvolia.src.view.VFCustomBadgeView;
import com.dorvolia.src.view.VFDisabledView;
import com.dorvolia.src.view.VFEditorPicksView;
import com.dorvolia.src.view.VFFlagsView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFModeratorView;
import com.dorvolia.src.view.VFPinnedView;
import com.dorvolia.src.view.VFSpamView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFTrustedView;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Optional host hook; when non-null it gets the final say over the look of several views after
     * the defaults are applied.
     */
    private VFCustomUIInterface customUIInterface;
    /**
     * Data for the bound row; `expandText` changes its expanded flag, so the change survives a
     * rebind of the same object.
     */
    private CommentContent commentContent;
    private VFTextView likeText;
    private VFTextView dislikeText;
    private VFTextView dateText;
    private VFTextView userText;
    private VFTextView commentText;
    private VFTextView replyAction;
    private VFTextView loadMoreRepliesText;
    private VFImageView replyActionImage;
    private VFImageView likeImage;
    private VFImageView dislikeImage;
    private VFImageView followImage;
    private VFImageView userImage;
    private VFImageView optionsImage;
    private VFLoadingView loadMoreRepliesLoading;
    private VFLoadingView followLoading;
    private UserAvatarView userAvatarView;
    private VFFlagsView flagsView;
    private VFDisabledView disabledView;
    private VFSpamView spamView;
    private VFAwaitingModerationView awaitingModerationView;
    private VFContentRemovedView contentRemovedView;
    private VFAuthorView authorView;
    private VFModeratorView moderatorView;
    private VFPinnedView pinnedView;
    private VFEditorPicksView editorPicksView;
    private VFCustomBadgeView customBadgeView;
    private VFTrustedView trustedView;
    private VFTextView followText;
    private VFImageView userIndicatorImage;
    private VFImageView loadMoreRepliesImage;
    private LinearLayout badgesHolder;
    private LinearLayout stateHolder;
    private RelativeLayout headerView;
    private RelativeLayout loadMoreRepliesHolder;
    private RelativeLayout userIndicatorHolder;
    private RelativeLayout followView;
    private RelativeLayout commentActions;
    private RelativeLayout commentHolder;
    /**
     * Its expired flag hides the reply action and changes which threading lines are drawn.
     */
    private CommentContainerByIdResponse.CommentContainerSettings containerSettings;
    /**
     * Receiver of every user action from this row; null until `setupCommentInterface` is called,
     * and the click handlers dereference it without a check.
     */
    private CommentViewHolderInterface commentInterface;
    private View viewToBottom;
    private View viewToTop;
    private RelativeLayout viewToTopHolder;
    private View viewToTopImage;
    private View leftViewToBottom;
    private View secondLeftViewToBottom;
    private Context context;
    /**
     * Supplies the server's show-more character limit used when truncating long comments.
     */
    private BootstrapService bootstrapService = BootstrapService.getInstance();
    /**
     * The logged-in user, or null; null turns off the follow prompt and the owner-only state
     * labels, and makes `isUserAdmin` false.
     */
    private UserResponse currentUser;
    /**
     * When false the dislike count and icon are hidden, though their listeners are still attached.
     */
    private boolean dislikesEnabled;
    private VFSettings settings;

    /**
     * Looks up every child view once by id. Because holders are reused for other comments, each
     * setup method below sets both the shown and hidden state of its views instead of relying on
     * layout defaults.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);

        likeText = itemView.findViewById(R.id.row_comment_like_text);
        dislikeText = itemView.findViewById(R.id.row_comment_dislike_text);
        dateText = itemView.findViewById(R.id.row_comment_date);
        userText = itemView.findViewById(R.id.row_comment_user);
        replyAction = itemView.findViewById(R.id.row_comment_replies_action);
        commentText = itemView.findViewById(R.id.row_comment_content);
        replyActionImage = itemView.findViewById(R.id.row_comment_replies_action_image);
        userImage = itemView.findViewById(R.id.row_comment_image);
        likeImage = itemView.findViewById(R.id.row_comment_like_image);
        dislikeImage = itemView.findViewById(R.id.row_comment_dislike_image);
        optionsImage = itemView.findViewById(R.id.row_comment_options);
        loadMoreRepliesLoading = itemView.findViewById(R.id.row_comment_load_replies_loading);
        userAvatarView = itemView.findViewById(R.id.row_comment_avatar);
        loadMoreRepliesHolder = itemView.findViewById(R.id.row_comment_load_replies);
        headerView = itemView.findViewById(R.id.row_comment_header);
        pinnedView = itemView.findViewById(R.id.row_comment_pinned);
        editorPicksView = itemView.findViewById(R.id.row_comment_editor);
        customBadgeView = itemView.findViewById(R.id.row_comment_custom);
        spamView = itemView.findViewById(R.id.row_comment_spam);
        awaitingModerationView = itemView.findViewById(R.id.row_comment_awaiting_moderation);
        contentRemovedView = itemView.findViewById(R.id.row_comment_deleted);
        flagsView = itemView.findViewById(R.id.row_comment_flags);
        stateHolder = itemView.findViewById(R.id.row_comment_state_holder);
        disabledView = itemView.findViewById(R.id.row_comment_disabled);
        authorView = itemView.findViewById(R.id.row_comment_author);
        moderatorView = itemView.findViewById(R.id.row_comment_moderator);
        badgesHolder = itemView.findViewById(R.id.row_comment_badges);
        userIndicatorImage = itemView.findViewById(R.id.row_comment_indicator_image);
        userIndicatorHolder = itemView.findViewById(R.id.row_comment_indicator_holder);
        trustedView = itemView.findViewById(R.id.row_comment_trusted);
        followView = itemView.findViewById(R.id.row_comment_follow);
        followText = itemView.findViewById(R.id.row_comment_follow_text);
        followImage = itemView.findViewById(R.id.row_comment_follow_image);
        followLoading = itemView.findViewById(R.id.row_comment_follow_loading);
        commentActions = itemView.findViewById(R.id.row_comment_actions);
        commentHolder = itemView.findViewById(R.id.row_comment_holder);

        loadMoreRepliesText = itemView.findViewById(R.id.row_comment_load_replies_text);
        loadMoreRepliesImage = itemView.findViewById(R.id.row_comment_load_replies_image);
        viewToBottom = itemView.findViewById(R.id.row_comment_view_to_bottom);
        viewToTop = itemView.findViewById(R.id.row_comment_view_to_top);
        viewToTopHolder = itemView.findViewById(R.id.row_comment_view_to_top_holder);
        viewToTopImage = itemView.findViewById(R.id.row_comment_view_to_top_image);
        leftViewToBottom = itemView.findViewById(R.id.row_comment_left_view_to_bottom);
        secondLeftViewToBottom = itemView.findViewById(R.id.row_comment_second_left_view_to_bottom);
    }

    /**
     * Expects a non-null context, comment, settings and container settings; only `currentUser` and
     * `customUIInterface` are checked for null. The call order matters in one place: `setupState`
     * must run before `setupBadges`, since the badge row reads whether the state holder ended up
     * visible.
     */
    public void setup(Context context, CommentContent commentContent,VFCustomUIInterface customUIInterface, VFSettings settings,
                      CommentContainerByIdResponse.CommentContainerSettings containerSettings, UserResponse currentUser, boolean dislikesEnabled) {
        this.context = context;
        this.commentContent = commentContent;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        this.containerSettings = containerSettings;
        this.currentUser = currentUser;
        this.dislikesEnabled = dislikesEnabled;

        setupContent();
        setupUserIndicator();
        setupUser();
        setupDislike();
        setupOptions();
        setupFollow();
        setupReplyLevelConstraint();
        setupDate();
        setupState();
        setupBadges();
        setupLike();
        setupContentRemoved();
        setupReplyAction();
        setupLoadMoreReplies();
        setupViews();
    }

    /**
     * Draws the tree lines that connect a reply to its parent and siblings, choosing each segment
     * from the depth and last-child flags and sizing some segments after layout.
     */
    private void setupViews() {
        boolean shouldShowLeftViewToBottom, shouldShowViewToBottom;

        // Root comments never get the left line. Level 1 hides it only when the container is
        // expired and this is the last child; level 3 and deeper hide it when the parent is the
        // last child; level 2 hides it when this comment is the last child. Example: a level 1
        // last child in an open container still shows the line.
        shouldShowLeftViewToBottom = !(commentContent.getLevel() == 0 ||
                (commentContent.getLevel() == 1
                        ? (containerSettings.isExpired() && commentContent.isLastChildren())
                        : commentContent.getLevel() >= 3
                        ? (commentContent.getReplyingTo() != null && commentContent.getReplyingTo().isLastChildren())
                        : commentContent.isLastChildren()));


        leftViewToBottom.setVisibility(shouldShowLeftViewToBottom ? View.VISIBLE : View.GONE);
        leftViewToBottom.setBackgroundColor(VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));

        // Heights are only known after layout, so the work is posted. The line runs from the
        // header's vertical middle to the row bottom: row 300, header y 20 and height 60 gives 300
        // - 80 + 30 = 250, which is 300 minus the middle at 50.
        leftViewToBottom.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = leftViewToBottom.getLayoutParams();
                params.height = shouldShowLeftViewToBottom
                                ? (int)((itemView.getHeight() - (headerView.getHeight() + headerView.getY())) + (headerView.getHeight()/2))
                                : 0;
                leftViewToBottom.setLayoutParams(params);
            }
        });

        // Every reply starts with the connector up to its parent; the root has none.
        boolean shouldShowViewToTop = !(commentContent.getLevel() == 0);

        // Hide for deep replies whose parent is the last child
        if (commentContent.getLevel() >= 3 && commentContent.getReplyingTo() != null && commentContent.getReplyingTo().isLastChildren()) {
            shouldShowViewToTop = false;
        }

        viewToTop.setVisibility(shouldShowViewToTop ? View.VISIBLE : View.GONE);

        viewToTopHolder.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // Deep replies (level 3+) use a straight line shape and shallower replies use a curve;
        // either way the shape's stroke is set to 1dp in the theme's threading colour before it
        // becomes the background.
        if (commentContent.getLevel() >= 3) {
            LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.background_line);
            GradientDrawable outLeft = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.background_line_item);
            outLeft.setStroke((int) AndroidUtils.convertDpToPixel(1, context), VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));
            viewToTop.setBackground(layerDrawable);
        } else {
            LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.background_curve);
            GradientDrawable outLeft = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.background_curve_item);
            outLeft.setStroke((int) AndroidUtils.convertDpToPixel(1, context), VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));
            viewToTop.setBackground(layerDrawable);
        }

        // The downward line shows when the comment has children, and also for a childless reply at
        // level 3 or deeper that is not the last child.
        shouldShowViewToBottom = !(commentContent.getChildren().size() == 0 && !(commentContent.getLevel() >= 3 && !commentContent.isLastChildren()));

        viewToBottom.setVisibility(shouldShowViewToBottom ? View.VISIBLE : View.GONE);
        viewToBottom.setBackgroundColor(VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));

        // Posted for the same reason as the left line. The height spans from the header bottom to
        // 9 pixels past the row bottom, e.g. row 300, header bottom 80: 300 + 9 - 80 = 229.
        viewToBottom.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = viewToBottom.getLayoutParams();
                params.height = shouldShowViewToBottom ? (int)(itemView.getHeight() + 9 - (headerView.getHeight() + headerView.getY())) : 0;
                viewToBottom.setLayoutParams(params);
            }
        });

        secondLeftViewToBottom.setBackgroundColor(VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));
        // Shown only when the comment has a grandparent in the `replyingTo` chain.
        boolean shouldShowSecondLevelViews = !(commentContent.getReplyingTo() == null || commentContent.getReplyingTo().getReplyingTo() == null);

        // did not show if LAST && closed
        if (containerSettings.isExpired() && (commentContent.getReplyingTo() != null && commentContent.getReplyingTo().isLastChildren())) {
            shouldShowSecondLevelViews = false;
        }

        secondLeftViewToBottom.setVisibility(shouldShowSecondLevelViews ? View.VISIBLE : View.GONE);

        // The cast means this view's parent must be a RelativeLayout, or a ClassCastException is
        // thrown. A visible line is made 10 pixels taller than the row.
        secondLeftViewToBottom.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) secondLeftViewToBottom.getLayoutParams();
                params.height = secondLeftViewToBottom.getVisibility() == View.VISIBLE ? itemView.getHeight() + 10 : 0;
                secondLeftViewToBottom.setLayoutParams(params);
            }
        });

        viewToTopImage.setBackgroundColor(VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));
        // The small connector image is only used at level 3 and deeper, matching the straight-line
        // background chosen above.
        viewToTopImage.setVisibility(commentContent.getLevel() < 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * Decides which single moderation label, if any, the row shows and hides the whole holder when
     * none applies.
     */
    private void setupState() {
        stateHolder.setPadding((int)AndroidUtils.convertDpToPixel(13, context), 0, 0, 0);

        boolean shouldShowAwaitingModeration = false;
        boolean shouldShowFlags = false;
        boolean shouldShowDisabled = false;
        boolean shouldShowSpam = false;


        // Deleted comments show no state label at all.
        if ((commentContent.getComment().state != CommentResponse.CommentState.deleted)) {
            // The owner, when not a moderator, sees only awaiting-moderation or disabled.
            // Ownership compares the user's numeric id with the comment's actor UUID converted to
            // a long; `UUID.fromString` throws on a malformed UUID string.
            if (!isUserAdmin() && currentUser != null && currentUser.id.equals(UUIDUtils.uuidToLong(UUID.fromString(commentContent.getComment().actorUUID)))) {
                if (commentContent.getComment().state == CommentResponse.CommentState.awaiting_moderation) {
                    shouldShowAwaitingModeration = true;
                } else if (commentContent.getComment().state == CommentResponse.CommentState.disabled) {
                    shouldShowDisabled = true;
                }
            } else if (isUserAdmin()) {
                if (commentContent.getComment().state == CommentResponse.CommentState.awaiting_moderation) {
                    shouldShowAwaitingModeration = true;
                } else if (commentContent.getComment().state == CommentResponse.CommentState.spam) {
                    shouldShowSpam = true;
                } else if (commentContent.getComment().state == CommentResponse.CommentState.disabled) {
                    awaitingModerationView.setVisibility(View.GONE);
                    shouldShowDisabled = true;
                }else if (commentContent.getComment().totalFlags != 0) {
                    flagsView.setFlags(commentContent.getComment().totalFlags);
                    shouldShowFlags = true;
                }
            }
        }

        awaitingModerationView.setVisibility(shouldShowAwaitingModeration ? View.VISIBLE : View.GONE);

        flagsView.setVisibility(shouldShowFlags ? View.VISIBLE : View.GONE);

        disabledView.setVisibility(shouldShowDisabled ? View.VISIBLE : View.GONE);

        spamView.setVisibility(shouldShowSpam ? View.VISIBLE : View.GONE);

        // The holder's visibility is read later by `setupBadges`, which hides badges whenever a
        // state label is present.
        boolean shouldShowStateHolder = (shouldShowAwaitingModeration || shouldShowFlags || shouldShowDisabled || shouldShowSpam);

        stateHolder.setVisibility(shouldShowStateHolder ? View.VISIBLE : View.GONE);

        awaitingModerationView.applySettings(settings);
        flagsView.applySettings(settings);
        disabledView.applySettings(settings);
        spamView.applySettings(settings);
    }

    /**
     * Picks one role marker for the author: comment author wins over moderator, which wins over
     * trusted. The indicator image is shown and tinted for author and moderator only; trusted
     * shows its own view without the indicator.
     */
    private void setupUserIndicator() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            userIndicatorHolder.setVisibility(View.GONE);
            authorView.setVisibility(View.GONE);
            moderatorView.setVisibility(View.GONE);
            trustedView.setVisibility(View.GONE);
        } else {
            if (commentContent.isAuthor()) {
                authorView.setVisibility(View.VISIBLE);
                moderatorView.setVisibility(View.GONE);
                trustedView.setVisibility(View.GONE);
                userIndicatorHolder.setVisibility(View.VISIBLE);
                userIndicatorImage.setColorFilter(VFDefaultColors.getInstance().colorAuthorBadge(settings.colors.theme), PorterDuff.Mode.SRC_IN);
            } else if (commentContent.getUser().isModOrAdmin()) {
                authorView.setVisibility(View.GONE);
                moderatorView.setVisibility(View.VISIBLE);
                trustedView.setVisibility(View.GONE);
                userIndicatorHolder.setVisibility(View.VISIBLE);
                userIndicatorImage.setColorFilter(VFDefaultColors.getInstance().colorModeratorBadge(settings.colors.theme), PorterDuff.Mode.SRC_IN);

            } else if (commentContent.getUser().badgeTrusted == 1) {
                authorView.setVisibility(View.GONE);
                moderatorView.setVisibility(View.GONE);
                trustedView.setVisibility(View.VISIBLE);
                userIndicatorHolder.setVisibility(View.GONE);
            } else {
                authorView.setVisibility(View.GONE);
                moderatorView.setVisibility(View.GONE);
                trustedView.setVisibility(View.GONE);
                userIndicatorHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The removed-content placeholder appears only for deleted comments, taking the place of the
     * text hidden by `setupContent`.
     */
    private void setupContentRemoved() {
        contentRemovedView.setVisibility(commentContent.getComment().state.equals(CommentResponse.CommentState.deleted) ? View.VISIBLE : View.GONE);
        contentRemovedView.applySettings(settings);
    }

    private void setupReplyLevelConstraint() {
        commentHolder.setPadding(replyLevel(commentContent.getLevel()), 0, 0, 0);
    }

    /**
     * Left indentation by depth: 10dp for level 0, 42dp for level 1 and 74dp for every other
     * level, so deeper replies stop indenting further. `setupUser` reuses it when measuring room
     * for the name.
     */
    private int replyLevel(int level) {
        return (int)(level == 0 ? AndroidUtils.convertDpToPixel(10, context)
                : level == 1 ? AndroidUtils.convertDpToPixel(42, context) : AndroidUtils.convertDpToPixel(74, context));
    }

    /**
     * The options icon is hidden for deleted comments; otherwise a tap passes the whole
     * `CommentContent` to the host.
     */
    private void setupOptions() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            optionsImage.setVisibility(View.GONE);
        } else {
            optionsImage.setVisibility(View.VISIBLE);
            optionsImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);

            optionsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentInterface.showOptions(commentContent);
                }
            });
        }
    }

    /**
     * Badges count when the comment is picked or pinned, or the author has at least one custom
     * badge; a null badge list counts as none.
     */
    private void setupBadges() {
        boolean anyBadgeExists = (commentContent.getComment().isPicked || commentContent.getComment().isPinned ||
                                (commentContent.getUser().customBadges != null && commentContent.getUser().customBadges.size() > 0));

        // Root rows use 10dp of left padding and replies 15dp.
        badgesHolder.setPadding((int)AndroidUtils.convertDpToPixel((commentContent.getLevel() == 0 ? 10 : 15), context), 0, 0, 0);

        // Hidden for deleted comments, when there is nothing to show, or when a moderation label
        // from `setupState` already occupies the row.
        if (commentContent.getComment().state == CommentResponse.CommentState.deleted || !anyBadgeExists || stateHolder.getVisibility() == View.VISIBLE) {
            badgesHolder.setVisibility(View.GONE);
        } else {
            if (anyBadgeExists) {
                if (commentContent.getComment().isPinned) {
                    pinnedView.setVisibility(View.VISIBLE);
                    pinnedView.applySettings(settings);
                } else {
                    pinnedView.setVisibility(View.GONE);
                }

                if (commentContent.getComment().isPicked) {
                    editorPicksView.setVisibility(View.VISIBLE);
                    editorPicksView.applySettings(settings);
                } else {
                    editorPicksView.setVisibility(View.GONE);
                }

                // Only the first custom badge in the list is displayed; any others are ignored.
                if (commentContent.getUser().customBadges != null && commentContent.getUser().customBadges.size() > 0) {
                    CustomBadge badgeData = commentContent.getUser().customBadges.get(0);
                    customBadgeView.setText(badgeData.label);
                    customBadgeView.setVisibility(View.VISIBLE);
                    customBadgeView.applySettings(settings);

                    if (customUIInterface != null) {
                        customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellCustomBadgeView, customBadgeView);
                    }
                } else {
                    customBadgeView.setVisibility(View.GONE);
                }

                badgesHolder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A missing user is never treated as a moderator.
     */
    private boolean isUserAdmin() {
        if (currentUser == null) {
            return false;
        } else {
            return currentUser.isModOrAdmin();
        }
    }

    /**
     * Reply text and icon both call `replyComment`; both are hidden for deleted comments and for
     * expired containers.
     */
    private void setupReplyAction() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            replyAction.setVisibility(View.GONE);
            replyActionImage.setVisibility(View.GONE);
        } else {
            replyAction.setText(TranslationsService.getInstance().getLocalizedString(StringKey.replyAction));
            replyAction.setTypeface(settings.fonts.fontMedium);
            replyAction.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
            replyActionImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
            replyActionImage.setImageResource(R.drawable.icon_reply);

            replyAction.setVisibility(containerSettings.isExpired() ? View.GONE : View.VISIBLE);
            replyActionImage.setVisibility(containerSettings.isExpired() ? View.GONE : View.VISIBLE);

            replyAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentInterface.replyComment(commentContent.getComment());
                }
            });

            replyActionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentInterface.replyComment(commentContent.getComment());
                }
            });
        }

        // The customization hook runs even for deleted comments, after the view has been hidden.
        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellReplyText, replyAction);
        }
    }

    /**
     * Shows the load-replies control only when `canLoadReplies` is true.
     */
    private void setupLoadMoreReplies() {
        if (commentContent.canLoadReplies()) {
            loadMoreRepliesHolder.setVisibility(View.VISIBLE);
            // A tap swaps the label and icon for a spinner before asking the host to load, giving
            // instant feedback.
            loadMoreRepliesHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreRepliesImage.setVisibility(View.GONE);
                    loadMoreRepliesText.setVisibility(View.GONE);
                    loadMoreRepliesLoading.setVisibility(View.VISIBLE);
                    loadMoreRepliesLoading.setLoadingColor(settings.colors.colorPrimary);
                    commentInterface.loadReplies(commentContent);
                }
            });

            loadMoreRepliesImage.setColorFilter(settings.colors.colorPrimary, PorterDuff.Mode.SRC_IN);

            // `getLoadingChildren` restores the spinner when a row is bound again while its
            // replies are still loading, so a reused holder does not show the idle label mid-load.
            if (commentContent.getLoadingChildren()) {
                loadMoreRepliesImage.setVisibility(View.GONE);
                loadMoreRepliesText.setVisibility(View.GONE);
                loadMoreRepliesLoading.setVisibility(View.VISIBLE);
                loadMoreRepliesLoading.setLoadingColor(settings.colors.colorPrimary);
            } else {
                loadMoreRepliesImage.setVisibility(View.VISIBLE);
                loadMoreRepliesText.setVisibility(View.VISIBLE);
                loadMoreRepliesLoading.setVisibility(View.GONE);
            }

            loadMoreRepliesText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.loadReplies));
        } else {
            loadMoreRepliesHolder.setVisibility(View.GONE);
        }

        // A childless root row gets 5dp left and bottom padding; every other row gets 49dp left
        // and no bottom padding.
        int padding = (int)((commentContent.getLevel() == 0 && commentContent.getChildren().size() == 0)
                        ? AndroidUtils.convertDpToPixel(5, context)
                        : AndroidUtils.convertDpToPixel(49, context));

        int bottomPadding = (int)((commentContent.getLevel() == 0 && commentContent.getChildren().size() == 0)
                            ? AndroidUtils.convertDpToPixel(5, context) : 0);

        loadMoreRepliesHolder.setPadding(padding, 0, 0, bottomPadding);

        loadMoreRepliesText.setTypeface(settings.fonts.fontMedium);
        loadMoreRepliesText.setTextColor(settings.colors.colorPrimary);

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellExpandRepliesImage, loadMoreRepliesImage);
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellExpandRepliesLoading, loadMoreRepliesLoading);
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellExpandRepliesLabel, loadMoreRepliesText);
        }
    }

    /**
     * Builds the relative timestamp and, for edited comments, an edited marker ending in an icon.
     */
    private void setupDate() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            dateText.setVisibility(View.GONE);
        } else {
            String timeStamp = DateUtils.getRelativeTimeStamp(commentContent.getComment().dateCreated);
            String editedString = "";

            if (commentContent.getComment().isEdited) {
                // The marker ends with two spaces: the last one is replaced by the icon below and
                // the other keeps a gap, e.g. "5m • X  " with X the localized edited label.
                editedString = " \u2022 " + TranslationsService.getInstance().getLocalizedString(StringKey.contentEdited) + "  ";
            }

            SpannableString dateString = new SpannableString(timeStamp + editedString);

            if (!editedString.isEmpty()) {
                Drawable editImage = ContextCompat.getDrawable(context, R.drawable.icon_edit);
                editImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
                // ImageSpan draws with the drawable's bounds, so they are set to its intrinsic
                // size; without this the icon would have empty bounds.
                editImage.setBounds(0, 0, editImage.getIntrinsicWidth(), editImage.getIntrinsicHeight());

                // The span covers only the final character, the trailing space, replacing it with
                // the icon aligned to the text baseline.
                dateString.setSpan(new ImageSpan(editImage, ImageSpan.ALIGN_BASELINE), dateString.length() - 1, dateString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            dateText.setText(dateString);
            dateText.setVisibility(View.VISIBLE);
            dateText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
            dateText.setTypeface(settings.fonts.fontLight);
        }

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellDateText, dateText);
        }
    }

    /**
     * Shows the like count and icon, highlighted in the primary colour when the current user's
     * actions already contain a like; both views trigger the same action.
     */
    private void setupLike() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            likeText.setVisibility(View.GONE);
            likeImage.setVisibility(View.GONE);
        } else {
            likeImage.setVisibility(View.VISIBLE);
            likeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   performLikeAction();
                }
            });

            likeText.setVisibility(View.VISIBLE);
            likeText.setText(String.valueOf(commentContent.getComment().totalLikes));
            likeText.setTypeface(settings.fonts.fontMedium);
            likeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performLikeAction();
                }
            });

            if (commentContent.getComment().actions.contains(CommentResponse.CommentAction.like)) {
                likeText.setTextColor(settings.colors.colorPrimary);
                likeImage.setColorFilter(settings.colors.colorPrimary, PorterDuff.Mode.SRC_IN);
            } else {
                likeText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
                likeImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
            }
        }

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellLikeText, likeText);
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellLikeImage, likeImage);
        }
    }

    /**
     * Resets all four like and dislike indicators to the default colour first, so liking also
     * clears a dislike highlight. Then it unlikes or likes depending on the current action set and
     * recolours only the icon when the host returns true; the count text and its colour are not
     * changed here.
     */
    private void performLikeAction() {
        resetLikeIndicators();

        if (commentContent.getComment().actions.contains(CommentResponse.CommentAction.like)) {
            if (commentInterface.unlikeComment(commentContent.getComment())) {
                likeImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (commentInterface.likeComment(commentContent.getComment())) {
                likeImage.setColorFilter(settings.colors.colorPrimary, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Mirrors `setupLike` for dislikes, but the views are shown only when `dislikesEnabled` is
     * true.
     */
    private void setupDislike() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            dislikeText.setVisibility(View.GONE);
            dislikeImage.setVisibility(View.GONE);
        } else {
            dislikeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performDislikeAction();
                }
            });

            dislikeText.setText(String.valueOf(commentContent.getComment().totalDislikes));
            dislikeText.setTypeface(settings.fonts.fontMedium);
            dislikeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performDislikeAction();
                }
            });

            if (commentContent.getComment().actions.contains(CommentResponse.CommentAction.dislike)) {
                dislikeText.setTextColor(settings.colors.colorPrimary);
                dislikeImage.setColorFilter(settings.colors.colorPrimary, PorterDuff.Mode.SRC_IN);
            } else {
                dislikeText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
                dislikeImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
            }

            dislikeText.setVisibility(dislikesEnabled ? View.VISIBLE : View.GONE);
            dislikeImage.setVisibility(dislikesEnabled ? View.VISIBLE : View.GONE);
        }

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellDislikeImage, dislikeImage);
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellDislikeText, dislikeText);
        }
    }

    /**
     * Same flow as `performLikeAction` with the dislike calls; the shared reset also clears a like
     * highlight.
     */
    private void performDislikeAction() {
        resetLikeIndicators();

        if (commentContent.getComment().actions.contains(CommentResponse.CommentAction.dislike)) {
            if (commentInterface.undislikeComment(commentContent.getComment())) {
                dislikeImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (commentInterface.dislikeComment(commentContent.getComment())) {
                dislikeImage.setColorFilter(settings.colors.colorPrimary, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Besides the listed rules, the prompt also requires that the current user has liked this
     * comment and that `shouldShowFollowPrompt` is true. Ownership here compares UUID strings
     * directly.
     */
    private void setupFollow() {
        // NOTES: - Show follow only when user is logged
        //        - Hide follow when current user own the comment
        //        - Hide follow when load more replies is present
        boolean shouldShowFollow = (currentUser != null &&
                (commentContent.getComment().actions.contains(CommentResponse.CommentAction.like) &&
                        !commentContent.getComment().actorUUID.equals(currentUser.uuid) &&
                        !commentContent.canLoadReplies() &&
                        commentContent.shouldShowFollowPrompt())
        );

        followView.setVisibility(shouldShowFollow ? View.VISIBLE : View.GONE);
        // 5dp for a childless root row, 40dp otherwise.
        followView.setPadding((int)AndroidUtils.convertDpToPixel((commentContent.getLevel() == 0 && commentContent.getChildren().size() == 0) ? 5 : 40, context), 0, 0, 0);
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already-followed author do nothing; the spinner replaces the label
                // only when the host accepts the follow request.
                if (!commentContent.isUserSubscribedTo()) {
                    if (commentInterface.followUser(commentContent)) {
                        followImage.setVisibility(View.GONE);
                        followText.setVisibility(View.GONE);
                        followLoading.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The label, icon and spinner are reset on every bind so a reused row never keeps a
        // spinner from an earlier follow; the text reads the localized follow or following word
        // plus a space and the author's name.
        followText.setTypeface(settings.fonts.fontMedium);
        followText.setTextColor(commentContent.isUserSubscribedTo() ? settings.colors.colorPrimary : VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        followText.setText((commentContent.isUserSubscribedTo() ?
                TranslationsService.getInstance().getLocalizedString(StringKey.following)
                : TranslationsService.getInstance().getLocalizedString(StringKey.follow)) + " " + commentContent.getUser().name);
        followText.setVisibility(View.VISIBLE);
        followImage.setColorFilter(commentContent.isUserSubscribedTo() ? settings.colors.colorPrimary :
                VFDefaultColors.getInstance().colorText1Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        followImage.setImageResource(commentContent.isUserSubscribedTo() ? R.drawable.icon_check_simple : R.drawable.icon_plus);
        followImage.setVisibility(View.VISIBLE);
        followLoading.setVisibility(View.GONE);
        followLoading.applySettings(settings);
    }

    /**
     * Returns both counts and icons to the default secondary text colour; used before applying a
     * new like or dislike state.
     */
    private void resetLikeIndicators() {
        dislikeImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        dislikeText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
        likeImage.setColorFilter(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        likeText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }

    /**
     * Deleted comments show the default avatar and no name. Other comments use the large picture
     * through Glide when present, or else the generated avatar view sized at 25dp.
     */
    private void setupUser() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            userImage.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(R.drawable.default_avatar).circleCrop().into(userImage);
            userText.setVisibility(View.GONE);
            userAvatarView.setVisibility(View.GONE);
        } else {
            if (commentContent.getUser().picLarge != null) {
                userImage.setVisibility(View.VISIBLE);
                userAvatarView.setVisibility(View.GONE);
                // Clears the previous bitmap of a reused row so the old avatar does not show while
                // Glide loads the new one.
                userImage.setImageBitmap(null);

                if (context != null) {
                    Glide.with(context).asBitmap().load(commentContent.getUser().picLarge).circleCrop().into(userImage);
                }
            } else {
                userImage.setVisibility(View.GONE);
                userAvatarView.setVisibility(View.VISIBLE);
                userAvatarView.setupForUser(commentContent.getUser(), AndroidUtils.convertDpToPixel(25, context));
                userAvatarView.applySettings(settings);
            }

            // Avatar, picture and name all open the same profile.
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentInterface.openProfile(commentContent.getUser());
                }
            });

            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentInterface.openProfile(commentContent.getUser());
                }
            });

            userText.setVisibility(View.VISIBLE);
            userText.setTypeface(settings.fonts.fontMedium);
            userText.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
            userText.setText(commentContent.getUser().name);
            userText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentInterface.openProfile(commentContent.getUser());
                }
            });

            // Width goes back to WRAP_CONTENT first, so a width clamped on an earlier bind does
            // not limit a shorter or longer name now.
            ViewGroup.LayoutParams userParams = userText.getLayoutParams();
            userParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            userText.setLayoutParams(userParams);

            // After layout, the room for the name is the holder width minus the options icon,
            // picture, connector holder, 120 pixels and the depth indentation. Example: 1000 - 60
            // - 80 - 40 - 120 - 84 = 616, where 84 is 42dp at density 2.
            userText.post(new Runnable() {
                @Override
                public void run() {
                    int availableWidth = (commentHolder.getWidth() - optionsImage.getWidth()
                            - userImage.getWidth() - viewToTopHolder.getWidth() - 120) - replyLevel(commentContent.getLevel());

                    if (moderatorView.getVisibility() == View.VISIBLE) {
                        // The moderator label's width is taken off before the comparison, so a
                        // visible label never pushes the name past the header.
                        availableWidth -= moderatorView.getWidth();
                    }

                    // Resize user name if is larger than avaible size
                    if (userText.getWidth() > availableWidth) {
                        ViewGroup.LayoutParams params = userText.getLayoutParams();
                        params.width = availableWidth;
                        userText.setLayoutParams(params);
                    }
                }
            });
        }

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellUserText, userText);
        }
    }

    /**
     * Composes the displayed comment: an optional "replying to" line, the body cut at a word end
     * when collapsed, and a trailing load-more label, each styled by spans.
     */
    private Spannable getContentString() {
        String replyToString = "";

        // The prefix ends with two newlines so the body starts after a blank line; its length is
        // the offset where body spans begin.
        if (commentContent.getReplyingTo() != null) {
            replyToString = TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo) + " "
                            + commentContent.getReplyingTo().getUser().name + "\n\n";
        }

        String loadMoreString = TranslationsService.getInstance().getLocalizedString(StringKey.loadMore).toUpperCase();

        int wordEndPosition;

        // The limit comes from the bootstrap settings when they have loaded, and falls back to 300
        // characters before that.
        if (bootstrapService.getBootstrapResponse() != null) {
            wordEndPosition = StringUtils.findWordEndAt(commentContent.getComment().content, bootstrapService.getBootstrapResponse().settings.showMoreCharacterLimit);
        } else {
            wordEndPosition = StringUtils.findWordEndAt(commentContent.getComment().content, 300);
        }

        String finalString = "";

        // Truncation happens only when collapsed and the body is longer than the word end.
        // Example: a 500 character body with word end 304 keeps the first 304 characters and
        // appends "... " plus the upper-cased load-more label.
        if (commentContent.getComment().content.length() > wordEndPosition && !commentContent.isExpanded()) {
            finalString = replyToString + commentContent.getComment().content.substring(0, Math.min(commentContent.getComment().content.length(), wordEndPosition));
            finalString += "... " + loadMoreString;
        } else {
            finalString = replyToString + commentContent.getComment().content;
        }

        Spannable spanText = new SpannableString(finalString);

        // The prefix is split at the length of the localized "replying to" label: the label gets
        // the regular font in the secondary colour, the rest (name and newlines) the medium font
        // in the primary text colour, and the whole prefix is 13sp.
        if (replyToString.length() > 0) {
            spanText.setSpan(new CustomTypefaceSpan(settings.fonts.fontRegular), 0, TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme)), 0, TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new CustomTypefaceSpan(settings.fonts.fontMedium), TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo).length(), replyToString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme)), TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo).length(), replyToString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan((int)AndroidUtils.convertSpToPx(13, context)), 0, replyToString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Apply text format to comment
        spanText.setSpan(new AbsoluteSizeSpan((int)AndroidUtils.convertSpToPx(17, context)), replyToString.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new CustomTypefaceSpan(settings.fonts.fontRegular), replyToString.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme)), replyToString.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Pattern pattern = Pattern.compile("\n\n");
        Matcher matcher = pattern.matcher(finalString);

        // Each non-overlapping pair of newlines gets 15dip on its second newline, shrinking the
        // blank line; four newlines in a row give two matches.
        while (matcher.find())
        {
            spanText.setSpan(new AbsoluteSizeSpan(15, true), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (commentContent.getComment().content.length() > wordEndPosition && !commentContent.isExpanded()) {
            // `lastIndexOf` finds the appended label at the end even when the body contains the
            // same word earlier; that occurrence is then styled medium in the primary colour.
            int loadMoreStartPosition = spanText.toString().lastIndexOf(loadMoreString);
            spanText.setSpan(new CustomTypefaceSpan(settings.fonts.fontMedium), loadMoreStartPosition, loadMoreStartPosition + loadMoreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(settings.colors.colorPrimary), loadMoreStartPosition, loadMoreStartPosition + loadMoreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanText;
    }

    /**
     * Deleted comments have their text hidden and cleared; others show the composed span. Any tap
     * on the text tries to expand it.
     */
    private void setupContent() {
        if (commentContent.getComment().state.equals(CommentResponse.CommentState.deleted)) {
            commentText.setVisibility(View.GONE);
            commentText.setText("");
        } else {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(getContentString());
        }

        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandText();
            }
        });

        // Left padding is 6dp for a childless root row and 52dp otherwise; top padding is 0 when
        // the "replying to" line is present and otherwise 8 raw pixels. The actions row gets the
        // same left padding so it lines up with the text.
        commentText.setPadding((int)(commentContent.getLevel() == 0 && commentContent.getChildren().size() == 0 ?
                AndroidUtils.convertDpToPixel(6, context) : AndroidUtils.convertDpToPixel(52, context)), commentContent.getReplyingTo() != null ? 0 : 8, 0, 0);
        commentActions.setPadding((int)(commentContent.getLevel() == 0 && commentContent.getChildren().size() == 0 ?
                AndroidUtils.convertDpToPixel(6, context) : AndroidUtils.convertDpToPixel(52, context)), 0, 0, 0);

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellCommentText, commentText);
        }
    }

    /**
     * Does nothing once expanded. It sets the flag on the shared `CommentContent` so a later bind
     * keeps the full text, redraws the text, and reruns `setupViews` because the posted line
     * heights depend on the row's new height.
     */
    private void expandText() {
        if (commentContent.isExpanded()) {
            return;
        }

        this.commentContent.setExpanded(true);
        commentText.setText(getContentString());
        setupViews();
    }

    /**
     * The click handlers read this field when tapped, so it may be set before or after `setup`,
     * but it must be set before the user can tap.
     */
    public void setupCommentInterface(CommentViewHolderInterface commentInterface) {
        this.commentInterface = commentInterface;
    }
}
