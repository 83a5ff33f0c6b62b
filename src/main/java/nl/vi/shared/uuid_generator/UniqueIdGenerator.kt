/*
 * Returns a new random UUID in its 36-character string form.
 */
package nl.vi.shared.uuid_generator

import java.util.UUID

fun generateUniqueID(): String = UUID.randomUUID().toString()
