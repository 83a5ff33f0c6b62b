/*
 * Shows a tournament's rankings and opens a player's detail screen when a row is tapped. Callers
 * build it with createArgs and then newInstance. onCreate reads the competition and tournament
 * back, and onViewCreated wires up the adapter and sticky headers. providePresenter gets the
 * presenter through the Dagger subcomponent. The presenter pushes loaded rows through setRankings
 * into the adapter, and taps come back through onItemClicked.
 */
package nl.vi.feature.stats.competition.detail.rankings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentCompetitionRankingsBinding;
import nl.vi.feature.stats.player.PlayerDetailFragment;
import nl.vi.model.IRanking;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Ranking;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.RankingListItemW;

public class CompetitionRankingsFragment
        extends BaseFragment<FragmentCompetitionRankingsBinding, CompetitionRankingsContract.Presenter, CompetitionRankingsContract.View>
        implements CompetitionRankingsContract.View, OnRecyclerClickListener {

    private Competition mCompetition;
    private Tournament mTournament;
    private CompetitionRankingRecyclerAdapter mAdapter;

    public static CompetitionRankingsFragment newInstance(Bundle args) {
        CompetitionRankingsFragment fragment = new CompetitionRankingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both objects are stored as Serializable under the contract keys; onCreate reads the same
     * keys, and the presenter's constructor reads the tournament key.
     */
    public static Bundle createArgs(Competition competition, Tournament tournament) {
        Bundle b = new Bundle();
        b.putSerializable(CompetitionRankingsContract.ARG_COMPETITION, competition);
        b.putSerializable(CompetitionRankingsContract.ARG_TOURNAMENT, tournament);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values have to be in the arguments, because getAnalyticsView dereferences both
        // fields.
        mCompetition = (Competition) getArguments().getSerializable(CompetitionRankingsContract.ARG_COMPETITION);
        mTournament = (Tournament) getArguments().getSerializable(CompetitionRankingsContract.ARG_TOURNAMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState
                , R.layout.fragment_competition_rankings);

        return getRoot();
    }


    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same adapter is both the list adapter and the StickyHeaderDecoration's source, so
        // header ids and header views come from the rows it holds.
        mAdapter = new CompetitionRankingRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);

        B.recycler.setAdapter(mAdapter);
        B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));
    }

    @Override
    public CompetitionRankingsContract.Presenter providePresenter() {
        // The module gets the activity and the fragment's arguments, and each call builds a new
        // subcomponent.
        BaseViewModule module = new BaseViewModule(getBaseActivity(), getArguments());
        return App.getAppComponent().getCompetitionRankingsComponentBuilder()
                .setBaseViewModule(module).create().providePresenter();
    }

    @Override
    public void setRankings(List<Ranking> rankings) {
        mAdapter.setRankings(rankings);
    }

    @Override
    public String getAnalyticsView() {
        // Fills the two placeholders of the screen name with the competition name and the
        // tournament's analytics name.
        return TrackingManager.formatScreenview("competitie/{competition_name}/{season_name}/ranking",
                "competition_name", mCompetition.name,
                "season_name", mTournament.getAnalyticsName());
    }

    @Override
    public void onItemClicked(int id, final BaseViewHolder holder, android.view.View view, Object wrapper, Object transitionName) {

        // Only ranking rows with a non-null item open PlayerDetailFragment, which gets the
        // player's id and name; taps on other wrappers do nothing.
        if (wrapper instanceof RankingListItemW) {

            IRanking ranking = ((RankingListItemW) wrapper).getItem();
            if (ranking != null) {
                DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class,
                        PlayerDetailFragment.createArgs(ranking.getPlayerId(), ranking.getPlayerName()));
            }
        }
    }
}
