/*
 * Returns a lambda that wraps a MatchStateFlow, converted by asMyViMatchDBObject, in an insert
 * DatabaseTask.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.extensions.asMyViMatchDBObject
import nl.vi.model.db.DatabaseTask
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal fun matchStateFlowToDbTask() = { match: MatchStateFlow -> DatabaseTask("insert", match.asMyViMatchDBObject())}
