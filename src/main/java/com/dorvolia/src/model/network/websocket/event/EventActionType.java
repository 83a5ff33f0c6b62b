/*
 * Eighteen event action constants, several in do and undo pairs such as liked and unliked.
 */
package com.dorvolia.src.model.network.websocket.event;

public enum EventActionType {
    created,
    updated,
    visible,
    spammed,
    disabled,
    flagged,
    flags_cleared,
    deleted,
    liked,
    unliked,
    disliked,
    undisliked,
    started_typing,
    picked,
    unpicked,
    pinned,
    unpinned,
    notified
}
