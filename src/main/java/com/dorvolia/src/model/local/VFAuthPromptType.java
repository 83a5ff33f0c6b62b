/*
 * Values that VFActionData holds in its authPromptType field.
 */
package com.dorvolia.src.model.local;

public enum VFAuthPromptType {
    dislike,
    like,
    standaloneBellPressed,
    bellPressed,
    header,
    postContent,
    followConversation,
    followUser,
    muteUser
}
