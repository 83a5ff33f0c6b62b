/*
 * Turns a news-detail deep link into a DeeplinkAction when it is read as a delegated property. The
 * structured deeplinkV2 (a type plus a value) is used first. When it is null, the raw url is
 * parsed instead: "vi" links are routed by host, and http or https links are opened in an external
 * browser. Share, register and external links carry out their effect right away through helper
 * delegates and yield DeeplinkAction.None. Other kinds return an action holding identifiers for
 * the caller to navigate with. Unknown types, hosts and schemes yield None.
 */
package nl.vi.shared.helper.deep_link_handler_v2

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KProperty
import nl.vi.application.AdsModules
import nl.vi.application.AppUtilities
import nl.vi.compose.news_detail.click_listener.OnNewsDetailItemClickEvent
import nl.vi.extensions.firstElement
import nl.vi.extensions.secondElement
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.DeepLinkShareActionDelegate
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.DeeplinkExternalUrlFormatterDelegate
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.DeeplinkPageUrlParserDelegate
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.DeeplinkPlayerDataParserDelegate
import nl.vi.shared.helper.deep_link_handler_v2.action_delegates.DeeplinkRegisterDelegate
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate
import nl.vi.shared.util.UriUtil

/**
 * Used as a property delegate. By Kotlin's delegation rules, every read of the delegated property
 * calls getValue again, so side-effecting branches such as share or external run once per read.
 */
class DeeplinkHandlerV2(private val activity: AppCompatActivity, private val deeplink: OnNewsDetailItemClickEvent.Deeplink) : ReadOnlyBaseDelegate<Any?, DeeplinkAction>(), AppUtilities, AdsModules {

    /**
     * run is inline, so each return inside it leaves getValue directly. The url fallback after ?:
     * runs only when deeplinkV2 is null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): DeeplinkAction = deeplink.deeplinkV2?.run {
        // Only the incoming type is normalised. For example, " Article " becomes "article" and
        // matches, while the lowercase() calls on the literals leave them unchanged.
        when (type.lowercase().trim()) {
            "article".lowercase() -> {
                return DeeplinkAction.Article(value)
            }
            "pro".lowercase(), "pro".lowercase() -> {
                return DeeplinkAction.ProArticle(value)
            }
            "media".lowercase() -> {
                return DeeplinkAction.Media(value)
            }
            "share".lowercase() -> {
                // Kotlin calls a delegated local's getValue when the variable is read. Here that
                // happens in the log line below, which is where the share delegate produces its
                // result.
                val taskSucceed by DeepLinkShareActionDelegate(activity, Uri.parse(value))
                log("Deeplink share task succeed - ${if (taskSucceed) "Yes" else "No"}")
                return DeeplinkAction.None
            }
            "login".lowercase() -> {
                return DeeplinkAction.Login
            }
            "register".lowercase() -> {
                val taskSucceed by DeeplinkRegisterDelegate(activity)
                log("Deeplink share task succeed - ${if (taskSucceed) "Yes" else "No"}")
                return DeeplinkAction.None
            }
            "external".lowercase() -> {
                // The raw value is parsed into a Uri and handed to the formatter as its receiver.
                // The browser is launched with the formatted url, not the raw value.
                Uri.parse(value).run {
                    val url by DeeplinkExternalUrlFormatterDelegate(this)
                    launchBrowser(activity, url)
                }
                return DeeplinkAction.None
            }
            "page".lowercase() -> {
                val pageUrl by DeeplinkPageUrlParserDelegate(value)
                return DeeplinkAction.Page(pageUrl)
            }
            "player".lowercase() -> {
                val player by DeeplinkPlayerDataParserDelegate(value)
                return DeeplinkAction.Player(player)
            }
            "match".lowercase() -> {
                return DeeplinkAction.Match(value)
            }
            "competition".lowercase() -> {
                // The number of slash-separated parts picks the constructor. "a/b" gives
                // Competition("a", "b") and "a/b/c" gives the three-argument form. "a" or
                // "a/b/c/d" falls to None.
                value.split("/").let {
                    when {
                        it.size == 2 -> return DeeplinkAction.Competition(
                                it[0], it[1]
                        )
                        it.size == 3 -> return DeeplinkAction.Competition(
                                it[0], it[1], it[2]
                        )
                        else -> return DeeplinkAction.None
                    }
                }
            }
            "team".lowercase() -> {
                return DeeplinkAction.Team(value)
            }
            else -> return DeeplinkAction.None
        }
    } ?: run {
        Uri.parse(deeplink.url)?.run {
            // This path is taken only when deeplinkV2 is null. The scheme comparison is exact, so
            // only the lowercase literals below match.
            when (scheme) {
                "vi" -> {
                    // For "vi" links the host selects the action, and identifiers come from the
                    // firstElement and secondElement extensions on this Uri.
                    when (host) {
                        "pro" -> {
                            return firstElement().run {
                                DeeplinkAction.ProArticle(this)
                            }
                        }
                        "register" -> {
                            val taskSucceed by DeeplinkRegisterDelegate(activity)
                            log("Deeplink share task succeed - ${if (taskSucceed) "Yes" else "No"}")
                            return DeeplinkAction.None
                        }
                        "share" -> {
                            val taskSucceed by DeepLinkShareActionDelegate(activity, this)
                            log("Deeplink share task succeed - ${if (taskSucceed) "Yes" else "No"}")
                            return DeeplinkAction.None
                        }
                        "login" -> {
                            return DeeplinkAction.Login
                        }
                        "external" -> {
                            val url by DeeplinkExternalUrlFormatterDelegate(this)
                            launchBrowser(activity, url)
                            return DeeplinkAction.None
                        }
                        "article" -> {
                            return DeeplinkAction.Article(firstElement())
                        }
                        "media" -> {
                            return DeeplinkAction.Media(firstElement())
                        }
                        "match" -> {
                            return DeeplinkAction.Match(firstElement())
                        }
                        "competition" -> {
                            // Unlike the deeplinkV2 branch, this path always builds the
                            // two-argument Competition and never produces None for it.
                            return DeeplinkAction.Competition(firstElement(), secondElement())
                        }
                        "team" -> {
                            return DeeplinkAction.Team(firstElement())
                        }
                        "page" -> {
                            // The page and player parsers get the whole deeplink url here, whereas
                            // the deeplinkV2 branch passes them only the value.
                            val pageUrl by DeeplinkPageUrlParserDelegate(deeplink.url)
                            return DeeplinkAction.Page(pageUrl)
                        }
                        "player" -> {
                            val player by DeeplinkPlayerDataParserDelegate(deeplink.url)
                            return DeeplinkAction.Player(player)
                        }
                        else -> return DeeplinkAction.None
                    }
                }
                "https", "http" -> {
                    val url = if (scheme == "http") deeplink.url.replaceFirst("http", "https") else deeplink.url
                    // A null result from appendUtmTag leads to None instead of an ExternalBrowser
                    // action.
                    UriUtil.appendUtmTag(url)?.let { return DeeplinkAction.ExternalBrowser(it) }
                    return DeeplinkAction.None
                }
                else -> return DeeplinkAction.None
            }
        } ?: return DeeplinkAction.None
    }
}
