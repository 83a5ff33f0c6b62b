/*
 * Stores ad views by list position in a sparse array, and destroys a view when a new one replaces
 * it at the same position or when the holder is cleared.
 */
package nl.vi.compose.ads

import androidx.collection.SparseArrayCompat
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdsHolder {
   private val loadedAdsList = SparseArrayCompat<AdManagerAdView>()

   fun getAdView(position: Int): AdManagerAdView? = loadedAdsList[position]

   /**
    * Destroys each view but keeps the entries, so getAdView can still return a destroyed view
    * until clearAdList empties the array.
    */
   fun destroyAds() { for (i in 0 until loadedAdsList.size()) { val key = loadedAdsList.keyAt(i); loadedAdsList[key]?.destroy() } }

   fun putAd(position: Int, adView: AdManagerAdView) { getAdView(position)?.destroy(); loadedAdsList.put(position, adView) }

   /**
    * Drops the entry without destroying its view.
    */
   fun removeAd(position: Int) { loadedAdsList.remove(position) }

   fun clearAdList() { destroyAds(); loadedAdsList.clear() }
}
