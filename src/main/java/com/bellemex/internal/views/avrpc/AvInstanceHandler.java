/*
 * Keeps a registry of RPCAudioController objects keyed by a caller-supplied integer and passes
 * ad-space pause/resume, lifecycle and teardown calls to every registered controller. Each
 * broadcast method walks the map's entries in HashMap order, which is unspecified, and skips null
 * values. Destroying controllers leaves their entries in place, so clearAllControllers is what
 * empties the registry.
 */
package com.bellemex.internal.views.avrpc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AvInstanceHandler {

    /**
     * A second addController with the same key replaces the earlier controller without calling
     * destruct on it.
     */
    private HashMap<Integer, RPCAudioController> controllers = new HashMap<Integer, RPCAudioController>();

    public void addController(final RPCAudioController controller, int hashCode) {
        controllers.put(hashCode, controller);
    }

    /**
     * Calls destruct on each non-null controller but removes no entries, so the map still holds
     * them until clearAllControllers runs.
     */
    public void destroyAllControllers() {
        Iterator<Map.Entry<Integer, RPCAudioController>> controllersList = controllers.entrySet().iterator();
        while (controllersList.hasNext()) {
            Map.Entry<Integer,
                    RPCAudioController> playerInstance = (Map.Entry<Integer, RPCAudioController>) controllersList.next();
            // Null values can be present because HashMap accepts a null controller passed to
            // addController.
            if (playerInstance.getValue() != null) {
                playerInstance.getValue().destruct();
            }
        }
    }

    /**
     * Forwards an ad-space pause to each registered controller.
     */
    public void pauseAllControllers() {
        Iterator<Map.Entry<Integer, RPCAudioController>> controllersList = controllers.entrySet().iterator();
        while (controllersList.hasNext()) {
            Map.Entry<Integer,
                    RPCAudioController> playerInstance = (Map.Entry<Integer, RPCAudioController>) controllersList.next();
            if (playerInstance.getValue() != null) {
                playerInstance.getValue().adSpacePaused();
            }
        }
    }

    /**
     * Forwards an ad-space resume to each registered controller.
     */
    public void playAllControllers() {
        Iterator<Map.Entry<Integer, RPCAudioController>> controllersList = controllers.entrySet().iterator();
        while (controllersList.hasNext()) {
            Map.Entry<Integer,
                    RPCAudioController> playerInstance = (Map.Entry<Integer, RPCAudioController>) controllersList.next();
            if (playerInstance.getValue() != null) {
                playerInstance.getValue().adSpaceResumed();
            }
        }
    }

    public void onPause() {
        Iterator<Map.Entry<Integer, RPCAudioController>> controllersList = controllers.entrySet().iterator();
        while (controllersList.hasNext()) {
            Map.Entry<Integer,
                    RPCAudioController> playerInstance = (Map.Entry<Integer, RPCAudioController>) controllersList.next();
            if (playerInstance.getValue() != null) {
                playerInstance.getValue().onPause();
            }
        }
    }

    public void onResume() {
        Iterator<Map.Entry<Integer, RPCAudioController>> controllersList = controllers.entrySet().iterator();
        while (controllersList.hasNext()) {
            Map.Entry<Integer,
                    RPCAudioController> playerInstance = (Map.Entry<Integer, RPCAudioController>) controllersList.next();
            if (playerInstance.getValue() != null) {
                playerInstance.getValue().onResume();
            }
        }
    }

    public void clearAllControllers() {
        controllers.clear();
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers alter this registry.
     */
    public HashMap<Integer, RPCAudioController> getControllers() {
        return controllers;
    }

}
