/*
 * Holds the shared consent constants: flag values for whether GDPR applies, numbered consent
 * purposes and a vendor ID.
 */
package nl.vi.shared.module.ads.google_consent

//GDPR does not apply -> 0
const val GDPR_DOES_NOT_APPLY_IN_CURRENT_CONTEXT = 0
//GDPR applies -> 1
const val GDPR_APPLIES_IN_CONTEXT = 1

/**
 * Purpose numbers run from 1 to 10 without gaps, and each name maps to a distinct number.
 */
const val CONSENT_PURPOSE_STORE_INFORMATION_ON_DEVICE = 1
const val BASIC_ADS = 2
const val PERSONALISATION_ADS_PROFILE = 3
const val PERSONALISATION_ADS_SELECTION = 4
const val CREATE_PERSONALISATION_CONTENT_PROFILE = 5
const val PERSONALISATION_CONTENT_SELECTION = 6
const val ADS_PERFORMANCE_MEASUREMENT = 7
const val CONTENT_PERFORMANCE_MEASUREMENT = 8
const val APPLY_MARKET_RESEARCH = 9
const val USE_DATA_FOR_PRODUCT_DEVELOPMENT_AND_IMPROVEMENT = 10


//MARK:- Google ID: 755
const val GOOGLE_ID = 755
