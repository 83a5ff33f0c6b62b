package com.dorvolia.src.adapters.liveBlog;

import com.dorvolia.src.model.network.authentication.UserResponse;

/**
 * Callbacks from a live blog story row.
 */
public interface StoryViewHolderInterface {
    void openProfile(UserResponse user);
}
