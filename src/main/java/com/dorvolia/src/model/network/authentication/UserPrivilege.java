/*
 * Five privilege levels; ordinal() follows declaration order, with guest at zero.
 */
package com.dorvolia.src.model.network.authentication;

public enum UserPrivilege {
    guest,
    moderator,
    global_moderator,
    administrator,
    global_administrator
}
