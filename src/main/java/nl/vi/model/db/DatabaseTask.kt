/*
 * Pairs a string task type with a MyViMatch and an optional competition ID.
 */
package nl.vi.model.db

import nl.vi.shared.db.my_vi_matches.data.MyViMatch

data class DatabaseTask (
    val taskType: String,
    val match: MyViMatch,
    val competitionID: String = ""
)
