/*
 * Turns a deep link's competition ID and route segment into a CompetitionDetailDataParserResult
 * that tells the caller which competition screen to open. getValue runs on each read of the
 * delegated property. It prefixes the route with a slash and matches it against the matches and
 * news paths from the base class and the standing and ranking paths here. At most one flag is set
 * in the result.
 */
package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.competition_detail_parser_delegate

import kotlin.reflect.KProperty

import nl.vi.model.competition.CompetitionItem
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.base.BaseDetailParserDelegate

class DeeplinkCompetitionDetailDataParserDelegate(private val rawValue: String, private val navigationRoute: String) :
    BaseDetailParserDelegate<CompetitionDetailDataParserResult>() {

    // detail navigation screen path
    private val navigateToStandingPath: String = "/standing"
    private val navigateToRankingPath: String = "/ranking"

    override fun getValue(thisRef: Any?, property: KProperty<*>): CompetitionDetailDataParserResult {
        // Log raw value of competition (for debugging if required)
        log(message = "raw value: $rawValue")

        // A blank route becomes an empty string, which matches no path and falls to the default
        // branch; for example "standing" becomes "/standing".
        val route = if (navigationRoute.isBlank() == true) {
            ""
        } else {
            "/$navigationRoute"
        }

        // The item carries only the ID, and rawValue is used unchanged as that ID.
        val dummy = CompetitionItem()
        dummy.id = rawValue

        return when (route) {
            navigateToMatchesPath -> {
                log(message = "navigate to matches with ID: ${dummy.id}")
                // "/matches" sets no flag, so the result equals the default one; the two cases
                // differ only in the log.
                CompetitionDetailDataParserResult(competitionItem = dummy)
            }
            navigateToStandingPath -> {
                log(message = "navigate to standing with ID: ${dummy.id}")
                CompetitionDetailDataParserResult(competitionItem = dummy, navigateToStanding = true)
            }
            navigateToRankingPath -> {
                log(message = "navigate to ranking with ID: ${dummy.id}")
                CompetitionDetailDataParserResult(competitionItem = dummy, navigateToRanking = true)
            }
            navigateToNewsPath -> {
                log(message = "navigate to news with ID: ${dummy.id}")
                CompetitionDetailDataParserResult(competitionItem = dummy, navigateToNews = true)
            }
            else -> {
                // Unknown route: open the competition detail in its default position
                log(message = "launch in default position")
                val dummy = CompetitionItem()
                dummy.id = rawValue
                CompetitionDetailDataParserResult(competitionItem = dummy)
            }
        }
    }
}
