/*
 * Callbacks a user row invokes when its follow button is tapped, for either a topic or a user.
 */
package com.dorvolia.src.adapters.user;

import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.notifications.topics.Topic;

public interface UserViewHolderInterface {

    void unfollowTopic(Topic topic);
    void unfollowUser(UserResponse user);

}
