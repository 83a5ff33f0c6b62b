package nl.vi.feature.stats.match.detail.compose.test_items

import nl.vi.model.article.Article
import nl.vi.model.article.Category
import nl.vi.model.article.MediaMetadata
import nl.vi.model.article.ProMetaData
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.model.match_v2.detail.MatchDetails
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.formation.FormationPlayer
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.match_v2.statistics.MatchStatistic
import nl.vi.model.team.Team

/**
 * Home side of the fixture. Events in testMatchDetailResponse refer to this team only through the
 * id string set below. If the id changes, every offendingTeamId that points at it must change with
 * it.
 */
val matchDetailTestItemHomeTeam = Team(
    name = "Argentinië",
    shortName = "ARG",
    continent = "Zuid-Amerika",
    teamType = "national",
).apply {
    // The id is set on the built instance inside apply, not passed to the constructor. Every team,
    // competition, match, player, event and article in this file is built the same way.
    this.id = "ak48fkypnql8y4n69cvcq5ghc"
}
/**
 * Away side. Same rule as the home team: its id string is repeated word for word as
 * offendingTeamId in the away events.
 */
val matchDetailTestItemAwayTeam = Team(
    name = "Saoedi-Arabië",
    shortName = "KSA",
    continent = "Azië",
    teamType = "national",
).apply {
    // This must stay different from the home team id, because an event's side is known only by
    // comparing offendingTeamId with these two strings.
    this.id = "9l4imoomrnyceg5u3kdxf5l5r"
}
/**
 * One instance is shared by testMatchDetailMatch and testMatchDetailResponse, so both fixtures
 * carry the same competition object and id.
 */
val matchDetailTestItemMatchCompetition = MatchCompetition(
    name = "Wereldkampioenschap",
    matchType = 4
).apply {
    this.id = "70excpe1synn9kadnbppahdn7"
}
/**
 * Summary form of the match that testMatchDetailResponse describes in full. The same values appear
 * under different names: kickOff is kickoff, status is matchStatus, homeGoals is homeTeamGoals and
 * awayGoals is awayTeamGoals. matchLevel and period keep their names. Keep these equal, or the two
 * fixtures describe different matches.
 */
val testMatchDetailMatch = Match(
    awayTeam = matchDetailTestItemAwayTeam,
    homeTeam = matchDetailTestItemHomeTeam,
    kickOff = 1669111200,
    status = 2,
    homeGoals = 1,
    awayGoals = 2,
    matchLevel = 14,
    period = 8,
    matchCompetition = matchDetailTestItemMatchCompetition
).apply {
    // This is the only match-level id in the file. The response object below gets no id of its
    // own.
    this.id = "4m0s4gizblpr3l276ix5dgmc4"
}
val testMatchDetailResponse = MatchDetailResponse(
    kickoff = 1669111200,
    homeTeam = matchDetailTestItemHomeTeam,
    awayTeam = matchDetailTestItemAwayTeam,
    matchStatus = 2,
    homeTeamGoals = 1,
    awayTeamGoals = 2,
    matchLevel = 14,
    period = 8,
    matchCompetition = matchDetailTestItemMatchCompetition,
    details = MatchDetails(
        arrayListOf(
            MatchStatistic(
                type = 0,
                homeScore = 15F,
                awayScore = 3F
            ),
            MatchStatistic(
                type = 1,
                homeScore = 6F,
                awayScore = 2F
            ),
            MatchStatistic(
                type = 2,
                homeScore = 7F,
                awayScore = 21F
            ),
            MatchStatistic(
                type = 3,
                homeScore =9F,
                awayScore = 2F
            ),
            MatchStatistic(
                type = 4,
                homeScore = 10F,
                awayScore = 1F
            ),
            MatchStatistic(
                type = 5,
                homeScore = 69.2F,
                awayScore = 30.8F
            ),
        ),

        homeFormationId = "442",
        homeStartingPlayer = arrayListOf(
            FormationPlayer("E. Martínez", 23).apply { this.id = "3zl1q2gk6tdmzirsyfgm38no5" },
            FormationPlayer("N. Tagliafico", 3).apply { this.id = "40hu79d2a4k94nc52z7dblpsl" },
            FormationPlayer("N. Otamendi", 19).apply { this.id = "x32fbvwwxkda9ruezw67b3dh" },
            FormationPlayer("C. Romero", 13).apply { this.id = "2w7i4jfw5wgh3j2wuworoumeh" },
            FormationPlayer("N. Molina", 26).apply { this.id = "ieu0x9fy8hpqyztdjg8bgpnt" },
            FormationPlayer("P. Gómez", 17).apply { this.id = "8tlfkcnlf3dq1katqazub1i39" },
            FormationPlayer("L. Paredes", 5).apply { this.id = "apdtqouzo9b02ozdxk8mx4zbp" },
            FormationPlayer("R. De Paul", 7).apply { this.id = "3ga7qj3h3dbmqucxmaxhmrjdh" },
            FormationPlayer("Á. Di María", 11).apply { this.id = "7glxasv2ed6ey82dknto1y66t" },
            FormationPlayer("Lautaro Martínez", 22).apply { this.id = "7r2tgpdrr4v6n9d2gkzwmlazt" },
            FormationPlayer("L. Messi", 10).apply { this.id = "c5ryhn04g9goikd0blmh83aol" }
        ),
        homeSubstitutePlayers = arrayListOf(
            FormationPlayer("J. Álvarez", 9).apply { this.id = "9ikkuxd19avliz1khcrm82gyy" },
            FormationPlayer("G. Rulli", 12).apply { this.id = "1lgrnaje6y7un5dzzll84p91" },
            FormationPlayer("G. Rodríguez", 18).apply { this.id = "73efpm314q2paeacsvp4e8q8l" },
            FormationPlayer("G. Pezzella", 6).apply { this.id = "7rfcycybym05sbe0j1g6yhfx1" },
            FormationPlayer("E. Palacios", 14).apply { this.id = "6rg37ej1x7pwi7r4aq1107pih" },
            FormationPlayer("G. Montiel", 4).apply { this.id = "1y74tse0vpdxanxf152cc8jjd" },
            FormationPlayer("Lisandro Martínez", 25).apply { this.id = "b17tkj4ea4jld8yupekcolall" },
            FormationPlayer("A. Mac Allister", 20).apply { this.id = "am6ppbdrbz4ml3xsbty53o73d" },
            FormationPlayer("J. Foyth", 2).apply { this.id = "5soi8e2hlk77rlsbsl76hg3xl" },
            FormationPlayer("E. Fernández", 24).apply { this.id = "1zxwich342p8fholev7ddkwh6" },
            FormationPlayer("P. Dybala", 21).apply { this.id = "93i0gcndi2m8giqqcm4knduxh" },
            FormationPlayer("Á. Correa", 15).apply { this.id = "6fdvv4zs5pl6qj7pp6tsp5iad" },
            FormationPlayer("F. Armani", 1).apply { this.id = "cqvys9cb3es2kekgaxwc05k2d" },
            FormationPlayer("T. Almada", 16).apply { this.id = "4ea0sjczqa5ah1w720zlakkfe" },
            FormationPlayer("M. Acuña", 8).apply { this.id = "djal5dsafpnhip4lu0ait94np" }
        ),
        awayFormationId = "4141",
        awaySubstitutePlayers = arrayListOf(
            FormationPlayer("Nawaf Al Abid", 18).apply { this.id = "dtpcc6ygdn9j8k42h00sfq0np" },
            FormationPlayer("Abdulelah Al Amri", 4).apply { this.id = "4uyfs1epryrirnq46jttxm6sp" },
            FormationPlayer("Mohammed Al Burayk", 6).apply { this.id = "1nrxtmfkuqg2uz7pvgcgwgj4l" },
            FormationPlayer("Sultan Al Ghannam", 2).apply { this.id = "74yjko6gbejstpnhkr1gn8xxx" },
            FormationPlayer("Ali Al Hassan", 15).apply { this.id = "8h4z74vxc8qqbmwelwpo8oq5m" },
            FormationPlayer("Sami Al Naji", 16).apply { this.id = "12x5lacdmnvc801277ugw9ecp" },
            FormationPlayer("Abdulrahman Al Obud", 20).apply { this.id = "1omzj46rrvsev6v03nd72dgwl" },
            FormationPlayer("Mohammed Al Yami", 1).apply { this.id = "4k0vtybvnyser5yu97bddqll" },
            FormationPlayer("J. Foyth", 24).apply { this.id = "14dpnweb51v7re2xa3qkpulex" },
            FormationPlayer("Nasser Al Dawsari", 24).apply { this.id = "1zxwich342p8fholev7ddkwh6" },
            FormationPlayer("Nawaf Al Aqidi", 22).apply { this.id = "92mpk5ev1xz0pcw6bp24xjhwq" },
            FormationPlayer("Haitham Asiri", 25).apply { this.id = "1i2m73n82vjsvim2a6fqgzzf8" },
            FormationPlayer("Hattan Bahbri", 19).apply { this.id = "cstghu0b2nh9pfzn5p6me7jkl" },
            FormationPlayer("Abdullah Madu", 3).apply { this.id = "drd86nrgxki1eobo3pam0jk5x" },
            FormationPlayer("Abdullah Otayf", 14).apply { this.id = "2i9cy7dt9zn1jz96h61oo2m6t" }
        ),
        awayStartingPlayer = arrayListOf(
            FormationPlayer("Mohammed Al Owais", 21).apply { this.id = "c4zklinh3sa5kchbvjugn0s0l" },
            FormationPlayer("Saud Abdulhamid", 12).apply { this.id = "aq8pym2fuweqbkxbbu7hqn0x6" },
            FormationPlayer("Hassan Tambakti", 17).apply { this.id = "2gef3rw1e1q3d7qudetpgvbop" },
            FormationPlayer("Yasir Al Shahrani", 13).apply { this.id = "7ci2qun6rv54fhho6bmgyv3dh" },
            FormationPlayer("Abdulelah Al Malki", 8).apply { this.id = "2rke2vs37xud2tqb5frwmusbt" },
            FormationPlayer("Feras Al Brikan", 9).apply { this.id = "3a2ef34105eqoes4s6zu1310p" },
            FormationPlayer("Salman Al Faraj", 7).apply { this.id = "36cdm30lm4hf1t6ajakity8k5" },
            FormationPlayer("Mohammed Kanno", 23).apply { this.id = "d25hyz1ov3mdflbnbyc9okrmd" },
            FormationPlayer("Salem Al Dawsari", 10).apply { this.id = "2ghv5nqgyn0wv9ekdx1ow0445" },
            FormationPlayer("Saleh Al Shehri", 11).apply { this.id = "5muk6frafyj5lj1jdg54z2thx" }
        ),
        events = arrayListOf(
            Event(
                action = 5,
                status = 1,
                half = 1,
            ).apply { this.id = "0ECBD6E4D0BE02F6751398A11B1F632B" },
            Event(
                action = 1,
                minute = 10,
                offendingTeamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                player = "c5ryhn04g9goikd0blmh83aol", // L. Messi
                outcome = 2,
            ).apply { this.id = "74A0B7C03DC6A862AEF1B293F8E9CCBF" },
            Event(
                action = 1,
                minute = 29,
                offendingTeamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                player = "7r2tgpdrr4v6n9d2gkzwmlazt", // Lautaro Martínez
                disallowed = true,
                outcome = 3,
            ).apply { this.id = "3E02FD1061D343017937771441750107" },
            Event(
                action = 2,
                minute = 49,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                playerIn = "dtpcc6ygdn9j8k42h00sfq0np", // Nawaf Al Abid
                playerOut = "36cdm30lm4hf1t6ajakity8k5", // Salman Al Faraj
            ).apply { this.id = "6FA05C2B955EF0EE04FDC44945526CAC" },
            Event(
                action = 5,
                status = 2,
                half = 1,
            ).apply { this.id = "0EAF170759A79D368FFC9BBC7E6DBDD9" },
            Event(
                action = 5,
                status = 1,
                half = 2,
            ).apply { this.id = "5A76B4462FA15550458A34FE6222B9BA" },
            Event(
                action = 1,
                minute = 48,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "5muk6frafyj5lj1jdg54z2thx", // Saleh Al Shehri
                assist = "3a2ef34105eqoes4s6zu1310p", // Feras Al Brikan
                outcome = 0,
            ).apply { this.id = "F4C25BC8009CC5AEC33EEF5F1F74516A" },
            Event(
                action = 1,
                minute = 53,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "2ghv5nqgyn0wv9ekdx1ow0445", // Salem Al Dawsari
                assist = "3a2ef34105eqoes4s6zu1310p", // Feras Al Brikan
                outcome = 0,
            ).apply { this.id = "412654D7A46899079695574A132F9051" },
            Event(
                action = 2,
                minute = 59,
                offendingTeamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                playerIn = "b17tkj4ea4jld8yupekcolall", // Lisandro Martínez
                playerOut = "2w7i4jfw5wgh3j2wuworoumeh", // C. Romero
            ).apply { this.id = "B58235B44D5E0A6FBA27DBBD57F58DE1" },
            Event(
                action = 2,
                minute = 59,
                offendingTeamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                playerIn = "9ikkuxd19avliz1khcrm82gyy", // J. Álvarez
                playerOut = "8tlfkcnlf3dq1katqazub1i39", // P. Gómez
            ).apply { this.id = "95B77F443FB881C8E68F4A373D184B46" },
            Event(
                action = 2,
                minute = 59,
                offendingTeamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                playerIn = "1zxwich342p8fholev7ddkwh6", // E. Fernández
                playerOut = "apdtqouzo9b02ozdxk8mx4zbp", // L. Paredes
            ).apply { this.id = "A7180B3323ECACB8E64C17DFACFE8D3C" },
            Event(
                action = 4,
                minute = 67,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "2rke2vs37xud2tqb5frwmusbt", // Abdulelah Al Malki
            ).apply { this.id = "46F00E31C578B897124FF05565F6BFA3" },
            Event(
                action = 2,
                minute = 71,
                offendingTeamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                playerIn = "djal5dsafpnhip4lu0ait94np", // M. Acuña
                playerOut = "40hu79d2a4k94nc52z7dblpsl", // N. Tagliafico
            ).apply { this.id = "DD3E12B56967E8594368A4DF867E2A5D" },
            Event(
                action = 4,
                minute = 75,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "av4e1au7cz1s6rmz5u45l4yjt",
                card = 0,
            ).apply { this.id = "C13A525C5BCCAD1E3A856DA204BA9A7D" },
            Event(
                action = 2,
                minute = 78,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                playerIn = "74yjko6gbejstpnhkr1gn8xxx", // Sultan Al Ghannam
                playerOut = "5muk6frafyj5lj1jdg54z2thx", // Saleh Al Shehri
                card = 0,
            ).apply { this.id = "032AB31005A0E90ACA1FD608F790AE57" },
            Event(
                action = 4,
                minute = 79,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "2ghv5nqgyn0wv9ekdx1ow0445", // Salem Al Dawsari
                card = 0,
            ).apply { this.id = "E3F1DCC432BBA572A3D5B57FD862886E" },
            Event(
                action = 4,
                minute = 82,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "aq8pym2fuweqbkxbbu7hqn0x6", // Saud Abdulhamid
                card = 0,
            ).apply { this.id = "2949A51295C8B74B243936C222816889" },
            Event(
                action = 4,
                minute = 88,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "dtpcc6ygdn9j8k42h00sfq0np", // Nawaf Al Abid
                card = 0,
            ).apply { this.id = "B6FA4CDB427CD1625738B21D58C6041C" },
            Event(
                action = 2,
                minute = 88,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                playerIn = "4uyfs1epryrirnq46jttxm6sp", // Abdulelah Al Amri
                playerOut = "dtpcc6ygdn9j8k42h00sfq0np", // Nawaf Al Abid
            ).apply { this.id = "8F7A6F750C47E07D58C1D6323D605D51" },
            Event(
                action = 2,
                minute = 89,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                playerIn = "1i2m73n82vjsvim2a6fqgzzf8", // Haitham Asiri
                playerOut = "3a2ef34105eqoes4s6zu1310p", // Feras Al Brikan
            ).apply { this.id = "51CD8E4C67425205E7DD0D9E66E3AA39" },
            Event(
                action = 4,
                minute = 92,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                player = "c4zklinh3sa5kchbvjugn0s0l", // Mohammed Al Owais
                card = 0,
            ).apply { this.id = "90CD74CF6E284EC14545DD95B2A9AE10" },
            Event(
                action = 2,
                minute = 99,
                offendingTeamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                playerIn = "1nrxtmfkuqg2uz7pvgcgwgj4l", // Mohammed Al Burayk
                playerOut = "7ci2qun6rv54fhho6bmgyv3dh", // Yasir Al Shahrani
            ).apply { this.id = "DFA95ECD1D453646A96C0F5C6ABB68CB" },
            Event(
                action = 5,
                status = 2,
                half = 2,
            ).apply { this.id = "C310D22E4E192FC3A58F90D3ECF5F5F6" },
        ),
        referee_name = "Vinčić",
        stadium = "Lusail Iconic Stadium",
        attendance = "88012"
    ),

)

/**
 * Article fixtures shown beside the match detail. last_modified falls from the first entry to the
 * last (1669449654 down to 1669188647), so the list is already newest first. Together the entries
 * cover the variants the model allows: a pro article with sponsor_data, plain news, a video with
 * media_metadata, and entries that leave out pro_label or www_url and so fall back to the
 * constructor defaults. Every image URL keeps the {size} token as literal text. Nothing in this
 * file fills it in.
 */
val testMatchDetailArticleList = arrayListOf(
    Article(
        advert = false,
        commentable_status = "white",
        commentable = false,
        sponsored = false,
        pro = true,
        last_modified = 1669449654,
        sponsor_data = ProMetaData(
            arrayListOf(Category("Overig","pro").apply { this.id = "d0d758fc-5d97-4ab7-9170-6fdfd02ba85a" }),
            pro_image_url = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/24/copyright-proshots-19309165.jpg/jcr:content/copyright-proshots-19309165.jpg"
        ),
        summary = "Miljoenen keren zijn de beelden van dé speech van de Saoedische bondscoach al bekeken. Dat roept de vraag op: wie is die Hervé Renard nu eigenlijk? In dit profiel leer je hem wat beter kennen.",
        title = "Iedere underdog wens je Hervé Renard toe",
        type = "news",
        url = "https://www.site.example/pro/overig/iedere-underdog-wens-je-herve-renard-toe",
        www_url = "profiel",
        preview_image_url = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/24/copyright-proshots-19309165.jpg/jcr:content/copyright-proshots-19309165.jpg",
        pro_label = "proLabel",
    ).apply {
        // The only pro = true entry, and the only one with sponsor_data. Its pro_image_url is the
        // same string as preview_image_url. Article ids are UUID-form strings, unlike the model
        // ids above.
        this.id = "af65ca47-0da1-42ba-bc23-df83a936db77"
    },
    Article(
        advert = false,
        commentable_status = "white",
        commentable = false,
        sponsored = false,
        pro = false,
        last_modified = 1669389930,
        summary = "De prins van Saoedi-Arabië gaat zijn elftal rijkelijk belonen. Alle spelers krijgen een Rolls Royce van de prins, die op dit moment het ene na het andere cadeautje lijkt uit te delen.",
        title = "Prins Saoedi-Arabië pakt uit met wel heel bijzonder cadeautje voor WK-gangers",
        type = "news",
        url = "https://www.site.example/nieuws/prins-saoedi-arabie-pakt-uit-met-wel-heel-bijzonder-cadeautje-voor-wk-gangers",
        www_url = "profiel",
        preview_image_url = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/25/saoedi.jpg/jcr:content/saoedi.jpg",
        pro_label = "none",
    ).apply {
        // This is a non-pro entry whose pro_label is the literal string "none", not an omitted
        // value.
        this.id = "22b17fc8-09fc-4506-b6fa-70370a3ee8d1"
    },
    Article(
        advert = false,
        commentable_status = "white",
        commentable = false,
        sponsored = false,
        pro = false,
        last_modified = 1669363668,
        summary = "Na de 1-0 van Argentinië gaven weinigen nog een stuiver voor de kansen van Saoedi-Arabië, maar bondscoach Hervé Renard geloofde in de pauze nog in een ommekeer.",
        title = "Video van inspirerende donderspeech Renard miljoenen keren bekeken",
        type = "news",
        url = "https://www.site.example/nieuws/video-van-inspirerende-donderspeech-renard-miljoenen-keren-bekeken",
        www_url = "Video",
        preview_image_url = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/25/schermafbeelding-2022-11-25-om-085503.jpg/jcr:content/schermafbeelding-2022-11-25-om-085503.jpg",
        pro_label = "transparent",
    ).apply {
        // pro_label is "transparent" while pro stays false, so the label string and the pro flag
        // are set independently in these fixtures.
        this.id = "161bbcf2-bf73-4296-9434-4a8cf2d0c4d7"
    },
    Article(
        advert = false,
        commentable_status = "white",
        commentable = false,
        sponsored = false,
        pro = false,
        last_modified = 1669197300,
        summary = "<p>Saoedi-Arabi&euml; heeft dit WK nu al de harten gestolen van menig voetballiefhebber. Jan Jansen en Piet Pietersen blikken in deze VI ZSM terug op de megastunt tegen Argentini&euml;. Ook het vertrek van Cristiano Ronaldo bij Manchester United komt aan bod, evenals het libido van Louis van Gaal...</p>\\n",
        title = "VI ZSM: de pijnlijke dag van Lionel Messi en Cristiano Ronaldo",
        type = "video",
        url = "https://www.site.example/video/vi-zsm-de-pijnlijke-dag-van-lionel-messi-en-cristiano-ronaldo",
        preview_image_url = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/audio-video/2022/11/23/11-23-zsmvi.jpg/jcr:content/11-23-zsmvi.jpg",
        media_metadata = MediaMetadata(969),

    ).apply {
        // The only video entry. It passes neither pro_label nor www_url, so both take their
        // defaults. Its summary is raw HTML with character entities, and it ends in the Kotlin
        // escape \\n. That escape produces two characters, a backslash and an n, not a line break,
        // so any display code sees the text exactly as typed.
        this.id = "956a7643-8a3f-4fa1-8529-3c5456be2f22"
    },
    Article(
        advert = false,
        commentable_status = "white",
        commentable = false,
        sponsored = false,
        pro = false,
        last_modified =1669188647,
        summary = "Saoedisch international Yasser Al Shahrani reist spoedig af naar Duitsland om geopereerd te worden.",
        title = "Saoedische verdediger houdt meerdere botbreuken over aan harde botsing",
        type = "news",
        url = "https://www.site.example/nieuws/saoedische-verdediger-houdt-meerdere-botbreuken-over-aan-harde-botsing",
        preview_image_url = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/23/copyright-proshots-19309406.jpg/jcr:content/copyright-proshots-19309406.jpg",
        pro_label = "none",
    ).apply {
        // www_url is omitted here, unlike the first three news entries, so this entry shows the
        // default value next to an explicit pro_label of "none".
        this.id = "cbae2be7-19a7-4991-87ac-ca449cbaa2f6"
    }
)
