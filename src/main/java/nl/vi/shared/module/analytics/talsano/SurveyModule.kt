/*
 * Forwards analytics items to the Talsano survey SDK as events or as screen enters and leaves, and
 * logs each call it sends. Every public call goes through one of two private executeTask
 * overloads, which build the name with SurivateKeyDelegate and skip blank names. A TalsanoEvent is
 * always sent as an event, whatever call was used. For screens, entersScreen and leaveScreen fix
 * the direction, while logScreen takes it from the item's onScreenEventType.
 */
package nl.vi.shared.module.analytics.talsano

import android.app.Application
import com.talsano.surveys.Talsano
import nl.vi.application.AppLoggerModule
import nl.vi.shared.module.analytics.talsano.data.TalsanoEvent
import nl.vi.shared.module.analytics.talsano.data.TalsanoScreenAndEvent
import nl.vi.shared.module.analytics.talsano.data.TalsanoScreenEventType

object SurveyModule : AppLoggerModule {

    fun init(application: Application) {
        Talsano.init(application)
    }

    /**
     * The single positional argument resolves to the one-parameter overload, because that overload
     * needs no default value, so the screen's onScreenEventType decides whether it enters or
     * leaves.
     */
    fun logScreen(event: TalsanoScreenAndEvent) {
        executeTask(event)
    }

    fun entersScreen(screen: TalsanoScreenAndEvent) {
        executeTask(item = screen, screenEnter = true)
    }

    /**
     * The named item argument selects the two-parameter overload with screenEnter null, so only
     * TalsanoEvent items reach the SDK here. Screen items are dropped.
     */
    fun invokeEvent(event: TalsanoScreenAndEvent) {
        executeTask(item = event)
    }

    fun leaveScreen(screen: TalsanoScreenAndEvent) {
        executeTask(item = screen, screenEnter = false)
    }

    private fun executeTask(item: TalsanoScreenAndEvent, screenEnter: Boolean? = null) {
        // Because name is delegated, getValue rebuilds it on each read below rather than caching
        // it.
        val name by SurivateKeyDelegate(item)

        if (name.isBlank()) return

        // This is checked before screenEnter, so an event passed to entersScreen or leaveScreen is
        // still sent as an event.
        if (item is TalsanoEvent) {
            Talsano.invokeEvent(name)
            appLogger.log(message = "[${javaClass.simpleName}] - [Talsano] - Event: $name")
            return
        }

        // On this path the item's onScreenEventType is ignored: true enters and false leaves.
        screenEnter?.let {
            if (it) {
                Talsano.enterScreen(name)
                appLogger.log(message = "[${javaClass.simpleName}] - [Talsano] - Enter screen: $name")
            } else {
                Talsano.leaveScreen(name)
                appLogger.log(message = "[${javaClass.simpleName}] - [Talsano] - Leave screen: $name")
            }
        }
    }

    // Screens are entered or left according to the item's own screen event type.
    private fun executeTask(event: TalsanoScreenAndEvent) {
        val name by SurivateKeyDelegate(event)
        if (name.isBlank()) return
        if (event is TalsanoEvent) {
            Talsano.invokeEvent(name)
            appLogger.log(message = "[${javaClass.simpleName}] - [Talsano] - Event: $name")
        } else {
            when (event.onScreenEventType) {
                TalsanoScreenEventType.ENTER -> {
                    Talsano.enterScreen(name)
                    appLogger.log(message = "[${javaClass.simpleName}] - [Talsano] - Enter screen: $name")
                }
                TalsanoScreenEventType.LEAVE -> {
                    Talsano.leaveScreen(name)
                    appLogger.log(message = "[${javaClass.simpleName}] - [Talsano] - Leave screen: $name")
                }

                else -> {
                    return
                }
            }
        }
    }
}
