/*
 * Serializable record of a promo bar closing; every field defaults to empty or zero.
 */
package nl.vi.shared.module.betting

import java.io.Serializable

data class PromoBarClosed(
    val fingerPrint: String = "",
    val coolDownTime: Int = 0,
    val timestamp: Long = 0L
):Serializable
