/*
 * Shows one chat message as a bottom sheet inside a transparent dialog and lets the user like,
 * dislike, reply to or flag it. Data passed to newInstance goes into a SingleChatViewModel, and
 * each setup method reads its values from that view model. onViewCreated finds and fills every
 * view, and only then applies the theme colours. A background fade and a downward slide close the
 * sheet, and the dialog is dismissed only when the slide ends. Dragging the sheet moves it with
 * the finger. It closes when the finger nears the bottom of the screen and snaps back when the
 * finger is lifted.
 */
package com.dorvolia.src.fragments.singleChat;

import android.animation.Animator;
import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.fragments.chatReply.ChatReplyFragment;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

public class SingleChatFragment extends DialogFragment {

    private SingleChatViewModel viewModel;
    private View rootView;

    /**
     * The fields from here to settings are set only by newInstance and are passed once into the
     * view model factory in onCreate.
     */
    private ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings;
    private ChatContent chatContent;
    private String containerId;
    private VFArticleMetadata articleMetadata;
    public VFLoginInterface loginInterface;
    private VFSettings settings;

    private VFImageView chatContentImage;
    private UserAvatarView chatContentAvatar;
    private VFTextView chatContentText;
    private VFTextView chatNameText;
    private VFTextView chatDateText;
    private VFSeparatorView separatorView;
    private VFImageView likeImage;
    private VFImageView dislikeImage;
    private VFImageView replyImage;
    private VFImageView flagImage;
    private VFImageView flaggedImage;
    private VFTextView flaggedText;
    private RelativeLayout replyCircle;
    private RelativeLayout replyHolder;
    private RelativeLayout likeCircle;
    private RelativeLayout likeHolder;
    private RelativeLayout dislikeCircle;
    private RelativeLayout dislikeHolder;
    private RelativeLayout flagCircle;
    private RelativeLayout flagHolder;
    private RelativeLayout flaggedHolder;
    private LinearLayout actionsHolder;
    private RelativeLayout holderLayout;
    private RelativeLayout backgroundView;
    /**
     * Offset between the sheet's top and the finger, recorded on ACTION_DOWN so the sheet keeps
     * its grip point while dragged.
     */
    private float dY;
    /**
     * Resting y of the sheet after layout, used to snap it back when a drag ends without
     * dismissing.
     */
    private float originalY;
    private View scrubberView;
    /**
     * Set by dismissView so that a finger lift during the closing animation does not pull the
     * sheet back up.
     */
    private boolean dismissing;


    /**
     * The values are stored straight into fields, not into an arguments bundle. Of these, only
     * containerId is written to the saved instance state in onSaveInstanceState.
     */
    public static SingleChatFragment newInstance(ChatContent chatContent, ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings,
                                                 String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        SingleChatFragment fragment = new SingleChatFragment();
        fragment.chatContainerSettings = chatContainerSettings;
        fragment.containerId = containerId;
        fragment.articleMetadata = articleMetadata;
        fragment.chatContent = chatContent;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title, clearing the dim and making the window transparent leaves the
        // layout's own background view as the only backdrop, which onResume and dismissView fade
        // in and out.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_single_chat, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VFDialogTheme);

        // The field is non-null when the fragment came from newInstance, so the saved value is
        // read only when the fragment was recreated without it.
        if (savedInstanceState != null && containerId == null) {
            containerId = savedInstanceState.getString("containerId");
        }

        // The fragment serves as the SavedStateRegistryOwner with no default arguments.
        // ViewModelProvider returns the view model already stored for this fragment if one exists,
        // so the factory's values are used only when the first instance is created.
        SingleChatViewModelFactory modelFactory = new SingleChatViewModelFactory(this, null, (Application) DorvoLia.context.getApplicationContext(), chatContent, chatContainerSettings, containerId, articleMetadata, loginInterface, settings);
        viewModel = new ViewModelProvider(this, modelFactory).get(SingleChatViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("containerId", containerId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        setupUI();
    }

    /**
     * Every view lookup must finish before updateColors, which dereferences the found views
     * without null checks. Click lambdas that touch views found by later setup calls run only
     * after setupUI returns.
     */
    private void setupUI() {
        // set up views
        setupImage();
        setupContent();
        setupDate();
        setupFlagged();
        setupName();
        setupLike();
        setupSeparator();
        setupDislike();
        setupScrubber();
        setupFlag();
        setupHolder();
        setupBackground();
        setupReply();
        setupActions();

        updateColors();
    }

    private void setupBackground() {
        backgroundView = rootView.findViewById(R.id.single_chat_background);
        backgroundView.setOnClickListener((view) -> {
            dismissView();
        });
    }

    private void setupHolder() {
        holderLayout = rootView.findViewById(R.id.single_chat_content);
        // Posting defers the read until after layout, when getY reports the sheet's real position
        // instead of 0.
        holderLayout.post(() -> originalY = holderLayout.getY());
        // Drag the sheet down; dragging near the bottom dismisses it
        holderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The offset is recorded only for touches below the sheet's top edge,
                        // taken as root height minus sheet height. With a 2000px root and a 600px
                        // sheet, only rawY > 1400 updates dY. Other touches keep the previous dY,
                        // which starts at 0.
                        if (event.getRawY() > rootView.getHeight() - view.getHeight()) {
                            dY = view.getY() - event.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Movement counts only below the sheet's top edge pushed down by the
                        // navigation bar height. With a 2000px root, 600px sheet and 100px bar,
                        // the threshold is rawY > 1500.
                        if (event.getRawY() > rootView.getHeight() + AndroidUtils.getNavigationBarHeight(requireContext()) - view.getHeight()) {
                            // Within 200px of the root's bottom the sheet closes. For a 2000px
                            // root that is rawY > 1800.
                            if (event.getRawY() > rootView.getHeight() - 200) {
                                dismissView();
                                return false;
                            }
                            // A zero duration makes the sheet follow the finger frame by frame.
                            // For example, with getY 1400 at touch-down rawY 1500, dY is -100, so
                            // a finger at 1600 places the sheet at 1500.
                            view.animate()
                                    .y(event.getRawY() + dY)
                                    .setDuration(0)
                                    .start();
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                        // After dismissView has started, the slide-out animation is left alone.
                        // Otherwise the sheet eases back to originalY over 200ms.
                        if (!dismissing) {
                            view.animate()
                                    .y(originalY)
                                    .setDuration(200)
                                    .start();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Called from the background tap, the drag threshold and the like, dislike and reply buttons.
     * clearAnimation is called before each new animation, and the two 500ms animations run side by
     * side.
     */
    private void dismissView() {
        dismissing = true;
        backgroundView.clearAnimation();
        backgroundView.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        holderLayout.clearAnimation();
        // Sliding down by the sheet's full height moves it off its resting position before the
        // dialog goes away.
        holderLayout.animate()
                .translationY(holderLayout.getHeight())
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The dialog can already be gone by the time the animation ends, so it is
                        // checked before dismiss.
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A ViewPropertyAnimator starts on its own at the next frame, so no start() call is
        // needed. This fades the backdrop in over 500ms each time the fragment resumes.
        backgroundView.animate()
                .alpha(1f)
                .setDuration(500);
    }

    private void setupActions() {
        actionsHolder = rootView.findViewById(R.id.single_chat_actions);

        // Sets the total weight that the row's children share. Their own weights decide each one's
        // width.
        actionsHolder.setWeightSum(4f);
    }

    private void setupScrubber() {
        scrubberView = rootView.findViewById(R.id.single_chat_view);
    }

    private void setupSeparator() {
        separatorView = rootView.findViewById(R.id.single_chat_separator);
    }

    private void setupLike() {
        likeCircle = rootView.findViewById(R.id.single_chat_like_circle);
        likeImage = rootView.findViewById(R.id.single_chat_like_image);
        likeHolder = rootView.findViewById(R.id.single_chat_like_holder);

        GradientDrawable likeDrawable = new GradientDrawable();
        likeDrawable.setColor(viewModel.settings.colors.colorPrimaryLight);
        likeDrawable.setShape(GradientDrawable.OVAL);
        likeCircle.setBackground(likeDrawable);

        // The icon shows the liked state when the chat's actions list already contains like.
        if (viewModel.chatContent.getChat().actions.contains(ChatResponse.ChatAction.like)) {
            likeImage.setImageResource(R.drawable.icon_like);
        } else {
            likeImage.setImageResource(R.drawable.icon_like_unselected);
        }

        // The click toggles, unliking when like is present and liking otherwise. The sheet closes
        // even when the view model started login and sent nothing. The icon is not updated here,
        // because the sheet is closing anyway.
        likeCircle.setOnClickListener((v) -> {
            if (viewModel.chatContent.getChat().actions.contains(ChatResponse.ChatAction.like)) {
                viewModel.unlikeChat();
            } else {
                viewModel.likeChat();
            }
            dismissView();
        });
    }

    private void setupDislike() {
        dislikeCircle = rootView.findViewById(R.id.single_chat_dislike_circle);
        dislikeImage = rootView.findViewById(R.id.single_chat_dislike_image);
        dislikeHolder = rootView.findViewById(R.id.single_chat_dislike_holder);

        GradientDrawable dislikeDrawable = new GradientDrawable();
        dislikeDrawable.setColor(viewModel.settings.colors.colorPrimaryLight);
        dislikeDrawable.setShape(GradientDrawable.OVAL);
        dislikeCircle.setBackground(dislikeDrawable);

        if (viewModel.chatContent.getChat().actions.contains(ChatResponse.ChatAction.dislike)) {
            dislikeImage.setImageResource(R.drawable.icon_dislike);
        } else {
            dislikeImage.setImageResource(R.drawable.icon_dislike_unselected);
        }

        // Mirrors the like toggle: it removes an existing dislike or adds one, then closes the
        // sheet whatever the call returned.
        dislikeCircle.setOnClickListener((v) -> {
            if (viewModel.chatContent.getChat().actions.contains(ChatResponse.ChatAction.dislike)) {
                viewModel.undislikeChat();
            } else {
                viewModel.dislikeChat();
            }
            dismissView();
        });
    }

    private void setupFlagged() {
        flaggedHolder = rootView.findViewById(R.id.single_chat_flagged);
        flaggedImage = rootView.findViewById(R.id.single_chat_flagged_image);
        flaggedText = rootView.findViewById(R.id.single_chat_flagged_text);

        flaggedImage.setImageResource(R.drawable.icon_flag);
        // SRC_IN replaces the icon's colour with the theme's warning colour and keeps the icon's
        // shape.
        flaggedImage.setColorFilter(VFDefaultColors.getInstance().colorWarningDefault(viewModel.settings.colors.theme), PorterDuff.Mode.SRC_IN);
        flaggedText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.commentFlagged));
        flaggedText.setTypeface(viewModel.settings.fonts.fontMedium);
    }

    private void setupFlag() {
        flagCircle = rootView.findViewById(R.id.single_chat_flag_circle);
        flagImage = rootView.findViewById(R.id.single_chat_flag_image);
        flagHolder = rootView.findViewById(R.id.single_chat_flag_holder);

        GradientDrawable flagDrawable = new GradientDrawable();
        flagDrawable.setColor(viewModel.settings.colors.colorPrimaryLight);
        flagDrawable.setShape(GradientDrawable.OVAL);
        flagCircle.setBackground(flagDrawable);

        // The icon always starts unselected, because no flagged state is read from the chat here.
        flagImage.setImageResource(R.drawable.icon_flag_unselected);

        flagCircle.setOnClickListener((v) -> {
            // flagChat returns true only when the user is logged in and the request was sent. In
            // that case the sheet stays open and swaps its actions, separator and message for the
            // flagged notice over 200ms. When it returns false, the view model has started login
            // and nothing here changes.
            if (viewModel.flagChat()) {
                flaggedHolder.animate()
                        .alpha(1f)
                        .setDuration(200);

                actionsHolder.animate()
                        .alpha(0f)
                        .setDuration(200);
                separatorView.animate()
                        .alpha(0f)
                        .setDuration(200);
                rootView.findViewById(R.id.single_chat_content_view).animate()
                        .alpha(0f)
                        .setDuration(200);
            }
        });
    }

    private void setupReply() {
        replyCircle = rootView.findViewById(R.id.single_chat_reply_circle);
        replyImage = rootView.findViewById(R.id.single_chat_reply_image);
        replyHolder = rootView.findViewById(R.id.single_chat_reply_holder);

        GradientDrawable replyDrawable = new GradientDrawable();
        replyDrawable.setColor(viewModel.settings.colors.colorPrimaryLight);
        replyDrawable.setShape(GradientDrawable.OVAL);
        replyCircle.setBackground(replyDrawable);

        replyImage.setImageResource(R.drawable.icon_reply_unselected);

        replyCircle.setOnClickListener((v) -> {
            // The sheet starts closing first. The reply dialog is then shown on the parent's
            // fragment manager, so it does not depend on this fragment's own manager.
            dismissView();

            // Passes the view model's copies of the data and this fragment's containerId field,
            // which may have come from the saved state.
            ChatReplyFragment replyFragment = ChatReplyFragment.newInstance(viewModel.chatContent, viewModel.chatContainerSettings, containerId, viewModel.articleMetadata, viewModel.loginInterface, viewModel.settings);
            replyFragment.show(getParentFragmentManager(), "chatReplyFragment");
        });
    }

    private void setupContent() {
        chatContentText = rootView.findViewById(R.id.single_chat_user_content);
        chatContentText.setText(viewModel.chatContent.getChat().content);
        chatContentText.setTypeface(viewModel.settings.fonts.fontMedium);
    }

    private void setupDate() {
        chatDateText = rootView.findViewById(R.id.single_chat_user_date);
        // A bullet and a space go before the relative time derived from the chat's dateCreated
        // value.
        chatDateText.setText("\u2022 " + DateUtils.getRelativeTimeStamp(viewModel.chatContent.getChat().dateCreated.longValue()));
        chatDateText.setTypeface(viewModel.settings.fonts.fontMedium);
    }

    private void setupName() {
        chatNameText = rootView.findViewById(R.id.single_chat_user_name);
        chatNameText.setText(viewModel.chatContent.getUser().name);
        chatNameText.setTypeface(viewModel.settings.fonts.fontMedium);
    }

    private void setupImage() {
        chatContentImage = rootView.findViewById(R.id.single_chat_user_image);
        chatContentAvatar = rootView.findViewById(R.id.single_chat_user_avatar);

        // A large picture URL picks the loaded image. Otherwise the avatar view draws from the
        // user data. INVISIBLE keeps the hidden view's space in the layout.
        if (viewModel.chatContent.getUser().picLarge != null) {
            chatContentImage.setVisibility(View.VISIBLE);
            chatContentAvatar.setVisibility(View.INVISIBLE);

            // Clears any earlier bitmap so nothing stale shows while Glide loads. Glide is only
            // called when the fragment has an activity.
            chatContentImage.setImageBitmap(null);
            if (getActivity() != null) {
                Glide.with(getActivity()).asBitmap().load(viewModel.chatContent.getUser().picLarge).circleCrop().into(chatContentImage);
            }
        } else {
            chatContentImage.setVisibility(View.INVISIBLE);
            chatContentAvatar.setVisibility(View.VISIBLE);
            // The avatar is set up at 25dp, converted to pixels for the current screen.
            chatContentAvatar.setupForUser(viewModel.chatContent.getUser(), AndroidUtils.convertDpToPixel(25, getActivity()));
            chatContentAvatar.applySettings(viewModel.settings);
        }
    }

    /**
     * Can be called before onCreate, when there is no view model yet. In that case it changes the
     * settings that onCreate will hand to the factory. updateColors returns at once if no view
     * exists yet.
     */
    public void setTheme(VFTheme theme) {
        if (viewModel != null) {
            viewModel.settings.colors.setTheme(theme);
        } else {
            settings.colors.setTheme(theme);
        }
        updateColors();
    }

    private void setHolderLayoutBackgroundColor(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setShape(GradientDrawable.RECTANGLE);

        float cornerSize = AndroidUtils.convertDpToPixel(20.0f, getActivity());
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. Only the top two corners are rounded, to 20dp, which gives a sheet shape
        // flush with the bottom of the screen.
        gd.setCornerRadii(new float[]{cornerSize, cornerSize, cornerSize, cornerSize, 0, 0, 0, 0});

        holderLayout.setBackground(gd);
    }

    private void updateColors() {
        // Without this guard, a setTheme call before onViewCreated would reach the still-null
        // views below.
        if (rootView == null) {
            return;
        }
        VFTheme theme = viewModel.settings.colors.theme;
        setHolderLayoutBackgroundColor(VFDefaultColors.getInstance().colorBackgroundDefault(theme));

        // The action icons are tinted with the background colour through SRC_IN, so they show as
        // background-coloured shapes on the colorPrimaryLight circles.
        dislikeImage.setColorFilter(VFDefaultColors.getInstance().colorBackgroundDefault(theme), PorterDuff.Mode.SRC_IN);
        replyImage.setColorFilter(VFDefaultColors.getInstance().colorBackgroundDefault(theme), PorterDuff.Mode.SRC_IN);
        flagImage.setColorFilter(VFDefaultColors.getInstance().colorBackgroundDefault(theme), PorterDuff.Mode.SRC_IN);
        likeImage.setColorFilter(VFDefaultColors.getInstance().colorBackgroundDefault(theme), PorterDuff.Mode.SRC_IN);
        chatContentText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        chatNameText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        chatDateText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        flaggedText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
    }
}
