/*
 * Kinds of action passed to VFActionsInterface.onNewAction, from button presses to posted comments
 * and replies.
 */
package com.dorvolia.src.model.local;

public enum VFActionType {
    seeMoreCommentsPressed,
    writeNewCommentPressed,
    closeNewCommentPressed,
    openProfilePressed,
    notificationPressed,
    closeProfilePressed,
    trendingArticlePressed,
    authPressed,
    commentPosted,
    replyPosted
}
