/*
 * Holds one match as a flat record of mutable properties: identifiers, week and stage, date, home
 * and away team details, competition details, status and score numbers, and favourite and
 * notification flags.
 */
package nl.vi.shared.db.my_vi_matches.data

/**
 * Every property defaults to an empty string, zero or false, so an instance can be built without
 * arguments and filled in later; the generated equals, hashCode and copy cover all properties,
 * uuid included.
 */
data class MyViMatch(
    var uuid: Int = 0,
    var id: String = "",
    var grid_block_match_id: String = "",
    var _week: Int = 0,
    var stageName: String = "",
    var date: Long = 0L,
    var homeTeamID: String = "",
    var homeTeamName: String = "",
    var homeTeamImage: String = "",
    var homeTeamShortName: String = "",
    var homeTeamCountryName: String = "",
    var homeTeamCountryCode: String = "",
    var homeTeamType: String = "",
    var homeTeamFavorite: Boolean = false,
    var awayTeamID: String = "",
    var awayTeamName: String = "",
    var awayTeamImage: String = "",
    var awayTeamShortName: String = "",
    var awayTeamCountryName: String = "",
    var awayTeamCountryCode: String = "",
    var awayTeamType: String = "",
    var awayTeamFavorite: Boolean = false,
    var matchCompetitionID: String = "",
    var matchCompetitionName: String = "",
    var matchCompetitionCountry: String = "",
    var matchCompetitionType: Int = 0,
    var status: Int = 0,
    var humanReadableDate: String = "",
    var timeUnknown: Boolean = false,
    var homeScore: Int = 0,
    var awayScore: Int = 0,
    var periodId: Int = 0,
    var startOfCurrentStage: Long = 0L,
    var relatedMatchHomeScore: Int = 0,
    var relatedMatchAwayScore: Int = 0,
    var aggregateWinnerId: String = "",
    var matchPhase: Int = 0,
    var isFavorite: Boolean = false,
    var isCompetitionFavorite: Boolean = false,
    var isNotificationsEnabled: Boolean = false,
)
