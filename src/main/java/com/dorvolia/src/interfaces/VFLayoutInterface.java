/*
 * Reports a container's new height, along with the fragment and container id it belongs to.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.fragments.base.VFFragment;

public interface VFLayoutInterface {
    void containerHeightUpdated(VFFragment fragment, String containerId, int height);
}
