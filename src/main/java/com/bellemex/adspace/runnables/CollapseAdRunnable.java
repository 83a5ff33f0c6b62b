/*
 * Returns the ad to its default size after an expansion. It reads the same model dimensions as
 * ExpandAdRunnable but reports the default width and height.
 */
package com.bellemex.adspace.runnables;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.internal.entity.AdAnimationObject;
import com.bellemex.internal.entity.AdDimensionObject;

/**
 * This runnable is responsible for sending the collapse events and making sure the ad is being resized.
 */
public class CollapseAdRunnable implements Runnable {

    private AdSpaceController controller;

    public CollapseAdRunnable(AdSpaceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AdAnimationObject adAnimation = controller.model().getAdAnimation();
        AdDimensionObject adDimension = controller.model().getAdDimension();
        // The collapse animation plays on the parent view switcher, and only when one is
        // configured. Resizing and the event happen either way.
        if (adAnimation != null && adAnimation.getCollapseAnimation() != null) {
            controller.getParentAdViewSwitcher().startAnimation(adAnimation.getCollapseAnimation());
        }
        controller.resizeAdLayouts(adDimension);
        controller.invalidateAdLayouts();
        controller.publishAdCollapsed(controller.model().getAdBehaviour().getCollapsedDirection(),
                                      adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
        // Ad updates resume here, undoing the pause made by ExpandAdRunnable.
        controller.resumeAdUpdate();
    }
}
