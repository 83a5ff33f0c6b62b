/*
 * Sort orders for a comment list: newest or oldest first, most liked, or most replies.
 */
package com.dorvolia.src.model.local;

public enum VFSortType {
    newest,
    oldest,
    mostLiked,
    mostReplies
}
