/*
 * Holds a user's chosen teams, competitions and combinations; isEmpty compares against a default
 * instance, so it is true only when all three lists are empty.
 */
package nl.vi.feature.my.settings.interests.model

import nl.vi.model.base.BaseResource
import nl.vi.model.personalisation.PersonalisationOptionItem

data class InterestData(
        val teams:List<PersonalisationOptionItem> = ArrayList(),
        val competitions:List<PersonalisationOptionItem> = ArrayList(),
        val combinations:List<PersonalisationOptionItem> = ArrayList())
    : BaseResource() {
    fun isEmpty():Boolean {
        return this == InterestData()
    }
}
