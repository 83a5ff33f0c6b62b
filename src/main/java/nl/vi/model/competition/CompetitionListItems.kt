/*
 * Holds a list of competitions, which JvmField exposes to Java as a plain field.
 */
package nl.vi.model.competition

data class CompetitionListItems(
        @JvmField
        val competitionList: ArrayList<CompetitionItem> = arrayListOf()
)
