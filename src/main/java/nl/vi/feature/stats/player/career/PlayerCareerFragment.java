/*
 * Shows a player's career as a list with a sticky header. Arguments carry only the player id. The
 * presenter receives these arguments through its subcomponent and pushes loaded items through
 * setCareerItems into the recycler adapter. Tapping a career row opens that team's detail screen
 * in a DetailActivity.
 */
package nl.vi.feature.stats.player.career;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPlayerCareerBinding;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.model.db.CareerItem;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.PlayerCareerItemW;

public class PlayerCareerFragment extends BaseFragment<FragmentPlayerCareerBinding, PlayerCareerContract.Presenter, PlayerCareerContract.View> implements PlayerCareerContract.View, OnRecyclerClickListener {

    private PlayerCareerRecyclerAdapter mAdapter;

    public static PlayerCareerFragment newInstance(Bundle bundle) {
        PlayerCareerFragment fragment = new PlayerCareerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle createArgs(String playerId) {
        Bundle bundle = new Bundle();
        bundle.putString(PlayerCareerContract.ARG_PLAYER_ID, playerId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_player_career);

        // The adapter is created together with the layout, so it exists before the presenter can
        // call setCareerItems. The same adapter also serves as the StickyHeaderAdapter for the
        // decoration.
        mAdapter = new PlayerCareerRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        B.recycler.setAdapter(mAdapter);
        B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));

        return getRoot();
    }

    @Override
    public PlayerCareerContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getPlayerCareerComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setCareerItems(List<CareerItem> items) {
        // Forwards to the adapter, which keeps only club entries and wraps them into rows.
        mAdapter.setCareerItems(items);
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View view, Object tag, Object extra) {
        // Only career rows carry a PlayerCareerItemW tag. Any other tag, such as the empty-list
        // row or a header, is ignored. The team id and name come from the wrapped CareerItem.
        if (tag instanceof PlayerCareerItemW) {
            DetailActivity.start(getBaseActivity(), TeamDetailFragment.class, TeamDetailFragment.createArgs(((PlayerCareerItemW) tag).item.teamId, ((PlayerCareerItemW) tag).item.teamName));

        }
    }

    @Override
    public String getAnalyticsView() {
        // Name under which this screen is reported to analytics.
        return "speler/carierre";
    }

}
