/*
 * Returns a lambda that wraps a Match, converted by toMyViMatchDBObject, in an insert
 * DatabaseTask.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.extensions.toMyViMatchDBObject
import nl.vi.model.db.DatabaseTask
import nl.vi.model.match_v2.Match

internal fun matchToDbTask() = { match: Match -> DatabaseTask("insert", match.toMyViMatchDBObject())}
