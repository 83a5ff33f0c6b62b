/*
 * Header row for a competition in a team's match list, shown only when it has a non-empty title
 * and was created visible.
 */
package nl.vi.shared.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import nl.vi.R;
import nl.vi.databinding.HolderTeamMatchCompetitionHeaderBinding;

public class TeamMatchCompetitionHeaderW extends BaseItemWrapper<HolderTeamMatchCompetitionHeaderBinding> {
  public String      title;
  private boolean mVisible;

  public TeamMatchCompetitionHeaderW(final String title, final int viewType, boolean visibility) {
    super(R.layout.holder_team_match_competition_header, viewType);

    this.title = title;
    this.mVisible = visibility;
  }

  public String getTitle() {
    return mVisible ? title : "";
  }

  public int getVisibility() {
    return TextUtils.isEmpty(title) || !mVisible ? View.GONE : View.VISIBLE;
  }

  /**
   * Follows getVisibility: a hidden header, for example title "" with the flag true, gets height
   * 0, and any other header gets WRAP_CONTENT.
   */
  public int getHeight() {
    return getVisibility() == View.GONE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
  }
}
