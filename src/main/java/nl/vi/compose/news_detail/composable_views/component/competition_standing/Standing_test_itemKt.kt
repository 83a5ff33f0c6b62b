/*
 * Builds two top-level ContentItem values of type "standingsBlock". Each one nests a
 * StandingResponse holding one StandingStage, whose Standing rows each pass a Team, two integers,
 * a StandingStatistics and a false flag. Every value is written out as a literal, so nothing here
 * reads input or computes anything at run time. Ids are set through apply after each Team and
 * StandingResponse is built, so id is a mutable property rather than a constructor argument. Both
 * items share the title, country, deeplink and response id, and differ in row count and in whether
 * _teamId is given.
 */
package nl.vi.compose.news_detail.composable_views.component.competition_standing

import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.standing.Standing
import nl.vi.model.standing.StandingResponse
import nl.vi.model.standing.StandingStage
import nl.vi.model.standing.StandingStatistics
import nl.vi.model.team.Team

/**
 * Holds eighteen rows. The first integer runs 1 to 18 in list order, and points never rise down
 * the list, going from 82 to 18. The second integer equals the first except in five rows: Vitesse
 * 10 and 13, N.E.C. 12 and 10, Fortuna Sittard 13 and 12, SC Cambuur 17 and 18, FC Groningen 18
 * and 17. Points tie at 40 (Vitesse, Go Ahead Eagles) and at 36 (Fortuna Sittard, FC Volendam).
 * Every row has 34 matches played, country "Nederland" and team type "club". The deeplink's second
 * argument ends with the same string that is set as the response id. No _teamId is passed here.
 */
val standingTestItemOneGroup18Items = ContentItem(
    _type = "standingsBlock",
    _title = "Stand Eredivisie 2022/2023",
    _countryName = "Nederland",
    _deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"),
    _standing = StandingResponse(
        arrayListOf(
            StandingStage(
                _standings = arrayListOf(
                    Standing(
                        Team(
                            _name = "Feyenoord",
                            _shortName = "FEY",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "20vymiy7bo8wkyxai3ew494fz" },
                        1,
                        1,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 51,
                            _points = 82
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "PSV",
                            _shortName = "PSV",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "24fvcruwqrqvqa3aonf8c3zuy" },
                        2,
                        2,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 49,
                            _points = 75
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Ajax",
                            _shortName = "AJX",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "d0zdg647gvgc95xdtk1vpbkys" },
                        3,
                        3,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 48,
                            _points = 69
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "AZ",
                            _shortName = "AZ",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "3kfktv64h7kg7zryax1wktr5r" },
                        4,
                        4,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 33,
                            _points = 67
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "FC Twente",
                            _shortName = "TWE",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "4tic29sox7m39fy1ztgv0jsiq" },
                        5,
                        5,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 39,
                            _points = 64
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Sparta Rotterdam",
                            _shortName = "SPA",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "89w5c6pw7vn0dxypi61tt0g4k" },
                        6,
                        6,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 23,
                            _points = 59
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "FC Utrecht",
                            _shortName = "UTR",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "ccpscwdcm65czscrun048ecn5" },
                        7,
                        7,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 5,
                            _points = 54
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "sc Heerenveen",
                            _shortName = "HEE",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "4vd2t5schmvvufrfib7f2vjdf" },
                        8,
                        8,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -6,
                            _points = 46
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "RKC Waalwijk",
                            _shortName = "RKC",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "ed5nwjz5za3oyi20nxzgqivmx" },
                        9,
                        9,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -14,
                            _points = 41
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Vitesse",
                            _shortName = "VIT",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "6hsriqr3ybvyg94w2k19oal50" },
                        10,
                        13,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -5,
                            _points = 40
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Go Ahead Eagles",
                            _shortName = "GAE",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "b79uipsy57y1jqpy07h4i5ovk" },
                        11,
                        11,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -10,
                            _points = 40
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "N.E.C.",
                            _shortName = "NEC",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "8iawijq7s9s6d85mjz8wdslki" },
                        12,
                        10,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -3,
                            _points = 39
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Fortuna Sittard",
                            _shortName = "FOR",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "3ebril33e08ddzob4bhq8awsr" },
                        13,
                        12,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -23,
                            _points = 36
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "FC Volendam",
                            _shortName = "VOL",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "6g9qrm72224jrk6tkxxxi8a9n" },
                        14,
                        14,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -29,
                            _points = 36
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Excelsior",
                            _shortName = "EXC",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "dqk062lu0vm8epvytbm6r4mmf" },
                        15,
                        15,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -39,
                            _points = 32
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "FC Emmen",
                            _shortName = "EMM",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "3t0vjqtxc8wpjzv82i3oi2ova" },
                        16,
                        16,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -32,
                            _points = 28
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "SC Cambuur",
                            _shortName = "CAM",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "ears40cp6opsgvhsy0dgyszpd" },
                        17,
                        18,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -43,
                            _points = 19
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "FC Groningen",
                            _shortName = "GRO",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "cos9hxi16eitbcbthof7zrm4m" },
                        18,
                        17,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = -44,
                            _points = 18
                        ),
                        false
                    )
                )
            )
        )
    ).apply { id = "d1k1pqdg2yvw8e8my74yvrdw4" },
)

/**
 * Repeats the first four rows of the eighteen-row item with the same teams, ids and statistics. It
 * also sets _teamId to the id given to the Feyenoord team in the first row, so a caller can find
 * that row by comparing ids. The second integer here is 2, 4, 2, 2 rather than 1, 2, 3, 4, so it
 * does not follow list position the way the first integer does. If the Feyenoord Team id is
 * changed without also changing _teamId, no row in this item will match it.
 */
val standingTestItemOneGroup4Items = ContentItem(
    _type = "standingsBlock",
    _title = "Stand Eredivisie 2022/2023",
    _countryName = "Nederland",
    _deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"),
    _teamId = "20vymiy7bo8wkyxai3ew494fz",
    _standing = StandingResponse(
        arrayListOf(
            StandingStage(
                _standings = arrayListOf(
                    Standing(
                        Team(
                            _name = "Feyenoord",
                            _shortName = "FEY",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "20vymiy7bo8wkyxai3ew494fz" },
                        1,
                        2,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 51,
                            _points = 82
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "PSV",
                            _shortName = "PSV",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "24fvcruwqrqvqa3aonf8c3zuy" },
                        2,
                        4,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 49,
                            _points = 75
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "Ajax",
                            _shortName = "AJX",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "d0zdg647gvgc95xdtk1vpbkys" },
                        3,
                        2,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 48,
                            _points = 69
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            _name = "AZ",
                            _shortName = "AZ",
                            _countryName = "Nederland",
                            _teamType = "club"
                        ).apply { id = "3kfktv64h7kg7zryax1wktr5r" },
                        4,
                        2,
                        StandingStatistics(
                            _matchesPlayed = 34,
                            _goalsDiff = 33,
                            _points = 67
                        ),
                        false
                    )
                )
            )
        )
    ).apply { id = "d1k1pqdg2yvw8e8my74yvrdw4" },
)
