/*
 * Binds the row that invites the user to write a reply under a comment. setup stores its inputs,
 * shows the signed-in user's avatar and styles the localized prompt. It then draws a rounded
 * border around a tap area that starts a reply to the stored comment, through the
 * CommentViewHolderInterface set by setupCommentInterface.
 */
package com.dorvolia.src.adapters.comments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

public class WriteReplyViewHolder extends RecyclerView.ViewHolder {

    private VFTextView textView;
    private RelativeLayout textContainer;
    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    private CommentViewHolderInterface commentInterface;
    private CommentContent commentContent;
    private Context context;
    private UserResponse currentUser;
    private UserAvatarView userAvatar;
    private VFImageView userImage;

    public WriteReplyViewHolder(@NonNull View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.row_write_reply_text);
        textContainer = itemView.findViewById(R.id.row_write_reply_container);
        userImage = itemView.findViewById(R.id.row_write_reply_image);
        userAvatar = itemView.findViewById(R.id.row_write_reply_avatar);
    }

    /**
     * Fields are set before the helpers run because each helper reads them. The interface arrives
     * separately and must be set before the row is tapped, since every listener reads it at click
     * time.
     */
    public void setup(Context context, VFCustomUIInterface customUIInterface, VFSettings settings, CommentContent commentContent, UserResponse currentUser) {
        this.context = context;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        this.commentContent = commentContent;
        this.currentUser = currentUser;

        setupImage();
        setupTextContainerLabel();
        setupTextContainer();
    }

    /**
     * Covers three cases. With no signed-in user the bundled default avatar is shown. A user with
     * picLarge gets that picture loaded circle-cropped. Otherwise the initials avatar is built at
     * 25dp.
     */
    private void setupImage() {
        if (currentUser == null) {
            userImage.setVisibility(View.VISIBLE);
            userAvatar.setVisibility(View.GONE);
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.default_avatar)
                    .circleCrop()
                    .into(userImage);
        } else if (currentUser.picLarge != null) {
            userImage.setVisibility(View.VISIBLE);
            userAvatar.setVisibility(View.GONE);
            // Clears a bitmap left by a recycled row before the new load. With a null context the
            // load is skipped and the image stays empty.
            userImage.setImageBitmap(null);
            if (context != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(currentUser.picLarge)
                        .circleCrop()
                        .into(userImage);
            }
        } else {
            userImage.setVisibility(View.GONE);
            userAvatar.setVisibility(View.VISIBLE);
            userAvatar.setupForUser(currentUser, AndroidUtils.convertDpToPixel(25, context));
            userAvatar.applySettings(settings);
        }

        // Taps on either avatar view open the profile of commentContent's user, the comment passed
        // to setup, rather than currentUser.
        userAvatar.setOnClickListener(new View.OnClickListener() {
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
    }

    private void setupTextContainer() {
        // Builds a fresh outlined rectangle on each bind: a 1dp stroke in the theme's
        // threading-line color with 5dp corners, both converted to pixels for the screen's
        // density.
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) AndroidUtils.convertDpToPixel(1, context), VFDefaultColors.getInstance().colorThreadingLines(settings.colors.theme));
        border.setShape(GradientDrawable.RECTANGLE);
        border.setCornerRadius(AndroidUtils.convertDpToPixel(5, context));
        textContainer.setBackground(border);

        // Tapping anywhere in the box passes the stored comment to replyComment.
        textContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentInterface.replyComment(commentContent.getComment());
            }
        });
    }

    private void setupTextContainerLabel() {
        textView.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
        textView.setTypeface(settings.fonts.fontRegular);
        textView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.addReply));
    }

    public void setupCommentInterface(CommentViewHolderInterface commentInterface) {
        this.commentInterface = commentInterface;
    }
}
