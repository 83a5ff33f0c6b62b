/*
 * Decides whether a betting promo bar may be shown on a news detail screen, and feeds its items to
 * a shared animation manager. updatePromoData fetches the promo response on an IO coroutine,
 * reloads the fingerprint blacklist from the database, and then asks mustShowPromoBar whether
 * items should be loaded into the animator. When the user closes the bar, its fingerprint and
 * cooldown are saved to preferences and to the blacklist, and the animation is flushed.
 * promoBlacklist is shared between coroutines and callers, so most accesses to it lock on the list
 * itself.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar.handler

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.application.ApiClients
import nl.vi.application.AppDatabases
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.compose.util.newsDetailPromoBarAnimationManager
import nl.vi.extensions.extractErrorCode
import nl.vi.model.promo_bar_data.PromoBarResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity
import nl.vi.shared.module.betting.PromoBarClosed
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import nl.vi.shared.network.ConnectionAvailabilityManager

object PromoBarHandler: ObjectLogger(), ApiClients, AppLoggerModule, AppPreference, AppDatabases {

    /**
     * Starts empty, so mustShowPromoBar returns false until a fetch succeeds; only updatePromoData
     * replaces it.
     */
    var promoData: PromoBarResponse = PromoBarResponse()
        private set
    val promoBlacklist = arrayListOf<PromoFingerprintDataEntity>()
    /**
     * Blacklist size above which cleanupDataIfNeeded deletes database entries.
     */
    private const val blackListMaxItemCount = 5

    fun closedByUser() {
        try {
            // This record lets mustShowPromoBar later compare the fingerprint and the elapsed
            // cooldown, which is counted in minutes.
            pref.setObject(
                "promo_bar_closed",
                PromoBarClosed(
                    fingerPrint = promoData.fingerprint,
                    coolDownTime = promoData.coolDownTime.toInt(),
                    timestamp = System.currentTimeMillis()
                )
            )

            // If storing the preference throws, blacklisting and flushing are skipped and the
            // error is only logged.
            blackListFingerprint(fingerPrint = promoData.fingerprint)
            stopAnimationAndFlush()
        } catch (th: Exception) {
            log("[${this@PromoBarHandler::class.java.simpleName}] - Error storing promo bar data, cause: ${th.message}")
        }
    }

    fun startAnimator() {
        newsDetailPromoBarAnimationManager.start()
    }

    fun stopAnimation() {
        newsDetailPromoBarAnimationManager.stop()
    }

    fun stopAnimationAndFlush() {
        newsDetailPromoBarAnimationManager.stopAndFlush()
    }

    /**
     * Checks run in this order: pro article, empty data, betting-odds permission, blacklist,
     * closed record, and finally the item schedule; the first check that fails returns false.
     */
    fun mustShowPromoBar(proArticle: Boolean = false): Boolean {

        if (proArticle) {
            return false
        }

        if (promoData.isEmpty()) {
            return false
        }

        var mustShowPromoBar = false

        val alreadyClosed = pref.getObjectPref<PromoBarClosed>("promo_bar_closed", PromoBarClosed::class.java)

        if (BettingHandler.canShowBettingOdds()) {
            // A blacklisted fingerprint hides the bar whatever the closed record says.
            if (synchronized(promoBlacklist) { promoBlacklist.asSequence().filter { it.fingerPrint == promoData.fingerprint }
                    .firstOrNull() } != null) {
                return false
            }

            if (alreadyClosed != null) {
                // Example: a bar closed at 10:00 with coolDownTime 30 is checked at 10:45 while
                // showing a different fingerprint; 45 >= 30, so the record is cleared and the
                // schedule decides. With the same fingerprint, or after only 20 minutes, the
                // result stays false. Calling this check can therefore clear the stored
                // preference.
                if (alreadyClosed.fingerPrint != promoData.fingerprint &&
                        Duration.between(
                            LocalDateTime.ofInstant(
                                Instant.ofEpochMilli(alreadyClosed.timestamp),
                                ZonedDateTime.now().zone
                            ),
                            LocalDateTime.now()
                        ).toMinutes()
                            .toInt() >= alreadyClosed.coolDownTime
                ) {
                    // Cooldown of a previously closed promo has passed, forget it
                    pref.setObject("promo_bar_closed", null)
                    mustShowPromoBar = isBetweenStartAndEndTime()
                }
            } else {
                mustShowPromoBar = isBetweenStartAndEndTime()
            }
        }

        return mustShowPromoBar
    }

    /**
     * Returns true when at least one item reports that the current time falls within its window.
     */
    private fun isBetweenStartAndEndTime(): Boolean {
        if (promoData.newsPromotionBar.items.isEmpty()) {
            return false
        }

        return promoData.newsPromotionBar.items.asSequence().filter { it.isBetweenStartAndEndTime() }
            .toList()
            .isNotEmpty()
    }

    /**
     * Returns as soon as the job is launched, in a scope not tied to the caller, so promoData may
     * still be old when this returns. Failures, including from the connectivity check, go to the
     * handler, which logs the message and the code extracted from it.
     */
    suspend fun updatePromoData() {
        CoroutineScope(Dispatchers.IO).launch(
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(
                    context: CoroutineContext,
                    exception: Throwable
                ) {
                    val stringifiedMessageError = exception.message.toString()

                    log(
                        "/.rest/website/betting/promotion-bars call failed " +
                                "with code ${stringifiedMessageError.extractErrorCode()} " +
                                "with error message: $stringifiedMessageError"
                    )
                }
            }
        ) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            promoData = apiViModule
                .getNewsBettingPromoBarData()

            // The blacklist must be reloaded before loadDataInAnimationManager, because
            // mustShowPromoBar reads it.
            loadBlackListFingerPrint()
            loadDataInAnimationManager()

            log("/.rest/website/betting/promotion-bars call succeed!")
        }
    }

    private fun loadBlackListFingerPrint() {
        val blacklisted = viDatabaseHandler.getAllPromoFingerprintsBlacklisted()
        synchronized(promoBlacklist) {
            promoBlacklist.clear()
            promoBlacklist.addAll(blacklisted)
        }
    }

    private fun loadDataInAnimationManager() {
        if (mustShowPromoBar()) {
            newsDetailPromoBarAnimationManager.loadItems(
                promo_items = promoData.newsPromotionBar.items
            )
        }
    }

    /**
     * Blank fingerprints are ignored; otherwise the fingerprint is written to both the database
     * and the in-memory list.
     */
    private fun blackListFingerprint(fingerPrint: String) {
        if (fingerPrint.isNotBlank()) {
            viDatabaseHandler.addPromoFingerprint(
                promoFingerprintDataEntity = PromoFingerprintDataEntity(fingerPrint = fingerPrint)
            )

            synchronized(promoBlacklist) { promoBlacklist.add(PromoFingerprintDataEntity(fingerPrint = fingerPrint)) }
        }
    }

    /**
     * Example: with 8 entries and a cap of 5, the list is reversed and 3 are taken, so the three
     * entries at the end of the list are deleted from the database. The snapshot is taken under
     * the lock and the deletes run outside it; the in-memory list is not changed here.
     */
    fun cleanupDataIfNeeded() {
        if (promoBlacklist.size > blackListMaxItemCount) {
            CoroutineScope(Dispatchers.IO).launch {
                synchronized(promoBlacklist) {
                    promoBlacklist.reversed()
                        .take((promoBlacklist.size - blackListMaxItemCount).coerceAtLeast(0))
                }
                    .forEach {
                        viDatabaseHandler.deletePromoFingerprintItem(
                            promoFingerprintDataEntity = PromoFingerprintDataEntity(fingerPrint = it.fingerPrint)
                        )
                    }
            }
        }
    }
}
