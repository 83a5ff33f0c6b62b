/*
 * Opens one event-feed WebSocket for the current site, keeps it alive with a periodic message, and
 * sends JSON subscribe and unsubscribe requests built with Gson. Each start method returns the
 * random UUID that names its subscription, and callers later pass that UUID to endSubscription.
 * Incoming text is dispatched on its type field, and only event messages reach the registered
 * WebSocketInterface. Every outgoing message goes through sendMessage, which retries a failed send
 * a bounded number of times.
 */
package com.dorvolia.src.services.network;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.dorvolia.src.Constants;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.websocket.event.EventResponse;
import com.dorvolia.src.model.network.websocket.keepalive.KeepAliveRequest;
import com.dorvolia.src.model.network.websocket.subscribe.SubscribeRequest;
import com.dorvolia.src.model.network.websocket.subscribe.SubscribeRequestFilter;
import com.dorvolia.src.model.network.websocket.subscribe.SubscribeRequestRule;
import com.dorvolia.src.model.network.websocket.subscribe.SubscribeResponse;
import com.dorvolia.src.model.network.websocket.unsuscribe.UnsuscribeRequest;
import com.dorvolia.src.model.network.websocket.unsuscribe.UnsuscribeResponse;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

import nl.vi.shared.network.interceptor.LocalServerInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

public class VFWebSocket extends WebSocketListener {

    private WebSocket mWebSocketClient;
    /**
     * Drives keepAlive and runs until close cancels it.
     */
    private CountDownTimer countDownTimer;
    private Gson gson = new Gson();
    /**
     * The retryCount at which sendMessage gives up.
     */
    private static final int SEND_RETRY_LIMIT = 3;
    /**
     * Standard WebSocket close code for a normal closure, used both when closing locally and when
     * answering the server's close.
     */
    private static final int NORMAL_CLOSURE_STATUS = 1000;
    private WebSocketInterface webSocketInterface;

    public VFWebSocket() throws URISyntaxException, NoSuchAlgorithmException, KeyManagementException {

        // The feed URL carries the current site UUID as a query parameter.
        String wsPath = Constants.eventFeedBasePath + "?site_uuid=" + DorvoLia.siteUUID;

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();

        Request request = new Request.Builder().url(wsPath).build();

        // newWebSocket starts connecting in the background and returns at once; this listener
        // receives every callback.
        mWebSocketClient = client.newWebSocket(request, this);

        // ExecutorService.shutdown lets tasks already submitted, such as the connect call queued
        // just above, finish while refusing new ones on this client.
        client.dispatcher().executorService().shutdown();

        // Sends a keep-alive message every 20 seconds
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 20000) {
            public void onTick(long millisUntilFinished) {
                keepAlive();
            }

            // With Long.MAX_VALUE as the total, the countdown never finishes in practice, so only
            // the cancel in close stops the ticks.
            public void onFinish() {}
        };

        countDownTimer.start();
    }

    /**
     * Stops the keep-alive and closes the socket with a normal closure, which ends every
     * subscription on it. The view models call it when they are cleared.
     */
    public void close() {
        // Cancelling the timer first keeps keep-alives from being sent to a socket that is
        // closing.
        countDownTimer.cancel();
        mWebSocketClient.close(NORMAL_CLOSURE_STATUS, null);
    }

    /**
     * Keep-alives go through sendMessage, so they follow the same retry rule as subscription
     * messages.
     */
    private void keepAlive() {
        KeepAliveRequest request = new KeepAliveRequest();
        String requestStr = gson.toJson(request);
        sendMessage(requestStr, 0);
    }

    /**
     * Nothing here tracks open subscriptions, so callers must keep the UUIDs returned by the start
     * methods to end them.
     */
    public void endSubscription(UUID subscriptionUUID) {
        UnsuscribeRequest request = new UnsuscribeRequest(subscriptionUUID.toString());
        String requestStr = gson.toJson(request);
        sendMessage(requestStr, 0);
    }

    /**
     * Subscribes to broadcast notifications for the current site through three single-value one_of
     * rules. The UUID is returned as soon as the request is handed to sendMessage, without waiting
     * for the server's subscribe reply.
     */
    public UUID startNotificationsSusbcription() {
        UUID subscriptionUUID = UUID.randomUUID();

        ArrayList<String> sections = new ArrayList<>();
        // The site UUID string is lowercased to match the lowercase form that UUID.toString
        // produces.
        sections.add(DorvoLia.siteUUID.toLowerCase());
        SubscribeRequestRule sectionRule = new SubscribeRequestRule("section_uuid", "one_of", sections);

        ArrayList<String> actions = new ArrayList<>();
        actions.add("notified");
        SubscribeRequestRule actionRule = new SubscribeRequestRule("action", "one_of", actions);

        ArrayList<String> eventTypes = new ArrayList<>();
        eventTypes.add("broadcast_notification");
        SubscribeRequestRule eventTypeRule = new SubscribeRequestRule("event_type", "one_of", eventTypes);

        ArrayList<SubscribeRequestRule> rules = new ArrayList<>();
        rules.add(sectionRule);
        rules.add(actionRule);
        rules.add(eventTypeRule);

        SubscribeRequestFilter filters = new SubscribeRequestFilter(rules);

        SubscribeRequest request = new SubscribeRequest(subscriptionUUID.toString(), filters);
        String requestStr = gson.toJson(request);
        sendMessage(requestStr, 0);

        return subscriptionUUID;
    }

    /**
     * Subscribes to chat messages and replies inside one container on the current site, limited to
     * the listed creation, moderation and reaction actions.
     */
    public UUID startChatSubscription(UUID containerUUID) {
        UUID subscriptionUUID = UUID.randomUUID();

        ArrayList<String> messageTypes = new ArrayList<>();
        messageTypes.add("reply_to_chat_message");
        messageTypes.add("chat_message");
        SubscribeRequestRule messageTypeRule = new SubscribeRequestRule("message_type", "one_of", messageTypes);

        ArrayList<String> containers = new ArrayList<>();
        containers.add(containerUUID.toString().toLowerCase());
        SubscribeRequestRule containerRule = new SubscribeRequestRule("container_uuid", "one_of", containers);

        ArrayList<String> sections = new ArrayList<>();
        sections.add(DorvoLia.siteUUID.toLowerCase());
        SubscribeRequestRule sectionRule = new SubscribeRequestRule("section_uuid", "one_of", sections);

        ArrayList<String> actions = new ArrayList<>();
        actions.add("created");
        actions.add("visible");
        actions.add("spammed");
        actions.add("disabled");
        actions.add("flagged");
        actions.add("flags_cleared");
        actions.add("deleted");
        actions.add("liked");
        actions.add("unliked");
        actions.add("disliked");
        actions.add("undisliked");
        SubscribeRequestRule actionsRule = new SubscribeRequestRule("action", "one_of", actions);

        ArrayList<SubscribeRequestRule> rules = new ArrayList<>();
        rules.add(containerRule);
        rules.add(sectionRule);
        rules.add(actionsRule);
        rules.add(messageTypeRule);

        SubscribeRequestFilter filters = new SubscribeRequestFilter(rules);

        SubscribeRequest request = new SubscribeRequest(subscriptionUUID.toString(), filters);
        String requestStr = gson.toJson(request);
        sendMessage(requestStr, 0);

        return subscriptionUUID;
    }

    /**
     * Works like startChatSubscription but for live comments and interactions. It takes an
     * explicit section UUID and a wider action list that adds updates, typing, picking and
     * pinning.
     */
    public UUID startSubscription(UUID sectionUUID, UUID containerUUID) {
        UUID subscriptionUUID = UUID.randomUUID();

        ArrayList<String> containers = new ArrayList<>();
        containers.add(containerUUID.toString().toLowerCase());
        SubscribeRequestRule containerRule = new SubscribeRequestRule("container_uuid", "one_of", containers);

        ArrayList<String> sections = new ArrayList<>();
        sections.add(sectionUUID.toString());
        SubscribeRequestRule sectionRule = new SubscribeRequestRule("section_uuid", "one_of", sections);

        ArrayList<String> actions = new ArrayList<>();
        actions.add("created");
        actions.add("updated");
        actions.add("visible");
        actions.add("spammed");
        actions.add("disabled");
        actions.add("flagged");
        actions.add("flags_cleared");
        actions.add("deleted");
        actions.add("liked");
        actions.add("unliked");
        actions.add("disliked");
        actions.add("undisliked");
        actions.add("started_typing");
        actions.add("picked");
        actions.add("unpicked");
        actions.add("pinned");
        actions.add("unpinned");
        SubscribeRequestRule actionsRule = new SubscribeRequestRule("action", "one_of", actions);

        ArrayList<String> messageTypes = new ArrayList<>();
        messageTypes.add("livecomment");
        messageTypes.add("livecomment_post");
        messageTypes.add("reply_to_livecomment_post");
        messageTypes.add("interaction");
        SubscribeRequestRule messageTypeRule = new SubscribeRequestRule("message_type", "one_of", messageTypes);

        ArrayList<SubscribeRequestRule> rules = new ArrayList<>();
        rules.add(containerRule);
        rules.add(sectionRule);
        rules.add(actionsRule);
        rules.add(messageTypeRule);

        SubscribeRequestFilter filters = new SubscribeRequestFilter(rules);

        SubscribeRequest request = new SubscribeRequest(subscriptionUUID.toString(), filters);
        String requestStr = gson.toJson(request);
        sendMessage(requestStr, 0);

        return subscriptionUUID;
    }

    /**
     * Logs every attempt, then sends. OkHttp's send returns false when the socket is closing or
     * closed or its outgoing buffer is full. That false result is turned into an exception so it
     * takes the same retry path as a thrown error.
     */
    public void sendMessage(String text, int retryCount) {
        DorvoLia.loggingService.log(text);

        try {
            if (!mWebSocketClient.send(text)) {
                throw new IllegalStateException("WebSocket did not accept the message");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            if (retryCount == SEND_RETRY_LIMIT) {
                return;
            }

            // Retries at once by recursion. For example, a first call at 0 that keeps failing
            // tries counts 0, 1, 2 and 3, then returns without reporting.
            sendMessage(text, retryCount + 1);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        DorvoLia.loggingService.log("Opened websocket");
    }

    @Override
    public void onMessage(WebSocket webSocket, final String text) {
        super.onMessage(webSocket, text);
        try {
            JSONObject jsonObject = new JSONObject(text);
            // Only messages whose type is event reach webSocketInterface. Messages with no type
            // field, or with another type, fall through to the logging below.
            if (jsonObject.has("type")) {
                String eventType = jsonObject.getString("type");
                if(eventType.equals("subscribe")){
                    SubscribeResponse response = gson.fromJson(text, SubscribeResponse.class);

                } else if(eventType.equals("unsubscribe")){
                    UnsuscribeResponse response = gson.fromJson(text, UnsuscribeResponse.class);
                } else if (eventType.equals("event")) {
                    EventResponse response = gson.fromJson(text, EventResponse.class);
                    webSocketInterface.onNewEvent(response);
                }
            }

            // Logging runs after dispatch, so every message that parses as a JSON object is logged
            // whatever its type. Text that is not valid JSON skips straight to the catch.
            DorvoLia.loggingService.log("New WebSocket message");
            DorvoLia.loggingService.log(text);
        } catch (Exception ex) {
            // Malformed JSON, or an exception from the listener, is only printed here and is not
            // rethrown to OkHttp's reader.
            ex.printStackTrace();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Answering the server's close frame with a normal closure completes the close handshake;
        // onClosed follows once both sides have closed.
        webSocket.close(NORMAL_CLOSURE_STATUS, null);
        DorvoLia.loggingService.log(reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        DorvoLia.loggingService.log(reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        // After a failure, OkHttp makes no further callbacks on this socket.
        DorvoLia.loggingService.log(t.getMessage());
    }

    /**
     * Receives parsed event messages. onNewEvent runs on OkHttp's WebSocket reader thread, not the
     * main thread.
     */
    public interface WebSocketInterface {
        void onNewEvent(EventResponse eventResponse);
    }

    /**
     * Replaces any earlier listener. It must be set before events arrive, because onMessage calls
     * it directly.
     */
    public void setWebSocketInterface(WebSocketInterface webSocketInterface) {
        this.webSocketInterface = webSocketInterface;
    }
}
