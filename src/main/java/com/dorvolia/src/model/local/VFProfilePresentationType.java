/*
 * Ways to present a profile; feed is the only value.
 */
package com.dorvolia.src.model.local;

public enum VFProfilePresentationType {
    feed
}
