/*
 * Gives Compose code top-level access to shared singletons and small helpers for device size,
 * opening URLs in a browser, string lookup and time formatting. The properties below are plain
 * references, set up when this file's class is first loaded. isTablet and getAppString read
 * App.appContext, so they depend on it being ready when called. launchBrowser cleans the URL and
 * builds a view intent. It may add headers and a Chrome package, then passes the intent to
 * intentLauncher.
 */
package nl.vi.compose.util

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.annotation.StringRes

import nl.vi.application.App
import nl.vi.compose.ads.AppAdsHolder
import nl.vi.compose.news_detail.composable_views.component.promo_bar.animation_manager.NewsDetailPromoBarAnimationManager
import nl.vi.compose.news_detail.composable_views.component.promo_bar.handler.PromoBarHandler
import nl.vi.core.ads.AdsDisplayConfig
import nl.vi.core.authentication.Authentication
import nl.vi.core.billing.domain.GoogleBillingManager
import nl.vi.core.billing.domain.InAppSubscriptionManager
import nl.vi.core.brandingManager.data.BrandingManager
import nl.vi.core.encoding.AppBase64EncoderDecoder
import nl.vi.core.favorites.domain.FavoriteModule
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.core.miniPlayerMediaManager.MiniPlayerMediaManager
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.core.security.Encryption
import nl.vi.extensions.setRequestHeaderProperties
import nl.vi.feature.articleDetail._native.ui.components.poll.domain.PollVotingManager
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain.MatchListSortingManager
import nl.vi.shared.db.article_read.domain.ArticleReadDatabaseAccessor
import nl.vi.shared.db.handler.ViDatabaseHandler
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.handler.via_foura.GalveRenAuthHandler
import nl.vi.shared.module.ads.age_gate.AgeGateModule
import nl.vi.shared.module.ads.google_consent.GoogleConsent
import nl.vi.shared.module.analytics.ViAnalytics
import nl.vi.shared.module.analytics.talsano.SurveyModule
import nl.vi.shared.module.app_identifier.AppIdentifier
import nl.vi.shared.module.date_formatter.DateFormatter
import nl.vi.shared.module.launcher.IntentLauncher
import nl.vi.shared.module.logger.AppLogger
import nl.vi.shared.module.view_measurement.ViewMeasurement
import nl.vi.shared.repositories.CountryFlagRepository
import nl.vi.shared.repositories.LiveDataStreamRepository

/**
 * Each val here holds the object named on its right, so every caller that uses these properties
 * reaches that same instance.
 */
val keycloakHandler = KeyCloakHandler

val galveRenAuthHandler = GalveRenAuthHandler

val viDatabaseHandler = ViDatabaseHandler

val myViDatabase = MyViMatchesRoomDatabaseHandler

val promoBarHandler = PromoBarHandler

val newsDetailPromoBarAnimationManager = NewsDetailPromoBarAnimationManager

val intentLauncher = IntentLauncher

val appLogger = AppLogger

val countryFlagRepository = CountryFlagRepository

val appAdsHolder = AppAdsHolder

val viewMeasurement = ViewMeasurement

val surveyModule = SurveyModule

val viAnalytics = ViAnalytics

val viBrandingManager = BrandingManager

val dateFormatter = DateFormatter

val ageGateModule = AgeGateModule

val favoriteModule = FavoriteModule

val matchRepositoryV2 = MatchRepositoryV2

val matchListSortingManager = MatchListSortingManager

val miniPlayerMediaManager = MiniPlayerMediaManager

val liveDataStreamRepository = LiveDataStreamRepository

val snsHandler = SnsHandler

val googleConsent = GoogleConsent

val articleReadDatabaseAccessor = ArticleReadDatabaseAccessor

val googleBillingManager = GoogleBillingManager

val inAppSubscriptionManager = InAppSubscriptionManager

val adsDisplayConfig = AdsDisplayConfig

val authentication = Authentication

val appBase64EncoderDecoder = AppBase64EncoderDecoder

val encryption = Encryption

val pollVotingManager = PollVotingManager

// get the tablet mode based on the device configuration
fun isTablet() = App.appContext.resources.configuration.screenLayout.and(
    Configuration.SCREENLAYOUT_SIZE_MASK
) >= Configuration.SCREENLAYOUT_SIZE_LARGE

fun launchBrowser(activity: Activity?, url: String?) {
    // A null or blank url returns at once, so no intent is built and nothing is launched.
    url?.let { url ->
        if (url.isBlank()) return@let

        // All curly braces are removed wherever they appear, so a path such as "a/{b}/c" becomes
        // "a/b/c" before parsing.
        val cleanUrl = url.replace("{", "").replace("}", "")

        try {
            // The intent is built inside the lambda, using whatever Bundle
            // setRequestHeaderProperties passes in as intent_bundle. It is attached as browser
            // headers only when that Bundle holds entries.
            Bundle().setRequestHeaderProperties { intent_bundle ->
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(cleanUrl)
                    )

                if (!intent_bundle.isEmpty) {
                    intent.putExtra(Browser.EXTRA_HEADERS, intent_bundle)
                }
                // Setting the package targets Chrome when AppIdentifier reports it installed.
                // Otherwise the system picks any app that handles the view action.
                if (AppIdentifier.isChromeInstalled()) {
                    intent.`package` = AppIdentifier.CHROME_PACKAGE_NAME
                }

                // A null activity still builds the intent but skips launching it. Launching goes
                // through intentLauncher rather than startActivity directly.
                activity?.let { intentLauncher.launchActivity(it, intent) }
            }
        } catch (exception: Exception) {
        }
    }
}

/**
 * Get string from R.string
 */
fun getAppString(@StringRes id: Int): String = App.appContext.getString(id)

/**
 * Get Time String for timeStamp
 */
fun getTimeString(timeStamp: Long, newsListItem: Boolean = false): String {
    // newsListItem true formats with getNewsMatchDate, as used for news list rows. The default
    // false uses dateFormatter's plain getTimeString.
    return if (newsListItem) dateFormatter.getNewsMatchDate(timeStamp) else dateFormatter.getTimeString(timeStamp)
}
