/*
 * Gives composables the Int flag icon that CountryFlagRepository maps a country code to.
 */
package nl.vi.compose.layout_util.resources

import androidx.compose.runtime.Composable
import nl.vi.shared.repositories.CountryFlagRepository

@Composable
fun countryFlagResource(countryCode: String): Int = CountryFlagRepository.getFlagIcon(countryCode)
