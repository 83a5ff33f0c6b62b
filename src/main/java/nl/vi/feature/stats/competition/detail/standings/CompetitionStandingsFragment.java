/*
 * Screen showing a tournament's standings in a list with two levels of sticky headers. The
 * fragment reads the competition and tournament from its arguments and builds its presenter
 * through the Dagger subcomponent from those same arguments. It receives the standings list from
 * the presenter and hands it to the adapter. Tapping a standing row opens the team detail screen
 * for that row's team, and the analytics screen name is built from the competition and tournament.
 */
package nl.vi.feature.stats.competition.detail.standings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentCompetitionStandingsBinding;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Standing;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.DoubleHeaderDecoration;
import nl.vi.shared.wrapper.StandingBaseW;

public class CompetitionStandingsFragment extends BaseFragment<FragmentCompetitionStandingsBinding, CompetitionStandingsContract.Presenter, CompetitionStandingsContract.View>
		implements CompetitionStandingsContract.View, OnRecyclerClickListener {

	private CompetitionStandingsRecyclerAdapter mAdapter;
	private Competition mCompetition;
	private Tournament mTournament;

	public static CompetitionStandingsFragment newInstance(Bundle args) {
		CompetitionStandingsFragment fragment = new CompetitionStandingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Both objects are stored as serializable entries so the fragment and its presenter can each
	 * read them back from the same bundle under the contract keys.
	 */
	public static Bundle createArgs(Competition competition, Tournament tournament) {
		Bundle args = new Bundle();

		args.putSerializable(CompetitionStandingsContract.ARG_COMPETITION, competition);
		args.putSerializable(CompetitionStandingsContract.ARG_TOURNAMENT, tournament);

		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments are expected to come from createArgs; getAnalyticsView reads fields of both
		// objects.
		mCompetition = (Competition) getArguments().getSerializable(CompetitionStandingsContract.ARG_COMPETITION);
		mTournament = (Tournament) getArguments().getSerializable(CompetitionStandingsContract.ARG_TOURNAMENT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_competition_standings);

		mAdapter = new CompetitionStandingsRecyclerAdapter(getContext(), B.recycler);
		B.recycler.setAdapter(mAdapter);

		DoubleHeaderDecoration headers = new DoubleHeaderDecoration(mAdapter);
		B.recycler.addItemDecoration(headers);

		// The decoration's header cache is cleared on each full data change so headers are worked
		// out again for the new standings.
		mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();

				headers.clearDoubleHeaderCache();
			}
		});

		mAdapter.setOnRecyclerClickListener(this);

		return getRoot();
	}

	@Override
	public CompetitionStandingsContract.Presenter providePresenter() {
		// The base view module receives the activity and this fragment's arguments, so the
		// presenter is built from the same bundle that onCreate reads.
		return App.getAppComponent().getCompetitionStandingsComponentBuilder()
				.setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
				.create()
				.providePresenter();
	}

	@Override
	public void setStandings(List<Standing> standings) {
		mAdapter.setStandings(standings);
	}

	@Override
	public void onItemClicked(int position, BaseViewHolder holder, View view, Object object, Object tag) {
		// Clicks on anything other than a standing wrapper are ignored.
		if (object instanceof StandingBaseW) {
			StandingBaseW standing = (StandingBaseW) object;

			DetailActivity.start(getBaseActivity(), TeamDetailFragment.class,
					TeamDetailFragment.createArgs(
							standing.getItem().getTeam().getId(),
							standing.getItem().getTeam().getName()));
		}
	}

	@Override
	public String getAnalyticsView() {
		// Both placeholders are filled from the arguments read in onCreate.
		return TrackingManager.formatScreenview("competitie/{competition_name}/{season_name}/stand", "competition_name", mCompetition.name, "season_name", mTournament.getAnalyticsName());
	}
}
