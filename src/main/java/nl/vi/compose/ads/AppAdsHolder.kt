/*
 * Gives one shared AdsHolder per ad area, each created on first read of its getter. Only the
 * competition-list and news-grid holders can be reset. Resetting just drops the reference and does
 * not destroy the ads, so the next read creates a new, empty holder. The getters have no locking,
 * so two threads reading at once could each create a holder.
 */
package nl.vi.compose.ads

object AppAdsHolder {

   private var _competitionListViewAdsHolder: AdsHolder? = null
   private var _mainNewsAdsHolder: AdsHolder? = null
   private var _recentNewsAdsHolder: AdsHolder? = null

   private var _competitionListAdsHolder: AdsHolder? = null

   val mainNewsAdsHolder: AdsHolder get() = _mainNewsAdsHolder ?: AdsHolder().also { _mainNewsAdsHolder = it }

   val recentNewsAdsHolder: AdsHolder get() = _recentNewsAdsHolder ?: AdsHolder().also { _recentNewsAdsHolder = it }

   val competitionListViewAdsHolder: AdsHolder get() = _competitionListViewAdsHolder?:AdsHolder().also { _competitionListViewAdsHolder = it }


   private var _newsGridAdsHolder: AdsHolder? = null
   val newsGridAdsHolder: AdsHolder get() = _newsGridAdsHolder ?: AdsHolder().also { _newsGridAdsHolder = it }

   val competitionListAdsHolder: AdsHolder get() = _competitionListAdsHolder ?: AdsHolder().also { _competitionListAdsHolder = it }

   fun clearCompetitionListAdsHolder() { _competitionListAdsHolder = null }

   fun clearNewsGridAdsHolder() { _newsGridAdsHolder = null}
}
