/*
 * Wraps a logout reply whose untyped body defaults to a plain Any.
 */
package nl.vi.model.user

import nl.vi.model.base.BaseResource

data class UserLogoutResponse(
    var response: Any = Any()
) : BaseResource() {
}
