/*
 * Declares a single path constant, the domain segment with a leading slash.
 */
package nl.vi.shared.module.api.constants

const val PUBLISHING_DOMAIN = "/domain"
