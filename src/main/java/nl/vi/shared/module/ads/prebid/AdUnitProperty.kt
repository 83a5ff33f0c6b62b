/*
 * One ad unit's id, config ID and allowed ad sizes, empty by default.
 */
package nl.vi.shared.module.ads.prebid

import com.google.android.gms.ads.AdSize
import java.util.ArrayList

data class AdUnitProperty(
    val id: String,
    val configID: String,
    val sizes: ArrayList<AdSize> = arrayListOf()
)
