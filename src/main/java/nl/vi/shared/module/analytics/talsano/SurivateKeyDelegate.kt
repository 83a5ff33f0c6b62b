package nl.vi.shared.module.analytics.talsano

import kotlin.reflect.KProperty
import nl.vi.shared.module.analytics.talsano.data.TalsanoArticleNonPro
import nl.vi.shared.module.analytics.talsano.data.TalsanoArticlePro
import nl.vi.shared.module.analytics.talsano.data.TalsanoNativeArticle
import nl.vi.shared.module.analytics.talsano.data.TalsanoScreenAndEvent
import nl.vi.shared.module.analytics.talsano.data.TalsanoWebviewArticle
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

/**
 * Builds the Talsano name from the item's parts joined by " - ", skipping blank strings and null
 * flags. Example: key "K", section "Matches", pro true, native false gives "K - Matches - PRO -
 * WebView". If every part is empty, the result is "".
 */
class SurivateKeyDelegate(private val rawValue: TalsanoScreenAndEvent) :
    ReadOnlyProperty<Any?, String> {
    /**
     * The name is rebuilt on every read of the delegated property.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return mutableListOf<String>().apply {
            if (rawValue.key.isNotBlank()) {
                add(rawValue.key)
            }

            if (rawValue.section.isNotBlank()) {
                add(rawValue.section)
            }

            if (rawValue.action.isNotBlank()) {
                add(rawValue.action)
            }

            rawValue.pro?.let {
                add(if (it) TalsanoArticlePro else TalsanoArticleNonPro)
            }

            rawValue.native?.let {
                add(if (it) TalsanoNativeArticle else TalsanoWebviewArticle)
            }
        }.joinToString(" - ")
    }
}
