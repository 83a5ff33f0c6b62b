package com.dorvolia.src.model.local;

import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.livechat.ChatResponse;

// Simple container object used to keep track of loaded chat messages and the message they reply to
public class ChatContent{

    private ChatResponse chat;
    private UserResponse user;
    private ChatContent replyingTo;

    /**
     * Left null until setHidden is called, so isHidden can return null rather than false; unboxing
     * the result straight into a boolean would throw.
     */
    private Boolean hidden;

    public ChatContent(ChatResponse chat, UserResponse user, ChatContent replyingTo)
    {
        this.chat = chat;
        this.user = user;
        this.replyingTo = replyingTo;
    }

    ///
    /// Getters
    ///

    public ChatResponse getChat() {
        return chat;
    }

    public ChatContent getReplyingTo() {
        return replyingTo;
    }

    public UserResponse getUser() {
        return user;
    }

    public Boolean isHidden() {
        return hidden;
    }

    ///
    /// Setters
    ///

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
}
