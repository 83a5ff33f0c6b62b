package com.dorvolia.src.adapters.liveBlog;

/**
 * Callbacks from a live blog story row.
 */
public interface StoryViewHolderInterface {
}
