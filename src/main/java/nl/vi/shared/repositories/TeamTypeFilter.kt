/*
 * Predicate matching option items whose type is exactly "team", the same way the other type
 * filters match theirs.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonalisationOptionItem

internal object TeamTypeFilter :
    (PersonalisationOptionItem) -> Boolean {
    override fun invoke(
        personalisationOptionItem: PersonalisationOptionItem
    ): Boolean {
        return personalisationOptionItem.type ==
                "team"
    }
}
