/*
 * Shows a screen for writing a new comment, a reply or an edit. A static factory stores the inputs
 * in fields, onCreate turns them into a NewCommentViewModel, and the fragment registers itself as
 * that view model's content callback and auth-state listener. After the layout is inflated,
 * setupUI binds the views and then applies the user avatar, colors and any custom UI. Each edit
 * updates the post button and a remaining-character counter. Pressing post either stores the text
 * and starts login, or submits it through the view model. Callbacks and a theme set before
 * onCreate are held in fields and copied into the view model there; after that they go straight to
 * the view model.
 */
package com.dorvolia.src.fragments.newcomment;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.fragments.base.VFFragment;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFNewCommentAction;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFButton;
import com.dorvolia.src.view.VFEditText;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.UUID;

/**
 * Implements NewCommentInterface so the view model can fill the header with article or reply
 * context and pre-fill the editor, and AuthStateInterface so the avatar refreshes when login state
 * changes.
 */
public class VFNewCommentFragment extends VFFragment implements NewCommentViewModel.NewCommentInterface, AuthStateInterface {
    private NewCommentViewModel viewModel;
    /**
     * Passed to the view model factory together with the other inputs set by newInstance.
     */
    public String containerId;
    private VFSettings settings;
    private VFArticleMetadata articleMetadata;
    private VFLoginInterface loginInterface;
    private VFActionsInterface actionsInterface;
    private VFCustomUIInterface customUIInterface;
    /**
     * Only the six-argument newInstance sets this; otherwise it reaches the factory as null.
     */
    private UUID sectionUUID;
    private VFNewCommentAction action;

    //views

    private View rootView;
    private VFTextView descriptionLabel;
    private RelativeLayout articleView;
    private UserAvatarView articleAvatarView;
    private VFTextView articleDesc;
    private VFImageView articleImage;
    private VFTextView articleTitle;
    private VFLoadingView articleLoadingView;
    private VFSeparatorView articleSeparatorView;
    private VFButton postButton;
    private VFTextView postRemainingCharacters;
    private VFSeparatorView postViewSeparatorView;
    private RelativeLayout postView;
    private RelativeLayout postRemainingCharactersView;
    private VFEditText commentTextView;
    private VFImageView commentUserImage;
    private UserAvatarView commentUserAvatar;

    /**
     * Public no-argument constructor, which Android requires to create fragment instances; all
     * real inputs come through newInstance.
     */
    public VFNewCommentFragment() {
        super();
    }

    /**
     * Same as the overload below but leaves sectionUUID null.
     */
    public static VFNewCommentFragment newInstance(VFNewCommentAction action, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        VFNewCommentFragment fragment = new VFNewCommentFragment();
        fragment.action = action;
        fragment.containerId = containerId;
        fragment.articleMetadata = articleMetadata;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;
        return fragment;
    }

    public static VFNewCommentFragment newInstance(VFNewCommentAction action, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings, UUID sectionUUID) {
        VFNewCommentFragment fragment = new VFNewCommentFragment();
        fragment.action = action;
        fragment.sectionUUID = sectionUUID;
        fragment.containerId = containerId;
        fragment.articleMetadata = articleMetadata;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after newInstance has filled the fields, because the factory is built from
        // them. ViewModelProvider only uses the factory when this fragment's store has no
        // NewCommentViewModel yet.
        NewCommentViewModelFactory factory = new NewCommentViewModelFactory (this, null, (Application) DorvoLia.context.getApplicationContext(), action, containerId, sectionUUID, articleMetadata, loginInterface, settings);
        viewModel = new ViewModelProvider(this, factory).get(NewCommentViewModel.class);

        // These assignments run on every onCreate, so an existing view model is re-pointed at the
        // current fragment and at callbacks set earlier through setActionCallback and
        // setCustomUICallback.
        viewModel.newCommentInterface = this;
        viewModel.actionCallbacks = actionsInterface;
        viewModel.customUIInterface = customUIInterface;
        viewModel.authStateInterface = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        setupUI();
    }

    private void setupUI() {
        // Opens the soft keyboard with the screen and resizes the window, so the editor and post
        // button stay visible above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        descriptionLabel = rootView.findViewById(R.id.new_comment_description);
        descriptionLabel.setTypeface(viewModel.settings.fonts.fontMedium);

        articleView =  rootView.findViewById(R.id.new_comment_article);
        articleAvatarView = rootView.findViewById(R.id.new_comment_article_avatar);
        articleDesc =  rootView.findViewById(R.id.new_comment_article_desc);
        articleDesc.setTypeface(viewModel.settings.fonts.fontRegular);

        articleImage =  rootView.findViewById(R.id.new_comment_article_image);
        articleTitle =  rootView.findViewById(R.id.new_comment_article_title);
        articleTitle.setTypeface(viewModel.settings.fonts.fontSemiBold);
        articleLoadingView = rootView.findViewById(R.id.new_comment_article_loading);
        articleLoadingView.applySettings(viewModel.settings);
        articleSeparatorView = rootView.findViewById(R.id.new_comment_article_separator);
        postButton = rootView.findViewById(R.id.new_comment_post_holder);
        postButton.applySettings(viewModel.settings);
        // Starts disabled; the text watcher and the two content-loaded callbacks enable it once
        // isCommentValid accepts the current text.
        postButton.setEnabled(false);
        postButton.setTextColor(Color.WHITE);

        // Reply and create share the post label, and edit gets its own. Any other type keeps
        // whatever text the layout declares.
        if (viewModel.newCommentActionType.type == VFNewCommentAction.VFNewCommentActionType.create) {
            postButton.setText(TranslationsService.getInstance().getLocalizedString(StringKey.postAction));
        } else if (viewModel.newCommentActionType.type == VFNewCommentAction.VFNewCommentActionType.edit) {
            postButton.setText(TranslationsService.getInstance().getLocalizedString(StringKey.editAction));
        } else if (viewModel.newCommentActionType.type == VFNewCommentAction.VFNewCommentActionType.reply) {
            postButton.setText(TranslationsService.getInstance().getLocalizedString(StringKey.postAction));
        }
        postView = rootView.findViewById(R.id.new_comment_post_holder);

        postRemainingCharacters = rootView.findViewById(R.id.new_comment_remaining_text);
        postRemainingCharactersView = rootView.findViewById(R.id.new_comment_remaining_holder);
        postViewSeparatorView = rootView.findViewById(R.id.new_comment_post_separator);
        commentTextView = rootView.findViewById(R.id.new_comment_text);
        commentTextView.setHint(this.viewModel.getPrompt());
        commentTextView.applySettings(viewModel.settings);
        // The resumed text is set before the watcher is attached, so it does not update the button
        // or counter until the next edit or a content-loaded callback.
        commentTextView.setText(this.viewModel.getResumeTyping());
        commentTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button state and the counter are both recomputed from the full text on each
                // edit, not from the changed range.
                postButton.setEnabled(viewModel.isCommentValid(s.toString()));
                postRemainingCharacters.setText(String.valueOf(viewModel.getRemainingCharacters(s.toString())));
                // Clears the stored resume text on every edit. The post click stores it again only
                // when the user must log in first.
                viewModel.logResumeTyping("");

                // Example: 5 remaining (or a negative value) takes the red branch; 15 takes the
                // primary-light branch; 20 or more hides the counter. getRemainingCharacters is
                // called again in each test.
                if (viewModel.getRemainingCharacters(s.toString()) < 10) {
                    // show the border
                    postRemainingCharactersView.setVisibility(View.VISIBLE);
                    GradientDrawable border = new GradientDrawable();
                    // Draws a 1dp red stroke converted to pixels, fills it with the background
                    // color and uses 5dp rounded corners.
                    border.setStroke((int) AndroidUtils.convertDpToPixel(1, getContext()), Color.RED);
                    border.setColor(viewModel.settings.colors.colorBackground);
                    border.setShape(GradientDrawable.RECTANGLE);
                    border.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext().getApplicationContext()));
                    postRemainingCharactersView.setBackground(border);
                    postRemainingCharacters.setTextColor(Color.RED);
                } else if (viewModel.getRemainingCharacters(s.toString()) < 20) {
                    // show the border
                    postRemainingCharactersView.setVisibility(View.VISIBLE);
                    GradientDrawable border = new GradientDrawable();
                    // Stroke and fill use the same light primary color, so the border blends into
                    // the fill and the text uses the stronger primary color.
                    border.setStroke((int) AndroidUtils.convertDpToPixel(1, getContext()), viewModel.settings.colors.colorPrimaryLight);
                    border.setColor(viewModel.settings.colors.colorPrimaryLight);
                    border.setShape(GradientDrawable.RECTANGLE);
                    border.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext().getApplicationContext()));

                    postRemainingCharactersView.setBackground(border);
                    postRemainingCharacters.setTextColor(viewModel.settings.colors.colorPrimary);
                } else {
                    postRemainingCharactersView.setVisibility(View.GONE);
                }

                // Typing is only reported for non-empty text, so clearing the field does not
                // count.
                if (!s.toString().isEmpty()) {
                    viewModel.logTyping();
                }
            }
        });

        commentUserImage = rootView.findViewById(R.id.new_comment_user_image);
        commentUserAvatar = rootView.findViewById(R.id.new_comment_user_avatar);

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-validates the current text at click time, so an invalid comment is never
                // stored or submitted.
                if (!viewModel.isCommentValid(commentTextView.getText().toString())) {
                    return;
                }

                String s = commentTextView.getText().toString();
                if (!viewModel.sessionManager.isLoggedIn()) {
                    // log onTyping to resume when user logs in
                    viewModel.logResumeTyping(s);

                    // The host is told that an auth prompt for posting content was triggered, but
                    // only if it registered action callbacks.
                    if (viewModel.actionCallbacks != null) {
                        VFActionData data = new VFActionData();
                        data.setAuthPromptType(VFAuthPromptType.postContent);
                        viewModel.actionCallbacks.onNewAction(VFActionType.authPressed, data);
                    }

                    // Login starts whether or not action callbacks exist; loginInterface is the
                    // one given to newInstance.
                    viewModel.loginInterface.startLogin();
                } else {
                    // show the button loading circle
                    postButton.setLoading(true);

                    // submit the new comment
                    viewModel.submitComment(s, new NewCommentViewModel.SubmitCommentInterface() {
                        @Override
                        public void onSuccess() {
                            // On success the fragment does not close itself; it asks the host to
                            // close by sending closeNewCommentPressed with no data.
                            if (viewModel.actionCallbacks != null) {
                                viewModel.actionCallbacks.onNewAction(VFActionType.closeNewCommentPressed, null);
                            }

                            postButton.setLoading(false);

                        }

                        @Override
                        public void onError() {
                            postButton.setLoading(false);

                        }
                    });
                }
            }
        });

        // Custom UI runs last, so a host's customizeView changes override the default colors
        // applied just before.
        updateCurrentUser();
        updateColors();
        customizeViewsIfNeeded();

    }

    /**
     * Before onCreate there is no view model, so the theme goes into the settings passed to
     * newInstance, which the factory later receives. While rootView is still null, updateColors
     * does nothing.
     */
    public void setTheme(VFTheme theme) {
        if (viewModel != null) {
            viewModel.settings.colors.setTheme(theme);
        } else {
            this.settings.colors.setTheme(theme);
        }
        updateColors();
    }

    /**
     * Same pattern as setActionCallback: the callback is stored in a field until the view model
     * exists, and onCreate copies it across.
     */
    public void setCustomUICallback(VFCustomUIInterface callback) {
        if (viewModel != null) {
            viewModel.customUIInterface = callback;
        } else {
            this.customUIInterface = callback;
        }
    }

    private void updateCurrentUser() {
        // Returns early when the fragment is not attached, so Glide and the dp conversion always
        // get a live activity.
        if (getActivity() == null) {
            return;
        }

        UserResponse user = viewModel.sessionManager.getCurrentUser();

        // Three cases: logged out or no user object shows the default avatar image; a user with
        // picLarge gets that URL circle-cropped; otherwise the UserAvatarView is set up for the
        // user at 25dp and the image view is hidden.
        if (!viewModel.sessionManager.isLoggedIn() || user == null) {
            commentUserAvatar.setVisibility(View.GONE);
            commentUserImage.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Glide.with(getActivity()).load(R.drawable.default_avatar).circleCrop().into(commentUserImage);
            }
        } else if (user.picLarge != null && getActivity() != null) {
            Glide.with(getActivity()).load(user.picLarge).circleCrop().into(commentUserImage);
            commentUserImage.setVisibility(View.VISIBLE);
            commentUserAvatar.setVisibility(View.GONE);
        } else {
            commentUserImage.setVisibility(View.GONE);
            commentUserAvatar.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                commentUserAvatar.setupForUser(user, AndroidUtils.convertDpToPixel(25, getActivity()));
            }
            // Settings are applied even if the getActivity check above skipped setupForUser.
            commentUserAvatar.applySettings(viewModel.settings);
        }

    }

    public void setActionCallback(VFActionsInterface actionCallback) {
        if (viewModel != null) {
            viewModel.actionCallbacks = actionCallback;
        } else {
            this.actionsInterface = actionCallback;
        }
    }

    private void customizeViewsIfNeeded() {
        if (viewModel.customUIInterface != null) {
            // Reads the theme from the fragment's own settings field rather than from the view
            // model's settings that updateColors uses.
            viewModel.customUIInterface.customizeView(this.settings.colors.theme, VFCustomViewType.postBackgroundView, rootView.findViewById(R.id.new_comment_holder));
            viewModel.customUIInterface.customizeView(this.settings.colors.theme, VFCustomViewType.postButton, postButton);
            viewModel.customUIInterface.customizeView(this.settings.colors.theme, VFCustomViewType.postTitle, descriptionLabel);
            viewModel.customUIInterface.customizeView(this.settings.colors.theme, VFCustomViewType.postEditText, commentTextView);
            viewModel.customUIInterface.customizeView(this.settings.colors.theme, VFCustomViewType.postLoadingView, articleLoadingView);
        }
    }


    @Override
    public void commentMetadataLoaded(VFArticleMetadata data) {

        // Recomputes the button state because the editor may already hold resumed text that the
        // watcher never saw.
        postButton.setEnabled(commentTextView.getText() != null && viewModel.isCommentValid(commentTextView.getText().toString()));
        descriptionLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.commentingOn));
        // RoundedCorners takes pixels, so the thumbnail corners are 16px regardless of screen
        // density; the image is center-cropped first.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
        if (getActivity() != null) {
            Glide.with(getActivity()).asBitmap().load(data.getThumbnailUrl()).apply(requestOptions).into(articleImage);
        }
        articleTitle.setText(data.getTitle());
        articleDesc.setText(data.getSubtitle());
        // Hiding the loading view shows that header content is now in place.
        articleLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void commentReplyLoaded(CommentContent commentData) {
        // Reply context: the parent comment's text is quoted in the description, and its author's
        // name becomes the title.
        postButton.setEnabled(commentTextView.getText() != null && viewModel.isCommentValid(commentTextView.getText().toString()));
        descriptionLabel.setText(TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo));
        articleDesc.setText("\"" + commentData.getComment().content + "\"");

        articleTitle.setText(commentData.getUser().name);

        // Shows the author's picture circle-cropped when picLarge exists; otherwise it falls back
        // to the avatar view at 30dp.
        if (commentData.getUser().picLarge != null && getActivity() != null) {
            articleAvatarView.setVisibility(View.GONE);
            articleImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).asBitmap().load(commentData.getUser().picLarge).circleCrop().into(articleImage);
        } else {
            articleImage.setVisibility(View.GONE);
            if (getActivity() != null) {
                articleAvatarView.setupForUser(commentData.getUser(), AndroidUtils.convertDpToPixel(30, getActivity()));
            }
            articleAvatarView.setVisibility(View.VISIBLE);
            articleAvatarView.applySettings(viewModel.settings);
        }

        articleLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void originalCommentLoaded(String comment) {
        // If the text watcher is already attached, this setText fires it, which updates the button
        // state and the counter for the edited comment.
        commentTextView.setText(comment);
    }

    // this function handles the dynamic update of colors
    private void updateColors() {
        // Returns early when the view is not yet created, such as when setTheme is called before
        // onViewCreated, because the views are still unbound.
        if (rootView == null) {
            return;
        }
        // Text colors come from VFDefaultColors for the current theme, while the background comes
        // from the view model's settings.
        VFTheme theme = viewModel.settings.colors.theme;
        rootView.findViewById(R.id.new_comment_holder).setBackgroundColor(viewModel.settings.colors.colorBackground);
        descriptionLabel.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        articleDesc.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        articleTitle.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        commentTextView.setHintTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        commentTextView.setTextColor(VFDefaultColors.getInstance().colorNewCommentText(theme));
    }

    @Override
    public void authStateChanged() {
        // Re-runs the avatar logic, so after login or logout the user image matches the session.
        updateCurrentUser();
    }
}
