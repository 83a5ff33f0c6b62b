/*
 * Bundles a Boolean containment flag with an integer primary key into one value.
 */
package nl.vi.model.db

data class MyViDBContainsItem (
    val dbContains: Boolean,
    val primaryKey: Int
)
