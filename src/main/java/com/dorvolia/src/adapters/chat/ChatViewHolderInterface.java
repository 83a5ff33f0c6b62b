/*
 * Callback asking the host to open a given user's profile.
 */
package com.dorvolia.src.adapters.chat;

import com.dorvolia.src.model.network.authentication.UserResponse;

public interface ChatViewHolderInterface {
    void openProfile(UserResponse user);
}
