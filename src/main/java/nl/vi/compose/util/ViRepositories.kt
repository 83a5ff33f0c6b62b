package nl.vi.compose.util

import nl.vi.shared.repositories.PersonalisationRepository

/**
 * Makes the [PersonalisationRepository] available to the layers that needs it.
 */

val personalisationRepository: PersonalisationRepository = PersonalisationRepository
