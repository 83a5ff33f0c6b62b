/*
 * Sends screen views, events and the advertising id to Firebase Analytics and mirrors views and
 * events into the app log. Screen names are built from route templates by formatScreenView before
 * they go to sendView. Events are named category_action and carry string parameters taken from a
 * flat key/value list.
 */
package nl.vi.shared.module.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule

object ViAnalytics : AppGlobalContext, AppLoggerModule {
    private const val SCREEN_VIEW_EVENT = "screen_view"
    private const val SCREEN_NAME_KEY = "screen_name"
    private const val ADVERTISING_ID_PROPERTY = "idfa"

    /**
     * Looked up on each access rather than held in a field.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(appContext)

    /**
     * Arguments are key/value pairs: each {key} in baseRoute is replaced by its value, and the
     * result is lower-cased.
     */
    fun formatScreenView(baseRoute: String, arguments: ArrayList<String> = arrayListOf()): String {
        var route = baseRoute
        // Walks the odd indexes so that each pair is (index-1, index): "Article/{id}" with ["id",
        // "42"] becomes "article/42"; a placeholder without a pair stays in the route.
        for (index in 1 until arguments.size step 2) {
            route = route.replace("{${arguments[index - 1]}}", arguments[index])
        }
        return route.lowercase()
    }

    fun sendView(context: Context?, name: String) {
        // Blank names send nothing and log nothing.
        if (name.isBlank()) return
        val bundle = Bundle().apply { putString(SCREEN_NAME_KEY, name) }
        // A null context falls back to the application context.
        FirebaseAnalytics.getInstance(context ?: appContext).logEvent(SCREEN_VIEW_EVENT, bundle)
        appLogger.log("[${javaClass.simpleName}] - view: $name")
    }

    /**
     * keyValues are key/value pairs; an unpaired trailing key is dropped.
     */
    fun sendEvent(category: String, action: String, keyValues: ArrayList<String> = arrayListOf()) {
        val bundle = Bundle()
        for (index in 1 until keyValues.size step 2) {
            bundle.putString(keyValues[index - 1], keyValues[index])
        }
        // sendEvent("article", "promo_bar") logs an event named article_promo_bar with an empty
        // bundle.
        firebaseAnalytics.logEvent("${category}_$action", bundle)
        appLogger.log("[${javaClass.simpleName}] - event: ${category}_$action")
    }

    fun sendPromoBarEvent() = sendEvent("article", "promo_bar")

    fun sendExitArticleEvent() = sendEvent("article", "exit_article")

    fun setIdfa(adID: String) {
        firebaseAnalytics.setUserProperty(ADVERTISING_ID_PROPERTY, adID)
    }
}
