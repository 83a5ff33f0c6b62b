/*
 * Three moderation states for an avatar, spelled as lowercase constant names.
 */
package com.dorvolia.src.model.network.authentication;

public enum AvatarModerationStatus {
    approved,
    pending,
    rejected
}
