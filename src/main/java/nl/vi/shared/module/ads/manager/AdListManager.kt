/*
 * Contract for storing, fetching and removing ad views keyed by list position.
 */
package nl.vi.shared.module.ads.manager

interface AdListManager<T> {

    fun getAdView(position: Int): T

    fun clearAdList()

    fun putAd(position: Int, adView: T)

    fun removeAd(position: Int)
}
