package repositories

/**
 * Declares nothing of its own, so implementers get only the repository getters inherited from
 * ViRepositories.
 */
interface MatchDetail : ViRepositories {
}
