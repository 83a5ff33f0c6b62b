/*
 * Drives a live chat widget. It loads a chat container, pages through its chats and, for
 * moderators or admins, its flagged chats, and keeps both lists current from websocket events.
 * Each page is fetched through LiveChatService, and every chat's author is resolved through
 * UsersService; for replies the parent chat and its author are resolved too. The chats are then
 * added to chatContents or moderationChatContents, which are sorted newest first and handed to the
 * fragment callbacks as reversed copies, oldest first. Websocket events go through fetchChat and
 * processNewChat, which edit those same lists in place and publish them again. The class also
 * forwards profile actions and login requests to the host, sends chat commands, and saves unsent
 * text for each container.
 */
package com.dorvolia.src.fragments.livechat;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.ChatLoadedInterface;
import com.dorvolia.src.interfaces.ChatScrollingInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.LiveChatSection;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFOpenProfileAction;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.livechat.chatContainer.ChatContainerResponse;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.dorvolia.src.model.network.livechat.fetchChats.ChatListResponse;
import com.dorvolia.src.model.network.websocket.event.EventActionType;
import com.dorvolia.src.model.network.websocket.event.EventResponse;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.liveChat.LiveChatService;
import com.dorvolia.src.services.network.VFWebSocket;
import com.dorvolia.src.services.persistence.PersistenceService;
import com.dorvolia.src.services.users.UsersService;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Receives websocket chat events through onNewEvent. All list state is held here and shared
 * between page loads, event handling and the local delete and hide actions.
 */
public class LiveChatViewModel extends AndroidViewModel implements VFWebSocket.WebSocketInterface {
    /**
     * The service references are read from the static fields on DorvoLia once, when the view model
     * is built.
     */
    private LiveChatService liveChatService = DorvoLia.liveChatService;
    private UsersService usersService = DorvoLia.usersService;
    private AnalyticsService analyticsService = DorvoLia.analyticsService;
    private PersistenceService persistenceService = DorvoLia.persistenceService;

    // Communication with the fragments
    public ChatLoadingInterface chatLoadingInterface;
    public ChatSectionDelegate chatSectionDelegate;
    public VFCustomUIInterface customUIInterface;
    public VFActionsInterface actionCallbacks;
    public VFLoginInterface loginInterface;
    public ChatConnectionInterface chatConnectionInterface;
    /**
     * The third argument of chatsLoaded is true after a page load, a local delete or a hide
     * change. It is false after websocket updates and after an empty page.
     */
    public ChatLoadedInterface chatsLoadedInterface;
    public ChatScrollingInterface chatsScrollingInterface;

    /**
     * Holds the chats with flags for the moderation section. processNewChat appends to it without
     * sorting, and updateChats re-sorts it only on a moderation page load.
     */
    public List<ChatContent> moderationChatContents = new ArrayList<>();
    /**
     * Kept newest first: updateChats sorts it that way and new event chats are inserted at index
     * 0. The UI only ever receives a reversed copy of it.
     */
    public List<ChatContent> chatContents = new ArrayList<>();
    public SessionManager sessionManager = SessionManager.getInstance();
    private LiveChatSection currentChatSection = LiveChatSection.chatList;
    /**
     * Each section has a pair of flags: isLoading marks the first page (startingFrom null) and
     * isLoadingMore marks a later page. While either flag is set, new requests for that section
     * return at once. hasMore is cleared only by an empty page.
     */
    private boolean hasMoreModerationChats = true;
    private boolean isLoadingModerationChats = false;
    public boolean isLoadingMoreModerationChats = false;
    private boolean hasMoreChats = true;
    private boolean isLoadingChats = false;
    public boolean isLoadingMoreChats = false;
    /**
     * Page size, used both for the container request and for every page request in both sections.
     */
    private int limit = 10;
    private VFWebSocket webSocket;
    /**
     * Stays null until fetchChatContainer succeeds. Every chat request and reply check compares
     * against or sends this value.
     */
    private UUID chatContainerUUID;
    public VFSettings settings;
    private String containerId;
    public VFArticleMetadata articleMetadata;
    private UUID subscriptionUUID;
    private SavedStateHandle savedState;
    /**
     * Stays null until the container loads. Until then getRemainingCharacters falls back to a
     * 1000-character limit.
     */
    public ChatContainerByIdResponse.ChatContainerSettings containerSettings;

    /**
     * The websocket is created before fetchChatContainer runs because the container's success
     * callback calls startChatSubscription on it. The receivers are registered in the constructor
     * so that onCleared can always unregister them.
     */
    public LiveChatViewModel(Application application, SavedStateHandle savedState, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(application);
        this.containerId = containerId;
        this.savedState = savedState;
        this.articleMetadata = articleMetadata;
        this.loginInterface = loginInterface;
        this.settings = settings;

        // Setup Websocket
        try {
            webSocket = new VFWebSocket();
            webSocket.setWebSocketInterface(this);
        } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException e) {
            // If building the socket throws one of these checked exceptions, the trace is printed
            // and webSocket stays null. onCleared checks for that case before closing.
            e.printStackTrace();
        }

        // Paired with removeWidget in onCleared, under the same name, so the widget is counted
        // while this view model lives.
        analyticsService.addWidget("vf-livechat");

        fetchChatContainer();
        setupSubscriptions();
    }

    /**
     * Undoes the constructor in turn: it removes the analytics widget, closes the socket if one
     * was built, and unregisters both receivers.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        analyticsService.removeWidget("vf-livechat");
        if (webSocket != null) webSocket.close();
        LocalBroadcastManager.getInstance(DorvoLia.context).unregisterReceiver(connectionStateReceiver);
        LocalBroadcastManager.getInstance(DorvoLia.context).unregisterReceiver(authStateReceiver);
    }

    /**
     * Both receivers listen for the same "USER_AUTH_CHANGE" action, so each such broadcast reaches
     * both the connection callback and the auth callback.
     */
    private void setupSubscriptions() {
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(connectionStateReceiver, new IntentFilter("USER_AUTH_CHANGE"));
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(authStateReceiver, new IntentFilter("USER_AUTH_CHANGE"));
    }

    /**
     * On success it stores the container UUID and settings, starts the websocket subscription for
     * that UUID, and then loads the first page of chats (startingFrom null). It loads the first
     * moderation page only when the current user may moderate.
     */
    public void fetchChatContainer() {
        liveChatService.getChatContainer(containerId, limit, new LiveChatService.ChatContainerCallback() {
            @Override
            public void onSuccess(ChatContainerResponse chatContainerResponse) {
                chatContainerUUID = UUID.fromString(chatContainerResponse.contentContainerUUID);
                containerSettings = chatContainerResponse.container.settings;
                subscriptionUUID = webSocket.startChatSubscription(chatContainerUUID);
                fetchChats(null);
                if (canUserModerate()) {
                    fetchModerationChats(null);
                }
            }

            @Override
            public void onError(NetworkError error) {

            }
        });
    }

    /**
     * Returns false when no one is signed in, and true only for a user whose isModOrAdmin check
     * passes.
     */
    public boolean canUserModerate() {
        UserResponse currentUser = sessionManager.getCurrentUser();

        if (currentUser == null) {
            return false;
        }

        if (!currentUser.isModOrAdmin()) {
            return false;
        }

        return true;
    }

    /**
     * The list is sorted newest first, so its last entry is the oldest loaded chat, and that
     * chat's contentUUID is the cursor for the next page. An empty list sends no request.
     */
    public void loadMoreChats() {
        if (chatContents.size() > 0) {
            fetchChats(chatContents.get(chatContents.size() - 1).getChat().contentUUID);
        }
    }

    /**
     * A null startingFrom means the first page and drives chatContainerLoading; a cursor means a
     * later page and drives chatsLoadingMore for the moderation section. The loading flag stays
     * set until updateChats, an empty page or an error clears it.
     */
    public void fetchModerationChats(String startingFrom) {
        if (isLoadingModerationChats || isLoadingMoreModerationChats) {
            return;
        }

        // chatContainerCanLoadMore takes no section, so this false is shared by both sections in
        // the UI.
        if (!hasMoreModerationChats) {
            chatLoadingInterface.chatContainerCanLoadMore(false);
            return;
        }

        if (startingFrom == null) {
            isLoadingModerationChats = true;
            chatLoadingInterface.chatContainerLoading(isLoadingModerationChats);
        } else {
            isLoadingMoreModerationChats = true;
            chatsLoadedInterface.chatsLoadingMore(LiveChatSection.moderation, isLoadingMoreModerationChats);
        }

        liveChatService.fetchModerationChats(chatContainerUUID, limit, startingFrom, new LiveChatService.FetchChatsCallback() {
            @Override
            public void onSuccess(ChatListResponse chatListResponse) {
                if (chatListResponse != null) {
                    // An empty page marks the section as exhausted, ends the matching loading
                    // state, and publishes the current list unchanged as a reversed copy.
                    if (chatListResponse.contents.size() == 0) {
                        hasMoreModerationChats = false;
                        chatLoadingInterface.chatContainerCanLoadMore(false);

                        if (startingFrom == null) {
                            isLoadingModerationChats = false;
                            chatLoadingInterface.chatContainerLoading(isLoadingModerationChats);
                        } else {
                            isLoadingMoreModerationChats = false;
                            chatsLoadedInterface.chatsLoadingMore(LiveChatSection.moderation, isLoadingMoreModerationChats);
                        }

                        chatsLoadedInterface.chatsLoaded(LiveChatSection.moderation, reverseList(moderationChatContents), false);
                    } else {
                        // The response's moreAvailable value goes on to updateChats, which passes
                        // it to the UI. It never sets hasMoreModerationChats.
                        fetchUsersForChats(LiveChatSection.moderation, chatListResponse.contents, chatListResponse.moreAvailable, (startingFrom != null) ? true : false);
                    }
                }
            }

            @Override
            public void onError(NetworkError error) {
                if (startingFrom == null) {
                    isLoadingModerationChats = false;
                    chatLoadingInterface.chatContainerLoading(isLoadingModerationChats);
                } else {
                    isLoadingMoreModerationChats = false;
                    chatsLoadedInterface.chatsLoadingMore(LiveChatSection.moderation, isLoadingMoreModerationChats);
                }
            }
        });
    }

    /**
     * Mirrors fetchModerationChats for the main chat list and uses its own pair of flags, so pages
     * for the two sections can load at the same time.
     */
    public void fetchChats(String startingFrom) {
        if (isLoadingChats || isLoadingMoreChats) {
            return;
        }

        if (!hasMoreChats) {
            chatLoadingInterface.chatContainerCanLoadMore(false);
            return;
        }

        if (startingFrom == null) {
            isLoadingChats = true;
            chatLoadingInterface.chatContainerLoading(isLoadingChats);
        } else {
            isLoadingMoreChats = true;
            chatsLoadedInterface.chatsLoadingMore(LiveChatSection.chatList, isLoadingMoreChats);
        }

        liveChatService.fetchChats(chatContainerUUID, limit, startingFrom, new LiveChatService.FetchChatsCallback() {
            @Override
            public void onSuccess(ChatListResponse chatListResponse) {
                // Unlike the moderation path, this reads chatListResponse.contents without
                // checking the response for null first.
                if (chatListResponse.contents.size() == 0) {
                    hasMoreChats = false;
                    chatLoadingInterface.chatContainerCanLoadMore(false);

                    if (startingFrom == null) {
                        isLoadingChats = false;
                        chatLoadingInterface.chatContainerLoading(isLoadingChats);
                    } else {
                        isLoadingMoreChats = false;
                        chatsLoadedInterface.chatsLoadingMore(LiveChatSection.chatList, isLoadingMoreChats);
                    }

                    chatsLoadedInterface.chatsLoaded(LiveChatSection.chatList, reverseList(chatContents), false);
                } else {
                    // For example, a call with a cursor gives isPagination true, so updateChats
                    // will clear isLoadingMoreChats and leave the scroll position alone.
                    fetchUsersForChats(LiveChatSection.chatList, chatListResponse.contents, chatListResponse.moreAvailable, (startingFrom != null) ? true : false);
                }
            }

            @Override
            public void onError(NetworkError error) {
                if (startingFrom == null) {
                    isLoadingChats = false;
                    chatLoadingInterface.chatContainerLoading(isLoadingChats);
                } else {
                    isLoadingMoreChats = false;
                    chatsLoadedInterface.chatsLoadingMore(LiveChatSection.chatList, isLoadingMoreChats);
                }
            }
        });
    }

    /**
     * The user lookup gets the actor UUIDs in page order, and the callback reads userResponses by
     * the same index. This assumes the two lists line up one to one, with null for any user that
     * could not be found.
     */
    private void fetchUsersForChats(LiveChatSection section, List<ChatResponse> chatResponses, boolean moreAvailable, boolean isPagination) {
        List<UUID> uuids = new ArrayList<>();
        for (int i = 0; i < chatResponses.size(); i++) {
            uuids.add(UUID.fromString(chatResponses.get(i).actorUUID));
        }

        // Completion is detected by counting this page's chats as they are added, so chats
        // arriving from events do not affect it.
        final int[] addedChatCount = {0};

        // The counter is a one-element array because the callbacks below are anonymous classes,
        // which can only capture effectively final locals. The array reference stays final while
        // its single slot is incremented.
        usersService.getUsersInfo(uuids, new UsersService.UsersInfoCallback() {
            @Override
            public void onSuccess(List<UserResponse> userResponses) {
                // Only chats with a resolved author are expected. For a page of 4 chats where one
                // author is null, expectedChatCount is 3.
                int resolvedCount = 0;
                for (int i = 0; i < chatResponses.size(); i++) {
                    if (userResponses.get(i) != null) {
                        resolvedCount++;
                    }
                }
                final int expectedChatCount = resolvedCount;
                // When no author resolves, no chat will ever raise the counter, so the page is
                // finished here to end the loading state.
                if (expectedChatCount == 0) {
                    updateChats(section, moreAvailable, isPagination);
                }

                for (int i = 0; i < chatResponses.size(); i++) {
                    UserResponse currentUser = userResponses.get(i);
                    ChatResponse chatResponse = chatResponses.get(i);

                    // A null user skips that chat, and it is not counted toward the page's
                    // completion.
                    if (currentUser != null) {

                        // A root chat's parent is the container itself, so any other parent marks
                        // a reply. The two values are compared as strings.
                        if (!chatResponse.parentUUID.toString().equals(chatContainerUUID.toString())) {
                            // is reply
                            liveChatService.fetchSingleChat(chatContainerUUID, UUID.fromString(chatResponse.parentUUID), new LiveChatService.SingleChatCallback() {
                                @Override
                                public void onSuccess(ChatResponse replyChatResponse) {
                                    // A parent that is gone answers without a body. The reply is
                                    // left out and the page does not reach updateChats.
                                    if (replyChatResponse == null) return;

                                    usersService.getUserInfo(UUID.fromString(replyChatResponse.actorUUID), new UsersService.UserInfoCallback() {
                                        @Override
                                        public void onSuccess(UserResponse replyUserResponse) {
                                            // The parent is built with a null reply of its own, so
                                            // a reply nests only one level deep.
                                            ChatContent replyChatContent = new ChatContent(replyChatResponse, replyUserResponse, null);
                                            ChatContent newChatContent = new ChatContent(chatResponse, currentUser, replyChatContent);

                                            // Replies are appended after two further network
                                            // calls, so they can land after the root chats of the
                                            // same page. The sort in updateChats fixes the final
                                            // order.
                                            if (section == LiveChatSection.chatList) {
                                                chatContents.add(newChatContent);
                                            } else if (section == LiveChatSection.moderation) {
                                                moderationChatContents.add(newChatContent);
                                            }

                                            // Sort the chats if we have fetched data for all
                                            if (++addedChatCount[0] == expectedChatCount) {
                                                updateChats(section, moreAvailable, isPagination);
                                            }
                                        }

                                        @Override
                                        public void onError(NetworkError error) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(NetworkError error) {

                                }
                            });
                        } else {
                            // is a root chat
                            ChatContent newChatContent = new ChatContent(chatResponse, currentUser, null);

                            // Root chats are added synchronously, in page order, inside the loop.
                            if (section == LiveChatSection.chatList) {
                                chatContents.add(newChatContent);
                            } else if (section == LiveChatSection.moderation) {
                                moderationChatContents.add(newChatContent);
                            }

                            // Sort the chats if we have fetched data for all
                            if (++addedChatCount[0] == expectedChatCount) {
                                updateChats(section, moreAvailable, isPagination);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(NetworkError error) {

            }
        });
    }
    
    /**
     * A created event always goes ahead. Any other event is dropped unless a chat with the same
     * contentUUID is already in chatContents; the moderation list is not checked.
     */
    private void fetchChat(ChatResponse chatResponse, EventActionType eventActionType, String actorUUID) {
        // If not a new chat, check we already have this chat
        if (eventActionType != EventActionType.created) {
            boolean hasChat = false;

            for (ChatContent chatContent : chatContents) {
                if (chatContent.getChat().contentUUID.equals(chatResponse.contentUUID)) {
                    hasChat = true;
                }
            }

            if (!hasChat) {
                // We don't have this chat at all so stop
                return;
            }
        }

        usersService.getUserInfo(UUID.fromString(chatResponse.actorUUID), new UsersService.UserInfoCallback() {
            @Override
            public void onSuccess(UserResponse userResponse) {
                // fromOwnUser is true only when the event's actor UUID equals the signed-in user's
                // UUID. A null actor gives false.
                if (!chatResponse.parentUUID.toString().equals(chatContainerUUID.toString())) {
                    // is reply
                    findReplyForChat(eventActionType == EventActionType.created, (actorUUID != null && (actorUUID.equals(sessionManager.getUserUUID()))) ? true : false, chatResponse, userResponse);
                } else {
                    // is root chat
                    ChatContent chatContent = new ChatContent(chatResponse, userResponse, null);
                    // Only root chats are hidden on a flagged event here; a flagged reply goes
                    // through findReplyForChat without setHidden.
                    if (eventActionType == EventActionType.flagged) {
                        chatContent.setHidden(true);
                        processNewChat(eventActionType == EventActionType.created, (actorUUID != null && (actorUUID.equals(sessionManager.getUserUUID()))) ? true : false, chatContent);
                    } else {
                        processNewChat(eventActionType == EventActionType.created, (actorUUID != null && (actorUUID.equals(sessionManager.getUserUUID()))) ? true : false, chatContent);
                    }
                }
            }

            @Override
            public void onError(NetworkError error) {

            }
        });
    }

    /**
     * Fetches the reply's parent chat and that chat's author, wraps the parent as the reply
     * content, and passes the result to processNewChat. An error at either step drops the event.
     */
    private void findReplyForChat(boolean isNewChat, boolean fromOwnUser, ChatResponse originalChatResponse, UserResponse originalUserResponse) {
        liveChatService.fetchSingleChat(chatContainerUUID, UUID.fromString(originalChatResponse.parentUUID), new LiveChatService.SingleChatCallback() {
            @Override
            public void onSuccess(ChatResponse chatResponse) {
                // A parent that is gone answers without a body: the reply is left out.
                if (chatResponse == null) return;

                usersService.getUserInfo(UUID.fromString(chatResponse.actorUUID), new UsersService.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        ChatContent replyChatContent = new ChatContent(chatResponse, userResponse, null);
                        ChatContent newChatContent = new ChatContent(originalChatResponse, originalUserResponse, replyChatContent);

                        processNewChat(isNewChat, fromOwnUser, newChatContent);
                    }

                    @Override
                    public void onError(NetworkError error) {

                    }
                });
            }

            @Override
            public void onError(NetworkError error) {

            }
        });
    }

    /**
     * New chats go to index 0, which keeps the newest-first order without a re-sort. For an
     * existing chat, every entry with the same contentUUID is replaced.
     */
    private void processNewChat(boolean isNewChat, boolean fromOwnUser, ChatContent newChatContent) {
        if (isNewChat) {
            // New Chat so add it onto the list
            chatContents.add(0, newChatContent);
        } else {
            // Existing chat so find it in the list
            for (int i = 0; i < chatContents.size(); i++) {
                if (chatContents.get(i).getChat().contentUUID.equals(newChatContent.getChat().contentUUID)) {
                    chatContents.set(i, newChatContent);
                }
            }
        }

        // Moderation
        if (newChatContent.getChat().totalFlags > 0) {
            // This is actually flagged, so add it to the moderation feed if it isn't
            boolean inModeration = false;
            // A chat with any flag count above zero either replaces its entry in the moderation
            // list or is appended to the end of it.
            for (int i = 0; i < moderationChatContents.size(); i++) {
                if (moderationChatContents.get(i).getChat().contentUUID.equals(newChatContent.getChat().contentUUID)) {
                    moderationChatContents.set(i, newChatContent);
                    inModeration = true;
                }
            }
            if (!inModeration) {
                moderationChatContents.add(newChatContent);
            }
        } else {
            // This chat is not flagged so make sure it isn't in the moderation feed
            for (int i = 0; i < moderationChatContents.size(); i++) {
                if (moderationChatContents.get(i).getChat().contentUUID.equals(newChatContent.getChat().contentUUID)) {
                    moderationChatContents.remove(i);
                }
            }
        }

        // This runs after the flag check, so a disabled chat leaves the moderation list even when
        // it still has flags.
        if (newChatContent.getChat().state == ChatResponse.ChatState.disabled) {
            // Disabled chats are removed from the moderation feed
            for (int i = 0; i < moderationChatContents.size(); i++) {
                if (moderationChatContents.get(i).getChat().contentUUID.equals(newChatContent.getChat().contentUUID)) {
                    moderationChatContents.remove(i);
                }
            }
        }

        // Both sections are published after every event because one event can change the chat list
        // and the moderation list together.
        chatsLoadedInterface.chatsLoaded(LiveChatSection.moderation, reverseList(moderationChatContents), false);
        chatsLoadedInterface.chatsLoaded(LiveChatSection.chatList, reverseList(chatContents), false);

        // Only created events move the view. The poster's own chat scrolls the list to the bottom,
        // where the newest chat sits in the reversed copy; anyone else's chat shows the new-chats
        // button.
        if (isNewChat) {
            if (fromOwnUser) {
                // User created this so scroll down
                chatsScrollingInterface.scrollToBottom(LiveChatSection.chatList, true);
            } else {
                // New chat so lets show the 'new chats button'
                chatsLoadedInterface.newChatPosted();
            }
        }
    }

    /**
     * This ends the section's loading state, re-sorts its list newest first by dateCreated, and
     * publishes the section with true. Only the given section's list is sorted here.
     */
    private void updateChats(LiveChatSection section, boolean moreAvailable, boolean isPagination) {
        // The isPagination flag chooses which flag to clear, matching how fetchChats or
        // fetchModerationChats set it: the first page clears isLoading*, and later pages clear
        // isLoadingMore* and call chatsLoadingMore.
        if (!isPagination) {
            if (section == LiveChatSection.moderation) {
                isLoadingModerationChats = false;
            } else {
                isLoadingChats = false;
            }
            chatLoadingInterface.chatContainerLoading(false);
        } else {
            if (section == LiveChatSection.moderation) {
                isLoadingMoreModerationChats = false;
            } else {
                isLoadingMoreChats = false;
            }
            chatsLoadedInterface.chatsLoadingMore(section, false);
        }


        // Order the section's chats by date so the newest are on top
        Collections.sort((section == LiveChatSection.chatList) ? chatContents : moderationChatContents, new Comparator<ChatContent>() {
            // The arguments are compared in reverse order (c2 against c1), so the sort is
            // descending. For example, a chat created later sorts ahead of an earlier one.
            public int compare(ChatContent c1, ChatContent c2) {
                return c2.getChat().dateCreated.compareTo(c1.getChat().dateCreated);
            }
        });

        // The server's moreAvailable flag from this page decides whether the UI still offers to
        // load more.
        chatLoadingInterface.chatContainerCanLoadMore(moreAvailable);

        // The reversed copy puts the oldest chat first and the newest last, which is why a first
        // load scrolls to the bottom.
        chatsLoadedInterface.chatsLoaded(section, reverseList((section == LiveChatSection.chatList) ? chatContents : moderationChatContents), true);

        // User just loaded so scroll to the bottom of the list
        if (!isPagination) {
            // Paged loads keep the current position because older chats are added above the rows
            // already shown.
            chatsScrollingInterface.scrollToBottom(section, true);
        }
    }

    // Returns a copy of the list in reverse order
    private List reverseList(List list) {
        // For example, [c, b, a] becomes [a, b, c]. The UI gets a new list, so later changes to
        // the view model's list do not reorder what was handed over, although the ChatContent
        // items are shared.
        List reversedList = new ArrayList();
        for (int i = list.size()-1; i >= 0; i--) {
            reversedList.add(list.get(i));
        }
        return reversedList;
    }

    /**
     * Turns the event payload into a ChatResponse and sends it down by action. Any action not
     * matched below is ignored.
     */
    @Override
    public void onNewEvent(EventResponse eventResponse) {
        ChatResponse chatResponse = eventResponse.event.payload.toChatResponse();

        if (eventResponse.event.action == EventActionType.created) {
            fetchChat(chatResponse, eventResponse.event.action, eventResponse.event.actorUUID);
        } else if (eventResponse.event.action == EventActionType.liked || eventResponse.event.action == EventActionType.unliked || eventResponse.event.action == EventActionType.disliked || eventResponse.event.action == EventActionType.undisliked) {
            // Reaction changes are only written into actions when the signed-in user made them, so
            // actions reflect the user's own reactions.
            if (eventResponse.event.actorUUID.equals(sessionManager.getUserUUID())) {
                if (eventResponse.event.action == EventActionType.liked) {
                    chatResponse.actions.add(ChatResponse.ChatAction.like);
                } else if (eventResponse.event.action == EventActionType.unliked) {
                    chatResponse.actions.remove(ChatResponse.ChatAction.like);
                } else if (eventResponse.event.action == EventActionType.disliked) {
                    chatResponse.actions.add(ChatResponse.ChatAction.dislike);
                } else if (eventResponse.event.action == EventActionType.undisliked) {
                    chatResponse.actions.remove(ChatResponse.ChatAction.dislike);
                }
            }
            fetchChat(chatResponse, eventResponse.event.action, eventResponse.event.actorUUID);
        } else if (eventResponse.event.action == EventActionType.disabled || eventResponse.event.action == EventActionType.visible) {
            fetchChat(chatResponse, eventResponse.event.action, eventResponse.event.actorUUID);
        } else if (eventResponse.event.action == EventActionType.deleted) {
            // A delete is applied straight to chatContents without a user lookup, and only the
            // chat list section is published again.
            deleteChatFromLocal(chatResponse);
            chatsLoadedInterface.chatsLoaded(LiveChatSection.chatList, reverseList(chatContents), false);
        } else if (eventResponse.event.action == EventActionType.flagged || eventResponse.event.action == EventActionType.flags_cleared) {
            // The user's own flag is recorded the same way as reactions, by adding or removing
            // ChatAction.flag before the chat is refreshed.
            if (eventResponse.event.actorUUID.equals(sessionManager.getUserUUID())) {
                if (eventResponse.event.action == EventActionType.flagged) {
                    chatResponse.actions.add(ChatResponse.ChatAction.flag);
                } else {
                    chatResponse.actions.remove(ChatResponse.ChatAction.flag);
                }
            }
            fetchChat(chatResponse, eventResponse.event.action, eventResponse.event.actorUUID);
        }
    }

    public void cleanUp() {
    }

    /**
     * Does nothing when the host has set no action callback. Otherwise it reports an
     * openProfilePressed action carrying the given user's UUID.
     */
    public void openProfile(UserResponse user) {
        if (actionCallbacks == null) {
            return;
        }

        VFActionData actionData = new VFActionData();
        VFOpenProfileAction openProfileAction = new VFOpenProfileAction(UUID.fromString(user.uuid));
        actionData.setOpenProfileAction(openProfileAction);
        actionCallbacks.onNewAction(VFActionType.openProfilePressed, actionData);
    }

    /**
     * For a signed-in user it reports an open-profile action for that user's own UUID. Otherwise
     * it starts the host's login flow instead.
     */
    public void userProfileClicked() {
        if (sessionManager.isLoggedIn()) {
            if (actionCallbacks == null) {
                return;
            }

            UUID uuid = UUID.fromString(sessionManager.getUserUUID());

            if (uuid != null) {
                // Alert the hosting app of the profile selection
                VFActionData actionData = new VFActionData();
                VFOpenProfileAction openProfileAction = new VFOpenProfileAction(uuid);
                actionData.setOpenProfileAction(openProfileAction);
                actionCallbacks.onNewAction(VFActionType.openProfilePressed, actionData);
            }
        } else {
            loginInterface.startLogin();
        }
    }

    /**
     * Rejects text that is empty after trimming, and accepts text exactly at the limit. With a
     * limit of 1000, 1000 characters leaves 0 and is valid, while 1001 leaves -1 and is rejected.
     */
    public boolean isChatValid(String message) {
        String trimmed = message.trim();

        if (trimmed.isEmpty()) {
            return false;
        }

        return getRemainingCharacters(trimmed) >= 0;
    }

    /**
     * The text is trimmed before it is sent. Nothing is added to chatContents here; the list only
     * changes when a created event or a page load brings the chat in.
     */
    public void sendMessage(String chatContent, SendChatInterface sendChatInterface) {
        liveChatService.newChat(chatContainerUUID, articleMetadata, chatContent.trim(), new LiveChatService.CreateChatCallback() {
            @Override
            public void onSuccess(Void response) {
                sendChatInterface.onChatSent(null);
            }

            @Override
            public void onError(NetworkError error) {
                sendChatInterface.onChatSent(error.message);
            }
        });
    }

    /**
     * The return value only says whether a request was sent: true when signed in, false after
     * starting login. The result of the request is not reported back, and the list changes only
     * through later events.
     */
    public boolean disableChat(ChatContent chatContent) {
        if (sessionManager.isLoggedIn()) {
            liveChatService.disableChat(chatContainerUUID, UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.DisableChatCallback() {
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
            return false;
        }
    }

    /**
     * Same return rule as disableChat, but on success the chat is also removed locally and the
     * chat list is published with true.
     */
    public boolean deleteChat(ChatContent chatContentToDelete) {
        if (sessionManager.isLoggedIn()) {
            liveChatService.deleteChat(chatContainerUUID, UUID.fromString(chatContentToDelete.getChat().contentUUID), new LiveChatService.DeleteChatCallback() {
                @Override
                public void onSuccess(Void response) {
                    deleteChatFromLocal(chatContentToDelete.getChat());

                    chatsLoadedInterface.chatsLoaded(LiveChatSection.chatList, reverseList(chatContents), true);
                }

                @Override
                public void onError(NetworkError error) {

                }
            });
            return true;
        } else {
            loginInterface.startLogin();
            return false;
        }
    }

    /**
     * Matches entries by contentUUID and skips null entries. Only chatContents is changed, never
     * the moderation list.
     */
    private void deleteChatFromLocal(ChatResponse chatResponse) {
        for (int i = 0; i < chatContents.size(); i++) {
            ChatContent chat = chatContents.get(i);
            if (chat != null && chat.getChat().contentUUID.equals(chatResponse.contentUUID)) {
                chatContents.remove(i);
            }
        }
    }

    /**
     * Same pattern as disableChat: it returns true once a request is sent, the outcome is ignored,
     * and a signed-out user is sent to login.
     */
    public boolean enableChat(ChatContent chatContent) {
        if (sessionManager.isLoggedIn()) {
            liveChatService.enableChat(chatContainerUUID, UUID.fromString(chatContent.getChat().contentUUID), new LiveChatService.EnableChatCallback() {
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
            return false;
        }
    }

    /**
     * The text is trimmed before counting. A negative result means the text is over the limit. For
     * example, "  hi  " against the default limit of 1000 gives 998.
     */
    int getRemainingCharacters(String text) {
        String trimmedText = text.trim();
        int maxCharacters = 1000;

        if (containerSettings != null) {
            maxCharacters = containerSettings.maximum_content_length;
        }

        return maxCharacters - trimmedText.length();
    }

    /**
     * onChatSent receives null on success, or the error's message on failure.
     */
    public interface SendChatInterface {
        void onChatSent(String errorMessage);
    }

    /**
     * Changes only the local ChatContent with no network call, then publishes the chat list again
     * with true.
     */
    public void setChatHidden(ChatContent chatContent, Boolean hidden) {
        chatContent.setHidden(hidden);

        chatsLoadedInterface.chatsLoaded(LiveChatSection.chatList, reverseList(chatContents), true);
    }

    /**
     * Same pattern as disableChat: it returns true once a request is sent, the outcome is ignored,
     * and a signed-out user is sent to login.
     */
    public boolean unflagChat(ChatContent chat) {
        if (sessionManager.isLoggedIn()) {
            liveChatService.unflagChat(chatContainerUUID, UUID.fromString(chat.getChat().contentUUID), new LiveChatService.UnflagChatCallback() {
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
            return false;
        }
    }

    /**
     * These callbacks carry no section, so the chat list and the moderation list share one loading
     * indicator and one load-more state.
     */
    public interface ChatLoadingInterface {
        void chatContainerCanLoadMore(boolean canLoadMore);
        void chatContainerLoading(boolean isLoading);
    }

    public interface ChatSectionDelegate {
        void chatSectionSelected(LiveChatSection chatSection);
    }

    /**
     * Stores the section and notifies the delegate only when one has been set.
     */
    public void setCurrentChatSection(LiveChatSection chatSection) {
        currentChatSection = chatSection;
        if (chatSectionDelegate != null) {
            chatSectionDelegate.chatSectionSelected(chatSection);
        }
    }

    public LiveChatSection getCurrentChatSection() {
        return currentChatSection;
    }

    public interface ChatConnectionInterface {
        void chatConnectionStatus(boolean isConnected);
    }

    /**
     * Reads the "STATUS" boolean extra and defaults to true when the extra is missing. The
     * callback is only called when one has been set.
     */
    private BroadcastReceiver connectionStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (chatConnectionInterface != null) {
                chatConnectionInterface.chatConnectionStatus(intent.getBooleanExtra("STATUS", true));
            }
        }
    };

    /**
     * Forwards every USER_AUTH_CHANGE broadcast to authStateInterface without reading anything
     * from the intent.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            authStateInterface.authStateChanged();
        }
    };

    public AuthStateInterface authStateInterface;

    /**
     * Saves the unsent text under this view model's containerId, so each container keeps its own
     * draft.
     */
    public void logResumeTyping(String inputText) {
        persistenceService.logLiveChatUnfinishedContent(inputText, containerId);
    }

    /**
     * Returns the saved draft once and then overwrites it with an empty string. A second call
     * therefore returns "" from storage rather than the old text.
     */
    public String getResumeTyping() {
        if (persistenceService.getUnfinishedContentLiveChat(containerId) != null) {
            String unfinishedContent = persistenceService.getUnfinishedContentLiveChat(containerId);
            persistenceService.logLiveChatUnfinishedContent("", containerId);
            return unfinishedContent;
        } else {
            return "";
        }
    }

    private enum SavedInstanceKeys {
        containerId,
        articleMetadata,
        settings
    }
}
