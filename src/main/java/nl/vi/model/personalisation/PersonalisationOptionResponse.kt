/*
 * Carries a nullable list of personalisation options, shown to Java as a plain field.
 */
package nl.vi.model.personalisation

import nl.vi.model.base.BaseResource

data class PersonalisationOptionResponse(
    @JvmField
    var personalisationOptions: List<PersonalisationOptionItem>? = arrayListOf()
) : BaseResource()
