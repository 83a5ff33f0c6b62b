/*
 * Callback for a change in sign-in state; it carries no data, so listeners read the new state
 * elsewhere.
 */
package com.dorvolia.src.interfaces;

public interface AuthStateInterface {
    void authStateChanged();
}
