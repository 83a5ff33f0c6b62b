/*
 * Callbacks through which a comment row hands user actions to its host: replying, voting, showing
 * options, opening a profile, following and loading replies. The vote and follow calls return a
 * boolean whose meaning is left to the implementation.
 */
package com.dorvolia.src.adapters.comments;

import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;

public interface CommentViewHolderInterface {
    void replyComment(CommentResponse comment);
    boolean likeComment(CommentResponse comment);
    boolean dislikeComment(CommentResponse comment);
    boolean unlikeComment(CommentResponse comment);
    boolean undislikeComment(CommentResponse comment);
    void showOptions(CommentContent commentContent);
    void openProfile(UserResponse user);
    boolean followUser(CommentContent commentContent);
    void loadReplies(CommentContent commentContent);
}
