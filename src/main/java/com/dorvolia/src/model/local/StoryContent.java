/*
 * Pairs a story response with a user response so that the two travel together as one object.
 */
package com.dorvolia.src.model.local;

import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.liveblog.StoryResponse;

public class StoryContent {

    public StoryResponse story;
    public UserResponse user;

    public StoryContent(StoryResponse story, UserResponse user) {
        this.story = story;
        this.user = user;
    }
}
