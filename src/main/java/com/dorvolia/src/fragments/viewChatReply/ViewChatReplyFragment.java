/*
 * Shows a chat reply and the message it answers as a bottom sheet inside a transparent dialog,
 * with a separator line joining the two. newInstance stores the chat, login interface and settings
 * in fields. onCreate hands them to a ViewChatReplyViewModel through its factory, and setupUI
 * reads everything from that view model. Tapping the background view or dragging the sheet toward
 * the bottom runs dismissView, which fades the background and slides the sheet out before closing
 * the dialog. setTheme may be called at any time, but colors are applied only once the view
 * exists.
 */
package com.dorvolia.src.fragments.viewChatReply;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

public class ViewChatReplyFragment extends DialogFragment {

    /**
     * The reply views show this chat's own user and text, and the original views show its
     * getReplyingTo(). After onCreate it is read only through the view model.
     */
    private ChatContent originalChatContent;

    private VFTextView originalUserDate;
    private VFTextView originalUserName;
    private VFTextView originalUserContent;
    private VFImageView originalUserImage;
    private UserAvatarView originalUserAvatar;


    private VFTextView replyUserDate;
    private VFTextView replyUserName;
    private VFTextView replyUserContent;
    private VFImageView replyUserImage;
    private UserAvatarView replyUserAvatar;
    private View connectorView;

    private View scrubberView;

    private RelativeLayout contentView;
    private RelativeLayout replyView;

    private RelativeLayout backgroundView;


    private ViewChatReplyViewModel viewModel;

    private View rootView;

    private VFSettings settings;
    private VFLoginInterface loginInterface;

    private RelativeLayout holderLayout;
    /**
     * dY is the offset between the sheet's top and the finger at ACTION_DOWN. originalY is the
     * sheet's laid-out Y, where it springs back to on release.
     */
    private float dY,originalY;


    /**
     * Values go into plain fields, not the arguments Bundle, so they exist only on this instance;
     * onCreate passes them to the view model factory.
     */
    public static ViewChatReplyFragment newInstance(ChatContent originalChatContent, VFLoginInterface loginInterface,VFSettings settings) {
        ViewChatReplyFragment viewChatReplyFragment = new ViewChatReplyFragment();
        viewChatReplyFragment.originalChatContent = originalChatContent;
        viewChatReplyFragment.loginInterface = loginInterface;
        viewChatReplyFragment.settings = settings;
        return viewChatReplyFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title, the dimming behind the window and the window's own background, so
        // only the layout's views are drawn over the screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_view_chat_reply,container,false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VFDialogTheme);
        // The factory's values are used only when no view model exists yet for this fragment; a
        // view model kept across a configuration change is returned as it is.
        ViewChatReplyViewModelFactory factory = new ViewChatReplyViewModelFactory(this, null, (Application) DorvoLia.context.getApplicationContext(), originalChatContent, loginInterface, settings);
        viewModel = new ViewModelProvider(this, factory).get(ViewChatReplyViewModel.class);
        // Restored after the process was killed, the sheet no longer has the chat that only the
        // newInstance fields held, so it closes instead of showing it.
        if (viewModel.originalChatContent == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;



        setupUI();
    }

    /**
     * Order matters here. setupOriginal posts a runnable that reads connectorView, replyView and
     * contentView, so those are looked up first. updateColors runs last because it needs
     * holderLayout and all six text views, and it replaces the flat color set in setupHolder with
     * a rounded drawable.
     */
    private void setupUI() {
        setupReply();
        setupScrubber();
        setupBackground();
        setupHolder();
        setupConnectorView();
        setupReplyView();
        setupContentView();
        setupOriginal();
        updateColors();
    }

    private void setupContentView() {
        contentView = rootView.findViewById(R.id.view_chat_reply_content_view);
    }

    private void setupReplyView() {
        replyView = rootView.findViewById(R.id.view_chat_reply_reply_view);
    }

    private void setupBackground() {
        backgroundView = rootView.findViewById(R.id.view_chat_reply_background);

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
    }

    private void setupConnectorView() {
        connectorView = rootView.findViewById(R.id.view_chat_reply_line_connector);
        connectorView.setBackgroundColor(viewModel.settings.colors.colorSeparator);
    }

    private void setupHolder() {
        holderLayout = rootView.findViewById(R.id.view_chat_reply_content);

        // Posted so the Y is read after layout, when getY reflects the sheet's real position.
        holderLayout.post(new Runnable() {
            @Override
            public void run() {
                originalY = holderLayout.getY();
            }
        });


        holderLayout.setBackgroundColor(viewModel.settings.colors.colorBackground);

        // Drag the sheet down; dragging it near the bottom dismisses the dialog.
        holderLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility, SetTextI18n")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The offset is recorded only when the touch starts within the bottom band
                        // the sheet occupies; otherwise dY keeps its previous value, which is 0 at
                        // first. Example: with a root of 2000 px, a sheet of 800 px at Y 1200 and
                        // a touch at 1300, dY is -100.
                        if (event.getRawY() > rootView.getHeight() - v.getHeight())
                            dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // The sheet moves only while the finger is below the root height plus the
                        // navigation bar height minus the sheet height. Continuing the example
                        // with a 100 px bar, the threshold is 1300. A finger at 1500 passes it and
                        // is not past 2000 - 200 = 1800, so the sheet moves to 1400. A finger at
                        // 1850 dismisses instead.
                        if(event.getRawY() > rootView.getHeight() + AndroidUtils.getNavigationBarHeight(requireContext()) - v.getHeight()) {
                            if (event.getRawY() > rootView.getHeight() - 200) {
                                dismissView();
                                // Returning false here leaves the gesture unconsumed while the
                                // dismiss animation runs.
                                return false;
                            } else {
                                v.animate().y(event.getRawY() + dY).setDuration(0).start();
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Springs the sheet back to originalY over 200 ms.
                        v.animate().y(originalY).setDuration(200).start();
                        break;
                    // Other actions, such as ACTION_CANCEL, are not consumed.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Both animations take 500 ms. Only the sheet's slide-out, which moves it down by its full
     * height, closes the dialog.
     */
    private void dismissView() {
        backgroundView.clearAnimation();
        backgroundView.animate().alpha(0).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });

        holderLayout.clearAnimation();
        holderLayout.animate().translationY(holderLayout.getHeight()).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog may already be gone when the animation ends, so it is checked before
                // dismissing.
                if(getDialog() != null) {
                    getDialog().dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fades the background to full opacity on every resume; a ViewPropertyAnimator starts on
        // its own without start().
        backgroundView.animate().alpha(1).setDuration(500);
    }

    private void setupScrubber() {
        scrubberView = rootView.findViewById(R.id.view_chat_reply_view);
    }

    private void setupOriginal() {
        originalUserDate = rootView.findViewById(R.id.view_chat_reply_content_date);
        originalUserName = rootView.findViewById(R.id.view_chat_reply_content_name);
        originalUserContent = rootView.findViewById(R.id.view_chat_reply_content_content);
        originalUserAvatar = rootView.findViewById(R.id.view_chat_reply_content_avatar);
        originalUserImage = rootView.findViewById(R.id.view_chat_reply_content_image);

        // The original views show the message being replied to, taken from getReplyingTo(), and
        // its date gets a bullet prefix.
        originalUserName.setText(viewModel.originalChatContent.getReplyingTo().getUser().name);
        originalUserContent.setText(viewModel.originalChatContent.getReplyingTo().getChat().content);
        originalUserDate.setText("• " +  DateUtils.getRelativeTimeStamp(viewModel.originalChatContent.getReplyingTo().getChat().dateCreated));

        originalUserContent.setTypeface(viewModel.settings.fonts.fontRegular);
        originalUserName.setTypeface(viewModel.settings.fonts.fontMedium);
        originalUserDate.setTypeface(viewModel.settings.fonts.fontMedium);

        // When a large profile picture exists, Glide loads it as a circle-cropped bitmap and the
        // avatar view is hidden. The image is cleared first so a stale bitmap is not shown while
        // it loads, and nothing is loaded without an activity. Otherwise UserAvatarView draws the
        // user at 25 dp.
        if (viewModel.originalChatContent.getReplyingTo().getUser().picLarge != null) {
            originalUserImage.setVisibility(View.VISIBLE);
            originalUserAvatar.setVisibility(View.GONE);
            originalUserImage.setImageBitmap(null);
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(viewModel.originalChatContent.getReplyingTo().getUser().picLarge)
                        .circleCrop()
                        .into(originalUserImage);
            }
        } else {
            originalUserImage.setVisibility(View.GONE);
            originalUserAvatar.setVisibility(View.VISIBLE);
            originalUserAvatar.setupForUser(viewModel.originalChatContent.getReplyingTo().getUser(), AndroidUtils.convertDpToPixel(25, getActivity()));
            originalUserAvatar.applySettings(viewModel.settings);
        }

        // Posted so it runs after layout, when getY returns laid-out positions. The connector then
        // spans from the content view to the reply view; for example, content at 40 px and reply
        // at 300 px give a 260 px line.
        originalUserImage.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) connectorView.getLayoutParams();
                layoutParams.height = (int) (replyView.getY() - contentView.getY());
                connectorView.setLayoutParams(layoutParams);
            }
        });
    }

    private void setupReply() {
        replyUserDate = rootView.findViewById(R.id.view_chat_reply_reply_date);
        replyUserName = rootView.findViewById(R.id.view_chat_reply_reply_name);
        replyUserContent = rootView.findViewById(R.id.view_chat_reply_reply_content);
        replyUserAvatar = rootView.findViewById(R.id.view_chat_reply_reply_avatar);
        replyUserImage = rootView.findViewById(R.id.view_chat_reply_reply_image);

        // The reply views show the chat's own user and message, with the same picture-or-avatar
        // choice as setupOriginal.
        replyUserName.setText(viewModel.originalChatContent.getUser().name);
        replyUserName.setTypeface(viewModel.settings.fonts.fontMedium);
        replyUserContent.setTypeface(viewModel.settings.fonts.fontRegular);
        replyUserContent.setText(viewModel.originalChatContent.getChat().content);
        replyUserDate.setText("• " +  DateUtils.getRelativeTimeStamp(viewModel.originalChatContent.getChat().dateCreated));
        replyUserDate.setTypeface(viewModel.settings.fonts.fontMedium);

        if (viewModel.originalChatContent.getUser().picLarge != null) {
            replyUserImage.setVisibility(View.VISIBLE);
            replyUserAvatar.setVisibility(View.GONE);
            replyUserImage.setImageBitmap(null);
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(viewModel.originalChatContent.getUser().picLarge)
                        .circleCrop()
                        .into(replyUserImage);
            }
        } else {
            replyUserImage.setVisibility(View.GONE);
            replyUserAvatar.setVisibility(View.VISIBLE);
            replyUserAvatar.setupForUser(viewModel.originalChatContent.getUser(), AndroidUtils.convertDpToPixel(25, getActivity()));
            replyUserAvatar.applySettings(viewModel.settings);
        }
    }


    /**
     * Stores the theme on the view model's settings once that exists, otherwise on the settings
     * given to newInstance. Before the view is created updateColors returns early, so the theme
     * takes effect only when setupUI later calls it.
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
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float radius = AndroidUtils.convertDpToPixel(20, getActivity());
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded, by 20 dp.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        holderLayout.setBackground(gradientDrawable);
    }

    /**
     * Colors come from the default palette for the current theme, not from settings.colors, and
     * all six text views get the same secondary text color.
     */
    private void updateColors() {
        if (rootView == null) {
            return;
        }

        VFTheme theme = viewModel.settings.colors.theme;

        setHolderLayoutBackgroundColor(VFDefaultColors.getInstance().colorBackgroundDefault(theme));
        originalUserDate.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        originalUserContent.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        originalUserName.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));

        replyUserDate.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        replyUserContent.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        replyUserName.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));

    }
}
