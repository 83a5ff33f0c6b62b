/*
 * Returns the personalisation option list straight from the main module, with no connection check
 * or logging.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonalisationOptionItem

class UpdatePersonalOptionsFetcher() {

    suspend fun fetch(): List<PersonalisationOptionItem> =
        PersonalisationRepository.viMainModule.getPersonalisationOptionsAsync2()
}
