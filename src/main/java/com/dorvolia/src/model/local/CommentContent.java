/*
 * Wraps one loaded comment with its author and links it into a reply tree: each node holds its
 * direct replies in a child list and points back to the comment it answers. The two directions are
 * set separately (the child list through getChildren or setChildren, the back-link through
 * setReplyingTo), so callers keep them consistent. The search, count and position checks all walk
 * or read these links, matching comments by their contentUUID strings. canLoadReplies compares how
 * many replies are loaded with the server's reply counts to decide whether more can be fetched.
 */
package com.dorvolia.src.model.local;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

// Simple container object used to keep track of loaded comments and possible replies
public class CommentContent{

    private CommentResponse comment;
    private UserResponse user;
    /**
     * The live list is returned by getChildren, so adding to that result changes this tree
     * directly.
     */
    private List<CommentContent> children = new ArrayList<CommentContent>();
    private CommentContent replyingTo;

    public boolean animated;

    private boolean isAuthor;
    private boolean isExpanded;
    private Integer level = 0;
    /**
     * Replies that could not be loaded; canLoadReplies subtracts them from the expected reply
     * count.
     */
    private Integer failedComments = 0;
    private Boolean isLoadingChildren = false;
    private boolean shouldShowFollowPrompt = false;

    public CommentContent(CommentResponse comment, UserResponse user, boolean isAuthor)
    {
        this.comment = comment;
        this.user = user;
        this.isAuthor = isAuthor;
    }

    public boolean isUserSubscribedTo() {
        // UUID.fromString throws IllegalArgumentException when the author's uuid string is not a
        // valid UUID.
        return DorvoLia.notificationsService.isSubscribedToUser(UUID.fromString(user.uuid));
    }

    public CommentContent find(UUID searchUUID)
    {
        // searchUUID.toString() yields lowercase hex, so a contentUUID stored in uppercase never
        // matches.
        if(comment.contentUUID.equals(searchUUID.toString()))
            return this;
        else
            for(CommentContent child : children) {
                // Depth-first, in child order: the first subtree that contains the UUID wins, and
                // the search is repeated in that child to return the node itself.
                if(child.find(searchUUID) != null)
                    return child.find(searchUUID);
            }

        return null;
    }

    /**
     * Returns this node on a match, otherwise the direct child whose subtree holds the target. For
     * A→B→C, A.findParent(C) and A.findParent(B) both return B.
     */
    public CommentContent findParent(UUID searchUUID)
    {
        if(comment.contentUUID.equals(searchUUID.toString()))
            return this;
        else
            for(CommentContent child : children) {
                if(child.find(searchUUID) != null)
                    return child;
            }

        return null;
    }

    public boolean canBePinned() {
        // Holds only for comments whose container is the thread itself; both UUIDs must be
        // non-null, because toString is called on each.
        return (comment.contentContainerUUID.toString().equals(comment.threadUUID.toString()));
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(50);
        print(buffer, "", "");
        return buffer.toString();
    }

    /**
     * prefix starts this node's line and childrenPrefix starts every line below it. For a root
     * with replies X (which has reply Z) and Y, the output is "root", "├── X", "│   └── Z", "└──
     * Y".
     */
    private void print(StringBuilder buffer, String prefix, String childrenPrefix) {
        buffer.append(prefix);
        buffer.append(comment.content);
        buffer.append('\n');
        for (Iterator<CommentContent> it = children.iterator(); it.hasNext();) {
            CommentContent next = it.next();
            if (it.hasNext()) {
                next.print(buffer, childrenPrefix + "├── ", childrenPrefix + "│   ");
            } else {
                next.print(buffer, childrenPrefix + "└── ", childrenPrefix + "    ");
            }
        }
    }

    /**
     * Counts every descendant but not this node: a root with two replies, one of which has a
     * reply, gives 3.
     */
    public int getNumberOfChildren()
    {
        int numberOfChildren = 0;

        for(CommentContent child : children)
            numberOfChildren += child.getNumberOfChildren() + 1;

        return numberOfChildren;
    }

    /**
     * The position checks below return false for a node with no parent and compare contentUUIDs
     * against the parent's child list.
     */
    public boolean isFirstChildren()
    {
        if(this.replyingTo == null) return false;
        if(this.replyingTo.children.size() == 0) return false;
        return this.replyingTo.children.get(0).comment.contentUUID.equals(comment.contentUUID);
    }

    public boolean isOnlyChildren()
    {
        if(this.replyingTo == null) return false;
        // Checks only the parent's list size, not whether this node is in that list.
        return this.replyingTo.children.size() == 1;
    }

    public boolean isLastChildren()
    {
        if(this.replyingTo == null) return false;
        if(this.replyingTo.children.size() == 0) return false;
        return this.replyingTo.children.get(this.replyingTo.children.size()-1).comment.contentUUID.equals(comment.contentUUID);
    }

    /**
     * Example: 5 direct replies, 1 banned, 1 failed, 2 loaded gives 2 < 3, so true; with 3 loaded
     * it is false. A deleted comment never loads replies.
     */
    public boolean canLoadReplies()
    {
        return comment.totalDirectReplies > 0
                && children.size() < comment.totalDirectReplies - failedComments - comment.totalBannedReplies
                && !(comment.state == CommentResponse.CommentState.deleted);
    }

    ///
    /// Getters
    ///

    public List<CommentContent> getChildren() {
        return children;
    }

    public CommentResponse getComment() {
        return comment;
    }

    public Integer getFailedComments() {
        return failedComments;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getLoadingChildren() {
        return isLoadingChildren;
    }

    public CommentContent getReplyingTo() {
        return replyingTo;
    }

    public UserResponse getUser() {
        return user;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean shouldShowFollowPrompt() {
        return shouldShowFollowPrompt;
    }

    ///
    /// Setters
    ///

    public void setChildren(List<CommentContent> children) {
        this.children = children;
    }

    public void setComment(CommentResponse comment) {
        this.comment = comment;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLoadingChildren(Boolean loadingChildren) {
        isLoadingChildren = loadingChildren;
    }

    public void setReplyingTo(CommentContent replyingTo) {
        this.replyingTo = replyingTo;
    }

    public void setShouldShowFollowPrompt(boolean shouldShowFollowPrompt) {
        this.shouldShowFollowPrompt = shouldShowFollowPrompt;
    }

    public void setUser(UserResponse user) {
        this.user = user;
    }
}
