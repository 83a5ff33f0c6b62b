/*
 * Marks an option item as selected when its id is among the current user's favourite combinations.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonalisationOptionItem

internal object CombinationFavouriteMarker :
    (PersonalisationOptionItem) -> PersonalisationOptionItem {

    override fun invoke(
        personalisationOptionFound: PersonalisationOptionItem
    ): PersonalisationOptionItem {

        // With no updated user, isSelected keeps its earlier value. Either way the item is changed
        // in place and the same instance is returned.
        PersonalisationRepository.updatedUser?.let {
            personalisationOptionFound.isSelected = it.favouriteCombinations.contains(
                personalisationOptionFound.id
            )
        }

        return personalisationOptionFound
    }
}
