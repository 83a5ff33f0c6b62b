/*
 * Predicate that keeps only option items whose type equals "combinatie", case-sensitive.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonalisationOptionItem

internal object CombinationTypeFilter :
    (PersonalisationOptionItem) -> Boolean {
    override fun invoke(
        item: PersonalisationOptionItem
    ): Boolean {
        return item.type == "combinatie"
    }
}
