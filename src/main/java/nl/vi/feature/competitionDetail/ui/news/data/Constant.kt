/*
 * Defines the error used when a tournament ID is invalid.
 */
package nl.vi.feature.competitionDetail.ui.news.data

import nl.vi.shared.module.api.models.ErrorResponseDetail

const val invalidTournamentID = "Invalid tournament ID"
/**
 * Built from "500" and the message above.
 */
val invalidTournamentIDError = ErrorResponseDetail("500", invalidTournamentID)
