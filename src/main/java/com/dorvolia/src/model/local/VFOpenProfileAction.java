/*
 * Request to open the profile for a user UUID; the one-argument constructor leaves
 * presentationType null.
 */
package com.dorvolia.src.model.local;

import java.util.UUID;

public class VFOpenProfileAction {

    public UUID userUUID;
    public VFProfilePresentationType presentationType;

    public VFOpenProfileAction(UUID userUUID) {
        this.userUUID = userUUID;
    }

    public VFOpenProfileAction(UUID userUUID, VFProfilePresentationType presentationType) {
        this.userUUID = userUUID;
        this.presentationType = presentationType;
    }
}
