package com.dorvolia.src.adapters.liveBlog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.StoryContent;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.view.UserAvatarView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

public class StoryViewHolder extends RecyclerView.ViewHolder {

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

        // Child views are looked up once per holder and reused each time the holder is rebound to
        // another story.
        storyHolder = itemView.findViewById(R.id.row_story_holder);
        separatorView = itemView.findViewById(R.id.row_story_separator);
        webView = itemView.findViewById(R.id.row_story_webview);
        contentTextView = itemView.findViewById(R.id.row_story_content);
        userNameTextView = itemView.findViewById(R.id.row_story_user);
        userAvatarView = itemView.findViewById(R.id.row_user_avatar);
        userImage = itemView.findViewById(R.id.row_user_image);
    }

    /**
     * This only stores the values for the current story; no view is touched here. The adapter
     * calls it on every bind, so each field always reflects the latest row.
     */
    public void setup(Context context, StoryContent storyContent, VFCustomUIInterface customUIInterface, VFSettings vfSettings) {
        this.context = context;
        this.storyContent = storyContent;
        this.customUIInterface = customUIInterface;
        this.settings = vfSettings;
    }

    /**
     * The adapter sets the listener in a separate call right after setup on each bind.
     */
    public void setupStoryInterface(StoryViewHolderInterface storyInterface) {
        this.storyInterface = storyInterface;
    }
}
