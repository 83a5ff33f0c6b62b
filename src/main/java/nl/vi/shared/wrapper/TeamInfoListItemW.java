/*
 * Wraps a TeamInfo entry as a team info row, with an alternating background selector and a rank
 * text built from remote-config strings.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.ITeamInfo;
import nl.vi.model.db.TeamInfo;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class TeamInfoListItemW extends BaseItemWrapper {
  private       boolean  alternativeBackground;
  private final TeamInfo item;

  public TeamInfoListItemW(final TeamInfo item, boolean alternativeBackground, final int viewType) {
    super(R.layout.holder_team_info_list_item, viewType);

    this.alternativeBackground = alternativeBackground;
    this.item = item;
  }

  public ITeamInfo getItem() {
    return item;
  }

  public Drawable getBackground() {
    return App.getDrawableCompat(alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
  }

  /**
   * Passes the pair "rank" and the rank as text to ConfigHelper; for rank 4 the concatenation
   * yields "4".
   */
  public String getRank() {
    return ConfigHelper.getString(R.string.text_stats_team_rank_content, new String[]{"rank", "" + item.rank});
  }

}
