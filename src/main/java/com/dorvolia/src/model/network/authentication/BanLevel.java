/*
 * Three ban levels, none, shadow and full, in that declaration order.
 */
package com.dorvolia.src.model.network.authentication;

public enum BanLevel {
    none,
    shadow,
    full
}
