package nl.vi.feature.main.mainV2.ui.tabViews.competitions.domain

import kotlin.reflect.KProperty
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.extensions.competitionListWithFavorites
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionSection
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

/**
 * Prepares the competition sections for display: marks favorites, alternates backgrounds
 * and injects ads where needed.
 * @param rawCompetitionList
 * @param isMyViLinkCompetitionListview
 */
class CompetitionListParserDelegate(
    private val rawCompetitionList: List<CompetitionSection>,
    private val isMyViLinkCompetitionListview: Boolean = false
): ReadOnlyProperty<Any?, List<CompetitionSection>> {

    /**
     * Position in each section at which an ad is inserted
     */
    private var competitionAdIndexPosition: Int = 0

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<CompetitionSection> {

        if (rawCompetitionList.isEmpty()) return rawCompetitionList

        var showAlternate = false

        // showAlternate is shared across all sections, so the stripes carry on from one section
        // into the next instead of restarting. toList consumes the lazy sequence in order, which
        // keeps that sequence intact.
        val list = rawCompetitionList.asSequence().map {
            /**
             * All competitions must be checked if its marked as favorites
             */
            val list = it.competitions.competitionListWithFavorites().map { comp ->
                comp.apply {
                    setAlternateBackground(showAlternate)
                    showAlternate = showAlternate.not()
                }
            }.toMutableList()

            it.copy(_competitions = ArrayList(list))
        }.toList()

        // This view keeps the favorites and striping but never gets ads.
        if (isMyViLinkCompetitionListview) {
            return list
        }

        /**
         * Dont show if ads is disabled
         */
        if (adsDisplayConfig.mustShowAds().not()) {
            return list
        }

        /**
         * Inject home ads to list
         */
        return list.asSequence().map {
            val listWithAds = arrayListOf<CompetitionItem>()

            it.competitions.forEachIndexed { index, matchItem ->

                if (index == competitionAdIndexPosition) {
                    listWithAds.add(CompetitionItem().isAds(true))
                    listWithAds.add(matchItem)
                } else {
                    listWithAds.add(matchItem)
                }
            }

            it.copy(_competitions = listWithAds)

        }.toList()
    }
}
