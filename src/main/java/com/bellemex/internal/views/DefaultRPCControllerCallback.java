/*
 * Connects the RPC gateway to a WSWebView. Messages the gateway receives are only logged. Messages
 * it generates are escaped, wrapped in single quotes and run in the page as a call to
 * wisp.rpc.message through a javascript: URL.
 */
package com.bellemex.internal.views;

import com.bellemex.internal.logging.Logger;
import com.bellemex.internal.logging.LoggerFactory;
import com.bellemex.wisper.controller.GatewayCallback;
import com.bellemex.wisper.messagetype.AbstractMessage;
import com.bellemex.wisper.utils.StringEscapeUtils;

import java.util.Locale;

import org.json.JSONException;

class DefaultRPCControllerCallback implements GatewayCallback {
    Logger logger = LoggerFactory.getLogger(GatewayCallback.class);

    private WSWebView webView = null;

    private static final Object RPC_MESSAGE_ENDPOINT = "wisp.rpc.message";

    public DefaultRPCControllerCallback(WSWebView webView) {
        this.webView = webView;
    }

    @Override
    public void gatewayReceivedMessage(AbstractMessage message) {
        try {
            logger.debug("<======== Received : " + message.toJsonString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gatewayGeneratedMessage(String message) {
        // When the web view is null, generated messages are dropped without any log.
        if (webView != null) {
            String param = "'" + StringEscapeUtils.escapeJavaScript(message) + "'";
            // For a message hello, callbackJS becomes wisp.rpc.message('hello'), and the URL
            // loaded is javascript:wisp.rpc.message('hello').
            String callbackJS = String.format(Locale.US, "%s(%s)", RPC_MESSAGE_ENDPOINT, param);
            webView.loadUrl("javascript:" + callbackJS);
            logger.debug("========> loading on webview : " + callbackJS);
        }

    }

}
