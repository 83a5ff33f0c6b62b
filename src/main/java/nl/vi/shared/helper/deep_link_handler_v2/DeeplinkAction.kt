/*
 * Typed deeplink targets, each tied to one command string from DeeplinkConstant through the type
 * property. Handlers can match on the subclass to read its payload, or compare type against the
 * constants.
 */
package nl.vi.shared.helper.deep_link_handler_v2

import nl.vi.model.player.SelectionPlayer

/**
 * The default empty type is used only by None, so None never equals any command constant.
 */
sealed class DeeplinkAction(val type : String = "") {

    data class Match(val id : String) : DeeplinkAction(DEEPLINK_MATCH)
    /**
     * navigation_route defaults to an empty string, so a competition link can be built from the
     * two ids alone.
     */
    data class Competition(val id : String, val tournament_id : String, val navigation_route : String = "") : DeeplinkAction(DEEPLINK_COMPETITION)
    data class Team(val id: String) : DeeplinkAction(DEEPLINK_TEAM)
    /**
     * This case carries a whole SelectionPlayer, not an id string like most other cases.
     */
    data class Player(val player: SelectionPlayer) : DeeplinkAction(DEEPLINK_PLAYER)
    data class Article(val id: String) : DeeplinkAction(DEEPLINK_ARTICLE)
    data class Media(val id: String) : DeeplinkAction(DEEPLINK_MEDIA)
    /**
     * Login, Register and GoogleConsent carry no payload, so each is a single object.
     */
    object Login : DeeplinkAction(DEEPLINK_LOGIN)
    object Register : DeeplinkAction(DEEPLINK_REGISTER)
    object GoogleConsent : DeeplinkAction(DEEPLINK_SET_CONSENT_FORM)
    data class ProArticle(val id: String) : DeeplinkAction(DEEPLINK_PRO)
    data class ExternalBrowser(val url : String) : DeeplinkAction(DEEPLINK_EXTERNAL)
    data class Page(val url: String) : DeeplinkAction(DEEPLINK_PAGE)
    object None : DeeplinkAction()
}
