/*
 * Turns one PlayerPassport into the ordered rows of the passport screen, read as a delegated
 * property. Each read runs getValue anew, so the rows reflect the current ad setting and
 * repository lookups. Rows go in a fixed order: an optional ad, the name header, personal
 * attributes, then a club block and a national-team block, each opened by a Divider. Flags and
 * position names come from repositories reached through ViRepositories.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.domain

import java.util.Locale

import kotlin.reflect.KProperty

import nl.vi.R
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.dateFormatter
import nl.vi.feature.playerDetail.ui.playerPassport.data.PlayerPassportListItem
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

import repositories.ViRepositories

class PlayerPassportItemListDelegate(private val passport: PlayerPassport) :
    ReadOnlyProperty<Any?, List<PlayerPassportListItem>>,
    ViRepositories {

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<PlayerPassportListItem> {
        val items = mutableListOf<PlayerPassportListItem>()
        // When shown, the ad row always sits at index 0, ahead of the name header.
        if (adsDisplayConfig.mustShowAds()) {
            items.add(PlayerPassportListItem.PassportAds())
        }
        // The name header uppercases the first letter of the first name with Locale.ROOT:
        // firstName "anna" and lastName "Smit" give "A. Smit", while an empty first name leaves ".
        // Smit".
        items.run {
            // Initial of the first name followed by the last name
            add(PlayerPassportListItem.PassportName(passport.firstName.firstOrNull()?.toString()?.uppercase(Locale.ROOT).orEmpty()+". "+passport.lastName))

            add(PlayerPassportListItem.PassportAttribute(R.string.firstname, passport.firstName))
            add(PlayerPassportListItem.PassportAttribute(R.string.surname, passport.lastName))
            add(PlayerPassportListItem.PassportAttribute(R.string.birthdate, dateFormatter.format(passport.birthDate,"dd-MM-yyyy")))
            add(PlayerPassportListItem.PassportAttribute(R.string.birthplace, passport.birthPlace))
            // The label comes from country, but the flag is looked up by nationality, so the two
            // can refer to different values.
            add(PlayerPassportListItem.PassportNationality(passport.country,countryFlagRepository.getFlagIcon(passport.nationality)))
            // A height or weight of zero or less counts as unknown, and its row is left out.
            if (passport.height > 0) {
                add(PlayerPassportListItem.PassportAttribute(R.string.length, "${passport.height}cm"))
            }
            if (passport.weight > 0) {
                add(PlayerPassportListItem.PassportAttribute(R.string.weight, "${passport.weight}kg"))
            }
            // The whole club block is skipped when clubTeam reports isEmpty. Inside the block, a
            // shirt number of zero or less is also omitted.
            if (!passport.clubTeam.isEmpty) {
                add(PlayerPassportListItem.Divider)
                add(PlayerPassportListItem.PassportTeam(passport.clubTeam.team))
                add(PlayerPassportListItem.PassportAttribute(R.string.active_sinds, dateFormatter.format(passport.clubTeam.activeSince,"dd-MM-yyyy")))
                add(PlayerPassportListItem.PassportCompetition(passport.clubTeam.competition))
                add(PlayerPassportListItem.PassportAttribute(R.string.field_position, playerRepository.getPlayerPosition(passport.clubTeam.position)))
                if (passport.clubTeam.shirtNumber > 0) {
                    add(PlayerPassportListItem.PassportAttribute(R.string.shirt_number, passport.clubTeam.shirtNumber.toString()))
                }
            }

            // The national team gets only a divider and its team row, with no dates or position.
            if (! passport.nationalTeam.isEmpty) {
                add(PlayerPassportListItem.Divider)
                add(PlayerPassportListItem.PassportTeam(passport.nationalTeam))
            }

        }
        return items.toList()
    }
}
