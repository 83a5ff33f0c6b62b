/*
 * Shows a slide-up dialog for replying to one chat message: the original author and text at the
 * top, and the current user's avatar, an input field and a send button below. newInstance stores
 * the arguments on the fragment. onCreate passes them to a ChatReplyViewModel through its factory,
 * and onViewCreated runs setupUI, whose steps read views, settings and the session from that view
 * model. Typing recolors the send button and updates a remaining-characters badge. A successful
 * send clears the input and runs the dismiss animation, and tapping the background or dragging the
 * panel low also dismisses it.
 */
package com.dorvolia.src.fragments.chatReply;

import android.animation.Animator;
import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.fragments.livechat.LiveChatViewModel;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFEditText;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFTextView;

public class ChatReplyFragment extends DialogFragment {
    private RelativeLayout backgroundView;
    private RelativeLayout holderLayout;
    private VFEditText replyEditText;
    private UserAvatarView currentUserAvatar;
    private VFImageView currentUserImage;
    private VFTextView replyingToText;
    private UserAvatarView originalUserAvatar;
    private VFImageView originalUserImage;
    private VFTextView originalContentText;
    private View scrubberView;
    private View connectorView;
    private RelativeLayout sendButton;
    private VFImageView sendButtonImage;
    private VFLoadingView sendButtonLoading;
    private VFTextView postRemainingCharacters;
    private RelativeLayout postRemainingCharactersView;

    private Application application;
    private View rootView;

    /**
     * Offset between the panel's top and the finger, set on ACTION_DOWN. Each move adds it to the
     * finger's raw Y so the panel keeps its grip point instead of jumping.
     */
    private float dY;
    /**
     * Resting Y of the panel, captured after the first layout. ACTION_UP animates back to it.
     */
    private float originalY;

    private ChatReplyViewModel viewModel;

    private ChatContent chatContent;
    private ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings;

    private String containerId;
    private VFArticleMetadata articleMetadata;

    public VFLoginInterface loginInterface;
    private VFSettings settings;

    /**
     * The arguments go straight into fields and are read in onCreate to build the view model
     * factory, so they must be set before the fragment is shown.
     */
    public static ChatReplyFragment newInstance(ChatContent chatContent,
                                                ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings,
                                                String containerId,
                                                VFArticleMetadata articleMetadata,
                                                VFLoginInterface loginInterface,
                                                VFSettings settings) {
        ChatReplyFragment fragment = new ChatReplyFragment();
        fragment.containerId = containerId;
        fragment.chatContainerSettings = chatContainerSettings;
        fragment.articleMetadata = articleMetadata;
        fragment.chatContent = chatContent;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title, the dim and the window background so that only the layout's own
        // background view shows behind the panel.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.fragment_chat_reply, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Switches the host activity's window to pan rather than resize when the keyboard
            // opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VFDialogTheme);

        application = (Application) DorvoLia.context.getApplicationContext();
        ChatReplyViewModelFactory factory = new ChatReplyViewModelFactory(this, null, application,
                chatContent,
                chatContainerSettings,
                containerId,
                articleMetadata,
                loginInterface,
                settings);

        // The provider is scoped to this fragment, so an existing view model for it is reused and
        // the factory is only used on first creation.
        viewModel = new ViewModelProvider(this, factory).get(ChatReplyViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;

        setupUI();
    }

    /**
     * Order matters here. setupReplyEditText runs before setupSendButton, which reads the input's
     * text for the initial color. updateColors runs last because it touches the holder and text
     * views and replaces the plain color set in setupHolder.
     */
    private void setupUI() {
        setupReplyEditText();
        setupCurrentUser();
        setupReplyingTo();
        setupOriginalUser();
        setupScrubber();
        setupHolder();
        setupOriginalContent();
        setupBackground();
        setupConnectorView();
        setupSendButton();
        setupRemainingCharacters();
        updateColors();
    }

    private void setupRemainingCharacters() {
        postRemainingCharacters = rootView.findViewById(R.id.chat_reply_remaining_text);
        postRemainingCharactersView = rootView.findViewById(R.id.chat_reply_remaining_holder);
    }

    private void setupConnectorView() {
        connectorView = rootView.findViewById(R.id.chat_reply_line_connector);
        connectorView.setBackgroundColor(viewModel.settings.colors.colorSeparator);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) connectorView.getLayoutParams();

        View originalView = rootView.findViewById(R.id.chat_reply_original);
        // Posted so it runs after layout, when the original message's height and Y are known. The
        // connector starts at that view's top and is made 100 pixels longer than its height.
        originalView.post(new Runnable() {
            @Override
            public void run() {
                layoutParams.height = rootView.findViewById(R.id.chat_reply_original).getHeight() + 100;
                connectorView.setY(rootView.findViewById(R.id.chat_reply_original).getY());
                connectorView.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * A tap outside the panel, on the full-screen background, dismisses the dialog.
     */
    private void setupBackground() {
        backgroundView = rootView.findViewById(R.id.chat_reply_background);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
    }

    private void setupHolder() {
        holderLayout = rootView.findViewById(R.id.chat_reply_content);
        // Posted for the same reason: getY only reflects the laid-out position after the first
        // layout pass.
        holderLayout.post(new Runnable() {
            @Override
            public void run() {
                originalY = holderLayout.getY();
            }
        });
        holderLayout.setBackgroundColor(viewModel.settings.colors.colorBackground);
        // Implements drag-to-dismiss on the panel. Returning true from the handled cases keeps the
        // following move and up events coming to this listener.
        holderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A drag starts only when the touch is below the panel's top edge. For
                        // example, with a 2000 px root and an 800 px panel, only touches below
                        // 1200 set dY; otherwise the previous dY stays.
                        if (motionEvent.getRawY() > rootView.getHeight() - view.getHeight()) {
                            dY = view.getY() - motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The panel follows the finger only below its resting top plus the
                        // navigation bar height, so it cannot be pulled upward. For example, with
                        // a 2000 px root, an 800 px panel and a 100 px bar, moves below 1300 are
                        // tracked.
                        if (motionEvent.getRawY() > rootView.getHeight() + AndroidUtils.getNavigationBarHeight(requireContext()) - view.getHeight()) {
                            // Once the finger is within 200 px of the root's bottom (below 1800 in
                            // the example), the dialog dismisses instead of following.
                            if (motionEvent.getRawY() > rootView.getHeight() - 200) {
                                dismissView();
                                return false;
                            }

                            // A zero-duration animation moves the panel immediately on every move
                            // event.
                            view.animate()
                                    .y(motionEvent.getRawY() + dY)
                                    .setDuration(0)
                                    .start();
                        }
                        break;
                    // Releasing the finger without dismissing springs the panel back to originalY
                    // over 200 ms.
                    case MotionEvent.ACTION_UP:
                        view.animate()
                                .y(originalY)
                                .setDuration(200)
                                .start();
                        break;
                    // Other actions, such as cancel, are not consumed, and the panel is not reset
                    // for them.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Fades the background out and slides the panel down by its own height, both over 500 ms. Only
     * the panel's end listener closes the dialog, and it checks getDialog first because the dialog
     * may already be gone.
     */
    private void dismissView() {
        backgroundView.clearAnimation();
        // Setting this listener replaces any earlier one on the background animator. All its
        // callbacks are empty.
        backgroundView.animate()
                .alpha(0)
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

        holderLayout.clearAnimation();
        holderLayout.animate()
                .translationY(holderLayout.getHeight())
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    // The dialog closes only when the slide finishes. A cancelled slide leaves it
                    // open.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

    }

    /**
     * Fades the background in each time the fragment resumes, as the counterpart of the fade-out
     * in dismissView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        backgroundView.animate()
                .alpha(1.0f)
                .setDuration(500);
    }

    private void setupScrubber() {
        scrubberView = rootView.findViewById(R.id.chat_reply_view);
    }

    /**
     * The button is white-on-color: it uses the primary color when the current text is valid and
     * gray otherwise. Clicking while logged out starts login instead of sending.
     */
    private void setupSendButton() {
        sendButtonLoading = rootView.findViewById(R.id.chat_reply_send_loading);
        sendButtonLoading.setLoadingColor(Color.WHITE);
        sendButtonImage = rootView.findViewById(R.id.chat_reply_send_icon);
        sendButtonImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        sendButton = rootView.findViewById(R.id.chat_reply_send);

        int sendButtonColor;

        if (viewModel.isChatValid(replyEditText.getText().toString())) {
            sendButtonColor = viewModel.settings.colors.colorPrimary;
        } else {
            sendButtonColor = Color.GRAY;
        }

        setSendBackgroundColor(sendButtonColor);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!viewModel.sessionManager.isLoggedIn()) {
                    viewModel.loginInterface.startLogin();
                } else {
                    String content = replyEditText.getText().toString();

                    // Invalid text is ignored on click, so a gray button does nothing even though
                    // it stays clickable.
                    if (viewModel.isChatValid(content)) {
                        // The icon is swapped for a spinner until the view model reports back
                        // through the callback.
                        sendButtonImage.setVisibility(View.GONE);
                        sendButtonLoading.setVisibility(View.VISIBLE);

                        viewModel.sendMessage(content, new LiveChatViewModel.SendChatInterface() {
                            @Override
                            public void onChatSent(String error) {
                                sendButtonImage.setVisibility(View.VISIBLE);
                                sendButtonLoading.setVisibility(View.GONE);
                                // A null error means success: the input is cleared, the keyboard
                                // hidden and the dialog dismissed. On an error only the spinner is
                                // removed, so the typed text stays for another try.
                                if (error == null) {
                                    replyEditText.setText("");
                                    if (getActivity() != null) AndroidUtils.hideKeyboard(getActivity());
                                    dismissView();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A new oval drawable is built on each call, because the color changes with every keystroke.
     */
    private void setSendBackgroundColor(int color) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.OVAL);
        backgroundDrawable.setColor(color);
        sendButton.setBackground(backgroundDrawable);
    }

    /**
     * The title is the localized "replying to" string, a space, and the original author's name.
     */
    private void setupReplyingTo() {
        replyingToText = rootView.findViewById(R.id.chat_reply_title);
        replyingToText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo) + " " +
                viewModel.chatContent.getUser().name);
        replyingToText.setTypeface(viewModel.settings.fonts.fontMedium);
    }

    private void setupOriginalContent() {
        originalContentText = rootView.findViewById(R.id.chat_reply_original_content);
        originalContentText.setText(viewModel.chatContent.getChat().content);
        originalContentText.setTypeface(viewModel.settings.fonts.fontRegular);
    }

    /**
     * When the author has a large picture URL, it is loaded as a circle-cropped image. Otherwise
     * the avatar view is built from the user at 25 dp and styled from settings.
     */
    private void setupOriginalUser() {
        originalUserImage = rootView.findViewById(R.id.chat_reply_original_image);
        originalUserAvatar = rootView.findViewById(R.id.chat_reply_original_avatar);

        if (viewModel.chatContent.getUser().picLarge != null) {
            originalUserImage.setVisibility(View.VISIBLE);
            originalUserAvatar.setVisibility(View.INVISIBLE);

            // Clears any earlier bitmap so no old image shows while Glide loads the new one.
            originalUserImage.setImageBitmap(null);

            if (getActivity() != null) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(viewModel.chatContent.getUser().picLarge)
                        .circleCrop()
                        .into(originalUserImage);
            }
        } else {
            originalUserImage.setVisibility(View.INVISIBLE);
            originalUserAvatar.setVisibility(View.VISIBLE);
            originalUserAvatar.setupForUser(viewModel.chatContent.getUser(), AndroidUtils.convertDpToPixel(25, getActivity()));
            originalUserAvatar.applySettings(viewModel.settings);
        }
    }

    /**
     * There are three cases. Logged in with a picture: the Glide-loaded image is shown. Logged in
     * without one: the 25 dp avatar view is shown. Logged out: the bundled default avatar is
     * shown.
     */
    private void setupCurrentUser() {
        currentUserAvatar = rootView.findViewById(R.id.chat_reply_avatar);
        currentUserImage = rootView.findViewById(R.id.chat_reply_image);
        // Fetched before the login check, but dereferenced only in the logged-in branch.
        UserResponse currentUser = viewModel.sessionManager.getCurrentUser();

        if (viewModel.sessionManager.isLoggedIn()) {
            if ((currentUser.picLarge != null) && (getActivity() != null)) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(currentUser.picLarge)
                        .circleCrop()
                        .into(currentUserImage);
                currentUserAvatar.setVisibility(View.INVISIBLE);
                currentUserImage.setVisibility(View.VISIBLE);
            } else {
                currentUserImage.setVisibility(View.INVISIBLE);
                currentUserAvatar.setVisibility(View.VISIBLE);
                currentUserAvatar.setupForUser(currentUser, AndroidUtils.convertDpToPixel(25, requireContext()));
                currentUserAvatar.applySettings(viewModel.settings);
            }
        } else {
            currentUserAvatar.setVisibility(View.INVISIBLE);
            currentUserImage.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load(R.drawable.default_avatar)
                        .circleCrop()
                        .into(currentUserImage);
            }

        }


    }

    /**
     * onTextChanged keeps the send button color in step with validity, and afterTextChanged
     * updates the remaining-characters badge from the view model's count.
     */
    private void setupReplyEditText() {
        replyEditText = rootView.findViewById(R.id.chat_reply_edit_text);
        replyEditText.applySettings(viewModel.settings);
        replyEditText.setTypeface(viewModel.settings.fonts.fontRegular);

        replyEditText.setHint(TranslationsService.getInstance().getLocalizedString(StringKey.writeMessage));
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int sendButtonColor;
                if (viewModel.isChatValid(charSequence.toString())) {
                    sendButtonColor = viewModel.settings.colors.colorPrimary;
                } else {
                    sendButtonColor = Color.GRAY;
                }

                setSendBackgroundColor(sendButtonColor);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                postRemainingCharacters.setText(String.valueOf(viewModel.getRemainingCharacters(editable.toString())));

                // The badge has three states. A negative count, such as -3, shows a light gray
                // filled badge with white text. A count of 0 to 9, such as 4, shows a red outline
                // with red text. A count of 10 or more hides the badge.
                if (viewModel.getRemainingCharacters(editable.toString()) < 0) {
                    postRemainingCharactersView.setVisibility(View.VISIBLE);

                    GradientDrawable backgroundDrawable = new GradientDrawable();
                    backgroundDrawable.setColor(Color.LTGRAY);
                    backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
                    backgroundDrawable.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext().getApplicationContext()));

                    postRemainingCharactersView.setBackground(backgroundDrawable);

                    postRemainingCharacters.setTextColor(Color.WHITE);
                } else if (viewModel.getRemainingCharacters(editable.toString()) < 10) {
                    postRemainingCharactersView.setVisibility(View.VISIBLE);

                    GradientDrawable backgroundDrawable = new GradientDrawable();
                    backgroundDrawable.setStroke((int) AndroidUtils.convertDpToPixel(1, getContext()), Color.RED);
                    backgroundDrawable.setColor(viewModel.settings.colors.colorBackground);
                    backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
                    backgroundDrawable.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext().getApplicationContext()));

                    postRemainingCharactersView.setBackground(backgroundDrawable);

                    postRemainingCharacters.setTextColor(Color.RED);
                } else {
                    postRemainingCharactersView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * setTheme may be called before onCreate has built the view model. Then the theme is set on
     * the settings field that onCreate later passes to the factory.
     */
    public void setTheme(VFTheme theme) {
        if (viewModel != null)
            viewModel.settings.colors.setTheme(theme);
        else
            settings.colors.setTheme(theme);
        // Before the view exists, updateColors returns at once. setupUI calls it again after
        // inflation, so the stored theme is applied then.
        updateColors();
    }

    private void setHolderLayoutBackgroundColor(int color) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(color);
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

        float cornerRadius = AndroidUtils.convertDpToPixel(20, getActivity());
        // Radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. So the top two corners are rounded by 20 dp and the bottom stays square against
        // the screen edge.
        backgroundDrawable.setCornerRadii(new float[] {
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0, 0, 0, 0
        });

        holderLayout.setBackground(backgroundDrawable);
    }

    private void updateColors() {
        if (rootView == null) {
            return;
        }

        VFTheme theme = viewModel.settings.colors.theme;

        // Colors come from the theme's defaults in VFDefaultColors, not from the settings' color
        // values. The text and the hint share the same secondary text color.
        setHolderLayoutBackgroundColor(VFDefaultColors.getInstance().colorBackgroundDefault(theme));
        originalContentText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        replyingToText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));

        replyEditText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        replyEditText.setHintTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
    }
}
