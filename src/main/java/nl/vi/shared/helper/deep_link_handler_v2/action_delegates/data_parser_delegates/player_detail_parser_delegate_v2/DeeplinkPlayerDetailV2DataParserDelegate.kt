package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.player_detail_parser_delegate_v2

import kotlin.reflect.KProperty

import nl.vi.model.player.SelectionPlayer
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.base.BaseDetailParserDelegate

class DeeplinkPlayerDetailV2DataParserDelegate(rawValue: String) : BaseDetailParserDelegate<PlayerDetailDataParserResult>() {

    private val raw = rawValue

    //detail navigation screen path
    private val navigateToPassportPath: String = "/passport"
    private val navigateToCareerPath: String = "/career"

    /**
     * @param thisRef - not used
     * @param property - not used
     * @return player with parsed ID and the navigation target
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): PlayerDetailDataParserResult {
        //Log raw value of player (for debugging if required)
        log(message = "raw value: $raw")

        //create player that holds the parsed ID
        val dummy = SelectionPlayer()

        // The sub path is read as a suffix of the raw value: "42/career" gives ID "42" with
        // navigateToCareer set.
        return if (raw.endsWith(navigateToPassportPath) == true) {
            dummy.id = raw.replace(navigateToPassportPath, "")
            log(message = "navigate to passport with ID: ${dummy.id}")
            // Passport is the default screen, so no flag is set and both flags stay null, the same
            // as in the fallback branch.
            PlayerDetailDataParserResult(player = dummy)
        } else if (raw.endsWith(navigateToCareerPath) == true) {
            dummy.id = raw.replace(navigateToCareerPath, "")
            log(message = "navigate to career with ID: ${dummy.id}")
            PlayerDetailDataParserResult(player = dummy, navigateToCareer = true)
        } else if (raw.endsWith(navigateToNewsPath) == true) {
            dummy.id = raw.replace(navigateToNewsPath, "")
            log(message = "navigate to news with ID: ${dummy.id}")
            PlayerDetailDataParserResult(player = dummy, navigateToNews = true)
        } else {
            // No known sub path: the raw value is the player ID, open in default position
            log(message = "launch in default position")
            // The whole raw value becomes the ID, so an unknown suffix such as "42/stats" stays
            // part of it.
            val dummy = SelectionPlayer()
            dummy.id = raw
            PlayerDetailDataParserResult(player = dummy)
        }
    }
}
