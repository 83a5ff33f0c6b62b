/*
 * Asks a listener to scroll the given chat section to its bottom, with or without animation.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.model.local.LiveChatSection;

public interface ChatScrollingInterface {
    void scrollToBottom(LiveChatSection section, boolean animated);
}
