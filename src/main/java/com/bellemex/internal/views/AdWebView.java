/*
 * Builds an ad container that places a close button beside a WSWebView and links the page to
 * native code through a RemoteObjectController, which JavaScript reaches as "sdk". The constructor
 * stores its inputs. initAdWebView then creates both child views, the RPC controller with its
 * extras and registered classes, and the bridge. After that, registerEvents hooks the close button
 * to the OnAdCloseListener. While the view is attached to a window, scroll changes report whether
 * the web view is visible, and configuration changes push the viewport size through the RPC
 * controller. cleanUp tears down the web view and the controller.
 */
package com.bellemex.internal.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.bellemex.AdSpace;
import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.WSController;
import com.bellemex.adspace.handlers.AdLayoutHandler;
import com.bellemex.adspace.handlers.AdMediaSessionHandler;
import com.bellemex.internal.JavascriptRpcBridge;
import com.bellemex.internal.browser.WispInternalBrowser;
import com.bellemex.internal.calendar.RPCCalendar;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.interfaces.OnAdCloseListener;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.ImageUtils;
import com.bellemex.internal.views.avrpc.RPCAudioController;
import com.bellemex.internal.views.avrpc.RPCVideoController;
import com.bellemex.internal.views.camerarpc.RPCCameraController;
import com.bellemex.wisper.base.WisperTestObject;
import com.bellemex.wisper.controller.RemoteObjectController;

/**
 * AdWebView consists of an {@link WSWebView}, an ImageButton to be used as a
 * close button, but also the {@link RemoteObjectController} to manage
 * communications between the Java and Javascript code.
 *
 */
public final class AdWebView extends RelativeLayout {

    /**
     * Side length of the close button in dp, converted to pixels with IOUtils.getDpToPix for both
     * width and height.
     */
    private static final int DEFAULT_BUTTON_WIDTH = 50;
    private static final int WEBVIEW_ID = 1000034;

    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    private RemoteObjectController rpcController;
    private ImageButton closeButton;
    private WSWebView wsWebView;
    private DeviceInfo deviceInfo;
    private AdSpaceController adSpaceController;
    private OnAdCloseListener onAdCloseListener;
    /**
     * The close-button runnable reads this when it runs, not when it is posted, so setClosable
     * should come before updateCloseButtonState.
     */
    private boolean isClosable = false;
    private boolean isPaused = false;
    private AdSpace adSpace;
    private Context adWebViewContext;
    private Handler adWebViewHandler;

    private void initAdWebView() {

        // A Handler built with no Looper binds to the looper of the constructing thread, so
        // close-button updates run on that thread.
        adWebViewHandler = new Handler();
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // The button is added before the web view, so the web view is drawn above it until
        // updateCloseButtonState calls bringToFront.
        createCloseButton();
        createWSWebView();

        addView(closeButton);
        addView(wsWebView);
        // Only creates the listener; it is registered in onAttachedToWindow and removed in
        // onDetachedFromWindow.
        setOnScrollChangedListener();

        // The callback receives this same web view, so messages the controller produces are
        // delivered back into this page.
        rpcController = new RemoteObjectController(new DefaultRPCControllerCallback(wsWebView));

        rpcController.setExtra("webview", wsWebView);
        rpcController.setExtra("adspace", adSpace);
        rpcController.setExtra("adspaceController", adSpaceController);

        rpcController.registerClass(RPCVideoController.registerRpcClass());//For Video
        rpcController.registerClass(RPCAudioController.registerRpcClass());//For Audio
        rpcController.registerClass(WisperTestObject.registerRpcClass());//For tests
        rpcController.registerClass(RPCCalendar.registerRpcClass());//For Calendar
        rpcController.registerClass(WSController.registerRpcClass());//For AdController
        rpcController.registerClass(AdMediaSessionHandler.registerRpcClass());
        rpcController.registerClass(RPCCameraController.registerRpcClass());//For camera
        rpcController.registerClass(AdLayoutHandler.registerRpcClass()); //Layout registration
        rpcController.registerClass(WispInternalBrowser.registerRpcClass());

        JavascriptRpcBridge js = new JavascriptRpcBridge(rpcController);
        // Page scripts see the bridge as the JavaScript object named sdk, and the bridge is built
        // on rpcController, whose classes are registered above.
        wsWebView.addJavascriptInterface(js, "sdk");

    }

    private void setOnScrollChangedListener() {

        onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Guards against scroll events that arrive after cleanUp has set wsWebView to
                // null.
                if (wsWebView != null) setViewable(wsWebView);
            }
        };
    }

    private void createWSWebView() {
        wsWebView = new WSWebView(adWebViewContext, deviceInfo);
        wsWebView.setId(WEBVIEW_ID);

        RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wsWebView.setLayoutParams(webViewLayoutParams);
    }

    private void createCloseButton() {

        closeButton = new ImageButton(adWebViewContext);

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                IOUtils.getDpToPix(adWebViewContext, DEFAULT_BUTTON_WIDTH),
                IOUtils.getDpToPix(adWebViewContext, DEFAULT_BUTTON_WIDTH));
        // -1 equals RelativeLayout.TRUE, which pins the button to the parent's right edge.
        p.addRule(ALIGN_PARENT_RIGHT, -1);
        closeButton.setLayoutParams(p);
        closeButton.setBackgroundDrawable(new BitmapDrawable(adWebViewContext.getResources(),
                ImageUtils.getImageBitMapData("modalClose")));
        // The button stays hidden and takes no space until updateCloseButtonState runs. That
        // method hides it again with INVISIBLE rather than GONE, so from then on it keeps its
        // space.
        closeButton.setVisibility(View.GONE);
    }

    private void registerEvents() {

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onAdCloseListener != null) onAdCloseListener.onAdClose();
            }
        });
    }

    /**
     * Posts the visibility change to adWebViewHandler so the change runs on that handler's thread.
     * bringToFront keeps a shown button above the web view that was added later.
     */
    public void updateCloseButtonState() {
        adWebViewHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isClosable) {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.bringToFront();
                } else {
                    closeButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the same square, right-aligned layout as createCloseButton, replacing any layout
     * params set on the button elsewhere.
     */
    public void resetCloseButtonLayoutParameter() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                IOUtils.getDpToPix(adWebViewContext, DEFAULT_BUTTON_WIDTH),
                IOUtils.getDpToPix(adWebViewContext, DEFAULT_BUTTON_WIDTH));
        layoutParams.addRule(ALIGN_PARENT_RIGHT, -1);
        closeButton.setLayoutParams(layoutParams);
    }

    /**
     * The fields must be assigned before initAdWebView, which reads the context, device info, ad
     * space and controller. registerEvents comes after it because it needs the close button that
     * init creates.
     */
    public AdWebView(AdSpace adSpace, AdSpaceController adSpaceController, Context mContext, DeviceInfo deviceInfo) {
        super(mContext);
        this.adWebViewContext = mContext;
        this.deviceInfo = deviceInfo;
        this.adSpace = adSpace;
        this.adSpaceController = adSpaceController;
        initAdWebView();
        registerEvents();
    }

    /**
     * Set the layer type of the WebView.
     *
     * @param layerType
     * @param paint
     * @see View#setLayerType(int, Paint)
     */
    public void setWebViewLayerType(int layerType, Paint paint) {
        if (wsWebView != null) wsWebView.setLayerType(layerType, paint);
    }

    /**
     * Clears the WebView instance, removal of callbacks and messages.
     */
    public void cleanUp() {
        wsWebView.cleanUp();

        // Passing null removes every pending runnable on this handler, including queued
        // close-button updates.
        adWebViewHandler.removeCallbacksAndMessages(null);
        wsWebView = null;

        closeButton.setBackgroundDrawable(null);

        pauseWebView();
        rpcController.flushInstances();
        rpcController = null;
    }

    /**
     * getHitRect fills the rect with this layout's bounds. getLocalVisibleRect then overwrites it
     * with the web view's visible area and returns true only when some part of the web view is on
     * screen. That boolean is passed straight to notifyViewableStateChanged.
     */
    private void setViewable(WSWebView webView) {
        Rect offsetViewBounds = new Rect();
        this.getHitRect(offsetViewBounds);
        if (webView.getLocalVisibleRect(offsetViewBounds)) {
            webView.notifyViewableStateChanged(true);
        } else {
            webView.notifyViewableStateChanged(false);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AdLayoutHandler.sendViewPortEvent(rpcController, deviceInfo.getViewPortSizeInDIP());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration waits for attachment because an observer obtained earlier may not be the
        // window's live one.
        super.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        super.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public WSWebView getWSWebView() {
        return wsWebView;
    }

    public boolean isClosable() {
        return isClosable;
    }

    /**
     * Sets isPaused only when it is false and the web view still exists; resumeWebView does the
     * reverse.
     */
    public void pauseWebView() {
        if (!isPaused && wsWebView != null) {
            isPaused = true;
        }
    }

    public void resumeWebView() {
        if (isPaused && wsWebView != null) {
            isPaused = false;
        }
    }

    /**
     * Has no effect on screen until the next updateCloseButtonState call.
     */
    public void setClosable(boolean isClosable) {
        this.isClosable = isClosable;
    }

    public void setOnAdCloseListener(OnAdCloseListener onAdCloseListener) {
        this.onAdCloseListener = onAdCloseListener;
    }
}
