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
 * id string set below. If the id changes, every _teamId that points at it must change with
 * it.
 */
val matchDetailTestItemHomeTeam = Team(
    _name = "Argentinië",
    _shortName = "ARG",
    _teamType = "national",
).apply {
    // The id is set on the built instance inside apply, not passed to the constructor. Every team,
    // competition, match, player, event and article in this file is built the same way.
    this.id = "ak48fkypnql8y4n69cvcq5ghc"
}
/**
 * Away side. Same rule as the home team: its id string is repeated word for word as
 * _teamId in the away events.
 */
val matchDetailTestItemAwayTeam = Team(
    _name = "Saoedi-Arabië",
    _shortName = "KSA",
    _teamType = "national",
).apply {
    // This must stay different from the home team id, because an event's side is known only by
    // comparing _teamId with these two strings.
    this.id = "9l4imoomrnyceg5u3kdxf5l5r"
}
/**
 * One instance is shared by testMatchDetailMatch and testMatchDetailResponse, so both fixtures
 * carry the same competition object and id.
 */
val matchDetailTestItemMatchCompetition = MatchCompetition(
    _name = "Wereldkampioenschap",
    _type = 4
).apply {
    this.id = "70excpe1synn9kadnbppahdn7"
}
/**
 * Summary form of the match that testMatchDetailResponse describes in full. Date, status, scores
 * and period carry the same values in both. Keep these equal, or the two fixtures describe
 * different matches.
 */
val testMatchDetailMatch = Match(
    _away = matchDetailTestItemAwayTeam,
    _home = matchDetailTestItemHomeTeam,
    _date = 1669111200,
    _status = 2,
    _homeScore = 1,
    _awayScore = 2,
    _periodId = 8,
    _match_competition = matchDetailTestItemMatchCompetition
).apply {
    // This is the only match-level id in the file. The response object below gets no id of its
    // own.
    this.id = "4m0s4gizblpr3l276ix5dgmc4"
}
val testMatchDetailResponse = MatchDetailResponse(
    _date = 1669111200,
    _home = matchDetailTestItemHomeTeam,
    _away = matchDetailTestItemAwayTeam,
    _status = 2,
    _homeScore = 1,
    _awayScore = 2,
    _periodId = 8,
    _competition = matchDetailTestItemMatchCompetition,
    _matchDetail = MatchDetails(
        arrayListOf(
            MatchStatistic(
                _type = 0,
                _homeValue = 15F,
                _awayValue = 3F
            ),
            MatchStatistic(
                _type = 1,
                _homeValue = 6F,
                _awayValue = 2F
            ),
            MatchStatistic(
                _type = 2,
                _homeValue = 7F,
                _awayValue = 21F
            ),
            MatchStatistic(
                _type = 3,
                _homeValue =9F,
                _awayValue = 2F
            ),
            MatchStatistic(
                _type = 4,
                _homeValue = 10F,
                _awayValue = 1F
            ),
            MatchStatistic(
                _type = 5,
                _homeValue = 69.2F,
                _awayValue = 30.8F
            ),
        ),

        _homeFormation = "442",
        _homeStartingPlayers = arrayListOf(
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
        _homeBenchPlayers = arrayListOf(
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
        _awayFormation = "4141",
        _awayBenchPlayers = arrayListOf(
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
        _awayStartingPlayers = arrayListOf(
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
        _events = arrayListOf(
            Event(
                _eventType = 5,
                _bound = 1,
                _stageType = 1,
            ).apply { this.id = "0ECBD6E4D0BE02F6751398A11B1F632B" },
            Event(
                _eventType = 1,
                _minute = 10,
                _teamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                _playerId = "c5ryhn04g9goikd0blmh83aol", // L. Messi
                _goalType = 2,
            ).apply { this.id = "74A0B7C03DC6A862AEF1B293F8E9CCBF" },
            Event(
                _eventType = 1,
                _minute = 29,
                _teamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                _playerId = "7r2tgpdrr4v6n9d2gkzwmlazt", // Lautaro Martínez
                _disapproved = true,
                _goalType = 3,
            ).apply { this.id = "3E02FD1061D343017937771441750107" },
            Event(
                _eventType = 2,
                _minute = 49,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _ingoingPlayerId = "dtpcc6ygdn9j8k42h00sfq0np", // Nawaf Al Abid
                _outgoingPlayerId = "36cdm30lm4hf1t6ajakity8k5", // Salman Al Faraj
            ).apply { this.id = "6FA05C2B955EF0EE04FDC44945526CAC" },
            Event(
                _eventType = 5,
                _bound = 2,
                _stageType = 1,
            ).apply { this.id = "0EAF170759A79D368FFC9BBC7E6DBDD9" },
            Event(
                _eventType = 5,
                _bound = 1,
                _stageType = 2,
            ).apply { this.id = "5A76B4462FA15550458A34FE6222B9BA" },
            Event(
                _eventType = 1,
                _minute = 48,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "5muk6frafyj5lj1jdg54z2thx", // Saleh Al Shehri
                _assistId = "3a2ef34105eqoes4s6zu1310p", // Feras Al Brikan
                _goalType = 0,
            ).apply { this.id = "F4C25BC8009CC5AEC33EEF5F1F74516A" },
            Event(
                _eventType = 1,
                _minute = 53,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "2ghv5nqgyn0wv9ekdx1ow0445", // Salem Al Dawsari
                _assistId = "3a2ef34105eqoes4s6zu1310p", // Feras Al Brikan
                _goalType = 0,
            ).apply { this.id = "412654D7A46899079695574A132F9051" },
            Event(
                _eventType = 2,
                _minute = 59,
                _teamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                _ingoingPlayerId = "b17tkj4ea4jld8yupekcolall", // Lisandro Martínez
                _outgoingPlayerId = "2w7i4jfw5wgh3j2wuworoumeh", // C. Romero
            ).apply { this.id = "B58235B44D5E0A6FBA27DBBD57F58DE1" },
            Event(
                _eventType = 2,
                _minute = 59,
                _teamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                _ingoingPlayerId = "9ikkuxd19avliz1khcrm82gyy", // J. Álvarez
                _outgoingPlayerId = "8tlfkcnlf3dq1katqazub1i39", // P. Gómez
            ).apply { this.id = "95B77F443FB881C8E68F4A373D184B46" },
            Event(
                _eventType = 2,
                _minute = 59,
                _teamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                _ingoingPlayerId = "1zxwich342p8fholev7ddkwh6", // E. Fernández
                _outgoingPlayerId = "apdtqouzo9b02ozdxk8mx4zbp", // L. Paredes
            ).apply { this.id = "A7180B3323ECACB8E64C17DFACFE8D3C" },
            Event(
                _eventType = 4,
                _minute = 67,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "2rke2vs37xud2tqb5frwmusbt", // Abdulelah Al Malki
            ).apply { this.id = "46F00E31C578B897124FF05565F6BFA3" },
            Event(
                _eventType = 2,
                _minute = 71,
                _teamId = "ak48fkypnql8y4n69cvcq5ghc", // Argentinië
                _ingoingPlayerId = "djal5dsafpnhip4lu0ait94np", // M. Acuña
                _outgoingPlayerId = "40hu79d2a4k94nc52z7dblpsl", // N. Tagliafico
            ).apply { this.id = "DD3E12B56967E8594368A4DF867E2A5D" },
            Event(
                _eventType = 4,
                _minute = 75,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "av4e1au7cz1s6rmz5u45l4yjt",
                _severity = 0,
            ).apply { this.id = "C13A525C5BCCAD1E3A856DA204BA9A7D" },
            Event(
                _eventType = 2,
                _minute = 78,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _ingoingPlayerId = "74yjko6gbejstpnhkr1gn8xxx", // Sultan Al Ghannam
                _outgoingPlayerId = "5muk6frafyj5lj1jdg54z2thx", // Saleh Al Shehri
                _severity = 0,
            ).apply { this.id = "032AB31005A0E90ACA1FD608F790AE57" },
            Event(
                _eventType = 4,
                _minute = 79,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "2ghv5nqgyn0wv9ekdx1ow0445", // Salem Al Dawsari
                _severity = 0,
            ).apply { this.id = "E3F1DCC432BBA572A3D5B57FD862886E" },
            Event(
                _eventType = 4,
                _minute = 82,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "aq8pym2fuweqbkxbbu7hqn0x6", // Saud Abdulhamid
                _severity = 0,
            ).apply { this.id = "2949A51295C8B74B243936C222816889" },
            Event(
                _eventType = 4,
                _minute = 88,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "dtpcc6ygdn9j8k42h00sfq0np", // Nawaf Al Abid
                _severity = 0,
            ).apply { this.id = "B6FA4CDB427CD1625738B21D58C6041C" },
            Event(
                _eventType = 2,
                _minute = 88,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _ingoingPlayerId = "4uyfs1epryrirnq46jttxm6sp", // Abdulelah Al Amri
                _outgoingPlayerId = "dtpcc6ygdn9j8k42h00sfq0np", // Nawaf Al Abid
            ).apply { this.id = "8F7A6F750C47E07D58C1D6323D605D51" },
            Event(
                _eventType = 2,
                _minute = 89,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _ingoingPlayerId = "1i2m73n82vjsvim2a6fqgzzf8", // Haitham Asiri
                _outgoingPlayerId = "3a2ef34105eqoes4s6zu1310p", // Feras Al Brikan
            ).apply { this.id = "51CD8E4C67425205E7DD0D9E66E3AA39" },
            Event(
                _eventType = 4,
                _minute = 92,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _playerId = "c4zklinh3sa5kchbvjugn0s0l", // Mohammed Al Owais
                _severity = 0,
            ).apply { this.id = "90CD74CF6E284EC14545DD95B2A9AE10" },
            Event(
                _eventType = 2,
                _minute = 99,
                _teamId = "9l4imoomrnyceg5u3kdxf5l5r", // Saoedi-Arabië
                _ingoingPlayerId = "1nrxtmfkuqg2uz7pvgcgwgj4l", // Mohammed Al Burayk
                _outgoingPlayerId = "7ci2qun6rv54fhho6bmgyv3dh", // Yasir Al Shahrani
            ).apply { this.id = "DFA95ECD1D453646A96C0F5C6ABB68CB" },
            Event(
                _eventType = 5,
                _bound = 2,
                _stageType = 2,
            ).apply { this.id = "C310D22E4E192FC3A58F90D3ECF5F5F6" },
        ),
        _refereeName = "Vinčić",
        _venueName = "Lusail Iconic Stadium",
        _attendance = "88012"
    ),

)

/**
 * Article fixtures shown beside the match detail. _date falls from the first entry to the last
 * (1669449654 down to 1669188647), so the list is already newest first. Together the entries cover
 * the variants the model allows: a pro article with _proMeta, plain news, a video with _media_meta, and an entry
 * that leaves out _label_type and so falls back to the constructor default. Every image URL keeps the {size} token as literal text. Nothing in this
 * file fills it in.
 */
val testMatchDetailArticleList = arrayListOf(
    Article(
        _pro = true,
        _date = 1669449654,
        _proMeta = ProMetaData(
            arrayListOf(Category("Overig","pro").apply { this.id = "d0d758fc-5d97-4ab7-9170-6fdfd02ba85a" }),
            _full_image = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/24/copyright-proshots-19309165.jpg/jcr:content/copyright-proshots-19309165.jpg"
        ),
      _metaDescription = "Miljoenen keren zijn de beelden van dé speech van de Saoedische bondscoach al bekeken. Dat roept de vraag op: wie is die Hervé Renard nu eigenlijk? In dit profiel leer je hem wat beter kennen.",
        _title = "Iedere underdog wens je Hervé Renard toe",
        _type = "news",
        _url = "https://www.site.example/pro/overig/iedere-underdog-wens-je-herve-renard-toe",
        _image = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/24/copyright-proshots-19309165.jpg/jcr:content/copyright-proshots-19309165.jpg",
        _label_type = "proLabel",
    ).apply {
        // The only _pro = true entry, and the only one with _proMeta. Its _full_image is the
        // same string as _image. Article ids are UUID-form strings, unlike the model
        // ids above.
        this.id = "af65ca47-0da1-42ba-bc23-df83a936db77"
    },
    Article(
        _pro = false,
        _date = 1669389930,
        _metaDescription = "De prins van Saoedi-Arabië gaat zijn elftal rijkelijk belonen. Alle spelers krijgen een Rolls Royce van de prins, die op dit moment het ene na het andere cadeautje lijkt uit te delen.",
        _title = "Prins Saoedi-Arabië pakt uit met wel heel bijzonder cadeautje voor WK-gangers",
        _type = "news",
        _url = "https://www.site.example/nieuws/prins-saoedi-arabie-pakt-uit-met-wel-heel-bijzonder-cadeautje-voor-wk-gangers",
        _image = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/25/saoedi.jpg/jcr:content/saoedi.jpg",
        _label_type = "none",
    ).apply {
        // This is a non-pro entry whose _label_type is the literal string "none", not an omitted
        // value.
        this.id = "22b17fc8-09fc-4506-b6fa-70370a3ee8d1"
    },
    Article(
        _pro = false,
        _date = 1669363668,
        _metaDescription = "Na de 1-0 van Argentinië gaven weinigen nog een stuiver voor de kansen van Saoedi-Arabië, maar bondscoach Hervé Renard geloofde in de pauze nog in een ommekeer.",
        _title = "Video van inspirerende donderspeech Renard miljoenen keren bekeken",
        _type = "news",
        _url = "https://www.site.example/nieuws/video-van-inspirerende-donderspeech-renard-miljoenen-keren-bekeken",
        _image = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/25/schermafbeelding-2022-11-25-om-085503.jpg/jcr:content/schermafbeelding-2022-11-25-om-085503.jpg",
        _label_type = "transparent",
    ).apply {
        // _label_type is "transparent" while _pro stays false, so the label string and the pro flag
        // are set independently in these fixtures.
        this.id = "161bbcf2-bf73-4296-9434-4a8cf2d0c4d7"
    },
    Article(
        _pro = false,
        _date = 1669197300,
        _metaDescription = "<p>Saoedi-Arabi&euml; heeft dit WK nu al de harten gestolen van menig voetballiefhebber. Jan Jansen en Piet Pietersen blikken in deze VI ZSM terug op de megastunt tegen Argentini&euml;. Ook het vertrek van Cristiano Ronaldo bij Manchester United komt aan bod, evenals het libido van Louis van Gaal...</p>\\n",
        _title = "VI ZSM: de pijnlijke dag van Lionel Messi en Cristiano Ronaldo",
        _type = "video",
        _url = "https://www.site.example/video/vi-zsm-de-pijnlijke-dag-van-lionel-messi-en-cristiano-ronaldo",
        _image = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/audio-video/2022/11/23/11-23-zsmvi.jpg/jcr:content/11-23-zsmvi.jpg",
        _media_meta = MediaMetadata(969),

    ).apply {
        // The only video entry. It passes no _label_type, so it takes its
        // default. Its summary is raw HTML with character entities, and it ends in the Kotlin
        // escape \\n. That escape produces two characters, a backslash and an n, not a line break,
        // so any display code sees the text exactly as typed.
        this.id = "956a7643-8a3f-4fa1-8529-3c5456be2f22"
    },
    Article(
        _pro = false,
        _date =1669188647,
        _metaDescription = "Saoedisch international Yasser Al Shahrani reist spoedig af naar Duitsland om geopereerd te worden.",
        _title = "Saoedische verdediger houdt meerdere botbreuken over aan harde botsing",
        _type = "news",
        _url = "https://www.site.example/nieuws/saoedische-verdediger-houdt-meerdere-botbreuken-over-aan-harde-botsing",
        _image = "https://cdn.site.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/11/23/copyright-proshots-19309406.jpg/jcr:content/copyright-proshots-19309406.jpg",
        _label_type = "none",
    ).apply {
        // An explicit _label_type of "none".
        this.id = "cbae2be7-19a7-4991-87ac-ca449cbaa2f6"
    }
)
