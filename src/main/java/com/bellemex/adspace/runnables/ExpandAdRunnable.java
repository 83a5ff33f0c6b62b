/*
 * Grows the ad space to its expanded size, optionally with an animation. It publishes the expanded
 * event with the expanded width and height and the configured expand direction, then pauses ad
 * updates.
 */
package com.bellemex.adspace.runnables;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.internal.entity.AdAnimationObject;
import com.bellemex.internal.entity.AdDimensionObject;

public class ExpandAdRunnable implements Runnable {

    private AdSpaceController controller;

    public ExpandAdRunnable(AdSpaceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AdAnimationObject adAnimation = controller.model().getAdAnimation();
        if (adAnimation != null && adAnimation.getExpandAnimation() != null) {
            // Unlike the collapse case, the animation runs on the ad space itself rather than on
            // its parent view switcher.
            controller.getAdSpace().startAnimation(adAnimation.getExpandAnimation());
        }
        AdDimensionObject adDimension = controller.model().getAdDimension();
        controller.resizeAdLayouts(adDimension);
        controller.invalidateAdLayouts();
        controller.publishAdExpanded(controller.model().getAdBehaviour().getExpandDirection(),
                                     adDimension.getExpandedAdWidth(), adDimension.getExpandedAdHeight());
        // Updates stay paused until CollapseAdRunnable calls resumeAdUpdate.
        controller.pauseAdUpdate();
    }
}
