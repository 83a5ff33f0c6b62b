/*
 * Binds one story row: the story text, the author's picture or initials avatar, the author's name
 * and a separator, all styled from the shared settings. The adapter calls setup and then
 * setupStoryInterface on every bind. setup stores the row's story, context, hook and settings in
 * fields, and the private helpers and click listeners read those fields, so a recycled holder is
 * fully rewritten for its new story.
 */
package com.dorvolia.src.adapters.liveBlog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.StoryContent;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

public class StoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * These state fields are filled by setup and setupStoryInterface, not by the constructor, so
     * they stay null until the first bind.
     */
    private Context context;
    private StoryContent storyContent;
    private RelativeLayout storyHolder;
    private VFSeparatorView separatorView;
    private WebView webView;
    private VFTextView contentTextView, userNameTextView;
    private UserAvatarView userAvatarView;
    private VFImageView userImage;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;
    private StoryViewHolderInterface storyInterface;

    public StoryViewHolder(@NonNull View itemView) {
        super(itemView);

        // Each child view is looked up once per holder, and later binds only change its contents.
        storyHolder = itemView.findViewById(R.id.row_story_holder);
        separatorView = itemView.findViewById(R.id.row_story_separator);
        webView = itemView.findViewById(R.id.row_story_webview);
        contentTextView = itemView.findViewById(R.id.row_story_content);
        userNameTextView = itemView.findViewById(R.id.row_story_user);
        userAvatarView = itemView.findViewById(R.id.row_user_avatar);
        userImage = itemView.findViewById(R.id.row_user_image);
    }

    /**
     * Stores the values for the current story and binds its content and author into the row. The
     * adapter calls it on every bind, so each field always reflects the latest row.
     */
    public void setup(Context context, StoryContent storyContent, VFCustomUIInterface customUIInterface, VFSettings vfSettings) {
        this.context = context;
        this.storyContent = storyContent;
        this.customUIInterface = customUIInterface;
        this.settings = vfSettings;

        setupContent();
        setupUser();
        separatorView.applySettings(settings);
        // A story carries no page of its own to show, so the web view stays hidden.
        webView.setVisibility(View.GONE);
    }

    private void setupContent() {
        contentTextView.setText(storyContent.story.content);
        // Text, color and font defaults are set first so that the optional customization hook,
        // which runs last, can override any of them.
        contentTextView.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        contentTextView.setTypeface(settings.fonts.fontLight);

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellCommentText, contentTextView);
        }
    }

    /**
     * The author's large picture when there is one, else the initials avatar; either one and the
     * name open the author's profile.
     */
    private void setupUser() {
        if (storyContent.user.picLarge != null) {
            userImage.setVisibility(View.VISIBLE);
            userAvatarView.setVisibility(View.GONE);
            // Clearing the bitmap before the load keeps a recycled row from showing the previous
            // author's picture while Glide fetches the new one.
            userImage.setImageBitmap(null);
            if (context != null) {
                Glide.with(context).asBitmap().load(storyContent.user.picLarge).circleCrop().into(userImage);
            }
        } else {
            userImage.setVisibility(View.GONE);
            userAvatarView.setVisibility(View.VISIBLE);
            // The avatar is sized to 25 dp, converted to pixels for the current screen density.
            userAvatarView.setupForUser(storyContent.user, AndroidUtils.convertDpToPixel(25, context));
            userAvatarView.applySettings(settings);
        }

        // The lambda reads storyInterface when tapped, not when it is built, so the interface that
        // setupStoryInterface stores after setup is the one that receives the tap.
        View.OnClickListener openProfile = v -> storyInterface.openProfile(storyContent.user);
        userAvatarView.setOnClickListener(openProfile);
        userImage.setOnClickListener(openProfile);
        userNameTextView.setOnClickListener(openProfile);

        userNameTextView.setText(storyContent.user.name);
        userNameTextView.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        userNameTextView.setTypeface(settings.fonts.fontMedium);

        if (customUIInterface != null) {
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.commentCellUserText, userNameTextView);
        }
    }

    /**
     * The adapter calls this right after setup on every bind.
     */
    public void setupStoryInterface(StoryViewHolderInterface storyInterface) {
        this.storyInterface = storyInterface;
    }
}
