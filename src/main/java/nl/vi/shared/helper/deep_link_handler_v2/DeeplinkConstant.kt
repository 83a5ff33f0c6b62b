/*
 * Command names that identify deeplink targets, plus keys used for shared links.
 */
package nl.vi.shared.helper.deep_link_handler_v2

/* Real Deeplink Command */
const val DEEPLINK_MATCH = "match"
const val DEEPLINK_COMPETITION = "competition"
const val DEEPLINK_TEAM = "team"
const val DEEPLINK_PLAYER = "player"
const val DEEPLINK_ARTICLE = "article"
const val DEEPLINK_MEDIA = "media"
const val DEEPLINK_LOGIN = "login"
const val DEEPLINK_REGISTER = "register"
const val DEEPLINK_SET_CONSENT_FORM = "set-consent-form"
const val DEEPLINK_EXTERNAL = "external"
const val DEEPLINK_PRO = "pro"
const val DEEPLINK_PAGE = "page"

/* Share extra key */
const val DEEPLINK_SHARE = "share"
const val DEEPLINK_SHARE_TITLE_KEY = "title"
