/*
 * Shows the current ad full screen inside a SplashDialog and reports its lifecycle through the
 * AdSpaceController. createSplashDialog moves the view switcher out of the ad space into a new
 * dialog, loads the ad HTML and registers a page listener. The dialog is shown only when that
 * listener hears that the page has fully loaded. The splashDialog field is shared between
 * createSplashDialog and that listener. A dialog-side listener reports closing and closed, then
 * detaches the switcher and rebuilds the ad space components.
 */
package com.bellemex.adspace.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.bellemex.AdInfo;
import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.models.AdSpaceFrame;
import com.bellemex.internal.entity.AdDimensionObject;
import com.bellemex.internal.interfaces.WSSplashListener;
import com.bellemex.internal.interfaces.WSWebViewEventListener;
import com.bellemex.internal.mraid.WSMraid;
import com.bellemex.internal.views.AdWebView;
import com.bellemex.internal.views.SplashDialog;

public class SplashDialogHelper {

    /**
     * Stays null until createSplashDialog runs, and the page-load listener checks it before
     * showing anything.
     */
    private SplashDialog splashDialog;
    private final AdSpaceController controller;
    private final ViewSwitcher viewSwitcher;

    /**
     * Receives close events from the dialog and publishes them in the order closing, dismissing,
     * animating-out, then animated-out, dismissed, closed. Each event uses the default ad size and
     * the frame's left and top.
     */
    private class splashListener implements WSSplashListener {

        private AdSpaceController controller;

        public splashListener(AdSpaceController controller) {
            this.controller = controller;

        }

        @Override
        public void onSplashClosing() {
            controller.publishAdClosing();
            controller.publishAdDismissing();
            AdDimensionObject adDimension = controller.model().getAdDimension();
            AdSpaceFrame frameObject = controller.model().getFrame();
            controller.publishAnimatingOut(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight(), frameObject
                    .getLeft(), frameObject.getTop());
        }

        @Override
        public void onSplashClosed() {
            AdDimensionObject adDimension = controller.model().getAdDimension();
            AdSpaceFrame frameObject = controller.model().getFrame();
            controller.publishAnimatedOut(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight(),
                    frameObject.getLeft(), frameObject.getTop());
            controller.publishAdDismissed();
            controller.publishAdClosed();
            // The switcher is detached and the components are reconfigured only after all closed
            // events have been published.
            removeViewSwitcherFromParent();
            controller.configureAdSpaceComponents();
        }

    }

    private class webViewEventListener implements WSWebViewEventListener {
        @Override
        public void onUrlFullyLoaded() {
            // only show the splash once a dialog has been created
            if (splashDialog != null) {
                try {
                    // Before the dialog is shown and its loading state cleared, the web view is
                    // marked as an MRAID interstitial and given no layer type.
                    AdWebView currentAdWebView = controller.getCurrentAdWebView();
                    currentAdWebView.getWSWebView().setMraidPlacementType(WSMraid.PLACEMENT_TYPES.INTERSTITIAL);
                    currentAdWebView.setWebViewLayerType(View.LAYER_TYPE_NONE, null);
                    splashDialog.show();
                    splashDialog.setContentLoading(false);

                    // play auto play media files
                    controller.playAutoPlayMediaFiles();

                    // Animated-in and presented are published only after show, completing the
                    // presenting and animating-in pair sent from createSplashDialog.
                    AdDimensionObject adDimension = controller.model().getAdDimension();
                    AdSpaceFrame frame = controller.model().getFrame();
                    controller.publishAnimatedIn(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight(),
                            frame.getLeft(), frame.getTop());
                    controller.publishAdPresented();

                    // Current and default MRAID positions are set to the ad space, and a size
                    // change is fired, only when the web view has an MRAID object and the
                    // controller has an MRAID controller.
                    if (currentAdWebView.getWSWebView().getWSMraid() != null) {
                        if (controller.getMraidController() != null) {
                            currentAdWebView.getWSWebView().setMraidCurrentPosition(controller.getAdSpace());
                            currentAdWebView.getWSWebView().setMraidDefaultPosition(controller.getAdSpace());
                            currentAdWebView.getWSWebView().fireMraidSizeChangeEvent();
                        }
                    }
                } catch (Exception ignore) {

                }
            }
        }

        @Override
        public void onCalendarAdClicked(String title, String desctiption) {
            controller.handleCalendarAd(title, desctiption);
        }
    }

    public SplashDialogHelper(AdSpaceController controller, ViewSwitcher viewSwitcher) {
        this.controller = controller;
        this.viewSwitcher = viewSwitcher;
    }

    public SplashDialog createSplashDialog() {
        // The switcher leaves the ad space first because it becomes the dialog's content further
        // down.
        controller.removeViewFromAdSpace(viewSwitcher);
        splashDialog = new SplashDialog(controller.getAdContext());
        AdInfo adInfo = controller.model().getCurrentAdInfo();
        // The dialog closes itself only for ads without media content. The timeout is the update
        // frequency times 1000, so a frequency of 30 gives 30000.
        splashDialog.setAutoClose(!adInfo.hasMediaContent());
        splashDialog.setTimeOut(adInfo.getUpdateFrequency() * 1000);
        splashDialog.setWSSplashListener(new splashListener(controller));
        splashDialog.setContentLoading(true);
        // The device height is a string parsed here. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException before any HTML is loaded.
        int deviceHeight = Integer.parseInt(controller.model().getDeviceInfo().getDeviceHeight());
        FrameLayout.LayoutParams currentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                deviceHeight);
        viewSwitcher.setLayoutParams(currentParams);
        AdWebView currentAdWebView = controller.getCurrentAdWebView();
        currentAdWebView.setLayoutParams(currentParams);

        RelativeLayout.LayoutParams currentChildParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        currentAdWebView.getWSWebView().setLayoutParams(currentChildParams);
        currentAdWebView.getWSWebView().loadDataWithBaseURL("http://engine.adserver.example", controller.model().getAdHtml(),
                "text/html", "utf-8", "about:blank");

        AdDimensionObject adDimension = controller.model().getAdDimension();
        controller.resizeAdLayouts(adDimension);
        controller.invalidateAdLayouts();
        controller.publishAdPresenting();
        controller.publishAnimatingIn(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight(),
                controller.model().getFrame().getLeft(), controller.model().getFrame().getTop());

        // Android will not add a view that still has a parent, so any remaining parent is cleared
        // before setContentView.
        removeViewSwitcherFromParent();

        splashDialog.setContentView(viewSwitcher);

        // The dialog is not shown in this method; showing waits for this listener's
        // onUrlFullyLoaded.
        currentAdWebView.getWSWebView().setWSWebViewEventListener(new webViewEventListener());
        currentAdWebView.getWSWebView().setModalViewEventListener(controller.getModalViewEventListener());
        return splashDialog;
    }

    /**
     * Does nothing when the switcher has no parent, so it can be called both when the dialog is
     * built and again when the splash closes.
     */
    protected void removeViewSwitcherFromParent() {
        if (viewSwitcher.getParent() != null) {
            ((ViewGroup) viewSwitcher.getParent()).removeView(viewSwitcher);
        }
    }
}
