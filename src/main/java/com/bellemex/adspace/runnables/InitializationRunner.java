/*
 * Performs start-up work for an ad space. It adds the provisioned session key index to ad
 * requests, starts location updates, then publishes any stored exception log.
 */
package com.bellemex.adspace.runnables;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.internal.managers.ProvisionManager;

public class InitializationRunner implements Runnable {
    private AdSpaceController controller;

    public InitializationRunner(AdSpaceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        String sessionKeyIndex = ProvisionManager.sharedInstance(controller.model().getDeviceInfo()).getSessionKeyIndex();
        // With no session key index, requests carry no sessionKeyIndex parameter at all.
        if (sessionKeyIndex != null) {
            controller.model().getAdManager().setExtraURLParameter("sessionKeyIndex", sessionKeyIndex);
        }
        // Request location updates when a location manager exists and GPS is enabled.
        if (controller.getLocationManager() != null && controller.isGPSEnabled()) {
            controller.getLocationManager().requestLocationUpdate();
        }

        // Runs last, whether or not the earlier steps did anything.
        controller.publishExistingExceptionLog();
    }
}
