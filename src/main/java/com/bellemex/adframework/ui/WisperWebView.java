/*
 * Wraps an Android WebView as an object that can be called remotely. registerRpcClass publishes
 * its remote names, and remote calls reach the setters and methods here, each of which defers its
 * WebView work through runOnMainLooper. Attaching a remote object controller triggers creation of
 * the WebView. Its client and script bridge turn page loads, navigation requests and page script
 * messages into remote events, which the eventsEnabled property gates, and into calls on an
 * optional local callback. Remote events and the callback are independent: either, both or neither
 * may be active.
 */
package com.bellemex.adframework.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.classrepresentation.WisperProperty;
import com.bellemex.wisper.classrepresentation.WisperPropertyAccess;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Event;
import com.bellemex.wisper.messagetype.RPCEventBuilder;

public class WisperWebView extends WisperView {

    /**
     * Holds the last value passed to setUrl, including null or empty. It is assigned inside the
     * deferred task, so getUrl can return the previous value until that task runs.
     */
    private String url;

    /**
     * Optional local listener; every client hook and the script bridge check it for null before
     * calling it.
     */
    private WisperWebViewCallback callback;

    /**
     * Gates sendEvent only; the callback is notified regardless. It defaults to false, so no
     * remote events are sent until eventsEnabled is written.
     */
    private boolean wisperEventsEnabled;

    /**
     * Builds the class model under the remote name wisp.ui.WebView. Each property pairs a remote
     * name and access level with the Java setter it is written through and the value type. Each
     * method pairs a remote name with a Java method name and its argument types; for example,
     * remote screenshot takes two numbers and is dispatched to captureScreenShot.
     */
    public static WisperClassModel registerRpcClass() {
        WisperClassModel result = new WisperClassModel(WisperWebView.class,
                "wisp.ui.WebView");
        result.addProperty(new WisperProperty("url", WisperPropertyAccess.READ_WRITE, "setUrl",
                WisperParameterType.STRING));
        result.addInstanceMethod(new WisperMethod("evaluate",
                "evaluateJavaScriptString", new WisperParameterType[]{WisperParameterType.STRING}));
        result.addInstanceMethod(new WisperMethod("setContent", "setContent",
                new WisperParameterType[]{WisperParameterType.STRING, WisperParameterType.STRING}));
        result.addProperty(new WisperProperty("frame", WisperPropertyAccess.READ_WRITE, "setFrame",
                WisperParameterType.HASHMAP));
        result.addProperty(new WisperProperty("parent", WisperPropertyAccess.READ_ONLY, "setSuperView",
                WisperParameterType.INSTANCE));
        result.addProperty(new WisperProperty("children", WisperPropertyAccess.READ_WRITE, "setSubViewReferences",
                WisperParameterType.ARRAY));
        result.addProperty(new WisperProperty("opacity", WisperPropertyAccess.READ_WRITE, "setOpacity",
                WisperParameterType.NUMBER));
        result.addProperty(new WisperProperty("userInteractionEnabled", WisperPropertyAccess.READ_WRITE,
                "setUserInteractionEnabled", WisperParameterType.BOOLEAN));
        result.addProperty(new WisperProperty("eventsEnabled", WisperPropertyAccess.READ_WRITE,
                "setWisperEventsEnabled", WisperParameterType.BOOLEAN));
        result.addProperty(new WisperProperty("color", WisperPropertyAccess.READ_WRITE, "setColor",
                WisperParameterType.HASHMAP));
        result.addInstanceMethod(new WisperMethod("getAbsolutePosition", "getAbsolutePosition",
                new WisperParameterType[0]));
        result.addInstanceMethod(new WisperMethod("screenshot", "captureScreenShot",
                new WisperParameterType[]{WisperParameterType.NUMBER, WisperParameterType.NUMBER}));
        return result;
    }

    /**
     * Runs script by loading a javascript: URL, so "go()" becomes "javascript:go()". No result is
     * returned to the caller.
     */
    public void evaluateJavaScriptString(final String javascriptString) {
        runOnMainLooper(new Runnable() {
            @Override
            public void run() {
                WebView webView = (WebView) view;
                webView.loadUrl("javascript:" + javascriptString);
            }
        });
    }

    @Override
    public void setRemoteObjectController(RemoteObjectController remoteObjectController) {
        super.setRemoteObjectController(remoteObjectController);
        // The WebView is created only here, so methods that cast view rely on a controller having
        // been attached first. super runs before this because sendEvent reads
        // remoteObjectController.
        runOnMainLooper(new WebViewCreationRunnable());
    }

    public void setUrl(final String urlString) {
        runOnMainLooper(new Runnable() {
            @Override
            public void run() {
                url = urlString;
                // A null or empty string loads about:blank instead: setUrl("") clears the page
                // while url keeps "".
                if (urlString == null || urlString.equals("")) {
                    ((WebView) view).loadUrl("about:blank");
                } else {
                    ((WebView) view).loadUrl(urlString);
                }
            }
        });
    }

    public Boolean getWisperEventsEnabled() {
        return wisperEventsEnabled;
    }

    /**
     * The argument must be non-null, because auto-unboxing into the primitive field throws
     * NullPointerException for null. The change applies to the next event without going through
     * the main looper.
     */
    public void setWisperEventsEnabled(Boolean wisperEventsEnabled) {
        this.wisperEventsEnabled = wisperEventsEnabled;
    }

    public void setContent(final String content, final String baseUrl) {
        runOnMainLooper(new Runnable() {

            // Loads content as text/html in UTF-8 and resolves relative links against baseUrl.
            // about:blank is recorded as the history URL of this entry.
            @Override
            public void run() {
                ((WebView) view).loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", "about:blank");
            }
        });
    }

    public WisperWebViewCallback getCallback() {
        return callback;
    }

    public String getUrl() {
        return url;
    }

    public void setCallback(WisperWebViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds and configures the WebView. The same object is exposed to page script as native, so
     * its message method can be called from JavaScript.
     */
    private class WebViewCreationRunnable implements Runnable {

        @Override
        public void run() {
            // Each run replaces view with a fresh WebView, and the settings and client below
            // attach to that instance.
            view = new WebView(context);
            ((WebView) view).addJavascriptInterface(this, "native");
            WebSettings webSettings = ((WebView) view).getSettings();
            // Script must be enabled both for evaluate and for the native.message bridge.
            webSettings.setJavaScriptEnabled(true);
            // Pages loaded from file URLs may not use script to read other files or reach other
            // origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            ((WebView) view).getSettings().setMediaPlaybackRequiresUserGesture(false);
            ((WebView) view).getSettings().setDomStorageEnabled(true);
            ((WebView) view).setBackgroundColor(0); // Makes the background transparent
            ((WebView) view).setWebViewClient(new WebViewClient() {
                // Reports each load start to the callback only; no remote event is sent at this
                // stage.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (callback != null) {
                        callback.webViewStartedLoading(WisperWebView.this, url);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The loadFinished event carries no value.
                    sendEvent("loadFinished", null);
                    if (callback != null) {
                        callback.webViewFinishedLoading(WisperWebView.this, url);
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The event is sent before the callback decides, so the remote side hears of
                    // every intercepted navigation, including ones that go on to load.
                    sendEvent("shouldLoadRequest", url);
                    if (callback != null) {
                        return callback.webViewShouldLoadUrlRequest(WisperWebView.this, url);
                    }
                    // Without a callback, returning false lets the WebView load the URL itself.
                    return false;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // The default handling cancels loads with invalid certificates
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Load failures go only to the callback; no remote event is raised.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (callback != null) {
                        callback.webViewFailedLoading(WisperWebView.this, errorCode, description, failingUrl);
                    }
                }
            });
        }

        /**
         * Builds an instance event from the controller's model for this view: its identifier, the
         * class map name as the method name, then the event name and value. For example, with
         * events enabled a finished load sends loadFinished with a null value. The controller must
         * know this instance, because the model is dereferenced.
         */
        private void sendEvent(String eventName, Object value) {
            if (!wisperEventsEnabled) {
                return;
            }
            WisperInstanceModel model = remoteObjectController
                    .getWisperClassInstance(WisperWebView.this);
            String instanceIdentifier = model.getInstanceIdentifier();
            Event event = new RPCEventBuilder()
                    .withInstanceIdentifier(instanceIdentifier)
                    .withMethodName(
                            model.getWisperClassModel().getMapName())
                    .withName(eventName).withValue(value)
                    .buildInstanceEvent();
            remoteObjectController.sendMessage(event);
        }

        /**
         * Page script calls this as native.message(text), and the text is forwarded as a
         * scriptMessage event and to the callback. Android runs such bridge calls on a WebView
         * background thread, not the UI thread.
         */
        @JavascriptInterface
        public void message(String result) {
            sendEvent("scriptMessage", result);
            if (callback != null) {
                callback.webViewGeneratedScriptMessage(WisperWebView.this, result);
            }
        }

    }
}
