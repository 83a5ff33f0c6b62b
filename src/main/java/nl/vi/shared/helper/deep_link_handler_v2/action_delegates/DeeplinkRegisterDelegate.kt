package nl.vi.shared.helper.deep_link_handler_v2.action_delegates

import androidx.appcompat.app.AppCompatActivity

import kotlin.reflect.KProperty

import nl.vi.R
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate
import nl.vi.shared.util.UriUtil

/**
 * This custom delegate is used to handle Register url
 */
class DeeplinkRegisterDelegate(private val activity: AppCompatActivity) : ReadOnlyBaseDelegate<Any?, Boolean>() {

    /**
     * @return always true after opening the register url
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Register deeplink
        val baseRegisterUrl = getAppString(R.string.register_endpoint_url).replace("base_url", "https://www.news-site.example")
        val registerUrl = UriUtil.appendUtmTag(baseRegisterUrl)

        // The template's "base_url" placeholder is replaced with a fixed host before launching.
        log("handle register with url: $registerUrl")
        // launch browser to open register url
        launchBrowser(this.activity, registerUrl)
        // The page view is recorded after the browser launch, and true is returned regardless of
        // whether a browser opened.
        viAnalytics.sendView(this.activity, "mijnvi/aanmelden")
        return true
    }
}
