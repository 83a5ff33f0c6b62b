package nl.vi.core.favorites.data

/**
 * Favorite button usage
 *
 */
enum class FavoriteButtonType {
    MATCH,
    COMPETITION,
    TEAM
}
