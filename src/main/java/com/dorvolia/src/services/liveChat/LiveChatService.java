/*
 * Wraps the live-chat REST API in asynchronous calls for single chat messages, chat lists and chat
 * containers. Each public method builds a fresh LiveChatApiService from the shared
 * LiveChatRestClient and passes the upper-cased site UUID as the first argument. It converts UUIDs
 * to strings, queues the call with enqueue and returns at once. Results reach the caller only
 * through the operation's own two-method callback interface. Transport failures are turned into a
 * NetworkError holding the throwable's localized message. No state is kept between calls apart
 * from the singleton instance, so the methods can be called in any order.
 */
package com.dorvolia.src.services.liveChat;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.livechat.chatContainer.ChatContainerResponse;
import com.dorvolia.src.model.network.livechat.createChat.CreateChatMetadata;
import com.dorvolia.src.model.network.livechat.createChat.CreateChatRequest;
import com.dorvolia.src.model.network.livechat.createChatContainer.CreateChatContainerRequest;
import com.dorvolia.src.model.network.livechat.createChatContainer.CreateChatContainerResponse;
import com.dorvolia.src.model.network.livechat.fetchChats.ChatListResponse;
import com.dorvolia.src.model.network.livechat.replyChat.ReplyChatMetadata;
import com.dorvolia.src.model.network.livechat.replyChat.ReplyChatRequest;
import com.dorvolia.src.model.network.livechat.updateChatContainerSettings.UpdateChatContainerSettings;
import com.dorvolia.src.model.network.livechat.updateChatContainerSettings.UpdateChatContainerSettingsRequest;
import com.dorvolia.src.services.network.clients.LiveChatRestClient;
import com.dorvolia.src.services.network.services.LiveChatApiService;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers reach this through getInstance() rather than creating it, and each method passes its
 * outcome back through a callback instead of a return value.
 */
public class LiveChatService {

    /**
     * Lazily created holder for the single shared service; it stays null until the first
     * getInstance() call.
     */
    private static LiveChatService instance;

    /**
     * Returns the same object on every call once it exists, creating it on the first call.
     */
    public static LiveChatService getInstance(){
        // The null check means only the first call constructs the object; every later call reuses
        // it.
        if(instance == null)
            instance = new LiveChatService();
        return instance;
    }

    /**
     * For a Void call the response carries no body value, so onSuccess gets null and only signals
     * that the call completed.
     */
    public interface DeleteChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Deleting needs both the container and the chat UUID; they are sent as strings from
     * UUID.toString(), which gives lower-case hex, while the site UUID is upper-cased.
     */
    public void deleteChat(UUID containerUUID, UUID chatUUID, DeleteChatCallback callback){
        // A new service proxy is created on each call rather than cached, so nothing is shared
        // between concurrent requests beyond the rest client itself.
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // The site UUID comes from DorvoLia.siteUUID and is upper-cased on each call; a null
        // siteUUID would throw here, before any request is queued.
        Call<Void> call = service.deleteChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        // enqueue runs the request in the background, so deleteChat returns before the server
        // answers and the callback fires later.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any non-2xx status is reported as an error carrying the HTTP status message, for
                // example a 404 arrives as a NetworkError built from its reason phrase.
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            // onFailure covers cases where no HTTP response was received at all, such as a lost
            // connection or a timeout.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // getLocalizedMessage may return null, in which case the NetworkError is built
                // with a null message.
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Same shape as the other Void callbacks, onSuccess receives null and only marks completion.
     */
    public interface UnflagChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Sends the unflag request for one chat in a container, following the same path as deleteChat.
     */
    public void unflagChat(UUID containerUUID, UUID chatUUID, UnflagChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.unflagChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }


    public interface FlagChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Sends the flag request for one chat, identified by container UUID and chat UUID, with the
     * same request path as unflagChat.
     */
    public void flagChat(UUID containerUUID, UUID chatUUID, FlagChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.flagChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }


    public interface EnableChatCallback {
        void onSuccess(Void response);
        void onError(NetworkError error);
    }

    /**
     * Sends the enable request for one chat; the result is reported through EnableChatCallback.
     */
    public void enableChat(UUID containerUUID, UUID chatUUID, EnableChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.enableChat(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface DisableChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Sends the disable request for one chat, built the same way as enableChat.
     */
    public void disableChat(UUID containerUUID, UUID chatUUID, DisableChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.disableChat(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface LikeChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Sends a like for one chat, identified by its container and chat UUIDs.
     */
    public void likeChat(UUID containerUUID, UUID chatUUID, LikeChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.likeChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface UnlikeChatCallback {
        void onSuccess(Void response);
        void onError(NetworkError error);
    }

    /**
     * Sends the request that removes a like from one chat.
     */
    public void unlikeChat(UUID containerUUID, UUID chatUUID, UnlikeChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.unlikeChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface DislikeChatCallback {
        void onSuccess(Void response);
        void onError(NetworkError error);
    }

    /**
     * Sends a dislike for one chat, using the same argument layout as likeChat.
     */
    public void dislikeChat(UUID containerUUID, UUID chatUUID, DislikeChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.dislikeChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface UndislikeChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Sends the request that removes a dislike from one chat.
     */
    public void undislikeChat(UUID containerUUID, UUID chatUUID, UndislikeChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<Void> call = service.undislikeChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Unlike the Void callbacks, onSuccess here carries the parsed ChatResponse body.
     */
    public interface SingleChatCallback {
        void onSuccess(ChatResponse response);
        void onError(NetworkError error);
    }

    /**
     * Fetches one chat by container and chat UUID and hands the converted body to the callback.
     */
    public void fetchSingleChat(UUID containerUUID, UUID chatUUID, SingleChatCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        Call<ChatResponse> call = service.singleChat( DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString());
        call.enqueue(new Callback<ChatResponse>() {
            @Override
            public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                // Only a 2xx status reaches onSuccess; otherwise the HTTP status message becomes
                // the NetworkError.
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            @Override
            public void onFailure(Call<ChatResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * onSuccess receives null, because the reply endpoint returns no body value.
     */
    public interface ReplyChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Posts a reply to an existing chat, attaching article metadata taken from data alongside the
     * message text.
     */
    public void replyChat(UUID containerUUID, UUID chatUUID, VFArticleMetadata data, String message, ReplyChatCallback callback){
        // The request is built before any network work, so a null data, thumbnail URL or URL
        // throws a NullPointerException synchronously and the callback is never called.
        ReplyChatRequest request = new ReplyChatRequest(
                message,
                new ReplyChatMetadata(
                        data.getTitle(),
                        data.getSubtitle(),
                        data.getThumbnailUrl().toString(),
                        data.getUrl().toString()));
        // The service proxy is created only after the request object has been built successfully.
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // The request object becomes the call's body, while the site, container and chat UUIDs
        // identify the target chat.
        Call<Void> call = service.replyChat(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID.toString(), request);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A non-2xx status is reported through onError with the HTTP status message; a 2xx
                // status reaches onSuccess with a null body.
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    public interface CreateChatCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * Starts a new chat in a container, with no parent chat; the metadata is built from data
     * exactly as in replyChat.
     */
    public void newChat(UUID containerUUID, VFArticleMetadata data, String message, CreateChatCallback callback){
        // As in replyChat, data and both of its URLs must be non-null, because toString() is
        // called on them directly.
        CreateChatRequest request = new CreateChatRequest(
                message,
                new CreateChatMetadata(
                    data.getTitle(),
                    data.getSubtitle(),
                    data.getThumbnailUrl().toString(),
                    data.getUrl().toString()));
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // Unlike replyChat, only the container UUID identifies the target, so the server receives
        // no chat UUID.
        Call<Void> call = service.newChat(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), request);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Shared by both fetchChats overloads and fetchModerationChats, so all three hand back a
     * ChatListResponse in the same form.
     */
    public interface FetchChatsCallback {
        void onSuccess(ChatListResponse response);
        void onError(NetworkError error);
    }

    /**
     * This overload takes the chat identifier as a plain String instead of a UUID and passes it to
     * chatSelection unchanged.
     */
    public void fetchChats(UUID containerUUID, String chatUUID, FetchChatsCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // No conversion is applied to chatUUID, so whatever string the caller gives, including
        // null, is handed to the service as is.
        Call<ChatListResponse> call = service.chatSelection(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), chatUUID);
        call.enqueue(new Callback<ChatListResponse>() {
            @Override
            public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            @Override
            public void onFailure(Call<ChatListResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Paged overload: limit sets the page size and cursor is passed through unchanged to chatList.
     */
    public void fetchChats(UUID containerUUID, int limit, String cursor, FetchChatsCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // limit is turned into text with String.valueOf, for example 25 becomes "25"; a negative
        // or zero value is sent as given without any check.
        Call<ChatListResponse> call = service.chatList(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), String.valueOf(limit), cursor);
        call.enqueue(new Callback<ChatListResponse>() {
            @Override
            public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            @Override
            public void onFailure(Call<ChatListResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Same paging arguments as the paged fetchChats, but the request goes to moderationList
     * instead of chatList.
     */
    public void fetchModerationChats(UUID containerUUID, int limit, String cursor, FetchChatsCallback callback){
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // The limit is converted to a string exactly as in fetchChats, for example 50 becomes
        // "50".
        Call<ChatListResponse> call = service.moderationList(DorvoLia.siteUUID.toUpperCase(), containerUUID.toString(), String.valueOf(limit), cursor);
        call.enqueue(new Callback<ChatListResponse>() {
            @Override
            public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    callback.onError(new NetworkError(response.message()));
            }

            @Override
            public void onFailure(Call<ChatListResponse> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * onSuccess receives null, since the settings update returns no body value.
     */
    public interface UpdateChatContainerCallback {
        void onSuccess(Void response);
        void onError( NetworkError error);
    }

    /**
     * lockTime and closeTime are boxed Long values, so either can be null; they are passed into
     * the request object without validation.
     */
    public void updateChatContainerSettings(UUID containerUUID, String id, Long lockTime, Long closeTime, UpdateChatContainerCallback callback){

        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // The settings object is nested inside a request that also carries id, and both are built
        // inline as the body of this call.
        Call<Void> call = service.updateChatContainerSettings(
                DorvoLia.siteUUID.toUpperCase(),
                containerUUID.toString(),
                new UpdateChatContainerSettingsRequest(
                        id,
                        new UpdateChatContainerSettings(
                                lockTime,
                                closeTime)));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * onSuccess receives the fetched container, not the result of the create step.
     */
    public interface ChatContainerCallback {
        void onSuccess(ChatContainerResponse response);
        void onError( NetworkError error);
    }

    /**
     * Needs two sequential requests: first creating a container for key, then fetching it by the
     * same key with the given limit.
     */
    public void getChatContainer(String key, int limit, ChatContainerCallback callback){
        // Create the container first, then fetch it
        LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
        // The create request carries key and a second constant argument; its response body is not
        // read anywhere below.
        Call<CreateChatContainerResponse> call = service.createChatContainer(DorvoLia.siteUUID.toUpperCase(), new CreateChatContainerRequest(key, ""));
        // Chaining through the create callback guarantees the fetch starts only after the server
        // has answered the create request.
        call.enqueue(new Callback<CreateChatContainerResponse>() {
            @Override
            public void onResponse(Call<CreateChatContainerResponse> call, Response<CreateChatContainerResponse> response) {
                // A second service proxy is made inside the callback; it shadows the outer service
                // variable.
                LiveChatApiService service = LiveChatRestClient.getInstance().createService(LiveChatApiService.class);
                // The container is fetched by key rather than by any UUID from the create
                // response; limit is sent as text, for example 10 becomes "10".
                Call<ChatContainerResponse> containerCall = service.chatContainer(DorvoLia.siteUUID.toUpperCase(), key, String.valueOf(limit));
                containerCall.enqueue(new Callback<ChatContainerResponse>() {
                    @Override
                    public void onResponse(Call<ChatContainerResponse> call, Response<ChatContainerResponse> response) {
                        // Only the outcome of this fetch decides between onSuccess and onError for
                        // the caller.
                        if (response.isSuccessful())
                            callback.onSuccess(response.body());
                        else
                            callback.onError(new NetworkError(response.message()));
                    }

                    @Override
                    public void onFailure(Call<ChatContainerResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
            }

            // If the create request fails at the transport level, the fetch is never attempted.
            @Override
            public void onFailure(Call<CreateChatContainerResponse> call, Throwable t) {
                // This error reaches the same ChatContainerCallback used by the fetch, so the
                // caller cannot tell which of the two steps failed.
                callback.onError(new NetworkError(t.getLocalizedMessage()));
            }
        });
    }
}
