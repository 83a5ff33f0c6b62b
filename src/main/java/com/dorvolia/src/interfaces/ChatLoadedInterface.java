/*
 * Callbacks telling a listener, per chat section, that chats arrived, that loading more started or
 * stopped, and that a new chat was posted.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.LiveChatSection;

import java.util.List;

public interface ChatLoadedInterface {
    void chatsLoaded(LiveChatSection section, List<ChatContent> chatContents, boolean reset);

    void chatsLoadingMore(LiveChatSection section, boolean loadingMore);

    void newChatPosted();
}
