/*
 * Predicate that passes every ID except the empty string.
 */
package nl.vi.core.favorites.domain

internal object UnFavoriteNonEmptyId : (String) -> Boolean {
    override operator fun invoke(it: String): Boolean = it != ""
}
