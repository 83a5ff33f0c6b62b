/*
 * Pairs a user info response with a personalisation option response as one BaseResource, with each
 * part defaulting to its own empty instance.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.data

import nl.vi.model.base.BaseResource
import nl.vi.model.personalisation.PersonalisationOptionResponse
import nl.vi.model.user.UserInfoResponse

data class UserInfoOptionsResponse(
        val info: UserInfoResponse = UserInfoResponse(),
        val options: PersonalisationOptionResponse = PersonalisationOptionResponse()
) : BaseResource()
