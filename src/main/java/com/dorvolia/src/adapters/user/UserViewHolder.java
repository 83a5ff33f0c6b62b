/*
 * Binds one row of a user list to either a user or a followed topic, showing a name, a picture or
 * avatar, an action line, a topic badge and an unfollow button. The constructor looks up the child
 * views; setup() stores the list type, date, user or topic, the hook and the settings, then runs
 * one helper per view. Which views show depends on the list type: only subscription lists show the
 * follow button, and only topics get a badge. Taps on that button go to the public userInterface
 * field, which the owner must assign before the row is tapped.
 */
package com.dorvolia.src.adapters.user;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.notifications.topics.Topic;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFFollowView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

public class UserViewHolder extends RecyclerView.ViewHolder{
    
    /**
     * Decides which action text and whether the follow button is shown.
     */
    private UserAdapter.UserListType userListType;
    /**
     * A value of 0 means there is no date to display; setupActionDate falls back to empty text in
     * that case.
     */
    private long actionDate;
    private UserResponse user;
    private Topic topic;
    private Context context;
    private VFSettings settings;
    /**
     * Public so the owner can set it; the follow button's click handler calls it without a null
     * check.
     */
    public UserViewHolderInterface userInterface;
    private VFCustomUIInterface customUIInterface;

    VFSeparatorView separatorView;
    VFImageView userImage;
    UserAvatarView userAvatar;
    VFTextView userName;
    VFTextView userAction;
    VFTextView userBadge;
    RelativeLayout userBadgeHolder;
    VFFollowView followView;
    
    public UserViewHolder(View itemView) {
        super(itemView);
    
        separatorView = itemView.findViewById(R.id.row_user_separator);
        userImage = itemView.findViewById(R.id.row_user_image);
        userAvatar = itemView.findViewById(R.id.row_user_avatar);
        userName = itemView.findViewById(R.id.row_user_user);
        userAction = itemView.findViewById(R.id.row_user_action);
        userBadge = itemView.findViewById(R.id.row_user_badge);
        userBadgeHolder = itemView.findViewById(R.id.row_user_badge_holder);
        followView = itemView.findViewById(R.id.row_user_follow);
    }

    /**
     * Callers pass a user, a topic or both; the name and image prefer the user, while the unfollow
     * tap prefers the topic.
     */
    public void setup(Context context,
                      UserAdapter.UserListType userListType, long actionDate, UserResponse user,
                      Topic topic, final VFCustomUIInterface customUIInterface, final VFSettings settings) {
        this.context = context;
        this.userListType = userListType;
        this.actionDate = actionDate;
        this.user = user;
        this.topic = topic;
        this.customUIInterface = customUIInterface;
        this.settings = settings;

        setupName();
        setupSeparator();
        setupImage();
        setupFollowView();
        setupActionDate();
        setupBadge();
    }

    private void setupFollowView() {
        // Resets the loading state left by an earlier tap on a recycled row before the button is
        // shown again.
        followView.setLoading(false);
        followView.applySettings(settings);
        followView.setLoadingColor(settings.colors.colorPrimary);
        followView.setVisibility(userListType == UserAdapter.UserListType.subscriptions ?
                View.VISIBLE : View.GONE);
        followView.setFollowButtonActive(true);

        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading at once; the row stays in loading until it is bound again, which
                // resets the state.
                followView.setLoading(true);

                // When both are set, the topic takes priority here, the reverse of the order used
                // for the name and image.
                if (topic != null) {
                    userInterface.unfollowTopic(topic);
                }
                else if (user != null) {
                    userInterface.unfollowUser(user);
                }
            }
        });
    }

    private void setupSeparator() {
        separatorView.applySettings(settings);
    }
    
    private void setupActionDate() {
        // The subscriptions and subscribers branches produce the same text; for example,
        // "followed" plus a relative timestamp for the stored date, or empty text when the date is
        // 0.
        if (userListType == UserAdapter.UserListType.subscriptions && actionDate != 0){

            String date = DateUtils.getRelativeTimeStamp(actionDate);
            userAction.setText(TranslationsService.getInstance().getLocalizedString(StringKey.followed) + " " + date);
            
        } else if (userListType == UserAdapter.UserListType.subscribers && actionDate != 0){
    
            String date = DateUtils.getRelativeTimeStamp(actionDate);
            userAction.setText(TranslationsService.getInstance().getLocalizedString(StringKey.followed) + " " + date);
            
        } else if (userListType == UserAdapter.UserListType.mute){
            // The mute list shows the label only and never uses the date.
            userAction.setText(TranslationsService.getInstance().getLocalizedString(StringKey.mutes) + " ");
        } else {
            userAction.setText("");
        }

        userAction.setTypeface(settings.fonts.fontMedium);
        userAction.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }
    
    private void setupImage() {
        // If neither a user nor a topic is set, the image and avatar keep whatever state they had
        // before.
        if (user != null) {
            if (user.picLarge != null) {
                if (context != null) {
                    // Without a context the load is skipped, but the image view is still shown.
                    Glide.with(context).asBitmap().load(user.picLarge).circleCrop().into(userImage);
                }
                userImage.setVisibility(View.VISIBLE);
                userAvatar.setVisibility(View.GONE);
            } else {
                userImage.setVisibility(View.GONE);
                userAvatar.setVisibility(View.VISIBLE);
                // The avatar is sized at 25dp, converted to pixels for the current screen density.
                userAvatar.setupForUser(user, AndroidUtils.convertDpToPixel(25,context));
                userAvatar.applySettings(settings);
            }
        } else if (topic != null) {
            // Clears any earlier user picture load before a local icon is set, so the remote image
            // cannot replace it later.
            Glide.with(userImage).clear(userImage);
            userImage.setVisibility(View.VISIBLE);
            userAvatar.setVisibility(View.GONE);
            if (topic.topicType == Topic.TopicType.author){
                userImage.setImageResource(R.drawable.icon_topic);
            } else {
                userImage.setImageResource(R.drawable.icon_topic);
            }
        }
    }

    private void setupBadge() {
        // A topic type other than the three checked leaves the badge text unchanged, though the
        // holder is still shown.
        if (topic != null) {
            userBadgeHolder.setVisibility(View.VISIBLE);
            if (topic.topicType == Topic.TopicType.topic){
                userBadge.setText(TranslationsService.getInstance().getLocalizedString(StringKey.topic));
            } else if (topic.topicType == Topic.TopicType.author){
                userBadge.setText(TranslationsService.getInstance().getLocalizedString(StringKey.author));
            } else if (topic.topicType == Topic.TopicType.area){
                userBadge.setText(TranslationsService.getInstance().getLocalizedString(StringKey.area));
            }
            userBadge.setTypeface(settings.fonts.fontRegular);
        } else {
            userBadgeHolder.setVisibility(View.GONE);
        }
    }

    private void setupName() {
        // The user's name wins over the topic name; with neither set, the text is left as it was.
        if (user != null) {
            userName.setText(user.name);
        } else if (topic != null) {
            userName.setText(topic.topicName);
        }
        userName.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        userName.setTypeface(settings.fonts.fontMedium);
    }



}
