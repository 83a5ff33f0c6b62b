/*
 * Request for the comment editor to create, reply or edit, with an optional content UUID that the
 * one-argument constructor leaves null.
 */
package com.dorvolia.src.model.local;

import java.io.Serializable;
import java.util.UUID;

public class VFNewCommentAction implements Serializable {

    public VFNewCommentActionType type;
    public UUID content;

    public VFNewCommentAction(VFNewCommentActionType type) {
        this.type = type;
    }

    public VFNewCommentAction(VFNewCommentActionType type, UUID content) {
        this.type = type;
        this.content = content;
    }

    public enum VFNewCommentActionType {
        create,
        reply,
        edit
    }
}
