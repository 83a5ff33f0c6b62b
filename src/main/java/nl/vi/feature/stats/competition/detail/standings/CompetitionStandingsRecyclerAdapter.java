/*
 * Turns a list of standings into row wrappers and supplies the two header levels for the sticky
 * header decoration. setStandings rebuilds the rows, the set of stage ids and a per-group live
 * flag together. The header callbacks then read those maps by position. The top header is the
 * stage and is shown only when the standings span more than one stage. The sub-header is the
 * group, or the stage when a standing has no group.
 */
package nl.vi.feature.stats.competition.detail.standings;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Standing;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.DoubleHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.StandingBaseW;
import nl.vi.shared.wrapper.StandingHeaderW;
import nl.vi.shared.wrapper.StandingKnockoutListItemW;
import nl.vi.shared.wrapper.StandingListItemW;
import nl.vi.shared.wrapper.TitleHeaderW;

public class CompetitionStandingsRecyclerAdapter extends BaseRecyclerAdapter implements DoubleHeaderAdapter<BaseViewHolder, BaseViewHolder> {

	private static final int GROUP_HEADER_FIXED = 1;
	private static final int HEADER_GONE = -1;

	/**
	 * Keyed by stage id; only its size is read, as the number of distinct stages.
	 */
	private ArrayMap<String, String> mStages = new ArrayMap<>();
	/**
	 * Keyed by the same hash that getSubHeaderId returns, so a sub-header can look up whether its
	 * group is live.
	 */
	private ArrayMap<Long, Boolean> mIsLiveStanding = new ArrayMap<>();

	private List<Standing> mStandings;

	private static int SPAN = 1;

	public CompetitionStandingsRecyclerAdapter(Context context, RecyclerView recyclerView) {
		super(context, recyclerView, SPAN);
	}

	public void setStandings(List<Standing> standings) {
		mStandings = standings;
		updateItems();
	}

	private void updateItems() {
		List<BaseItemWrapper> data = new ArrayList<>();

		// Both maps are rebuilt on every call so stages and live flags of earlier standings don't
		// carry over.
		mStages = new ArrayMap<>();
		mIsLiveStanding.clear();

		if (mStandings != null && mStandings.size() > 0) {

			for (int i = 0 ; i < mStandings.size() ; i++) {
				Standing standing = mStandings.get(i);
				long id;

				// A group id that is null or empty falls back to the stage id, matching
				// getSubHeaderId.
				if (standing.getGroupId() != null && standing.getGroupId().length() > 0) {
					id = standing.getGroupId().hashCode();
				} else {
					id = standing.getStageId().hashCode();
				}

				// Once a group is marked live it stays live: a later standing can only flip false
				// to true. Example: rows of one group with isLive false, true, false store false,
				// then true, and the final row is skipped, leaving true.
				if (!mIsLiveStanding.containsKey(id) || (mIsLiveStanding.containsKey(id) && !mIsLiveStanding.get(id))) {
					mIsLiveStanding.put(id, standing.isLive());
				}

				if ("standing".equals(standing.type)) {
					// The second argument is true for even list positions, counted over the whole
					// list rather than per group.
					data.add(new StandingListItemW(standing, i % 2 == 0, SPAN, standing.isLive()));
				} else {
					data.add(new StandingKnockoutListItemW(standing, i % 2 == 0, SPAN));
				}

				if (standing.getStageId() != null)
					mStages.put(standing.getStageId(), standing.getStageId());
			}
		}

		setData(data);
	}


	@Override
	public long getHeaderId(int position) {
		StandingBaseW standing = getStanding(position);

		if (standing != null) {
			return standing.getItem().getStageId().hashCode();
		} else {
			// Non-standing items get their own hash as header id, and a null item gets
			// HEADER_GONE.
			return getItem(position) == null ? HEADER_GONE : getItem(position).hashCode();
		}
	}

	@Override
	public long getSubHeaderId(int position) {
		StandingBaseW standing = getStanding(position);

		if (standing != null) {

			if (standing.getItem().getGroupId() != null && standing.getItem().getGroupId().length() > 0) {
				return standing.getItem().getGroupId().hashCode();
			} else {
				return standing.getItem().getStageId().hashCode();
			}
		} else {
			return getItem(position) == null ? HEADER_GONE : getItem(position).hashCode();
		}
	}

	public boolean getHeaderVisibile(int position) {
		// Position is ignored: with one stage the stage header is hidden for every row.
		return mStages.values().size() > 1;
	}

	public boolean getSubHeaderVisible(int position) {
		StandingBaseW standing = getStanding(position);

		// Sub-headers are visible only over rows of type standing; rows of any other type, built
		// as knockout items, get a hidden sub-header.
		return standing != null && standing.getItem() != null && "standing".equals(standing.getItem().getType());
	}

	public boolean getIsLiveStanding(long hash) {
		return mIsLiveStanding.containsKey(hash) && mIsLiveStanding.get(hash);
	}

	public String getHeaderTitle(int position) {
		StandingBaseW standing = getStanding(position);

		return standing != null ? standing.getItem().getStageName() : "";
	}

	public String getSubHeaderTitle(int position) {
		long id = getSubHeaderId(position);
		String title;

		// A single-stage competition shows a configured label instead of group names.
		if (mStages.values().size() == 1) {
			title = ConfigHelper.getString(R.string.text_stats_league_standings_teams_label);
		} else {
			StandingBaseW standing = getStanding(position);
			title = standing != null ? standing.getItem().getGroupName() : "";
		}

		return title;
	}

	@Override
	public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
		return onCreateViewHolder(parent, R.layout.holder_title_header);
	}

	@Override
	public BaseViewHolder onCreateSubHeaderHolder(ViewGroup parent) {
		return onCreateViewHolder(parent, R.layout.holder_standing_header);
	}

	@Override
	public void onBindHeaderHolder(BaseViewHolder holder, int position) {
		TitleHeaderW titleHeader = new TitleHeaderW(getHeaderTitle(position),
				Gravity.CENTER,
				getHeaderVisibile(position),
				SPAN);

		titleHeader.populate(holder.getBinding());
	}

	@Override
	public void onBindSubHeaderHolder(BaseViewHolder holder, int position) {
		Log.e("ZZZ", "Bind sub header");
		StandingHeaderW standingHeader = new StandingHeaderW(getSubHeaderTitle(position),
				getSubHeaderVisible(position),
				getIsLiveStanding(getSubHeaderId(position)),
				SPAN);

		standingHeader.populate(holder.getBinding());
	}

	@Override
	public BaseItemWrapper getEmptyWrapper() {
		return new EmptyListW(SPAN);
	}

	StandingBaseW getStanding(int position) {
		if (getItem(position) instanceof StandingBaseW) {
			return (StandingBaseW) getItem(position);
		}

		return null;
	}
}
