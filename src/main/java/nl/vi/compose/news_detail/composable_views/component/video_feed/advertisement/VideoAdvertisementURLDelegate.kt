/*
 * Produces the ad-tag URL for one vendor as a read-only delegated String, recomputed on every
 * read. The lowercased vendor picks a tag from videoFeedManager.vastTags, falling back to the
 * "default" entry, and googleConsent values are appended as cust_params. The result is an empty
 * string unless the stored ifa_id is non-blank and a tag is found.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.advertisement

import kotlin.reflect.KProperty
import nl.vi.application.AdsModules
import nl.vi.application.AppPreference
import nl.vi.application.AppVideoFeedsUtil
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class VideoAdvertisementURLDelegate(
    private val vendor: String
) : ReadOnlyProperty<Any?, String>, AppPreference, AdsModules, AppVideoFeedsUtil  {

    private val defaultKey: String = "default"

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {

        fun createAdUrl(): String? {

            val vendorVastTag = videoFeedManager.vastTags[vendor.lowercase()]
                ?: videoFeedManager.vastTags[defaultKey]

            return vendorVastTag?.let { advertisingUrl ->
                val url = advertisingUrl +
                        "&cust_params=gdpr%3D${googleConsent.getPurposeConsent()}%26gdpr_consent%3D${googleConsent.getTransparencyConsentString()}"
                return url
            }
        }

        if (getIFA_ID().isNotBlank()) {
            createAdUrl()?.let { url ->
                return url
            }
        }

        return ""
    }

    private fun getIFA_ID(): String = pref.getString("ifa_id")
}
