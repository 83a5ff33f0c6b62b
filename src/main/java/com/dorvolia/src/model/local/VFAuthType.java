package com.dorvolia.src.model.local;

/**
 * This class represents the type of authentication.
 */

public enum VFAuthType {
    /**
     * Two authentication schemes, cookie and bearer token.
     */
    cookie,
    bearer
}
