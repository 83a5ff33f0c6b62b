/*
 * Shows a tree of comments as a flat RecyclerView list. The top-level nodes (comments, ads,
 * dividers and write-reply rows) are stored as given. getCommentList walks each comment's
 * descendants depth-first, so adapter positions index that flattened list, and getItemCount
 * computes the same length by counting descendants. Each bind looks up its node by position and
 * picks the holder type from the node type. The adapter also receives loaded comments through
 * CommentsLoadedInterface and swaps in the new list.
 */
package com.dorvolia.src.adapters.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.CommentsLoadedInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.CommentNode;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.bootstrap.BootstrapService;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommentsLoadedInterface {
    private VFSettings settings;
    private VFCustomUIInterface customUIInterface;
    private CommentContainerByIdResponse.CommentContainerSettings commentContainerSettings;
    private CommentViewHolderInterface commentInterface;
    /**
     * Holds top-level nodes only. Replies stay nested inside each comment's content and are
     * flattened on demand.
     */
    private List<CommentNode> commentNodes = new ArrayList<>();

    private Context context;

    private SessionManager sessionManager = SessionManager.getInstance();

    /**
     * These are the values returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder. Any node type not matched as comment, divider or write-reply maps to the
     * ad type.
     */
    static int VIEW_TYPE_COMMENT = 0;
    static int VIEW_TYPE_AD = 1;
    static int VIEW_TYPE_DIVIDER = 2;
    static int VIEW_TYPE_WRITE_REPLY = 3;

    public CommentsAdapter(Context context, List<CommentNode> commentNodes, VFSettings settings, VFCustomUIInterface customUIInterface, CommentContainerByIdResponse.CommentContainerSettings commentContainerSettings, CommentViewHolderInterface commentInterface) {
        this.context = context;
        this.commentNodes = commentNodes;
        this.settings = settings;
        this.customUIInterface = customUIInterface;
        this.commentContainerSettings = commentContainerSettings;
        this.commentInterface = commentInterface;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setCommentNodes (List<CommentNode> commentNodes) {
        this.commentNodes = commentNodes;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_COMMENT) {
            View view = inflater.inflate(R.layout.row_comment, parent, false);
            return new CommentViewHolder(view);
        } else if (viewType == VIEW_TYPE_DIVIDER) {
            View view = inflater.inflate(R.layout.row_divider, parent, false);
            return new DividerViewHolder(view);
        } else if (viewType == VIEW_TYPE_WRITE_REPLY) {
            View view = inflater.inflate(R.layout.row_write_reply, parent, false);
            return new WriteReplyViewHolder(view);
        } else {
            // Any view type other than the three above, including VIEW_TYPE_AD, gets the ad
            // container layout.
            View view = inflater.inflate(R.layout.row_ad_container, parent, false);
            return new AdViewHolder(view);
        }

    }

    /**
     * Stops a fade still running when the row leaves the window, so a recycled view does not carry
     * a half-finished animation into its next position.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_AD) {
            AdViewHolder viewHolder = (AdViewHolder)holder;
            viewHolder.setup(getAd(position), settings);
        } else if (holder.getItemViewType() == VIEW_TYPE_COMMENT) {
            CommentContent commentContent = getCommentList().get(position).commentContent;

            CommentViewHolder viewHolder = (CommentViewHolder)holder;

            UserResponse currentUser = sessionManager.getCurrentUser();

            // Dislikes are shown by default. Only once bootstrap settings exist does
            // enableDislikes decide: 1 shows them and any other value hides them.
            boolean showDislikes = true;
            if (BootstrapService.getInstance().getBootstrapResponse() != null && BootstrapService.getInstance().getBootstrapResponse().settings != null) {
                showDislikes = BootstrapService.getInstance().getBootstrapResponse().settings.enableDislikes == 1;
            }

            viewHolder.setup(context ,commentContent, customUIInterface, settings, commentContainerSettings, currentUser, showDislikes);
            viewHolder.setupCommentInterface(commentInterface);

            // The animated flag lives on the comment model, not the holder. Each comment fades in
            // only on its first bind, not again when scrolled back into view.
            if (!commentContent.animated) {
                setFadeAnimation(holder.itemView);
                commentContent.animated = true;
            }

        } else if (holder.getItemViewType() == VIEW_TYPE_DIVIDER) {
            DividerViewHolder viewHolder = (DividerViewHolder)holder;
            viewHolder.setup(context, settings);
        } else if (holder.getItemViewType() == VIEW_TYPE_WRITE_REPLY) {
            WriteReplyViewHolder viewHolder = (WriteReplyViewHolder)holder;

            UserResponse currentUser = sessionManager.getCurrentUser();

            int index = holder.getAdapterPosition();

            // The write-reply row carries a comment, which its holder passes to replyComment when
            // tapped.
            CommentContent commentContent = getCommentList().get(index).commentContent;
            viewHolder.setup(context, customUIInterface, settings, commentContent, currentUser);
            viewHolder.setupCommentInterface(commentInterface);
        }
    }

    /**
     * Fades the row from fully transparent to opaque over 800 ms.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(800);
        view.startAnimation(anim);
    }

    @Override
    public int getItemViewType(int position) {
        CommentNode commentNode = getCommentList().get(position);
        if (commentNode.commentNodeType == CommentNode.CommentNodeType.COMMENT) {
            return VIEW_TYPE_COMMENT;
        } else if (commentNode.commentNodeType == CommentNode.CommentNodeType.DIVIDER) {
            return VIEW_TYPE_DIVIDER;
        } else if (commentNode.commentNodeType == CommentNode.CommentNodeType.WRITE_REPLY) {
            return VIEW_TYPE_WRITE_REPLY;
        } else {
            return VIEW_TYPE_AD;
        }
    }

    /**
     * Counts without building the list: one row per ad, divider or write-reply node, and for a
     * comment one row plus every descendant. For example, a comment with replies A and B, where A
     * has one reply, counts 1 + (1 + 1) + (1 + 0) = 4. That matches the flattened order: parent,
     * A, A's reply, B.
     */
    @Override
    public int getItemCount() {
        int count = 0;

        for (CommentNode node : commentNodes) {
            if (node.commentNodeType == CommentNode.CommentNodeType.AD || node.commentNodeType == CommentNode.CommentNodeType.DIVIDER || node.commentNodeType == CommentNode.CommentNodeType.WRITE_REPLY) {
                count = count + 1;
            } else {
                count = count + 1 + getRowsInCommentContent(node.commentContent);
            }
        }

        return count;
    }

    private ViewGroup getAd(int position) {
        return getCommentList().get(position).commentAd;
    }

    /**
     * Returns a fresh list on every call, so each bind and view-type lookup walks the whole tree.
     * The order is a top-level node followed by all its descendants depth-first, then the next
     * top-level node. Nested replies get new CommentNode wrappers so each becomes its own row.
     */
    private List<CommentNode> getCommentList() {
        List<CommentNode> items = new ArrayList<>();
        for (CommentNode node : commentNodes) {
            items.add(node);
            if (node.commentNodeType == CommentNode.CommentNodeType.COMMENT && node.commentContent != null) {
                for (CommentContent commentContent : node.commentContent.getChildren()) {
                    addItemsToArray(commentContent, items);
                }
            }
        }
        return items;
    }

    private void addItemsToArray (CommentContent commentContent, List<CommentNode> currentItems) {
        currentItems.add(new CommentNode(commentContent));
        for (CommentContent child : commentContent.getChildren()) {
            addItemsToArray(child, currentItems);
        }
    }

    /**
     * Counts all descendants recursively, not just direct children. A comment with no children
     * gives 0.
     */
    int getRowsInCommentContent (CommentContent commentContent) {
        int rows = 0;
        for (CommentContent child : commentContent.getChildren()) {
            rows = rows + 1;
            rows = rows + getRowsInCommentContent(child);
        }

        return rows;
    }

    /**
     * Replaces the whole list with the loaded nodes. The loading-state, count and failure
     * callbacks below do nothing here.
     */
    @Override
    public void commentsLoaded(List<CommentNode> commentNodes) {
        setCommentNodes(commentNodes);
    }

    @Override
    public void commentsLoadingMore(boolean isLoading) {
    }

    @Override
    public void commentCountLoaded(int count, boolean success) {
    }

    @Override
    public void commentsFailedToLoad() {
    }

    /**
     * Stores the new settings without notifying, so they reach only rows bound after this call.
     */
    public void setCommentContainerSettings(CommentContainerByIdResponse.CommentContainerSettings commentContainerSettings) {
        this.commentContainerSettings = commentContainerSettings;
    }
}
