/*
 * Formats the match date once in the constructor through DateUtil.getMatchDateHeader and keeps the
 * resulting string for the date header row.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import nl.vi.R;
import nl.vi.databinding.HolderTeamMatchDateHeaderBinding;
import nl.vi.shared.util.DateUtil;

public class TeamMatchDateHeaderW extends BaseItemWrapper<HolderTeamMatchDateHeaderBinding> {
  private String mFormattedDate;

  public TeamMatchDateHeaderW(final Context context, final long date, final int viewType) {
    super(R.layout.holder_team_match_date_header, viewType);

    mFormattedDate = DateUtil.getMatchDateHeader( date);
  }

  public String getFormattedDate() {
    return mFormattedDate;
  }
}
