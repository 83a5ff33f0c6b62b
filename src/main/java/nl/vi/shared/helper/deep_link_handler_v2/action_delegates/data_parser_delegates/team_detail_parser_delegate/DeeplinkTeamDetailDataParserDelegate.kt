/*
 * Parses a raw team deep-link value into a TeamDetailDataParserResult, working as a property
 * delegate whose getValue runs the parse on each read. The suffix at the end of the raw value
 * chooses which tab flag is set. That suffix is then removed to leave the team id. The passed name
 * goes on the Team. The matches and default cases set no flag, so both give the same result shape.
 */
package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.team_detail_parser_delegate

import kotlin.reflect.KProperty

import nl.vi.model.team.Team
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.base.BaseDetailParserDelegate

/*
* Supported raw values:
* {id}                              -   launches the team detail in first position
* {id} + matches path               -   launches the team detail in the matches tab
* {id}/selection                    -   launches the team detail in the selection tab
* {id} + news path                  -   launches the team detail in the news tab
* */


class DeeplinkTeamDetailDataParserDelegate(private val rawValue: String, private val name: String) :
    BaseDetailParserDelegate<TeamDetailDataParserResult>() {

    /**
     * Suffix for the selection tab, matched with endsWith, so "42/selection" yields id "42" with
     * navigateToSelection true.
     */
    private val navigateToSelectionPath = "/selection"

    override fun getValue(
        thisRef: Any?, property: KProperty<*>
    ): TeamDetailDataParserResult {

        log("raw value: $rawValue")

        // Branches are tried in order and the first matching suffix wins; matches is checked
        // before selection and news.
        return when {

            rawValue.endsWith(navigateToMatchesPath) -> {

                Team(name).apply {
                    // replace removes every occurrence of the suffix in the raw value, not only
                    // the trailing one.
                    id = rawValue.replace(navigateToMatchesPath, "")
                    log("navigate to matches with ID: $id")
                }.let {
                    // No flag is set here, so the result equals the default branch's apart from
                    // how the id was derived.
                    TeamDetailDataParserResult(team = it)
                }

            }

            rawValue.endsWith(navigateToSelectionPath) -> {

                Team(name).apply {
                    id = rawValue.replace(navigateToSelectionPath, "")
                    log("navigate to selection with ID: $id")
                }.let {
                    TeamDetailDataParserResult(team = it, navigateToSelection = true)
                }

            }

            rawValue.endsWith(navigateToNewsPath) -> {

                Team(_name = name).apply {
                    id = rawValue.replace(navigateToNewsPath, "")
                    log("navigate to news with ID: $id")
                }.let {
                    TeamDetailDataParserResult(team = it, navigateToNews = true)
                }

            }

            else -> {

                log("launch in default position")

                Team(_name = name).apply {
                    // With no known suffix the whole raw value is the id, e.g. "42" gives id "42"
                    // and both flags null.
                    id = rawValue
                }.let {
                    TeamDetailDataParserResult(team = it)
                }

            }
        }
    }
}
