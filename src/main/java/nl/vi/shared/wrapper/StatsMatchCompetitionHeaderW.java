/*
 * Wraps an ICompetition for a competition header row in match statistics, using the matching
 * header layout and view type; the getter returns the competition as given.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import nl.vi.R;
import nl.vi.databinding.HolderStatsMatchCompetitionHeaderBinding;
import nl.vi.model.ICompetition;

public class StatsMatchCompetitionHeaderW extends BaseItemWrapper<HolderStatsMatchCompetitionHeaderBinding> {
  public long mDate;

  private final Context mContext;
  private       ICompetition mCompetition;

  public StatsMatchCompetitionHeaderW(final Context context, final ICompetition competition, final int viewType) {
    super(R.layout.holder_stats_match_competition_header, viewType);

    mContext = context;
    mCompetition = competition;

  }

  public ICompetition getCompetition() {
    return mCompetition;
  }
}
