package nl.vi.core.favorites.domain

/**
 * [runMigrationTasks] - Migrates stored favorites to the current models.
 */
internal suspend fun runMigrationTasks() {
    // The only migration run; other favorite types are left unchanged.
    FavoriteModule.migrateToNewCompetitionFavoriteItem()
}
