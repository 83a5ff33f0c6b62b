package com.dorvolia.src.model.local;

import android.view.ViewGroup;

import java.util.UUID;

/**
 * One row of the comment list: a comment, a divider, the inline reply prompt or an ad.
 */
public class CommentNode {

    public CommentNodeType commentNodeType;
    public CommentContent commentContent;
    public ViewGroup commentAd;
    public UUID uuid = UUID.randomUUID();

    public CommentNode(CommentContent commentContent) {
        this.commentNodeType = CommentNodeType.COMMENT;
        this.commentContent = commentContent;
    }

    public CommentNode(CommentNodeType commentNodeType) {
        this.commentNodeType = commentNodeType;
    }

    /**
     * A WRITE_REPLY node keeps the comment it answers as its commentContent.
     */
    public CommentNode(CommentNodeType commentNodeType, CommentContent parent) {
        this.commentNodeType = commentNodeType;
        this.commentContent = parent;
    }

    public CommentNode(ViewGroup commentAd) {
        this.commentNodeType = CommentNodeType.AD;
        this.commentAd = commentAd;
    }

    public enum CommentNodeType {
        COMMENT,
        DIVIDER,
        WRITE_REPLY,
        AD
    }
}
