/*
 * Turns a team with a non-blank id into a deeplink of the team-detail route plus slash plus id,
 * and otherwise yields null.
 */
package nl.vi.extensions

import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.team.Team

internal fun Team.asTeamDetailDeeplinkRoute(): OnViEventClick.Deeplink? {
    return if (id.isNullOrBlank().not()) {
        OnViEventClick.Deeplink(AppNavigationRoute.TeamDetail.route + "/" + id!!)
    } else {
        null
    }
}
