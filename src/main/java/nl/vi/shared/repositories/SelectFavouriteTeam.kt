/*
 * Sets an option's isSelected to whether the repository's updated user lists its id among
 * favourite teams; without an updated user the flag stays as it was.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonalisationOptionItem

internal object SelectFavouriteTeam : (PersonalisationOptionItem) -> PersonalisationOptionItem {
    override fun invoke(personalisationOptionFound: PersonalisationOptionItem): PersonalisationOptionItem {
        PersonalisationRepository.updatedUser?.let {
            personalisationOptionFound.isSelected = it.favouriteTeams.contains(personalisationOptionFound.id)
        }
        return personalisationOptionFound
    }
}
