/*
 * Gives implementers the PersonalisationRepository singleton through a default method.
 */
package nl.vi.application

import nl.vi.shared.repositories.PersonalisationRepository

interface PersonalisationRepo {
    fun getPersonalisationRepository(): PersonalisationRepository = PersonalisationRepository
}
