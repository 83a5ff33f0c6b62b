/*
 * Asks the listener to start a sign-in flow; the method takes and returns nothing.
 */
package com.dorvolia.src.interfaces;

public interface VFLoginInterface {
    void startLogin();
}
