/*
 * Shared row model for standings lists: holds one Standing, a layout chosen by the subclass, and
 * flags for the background and live state, and maps them to View visibility constants.
 * getBoldVisibility and getRegularVisibility are complementary, so for any row exactly one of them
 * is VISIBLE, depending on item.won.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.IStanding;
import nl.vi.model.db.Standing;

public class StandingBaseW extends BaseItemWrapper {
  private Standing item;
  private boolean  alternativeBackground = false;
  private boolean isLiveTeam;

  public StandingBaseW(final int resourceId,
                       final Standing item,
                       final boolean alternativeBackground,
                       final int viewType, boolean isLiveTeam) {
    super(resourceId, viewType);

    this.item = item;
    this.isLiveTeam = isLiveTeam;
    this.alternativeBackground = alternativeBackground;
  }

  public IStanding getItem() {
    return item;
  }

  public Drawable getBackground() {
    return App.getDrawableCompat(alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
  }

  /**
   * VISIBLE only when the standing's isTeamFavorite flag is set, otherwise GONE.
   */
  public int getStarVisibility() {
    return item.isTeamFavorite ? View.VISIBLE : View.GONE;
  }

  public int getLiveVisibility() {
    return isLiveTeam ? View.VISIBLE : View.GONE;
  }

  public int getBoldVisibility() {
    return item.won ? View.VISIBLE : View.GONE;
  }

  public int getRegularVisibility() {
    return item.won ? View.GONE : View.VISIBLE;
  }
}
