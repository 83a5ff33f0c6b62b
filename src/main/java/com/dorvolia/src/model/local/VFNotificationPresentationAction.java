/*
 * What a notification should open, content or a profile; the constructor sets only type, so the
 * ids and container id stay null until assigned.
 */
package com.dorvolia.src.model.local;

import java.util.UUID;

public class VFNotificationPresentationAction {

    public VFNotificationPresentationType type;
    public UUID userUUID;
    public UUID contentUUID;
    public String containerId;
    public UUID contentContainerUUID;

    public VFNotificationPresentationAction(VFNotificationPresentationType type) {
        this.type = type;
    }

    public enum VFNotificationPresentationType {
        content,
        profile
    }
}
