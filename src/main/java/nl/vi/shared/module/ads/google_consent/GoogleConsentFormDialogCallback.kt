/*
 * Consent form callback whose methods default to no-ops, so implementers override only what they
 * need.
 */
package nl.vi.shared.module.ads.google_consent

import com.google.android.ump.FormError

interface GoogleConsentFormDialogCallback {

    fun onFormError(error: FormError) {}

    fun onDialogDismissed() {}

}
