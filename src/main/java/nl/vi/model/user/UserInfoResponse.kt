/*
 * Response resource wrapping a user, which defaults to a fresh User().
 */
package nl.vi.model.user

import nl.vi.model.base.BaseResource

data class UserInfoResponse(
    var user: User = User()
) : BaseResource() {
}
