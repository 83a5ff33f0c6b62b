/*
 * Fragment that shows a player's passport, meaning player details and memberships, in one list.
 * Its presenter comes from the passport subcomponent built with the activity and this fragment's
 * arguments. The presenter pushes data in through setPlayer and setMemberships, and both go
 * straight to the adapter. Tapping a team row or a competition row opens the matching detail
 * screen in a DetailActivity.
 */
package nl.vi.feature.stats.player.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPlayerPassportBinding;
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.model.db.Membership;
import nl.vi.model.db.Player;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW;
import nl.vi.shared.wrapper.PlayerPassportTeamAttributeW;

public class PlayerPassportFragment extends BaseFragment<FragmentPlayerPassportBinding, PlayerPassportContract.Presenter, PlayerPassportContract.View>
        implements PlayerPassportContract.View, OnRecyclerClickListener {
    private String mPlayerId;

    private PlayerPassportRecyclerAdapter mAdapter;

    public static PlayerPassportFragment newInstance(Bundle args) {
        PlayerPassportFragment fragment = new PlayerPassportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(String playerId) {
        Bundle args = new Bundle();
        // Stored under the contract key so the presenter can read it from the view arguments.
        args.putString(PlayerPassportContract.ARG_PLAYER_ID, playerId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments having been set, as newInstance does. A fragment created without
        // arguments fails here.
        mPlayerId = getArguments().getString(PlayerPassportContract.ARG_PLAYER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_player_passport);
        // The adapter is created right after inflation, so it already exists when the presenter
        // first pushes data to the view.
        mAdapter = new PlayerPassportRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        B.recycler.setAdapter(mAdapter);
        return getRoot();
    }

    @Override
    public PlayerPassportContract.Presenter providePresenter() {
        return App.getAppComponent().getPlayerPassportComponentBuilder().setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments())).create().providePresenter();
    }

    @Override
    public String getAnalyticsView() {
        // Screen name reported for analytics.
        return "speler/paspoort";
    }

    @Override
    public void onItemClicked(int pos, BaseViewHolder holder, View view, Object item, Object extra) {
        // A team row opens the team detail for the team it wraps.
        if (item instanceof PlayerPassportTeamAttributeW) {
            DetailActivity.start(getBaseActivity(), TeamDetailFragment.class, TeamDetailFragment.createArgs(((PlayerPassportTeamAttributeW) item).item));
        }
        // A competition row opens the competition detail for the competition it wraps; the second
        // argument is passed as null.
        if (item instanceof PlayerPassportCompetitionAttributeW) {
            DetailActivity.start(getBaseActivity(), CompetitionDetailFragment.class, CompetitionDetailFragment.createArgs(((PlayerPassportCompetitionAttributeW) item).item, null));
        }
    }

    @Override
    public void setPlayer(Player player) {
        mAdapter.setPlayer(player);
    }

    @Override
    public void setMemberships(List<Membership> memberships) {
        mAdapter.setMemberships(memberships);
    }
}
