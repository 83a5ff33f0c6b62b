/*
 * Standing row using the regular list item layout, with the live flag taken from the caller and
 * passed on to StandingBaseW.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Standing;

public class StandingListItemW extends StandingBaseW {

  public StandingListItemW(final Standing item,
                           final boolean alternativeBackground,
                           final int viewType, boolean isLiveTeam) {
    super(R.layout.holder_standing_list_item, item, alternativeBackground, viewType, isLiveTeam);
  }
}
