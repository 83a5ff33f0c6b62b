/*
 * Holds what is needed to reply to one chat message, checks the draft and sends it. The factory
 * hands in the chat being answered, the container settings, the article metadata and the
 * callbacks. isChatValid measures the trimmed text against the container's length limit through
 * getRemainingCharacters. sendMessage posts the trimmed text as a reply under the chat's container
 * and content UUIDs through the app-wide live chat service, and reports back through one callback
 * whose argument is null on success and the error message on failure.
 */
package com.dorvolia.src.fragments.chatReply;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.fragments.livechat.LiveChatViewModel;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.liveChat.LiveChatService;

import java.util.UUID;

public class ChatReplyViewModel extends AndroidViewModel {
    /**
     * Read from the app-wide static field when the model is created, so a later change to that
     * field does not reach this instance.
     */
    private LiveChatService liveChatService = DorvoLia.liveChatService;
    public SessionManager sessionManager = SessionManager.getInstance();

    private Application application;
    private SavedStateHandle savedState;

    private String containerId;
    private VFArticleMetadata articleMetadata;
    /**
     * May be null, in which case the default limit of 1000 characters applies.
     */
    private ChatContainerByIdResponse.ChatContainerSettings containerSettings;
    public ChatContent chatContent;
    public VFLoginInterface loginInterface;
    public VFSettings settings;

    public ChatReplyViewModel(Application application, SavedStateHandle savedState, ChatContent chatContent, ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings, String containerId, VFArticleMetadata metadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(application);

        this.application = application;
        this.containerId = containerId;
        this.savedState = savedState;
        this.articleMetadata = metadata;
        this.chatContent = chatContent;
        this.loginInterface = loginInterface;
        this.containerSettings = chatContainerSettings;
        this.settings = settings;
    }

    private enum SavedInstanceKeys {
        containerId,
        articleMetadata,
        chatContent,
        containerSettings,
        settings
    }

    /**
     * Trimming first rejects text that is only whitespace; with a limit of 1000, 1000 characters
     * after trimming leave 0 remaining and pass, while 1001 leave -1 and fail.
     */
    public boolean isChatValid(String chatContent) {
        String cleanChat = chatContent.trim();
        if (cleanChat.isEmpty()) {
            return false;
        }

        int remainingCharacters = this.getRemainingCharacters(cleanChat);

        return remainingCharacters >= 0;
    }

    /**
     * A negative result means the text is over the limit, for example a limit of 500 and "  hello
     * " (5 characters once trimmed) gives 495.
     */
    int getRemainingCharacters(String chatContent) {
        int maxContentLenght = 1000;
        if (containerSettings != null) {
            // When settings are present their value replaces the default as it stands, so a limit
            // of 0 makes every non-empty text invalid.
            maxContentLenght = this.containerSettings.maximum_content_length;
        }

        return maxContentLenght - chatContent.trim().length();
    }

    public void sendMessage(String message, LiveChatViewModel.SendChatInterface sendChatInterface) {
        // UUID.fromString throws IllegalArgumentException if either stored id is not a well-formed
        // UUID, before any request is made; the message is trimmed again here, so callers may pass
        // the raw input.
        liveChatService.replyChat(
                UUID.fromString(chatContent.getChat().contentContainerUUID),
                UUID.fromString(chatContent.getChat().contentUUID),
                articleMetadata,
                message.trim(),
                new LiveChatService.ReplyChatCallback() {
                    @Override
                    public void onSuccess(Void result) {
                        // A null message is the success signal for the caller.
                        sendChatInterface.onChatSent(null);
                    }

                    @Override
                    public void onError(NetworkError error) {
                        // Only the error's message text reaches the caller, not the NetworkError
                        // itself.
                        sendChatInterface.onChatSent(error.message);
                    }
                });
    }
}
