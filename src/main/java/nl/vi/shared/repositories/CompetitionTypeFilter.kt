/*
 * Predicate matching option items whose type is exactly "competitie". Any other spelling or casing
 * gives false.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonalisationOptionItem

internal object CompetitionTypeFilter :
    (PersonalisationOptionItem) -> Boolean {
    override fun invoke(
        personalisationOptionItem: PersonalisationOptionItem
    ): Boolean {
        return personalisationOptionItem.type == "competitie"
    }
}
