/*
 * Gives any implementing class read-only access to the shared advertising, consent, audience,
 * media and age gate objects through default getters, so it needs no wiring of its own.
 */
package nl.vi.application

import nl.vi.shared.module.ads.age_gate.AgeGateModule
import nl.vi.shared.module.ads.google_consent.GoogleConsent
import nl.vi.shared.module.ads.lotame.Lotame
import nl.vi.shared.module.ads.next_day_media.NextDayMediaRepository
import nl.vi.shared.module.ads.prebid.PreBidAds

interface AdsModules {
    val prebid get() = PreBidAds
    val googleConsent get() = GoogleConsent
    val lotame get() = Lotame
    val nextDayMedia get() = NextDayMediaRepository
    val ageGateModule get() = AgeGateModule
}
