/*
 * Binds one chat message row in a moderation list. setup stores the context, message, settings and
 * hooks in fields, then runs a fixed series of private steps, each styling one part of the row
 * from those fields. A message in the deleted state gets the default avatar with no tap action,
 * and its date and role indicator are hidden. A message with a reply target also shows a small
 * preview strip. Avatar taps go through a ChatViewHolderInterface that is handed over separately
 * through setupChatInterface.
 */
package com.dorvolia.src.adapters.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFFlagsView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

public class ModerationChatViewHolder extends RecyclerView.ViewHolder {

    private VFTextView nameText;
    private VFImageView userImage;
    private UserAvatarView userAvatarView;
    private VFTextView contentText;
    private VFTextView dateText;
    private VFTextView userIndicatorText;
    private RelativeLayout userIndicatorHolder;
    private VFImageView userIndicatorImage;
    private UserAvatarView replyingToAvatar;
    private VFImageView replyingToImage;
    private VFTextView replyingToText;
    private LinearLayout replyingToHolder;
    private VFSeparatorView separatorView;
    private RelativeLayout chatHolder;
    private VFFlagsView flagsView;

    /**
     * Read only when an avatar is tapped, so it must be set through setupChatInterface before the
     * user can tap a row bound by setup.
     */
    private ChatViewHolderInterface chatInterface;

    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    private ChatContent chatContent;
    private Context context;
    private UserResponse currentUser;

    /**
     * Looks up each child view once by id. The setup steps only restyle these references, so the
     * row layout must contain all of these ids.
     */
    public ModerationChatViewHolder(View itemView) {
        super(itemView);

        flagsView = itemView.findViewById(R.id.row_chat_flags);
        chatHolder = itemView.findViewById(R.id.row_chat_holder);
        nameText = itemView.findViewById(R.id.row_chat_user);
        contentText = itemView.findViewById(R.id.row_chat_content);
        dateText = itemView.findViewById(R.id.row_chat_date);
        userImage = itemView.findViewById(R.id.row_chat_image);
        userAvatarView = itemView.findViewById(R.id.row_chat_avatar);
        userIndicatorText = itemView.findViewById(R.id.row_chat_indicator_text);
        userIndicatorHolder = itemView.findViewById(R.id.row_chat_indicator);
        userIndicatorImage = itemView.findViewById(R.id.row_chat_indicator_image);
        replyingToAvatar = itemView.findViewById(R.id.row_chat_replying_avatar);
        replyingToImage = itemView.findViewById(R.id.row_chat_replying_image);
        replyingToText = itemView.findViewById(R.id.row_chat_replying_text);
        replyingToHolder = itemView.findViewById(R.id.row_chat_replying_holder);
        separatorView = itemView.findViewById(R.id.row_chat_separator);
    }

    /**
     * The fields are assigned before any step runs because every helper reads them instead of
     * taking parameters.
     */
    public void setup (Context context, ChatContent chatContent, VFCustomUIInterface customUIInterface, UserResponse currentUser, VFSettings settings) {
        this.context = context;
        this.chatContent = chatContent;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        this.currentUser = currentUser;

        setupContent();
        setupName();
        setupUser();
        setupReplyingTo();
        setupUserIndicator();
        setupDate();
        setupSeparator();
        setupReplyingTo();
        setupFlags();
    }

    private void setupFlags() {
        flagsView.applySettings(settings);
        flagsView.setFlags(chatContent.getChat().totalFlags);
    }

    /**
     * Sets the theme's primary text color and the light font as defaults. The custom UI hook runs
     * last, so whatever it sets on the label wins over those defaults.
     */
    private void setupContent() {
        contentText.setText(chatContent.getChat().content);
        contentText.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        contentText.setTypeface(settings.fonts.fontLight);

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.chatCellContentLabel, contentText);
        }
    }

    /**
     * Shows a preview of the message being replied to, or hides the whole strip when there is
     * none. Without a picture, the initials avatar is built at 10dp with size-8 initials to fit
     * the small strip.
     */
    private void setupReplyingTo() {
        if (chatContent.getReplyingTo() != null) {
            replyingToHolder.setVisibility(View.VISIBLE);

            if (chatContent.getReplyingTo().getUser().picLarge != null) {
                replyingToImage.setVisibility(View.VISIBLE);
                replyingToAvatar.setVisibility(View.GONE);
                // Clears the bitmap left from a previously bound row so the old picture does not
                // show while Glide loads the new one. When context is null the load is skipped and
                // the slot stays empty.
                replyingToImage.setImageBitmap(null);
                if (context != null) {
                    Glide.with(context)
                            .asBitmap()
                            .load(chatContent.getReplyingTo().getUser().picLarge)
                            .circleCrop()
                            .into(replyingToImage);
                }
            } else {
                replyingToImage.setVisibility(View.GONE);
                replyingToAvatar.setVisibility(View.VISIBLE);
                replyingToAvatar.setupForUser(chatContent.getReplyingTo().getUser(), AndroidUtils.convertDpToPixel(10, context));
                replyingToAvatar.setInitialsSize(8);
                replyingToAvatar.applySettings(settings);
            }

            // Joins the localized replying-to label with the original message text in double
            // quotes, for example label + " \"See you there\"".
            replyingToText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.replyingTo) + " \"" + chatContent.getReplyingTo().getChat().content + "\"");
            replyingToText.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
            replyingToText.setTypeface(settings.fonts.fontRegular);
        } else {
            replyingToHolder.setVisibility(View.GONE);
        }
    }

    /**
     * For a deleted message the author is hidden: the bundled default avatar is shown and both
     * click listeners are removed, so a recycled row cannot still open an earlier author's
     * profile. Otherwise the author's picture or initials avatar is shown, and tapping it opens
     * the author's profile.
     */
    private void setupUser() {
        if (chatContent.getChat().state.equals(ChatResponse.ChatState.deleted)) {
            userImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.default_avatar)
                    .circleCrop()
                    .into(userImage);
            userAvatarView.setVisibility(View.GONE);
            userImage.setOnClickListener(null);
            userAvatarView.setOnClickListener(null);
        } else {

            if (chatContent.getUser().picLarge != null) {
                userImage.setVisibility(View.VISIBLE);
                userAvatarView.setVisibility(View.GONE);
                // Same reset as in the reply preview: it clears any bitmap left by a recycled row.
                userImage.setImageBitmap(null);
                if (context != null) {
                    Glide.with(context)
                            .asBitmap()
                            .load(chatContent.getUser().picLarge)
                            .circleCrop()
                            .into(userImage);
                }
            } else {
                userImage.setVisibility(View.GONE);
                userAvatarView.setVisibility(View.VISIBLE);
                userAvatarView.setupForUser(chatContent.getUser(), AndroidUtils.convertDpToPixel(25, context));
                userAvatarView.applySettings(settings);
            }

            // Listeners go on both views because only one of them is visible at a time, depending
            // on whether the user has a picture.
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatInterface.openProfile(chatContent.getUser());
                }
            });

            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatInterface.openProfile(chatContent.getUser());
                }
            });
        }
    }

    /**
     * The author's name is shown even for a deleted message. Only the avatar, date and indicator
     * change for that state.
     */
    private void setupName() {
        nameText.setText(chatContent.getUser().name);

        nameText.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        nameText.setTypeface(settings.fonts.fontMedium);

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.chatCellUserNameLabel, nameText);
        }
    }

    private void setupSeparator() {
        separatorView.applySettings(settings);
    }

    /**
     * Picks at most one badge, in priority order. A deleted message gets none. A mod or admin gets
     * a white bold "M" on the moderator background. A user whose badgeTrusted equals 1 gets a
     * tinted icon. Everyone else gets none. A mod who is also trusted gets only the "M".
     */
    private void setupUserIndicator() {
        if (chatContent.getChat().state.equals(ChatResponse.ChatState.deleted)) {
            userIndicatorHolder.setVisibility(View.GONE);
        } else if (chatContent.getUser().isModOrAdmin()) {
                userIndicatorHolder.setVisibility(View.VISIBLE);

                userIndicatorText.setVisibility(View.VISIBLE);

                userIndicatorHolder.setBackgroundResource(R.drawable.background_moderator);

                userIndicatorImage.setVisibility(View.GONE);
                userIndicatorText.setText("M");
                userIndicatorText.setTextColor(Color.WHITE);
                userIndicatorText.setTypeface(settings.fonts.fontBold);
        } else if (chatContent.getUser().badgeTrusted == 1) {
            userIndicatorHolder.setVisibility(View.VISIBLE);
            // Removes the moderator background a recycled row may still carry, so the trusted icon
            // sits on a plain background.
            userIndicatorHolder.setBackground(null);

            userIndicatorImage.setVisibility(View.VISIBLE);
            userIndicatorText.setVisibility(View.GONE);

            // SRC_IN keeps the icon's shape but paints it entirely in the primary color.
            userIndicatorImage.setColorFilter(ContextCompat.getColor(context, R.color.vfColorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            userIndicatorHolder.setVisibility(View.GONE);
        }

    }

    /**
     * Deleted messages hide the date. Others show the creation time as a relative timestamp in the
     * secondary text color. The custom UI hook is called in both cases, so it also acts on a
     * hidden label.
     */
    private void setupDate() {
        if (chatContent.getChat().state.equals(ChatResponse.ChatState.deleted)) {
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setText(DateUtils.getRelativeTimeStamp(chatContent.getChat().dateCreated));
            dateText.setVisibility(View.VISIBLE);
            dateText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
            dateText.setTypeface(settings.fonts.fontLight);
        }

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.chatCellDateLabel, dateText);
        }
    }

    public void setupChatInterface(ChatViewHolderInterface chatInterface) {
        this.chatInterface = chatInterface;
    }

}
