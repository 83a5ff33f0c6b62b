/*
 * Defines the Dutch (Netherlands) locale tag in BCP 47 hyphen form.
 */
package nl.vi.shared.module.locale.constant

const val nl_NL = "nl-NL"
