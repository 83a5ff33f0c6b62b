package nl.vi.compose.news_detail.composable_views.component.competition_standing

import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.standing.Standing
import nl.vi.model.standing.StandingResponse
import nl.vi.model.standing.StandingStage
import nl.vi.model.standing.StandingStatistics
import nl.vi.model.team.Team

val standingTestItemOneGroup18Items = ContentItem(
    type = "standingsBlock",
    title = "Stand Eredivisie 2022/2023",
    country = "Nederland",
    seasonId = "akmkihra9ruad09ljapsm84b3",
    deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"),
    standing = StandingResponse(
        arrayListOf(
            StandingStage(
                standings = arrayListOf(
                    Standing(
                        Team(
                            name = "Feyenoord",
                            abbreviation = "FEY",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "20vymiy7bo8wkyxai3ew494fz" },
                        1,
                        1,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 51,
                            points = 82
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "PSV",
                            abbreviation = "PSV",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "24fvcruwqrqvqa3aonf8c3zuy" },
                        2,
                        2,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 49,
                            points = 75
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Ajax",
                            abbreviation = "AJX",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "d0zdg647gvgc95xdtk1vpbkys" },
                        3,
                        3,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 48,
                            points = 69
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "AZ",
                            abbreviation = "AZ",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "3kfktv64h7kg7zryax1wktr5r" },
                        4,
                        4,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 33,
                            points = 67
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "FC Twente",
                            abbreviation = "TWE",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "4tic29sox7m39fy1ztgv0jsiq" },
                        5,
                        5,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 39,
                            points = 64
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Sparta Rotterdam",
                            abbreviation = "SPA",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "89w5c6pw7vn0dxypi61tt0g4k" },
                        6,
                        6,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 23,
                            points = 59
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "FC Utrecht",
                            abbreviation = "UTR",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "ccpscwdcm65czscrun048ecn5" },
                        7,
                        7,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 5,
                            points = 54
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "sc Heerenveen",
                            abbreviation = "HEE",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "4vd2t5schmvvufrfib7f2vjdf" },
                        8,
                        8,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -6,
                            points = 46
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "RKC Waalwijk",
                            abbreviation = "RKC",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "ed5nwjz5za3oyi20nxzgqivmx" },
                        9,
                        9,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -14,
                            points = 41
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Vitesse",
                            abbreviation = "VIT",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "6hsriqr3ybvyg94w2k19oal50" },
                        10,
                        13,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -5,
                            points = 40
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Go Ahead Eagles",
                            abbreviation = "GAE",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "b79uipsy57y1jqpy07h4i5ovk" },
                        11,
                        11,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -10,
                            points = 40
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "N.E.C.",
                            abbreviation = "NEC",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "8iawijq7s9s6d85mjz8wdslki" },
                        12,
                        10,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -3,
                            points = 39
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Fortuna Sittard",
                            abbreviation = "FOR",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "3ebril33e08ddzob4bhq8awsr" },
                        13,
                        12,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -23,
                            points = 36
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "FC Volendam",
                            abbreviation = "VOL",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "6g9qrm72224jrk6tkxxxi8a9n" },
                        14,
                        14,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -29,
                            points = 36
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Excelsior",
                            abbreviation = "EXC",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "dqk062lu0vm8epvytbm6r4mmf" },
                        15,
                        15,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -39,
                            points = 32
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "FC Emmen",
                            abbreviation = "EMM",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "3t0vjqtxc8wpjzv82i3oi2ova" },
                        16,
                        16,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -32,
                            points = 28
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "SC Cambuur",
                            abbreviation = "CAM",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "ears40cp6opsgvhsy0dgyszpd" },
                        17,
                        18,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -43,
                            points = 19
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "FC Groningen",
                            abbreviation = "GRO",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "cos9hxi16eitbcbthof7zrm4m" },
                        18,
                        17,
                        StandingStatistics(
                            played = 34,
                            goalDifference = -44,
                            points = 18
                        ),
                        false
                    )
                )
            )
        )
    ).apply { id = "d1k1pqdg2yvw8e8my74yvrdw4" },
)

/**
 * Compact fixture with the same season, title, deeplink and response id as the one above, cut down
 * to the top four rows. It adds teamId, which equals the id given to Feyenoord, the first row, so
 * this item names a team that is present in its own list. The first integer still runs 1 to 4 in
 * list order, but the second integer repeats (2 appears on three rows, 4 on one), so code reading
 * that field from this fixture must not assume its values are unique or follow list order. Points
 * still fall row by row (82, 75, 69, 67), and played, goalDifference and the trailing false are
 * copied unchanged from the full table. If the highlighted team should change, set teamId to
 * another row's Team id, or to none of them to check the case where the team is not in the table.
 */
val standingTestItemOneGroup4Items = ContentItem(
    type = "standingsBlock",
    title = "Stand Eredivisie 2022/2023",
    country = "Nederland",
    seasonId = "akmkihra9ruad09ljapsm84b3",
    deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"),
    teamId = "20vymiy7bo8wkyxai3ew494fz",
    standing = StandingResponse(
        arrayListOf(
            StandingStage(
                standings = arrayListOf(
                    Standing(
                        Team(
                            name = "Feyenoord",
                            abbreviation = "FEY",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "20vymiy7bo8wkyxai3ew494fz" },
                        1,
                        2,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 51,
                            points = 82
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "PSV",
                            abbreviation = "PSV",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "24fvcruwqrqvqa3aonf8c3zuy" },
                        2,
                        4,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 49,
                            points = 75
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "Ajax",
                            abbreviation = "AJX",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "d0zdg647gvgc95xdtk1vpbkys" },
                        3,
                        2,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 48,
                            points = 69
                        ),
                        false
                    ),
                    Standing(
                        Team(
                            name = "AZ",
                            abbreviation = "AZ",
                            countryName = "Nederland",
                            type = "club"
                        ).apply { id = "3kfktv64h7kg7zryax1wktr5r" },
                        4,
                        2,
                        StandingStatistics(
                            played = 34,
                            goalDifference = 33,
                            points = 67
                        ),
                        false
                    )
                )
            )
        )
    ).apply { id = "d1k1pqdg2yvw8e8my74yvrdw4" },
)
