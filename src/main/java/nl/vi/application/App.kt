package nl.vi.application

import android.content.Context
import android.os.Build
import nl.vi.shared.db.logger_v2.domain.LoggerDatabaseAccessor
import nl.vi.shared.module.preference.Preference

/**
 * The manifest's Application. It extends the older generation's nl.vi.App, so one instance serves
 * both; onCreate makes the start-up calls that nothing else makes.
 */
class App : nl.vi.App() {

    override fun onCreate() {
        appContext = this
        super.onCreate()
        Preference.init(this)
        LoggerDatabaseAccessor.init()
    }

    companion object {
        lateinit var appContext: Context

        /** Set when the bookmaker logos must be fetched again (MainActivityV2). */
        var mustReloadBookmakerLogos = false

        fun isAndroidTiramisuOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
