/*
 * Binds one row of a notifications list, which holds either a user notification or a broadcast
 * depending on the data's type. setup stores the data, callbacks, context and settings in fields.
 * It then fills the date, the avatar or icon, the styled text, the optional content image and the
 * delete button in that order, and each helper reads those fields. Taps on the row go to
 * pressedNotification and taps on the trash icon go to deleteNotification, both with the data
 * stored at that bind.
 */
package com.dorvolia.src.adapters.notifications;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.NotificationData;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.CustomTypefaceSpan;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

public class NotificationViewHolder extends RecyclerView.ViewHolder{

    private NotificationData notificationData;
    private Context context;
    private NotificationViewHolderInterface notificationViewHolderInterface;
    /**
     * These views are package-private, unlike the state fields, so other classes in this package
     * can reach them.
     */
    VFImageView userImage;
    UserAvatarView userAvatar;
    VFImageView notificationImage;
    VFImageView notificationTrash;
    VFTextView notificationContent;
    VFTextView notificationDate;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);

        userImage = itemView.findViewById(R.id.row_notification_user_image);
        userAvatar = itemView.findViewById(R.id.row_notification_avatar);
        notificationImage = itemView.findViewById(R.id.row_notification_image);
        notificationTrash = itemView.findViewById(R.id.row_notification_trash);
        notificationContent = itemView.findViewById(R.id.row_notification_content);
        notificationDate = itemView.findViewById(R.id.row_notification_date);
    }

    public void setup(Context context, NotificationData notificationData, NotificationViewHolderInterface notificationViewHolderInterface, VFCustomUIInterface customUIInterface, VFSettings settings) {
        this.context = context;
        this.notificationData = notificationData;
        this.notificationViewHolderInterface = notificationViewHolderInterface;
        this.settings = settings;
        this.customUIInterface = customUIInterface;
        setupDate();
        setupImage();
        setupContent();
        setupContentImage();
        setupRemoveImage();

        // A new listener is attached on every bind and replaces the previous one, so a recycled
        // row reports its current notification.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationViewHolderInterface.pressedNotification(notificationData);
            }
        });
    }

    private void setupRemoveImage() {
        // The trash icon is tinted with the theme's new-comment text color; SRC_IN keeps the
        // icon's shape and replaces its colors.
        notificationTrash.setColorFilter(VFDefaultColors.getInstance().colorNewCommentText(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        notificationTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationViewHolderInterface.deleteNotification(notificationData);
            }
        });
    }

    private void setupContent() {
        // Text is set only for a notification that has both a user and a notification record, or
        // for a broadcast that has a broadcast record; for any other data only the color at the
        // end is applied.
        String action = "";
        if (notificationData.type == NotificationData.NotificationDataType.notification && notificationData.user != null && notificationData.notification != null) {
            // The nested conditionals pick one phrase by notification type: like, reply, follow,
            // subscribed user content or subscribed page content. Any other type gives an empty
            // phrase, which makes the action a single space. The like, commented and commented-on
            // phrases end with a space before any quoted text that follows, while the reply and
            // follow phrases do not.
            action = " " + (notificationData.notification.notificationType == AllNotificationsResponse.NotificationType.like ? TranslationsService.getInstance().getLocalizedString(StringKey.likesComment) + " " : notificationData.notification.notificationType == AllNotificationsResponse.NotificationType.reply ? TranslationsService.getInstance().getLocalizedString(StringKey.repliedComment) : notificationData.notification.notificationType == AllNotificationsResponse.NotificationType.follow ? TranslationsService.getInstance().getLocalizedString(StringKey.startedFollowing) : notificationData.notification.notificationType == AllNotificationsResponse.NotificationType.subscribed_user_content ? TranslationsService.getInstance().getLocalizedString(StringKey.commented) + " " : notificationData.notification.notificationType == AllNotificationsResponse.NotificationType.subscribed_page_content ? TranslationsService.getInstance().getLocalizedString(StringKey.commentedOn) + " " : "");

            // The quoted text depends on the service. For live comments, a subscribed-user-content
            // notification quotes the comment itself, and every other type quotes the title of the
            // comment's origin. For live chat, the origin title is preferred and the chat content
            // is the fallback. For example, a reply on live chat whose origin has a title gives a
            // space, the reply phrase and the title in double quotes.
            if (notificationData.notification.service_type == AllNotificationsResponse.NotificationServiceType.livecomments) {
                if (notificationData.notification.notificationType == AllNotificationsResponse.NotificationType.subscribed_user_content) {
                    if (notificationData.comment != null && notificationData.comment.content != null) {
                        action = action + "\"" + notificationData.comment.content + "\"";
                    }
                } else {
                    if (notificationData.comment != null && notificationData.comment.metadata.originTitle != null) {
                        action = action + "\"" + notificationData.comment.metadata.originTitle + "\"";
                    }
                }
            } else if (notificationData.notification.service_type == AllNotificationsResponse.NotificationServiceType.livechat) {
                if (notificationData.chat != null && notificationData.chat.metadata.originTitle != null) {
                    action = action + "\"" + notificationData.chat.metadata.originTitle + "\"";
                } else if (notificationData.chat != null && notificationData.chat.content != null) {
                    action = action + "\"" + notificationData.chat.content + "\"";
                }
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notificationData.user.name + action);
            // The user's name gets the semi-bold face from index 0 up to its length.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(settings.fonts.fontSemiBold), 0, notificationData.user.name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The regular face starts where the name ends. For example, a 3-character name plus a
            // 10-character action gives a span of 3..13 in a 13-character text.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(settings.fonts.fontRegular), notificationData.user.name.length(), notificationData.user.name.length() + action.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            notificationContent.setText(spannableStringBuilder);

        } else if (notificationData.type == NotificationData.NotificationDataType.broadcast && notificationData.broadcast != null) {
            // The title and description are joined by two newlines, which is why the regular span
            // below adds 2 to its end.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notificationData.broadcast.target_title + "\n\n" +notificationData.broadcast.target_description);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(settings.fonts.fontSemiBold), 0, notificationData.broadcast.target_title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // For example, a 5-character title and an 8-character description give a 15-character
            // text with the regular span at 5..15.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(settings.fonts.fontRegular), notificationData.broadcast.target_title.length(), notificationData.broadcast.target_description.length() + notificationData.broadcast.target_title.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            notificationContent.setText(spannableStringBuilder);
        }

        // The color is applied after the text in either branch and covers the whole content.
        notificationContent.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }

    private void setupContentImage() {
        String url = null;
        // A notification uses its comment's origin image and a broadcast uses its target image;
        // when neither exists, the image view is hidden.
        if (notificationData.type == NotificationData.NotificationDataType.notification) {
            if (notificationData.comment != null && notificationData.comment.metadata.originImageUrl != null) {
                url = notificationData.comment.metadata.originImageUrl;
            }
        }
        else if (notificationData.type == NotificationData.NotificationDataType.broadcast) {
            if (notificationData.broadcast != null && notificationData.broadcast.target_image_url != null) {
                url = notificationData.broadcast.target_image_url;
            }
        }


        if (url != null) {
            // Center crop fills the view first, and then the corners are rounded with a 16-pixel
            // radius, so the rounding follows the cropped bounds.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16));
            Glide.with(context).asBitmap().load(url).apply(options).into(notificationImage);
            notificationImage.setVisibility(View.VISIBLE);
        } else {
            notificationImage.setVisibility(View.GONE);
        }
    }

    private void setupImage() {
        // A notification with a user shows the user's large picture when there is one, otherwise
        // the initials avatar; a broadcast always shows a fixed newspaper icon.
        if (notificationData.type == NotificationData.NotificationDataType.notification && notificationData.user != null) {
            if (notificationData.user.picLarge != null) {
                userImage.setVisibility(View.VISIBLE);
                userAvatar.setVisibility(View.GONE);
                if (context != null) {
                    Glide.with(context).asBitmap().load(notificationData.user.picLarge).circleCrop().into(userImage);
                }
            } else {
                userAvatar.setVisibility(View.VISIBLE);
                userImage.setVisibility(View.GONE);
                userAvatar.setupForUser(notificationData.user, AndroidUtils.convertDpToPixel(25,context));
                userAvatar.applySettings(settings);
            }
        } else if (notificationData.type == NotificationData.NotificationDataType.broadcast) {
            userAvatar.setVisibility(View.GONE);
            userImage.setVisibility(View.VISIBLE);
            // Clearing Glide first cancels any load an earlier bind started for this view, which
            // could otherwise replace the icon when it finished.
            Glide.with(userImage).clear(userImage);
            userImage.setImageResource(R.drawable.icon_newspaper);
        }
    }

    private void setupDate() {
        if (notificationData.type == NotificationData.NotificationDataType.notification) {
            // A notification's date comes from the first entry in its notifications list, so that
            // list is expected to hold at least one entry.
            notificationDate.setText(DateUtils.getRelativeTimeStamp(notificationData.notification.notifications.get(0).time.longValue()));
        } else if (notificationData.type == NotificationData.NotificationDataType.broadcast) {
            notificationDate.setText(DateUtils.getRelativeTimeStamp(notificationData.broadcast.time.longValue()));
        }
        notificationDate.setTypeface(settings.fonts.fontMedium);
        notificationDate.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }
}
