/*
 * Names the two live chat lists: the main chat list and the moderation list.
 */
package com.dorvolia.src.model.local;

public enum LiveChatSection {
    chatList,
    moderation
}
