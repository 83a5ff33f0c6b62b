/*
 * Binds a user's comments into rows. Each row shows the comment text with its relative date and,
 * below it, the title, summary and optional image of the article it belongs to. The list and
 * settings come in at construction and are read on every bind, and the row count is simply the
 * list size. Comments awaiting moderation stay in the list, but their rows are collapsed unless
 * the profile is the user's own.
 */
package com.dorvolia.src.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.utils.DateUtils;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.List;

/**
 * A user's comments on the profile, each under the article it was written on.
 */
public class UserCommentAdapter extends RecyclerView.Adapter<UserCommentAdapter.UserCommentViewHolder> {

    /**
     * Used as the Glide request owner for article images.
     */
    private Activity activity;
    /**
     * Held by reference; each position maps straight to one entry, whose comment is read on every
     * bind.
     */
    private List<CommentContent> commentContents;
    /**
     * Supplies the fonts, theme colors and separator styling for every row.
     */
    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    /**
     * On the user's own profile comments awaiting moderation are shown too.
     */
    private boolean ownProfile;

    public UserCommentAdapter(Activity activity, List<CommentContent> commentContents, VFSettings settings, VFCustomUIInterface customUIInterface, boolean ownProfile) {
        this.activity = activity;
        this.commentContents = commentContents;
        this.settings = settings;
        this.customUIInterface = customUIInterface;
        this.ownProfile = ownProfile;
    }

    @NonNull
    @Override
    public UserCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_usercomment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserCommentViewHolder holder, int position) {
        CommentResponse comment = commentContents.get(position).getComment();
        // A held comment is hidden only on someone else's profile; e.g. state awaiting_moderation
        // with ownProfile false gives hidden true.
        boolean hidden = comment.state == CommentResponse.CommentState.awaiting_moderation && !ownProfile;
        // The row keeps its position and its place in the count and is only collapsed with GONE.
        // Recycled rows must be set back to VISIBLE here.
        holder.itemView.setVisibility(hidden ? View.GONE : View.VISIBLE);

        holder.content.setText(comment.content);
        holder.content.setTypeface(settings.fonts.fontRegular);
        holder.content.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        // A null creation date clears the text so a recycled row does not keep an older comment's
        // date.
        holder.date.setText(comment.dateCreated != null ? DateUtils.getRelativeTimeStamp(comment.dateCreated) : "");
        holder.date.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
        holder.separator.applySettings(settings);

        // Metadata may be missing; then the title and summary are blanked rather than left over
        // from a previous bind.
        CommentResponse.CommentMetadata metadata = comment.metadata;
        holder.original.setText(metadata != null ? metadata.originTitle : "");
        holder.original.setTypeface(settings.fonts.fontMedium);
        holder.original.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        holder.desc.setText(metadata != null && metadata.originSummary != null ? metadata.originSummary : "");
        holder.desc.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
        // The image area is shown only for a non-null, non-empty URL; otherwise the whole holder
        // is collapsed.
        if (metadata != null && metadata.originImageUrl != null && !metadata.originImageUrl.isEmpty()) {
            holder.imageHolder.setVisibility(View.VISIBLE);
            // Glide is scoped to the activity and loads the URL as a bitmap into the row's image
            // view.
            Glide.with(activity).asBitmap().load(metadata.originImageUrl).into(holder.image);
        } else {
            holder.imageHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return commentContents.size();
    }

    /**
     * Caches the row's child views once at inflation so binding does no lookups.
     */
    static class UserCommentViewHolder extends RecyclerView.ViewHolder {
        final VFTextView content, date, desc, original;
        final VFImageView image;
        final View imageHolder;
        final VFSeparatorView separator;

        UserCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.row_usercomment_content);
            date = itemView.findViewById(R.id.row_usercomment_date);
            desc = itemView.findViewById(R.id.row_usercomment_desc);
            original = itemView.findViewById(R.id.row_usercomment_original);
            image = itemView.findViewById(R.id.row_usercomment_image);
            imageHolder = itemView.findViewById(R.id.row_usercomment_image_holder);
            separator = itemView.findViewById(R.id.row_usercomment_separator);
        }
    }
}
