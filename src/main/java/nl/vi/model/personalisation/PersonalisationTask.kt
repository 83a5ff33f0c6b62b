/*
 * Pairs a type code, meant to be one of the constants below, with a list of strings.
 */
package nl.vi.model.personalisation

data class PersonalisationTask(
    @JvmField
    val type: Int,
    @JvmField
    val list: List<String>
) {
    companion object {
        const val TEAM: Int = 1
        const val COMPETITION: Int = 2
        const val COMBINATION: Int = 3
    }
}
