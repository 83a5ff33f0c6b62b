/*
 * Asks a listener to scroll its content to the given position.
 */
package com.dorvolia.src.interfaces;

public interface VFContentScrollPositionInterface {
    void scrollToPosition(int position);
}
