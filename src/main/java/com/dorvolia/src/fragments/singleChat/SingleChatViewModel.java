/*
 * Holds the chat message and container data for the single chat sheet and sends its like, unlike,
 * dislike, undislike and flag requests through the shared live chat service. Each action method
 * follows the same path. When the session is logged in, it parses the chat's container and content
 * UUID strings and sends the request with empty callbacks, then returns true. Otherwise it asks
 * the login interface to start login and returns false. The result therefore means only that a
 * request was sent, not that it succeeded.
 */
package com.dorvolia.src.fragments.singleChat;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.liveChat.LiveChatService;

import java.util.UUID;

public class SingleChatViewModel extends AndroidViewModel {

    private Application application;
    private SavedStateHandle savedState;

    /**
     * Read from the static DorvoLia field when the view model is built, so it holds whatever
     * service was set at that moment.
     */
    private LiveChatService liveChatService = DorvoLia.liveChatService;
    private SessionManager sessionManager = SessionManager.getInstance();

    /**
     * The public fields are read directly by SingleChatFragment and passed on to the reply dialog.
     */
    public ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings;
    public ChatContent chatContent;

    private String containerId;
    public VFArticleMetadata articleMetadata;
    public VFLoginInterface loginInterface;
    public VFSettings settings;

    public SingleChatViewModel(Application application, SavedStateHandle savedState, ChatContent chatContent,
                               ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings,
                               String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(application);
        this.application = application;
        this.savedState = savedState;

        this.chatContainerSettings = chatContainerSettings;
        this.containerId = containerId;
        this.articleMetadata = articleMetadata;
        this.chatContent = chatContent;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    public boolean likeChat() {
        if (sessionManager.isLoggedIn()) {
            // UUID.fromString throws IllegalArgumentException on a malformed string, so both UUID
            // strings must be in standard form. Both callbacks do nothing, so neither success nor
            // failure is reported to the caller or to chatContent.
            liveChatService.likeChat(UUID.fromString(chatContent.getChat().contentContainerUUID), UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.LikeChatCallback() {
                @Override
                public void onSuccess(Void response) {

                }

                @Override
                public void onError(NetworkError error) {

                }
            });

            return true;
        } else {
            // When the user is not logged in, no request is sent and the caller gets false.
            loginInterface.startLogin();
        }

        return false;
    }

    public boolean unlikeChat() {
        if (sessionManager.isLoggedIn()) {
            liveChatService.unlikeChat(UUID.fromString(chatContent.getChat().contentContainerUUID), UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.UnlikeChatCallback() {
                @Override
                public void onSuccess(Void response) {

                }

                @Override
                public void onError(NetworkError error) {

                }
            });

            return true;
        } else {
            loginInterface.startLogin();
        }

        return false;
    }

    public boolean dislikeChat() {
        if (sessionManager.isLoggedIn()) {
            liveChatService.dislikeChat(UUID.fromString(chatContent.getChat().contentContainerUUID), UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.DislikeChatCallback() {
                @Override
                public void onSuccess(Void response) {

                }

                @Override
                public void onError(NetworkError error) {

                }
            });

            return true;
        } else {
            loginInterface.startLogin();
        }

        return false;
    }

    public boolean undislikeChat() {
        if (sessionManager.isLoggedIn()) {
            liveChatService.undislikeChat(UUID.fromString(chatContent.getChat().contentContainerUUID), UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.UndislikeChatCallback() {
                @Override
                public void onSuccess(Void response) {

                }

                @Override
                public void onError(NetworkError error) {

                }
            });

            return true;
        } else {
            loginInterface.startLogin();
        }

        return false;
    }

    /**
     * SingleChatFragment uses a true result to show the flagged notice at once, before the server
     * has answered.
     */
    public boolean flagChat() {
        if (sessionManager.isLoggedIn()) {
            liveChatService.flagChat(UUID.fromString(chatContent.getChat().contentContainerUUID), UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.FlagChatCallback() {
                @Override
                public void onSuccess(Void response) {

                }

                @Override
                public void onError(NetworkError error) {

                }
            });

            return true;
        } else {
            loginInterface.startLogin();
        }

        return false;
    }

    private enum SavedInstanceKeys {
        chatContent,
        containerId,
        chatContainerSettings,
        articleMetadata,
        settings
    }

}
