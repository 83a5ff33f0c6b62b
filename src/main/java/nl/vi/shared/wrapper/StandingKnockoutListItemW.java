/*
 * Standing row using the knockout list item layout; the live flag is fixed to false, so
 * getLiveVisibility always returns GONE.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Standing;

public class StandingKnockoutListItemW extends StandingBaseW {

  public StandingKnockoutListItemW(final Standing item,
                                   final boolean alternativeBackground,
                                   final int viewType) {
    super(R.layout.holder_standing_knockout_list_item, item, alternativeBackground, viewType, false);
  }
}
