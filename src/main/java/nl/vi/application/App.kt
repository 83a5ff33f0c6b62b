package nl.vi.application

import android.content.Context
import android.os.Build
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.core.billing.domain.GoogleBillingManager
import nl.vi.core.favorites.domain.FavoriteModule
import nl.vi.feature.articleDetail._native.ui.components.poll.domain.PollVotingManager
import nl.vi.shared.db.handler.ViDatabaseHandler
import nl.vi.shared.db.logger_v2.domain.LoggerDatabaseAccessor
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler
import nl.vi.shared.module.ads.age_gate.AgeGateModule
import nl.vi.shared.module.ads.prebid.PreBidAds
import nl.vi.shared.module.analytics.talsano.SurveyModule
import nl.vi.shared.module.preference.Preference
import nl.vi.shared.network.interceptor.LocalServerInterceptor
import nl.vi.shared.util.InternetConnectionListener
import okhttp3.OkHttpClient

/**
 * The manifest's Application. It extends the older generation's nl.vi.App, so one instance serves
 * both; onCreate makes the start-up calls that nothing else makes.
 */
class App : nl.vi.App(), ImageLoaderFactory {

    override fun onCreate() {
        appContext = this
        super.onCreate()
        Preference.init(this)
        LoggerDatabaseAccessor.init()
        MyViMatchesRoomDatabaseHandler.init()
        ViDatabaseHandler.loadInitialData()
        FavoriteModule.init()
        PollVotingManager.init()
        CoroutineScope(Dispatchers.IO).launch { AgeGateModule.initializeAgeGateMap() }
        GoogleBillingManager.initializeClient(this)
        PreBidAds.initialize()
        SurveyModule.init(this)
        InternetConnectionListener.init(this)
        // The D screens' images (Picasso) go through the vi.server setting too; a test host starts the
        // Application more than once in one process, where the first one's Picasso stays.
        runCatching {
            Picasso.setSingletonInstance(Picasso.Builder(this)
                .downloader(OkHttp3Downloader(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())).build())
        }
    }

    /** The images the screens load (Coil) go through the vi.server setting as the app's other clients do. */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .okHttpClient { OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build() }
        .build()

    companion object {
        lateinit var appContext: Context

        /** Set when the bookmaker logos must be fetched again (MainActivityV2). */
        var mustReloadBookmakerLogos = false

        fun isAndroidTiramisuOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
