/*
 * Shows one player's detail screen as a tabbed pager. Callers build the arguments with createArgs
 * and pass them to newInstance. onCreate reads the player id. onViewCreated hands that id to the
 * pager adapter, whose pages carry the actual content. The presenter comes from a per-view
 * subcomponent built over the hosting activity and these same arguments. The toolbar is styled
 * white with dark icons and titled with the player's name.
 */
package nl.vi.feature.stats.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPlayerDetailBinding;
import nl.vi.model.db.Player;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.TabLayoutUtil;

public class PlayerDetailFragment extends BaseFragment<FragmentPlayerDetailBinding, PlayerDetailContract.Presenter, PlayerDetailContract.View> implements PlayerDetailContract.View {

    private String mPlayerId;
    private Player mPlayer;
    private PlayerDetailPagerAdapter mAdapter;

    public static PlayerDetailFragment newInstance(Bundle bundle) {
        PlayerDetailFragment fragment = new PlayerDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys must match PlayerDetailContract, because onCreate and provideActivityProperties
     * read these exact entries back from the arguments.
     */
    public static Bundle createArgs(String playerId, String playerName) {
        Bundle bundle = new Bundle();
        bundle.putString(PlayerDetailContract.ARG_PLAYER_ID, playerId);
        bundle.putString(PlayerDetailContract.ARG_PLAYER_NAME, playerName);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here so it is ready before onViewCreated builds the pager adapter. If the key
        // is missing, getString yields null and that null is passed to the adapter.
        mPlayerId = getArguments().getString(PlayerDetailContract.ARG_PLAYER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_player_detail);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager is used because the pages are nested inside this fragment, so
        // they follow its lifecycle.
        mAdapter = new PlayerDetailPagerAdapter(getChildFragmentManager(), mPlayerId);
        B.pager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        B.pager.setOffscreenPageLimit(2);
        // Linking the tabs to the pager creates one tab per adapter page.
        // TabLayoutUtil.initTabStyle therefore runs afterwards, once those tabs exist.
        B.tabs.setupWithViewPager(B.pager);
        TabLayoutUtil.initTabStyle(B.tabs, mAdapter);
    }

    @Override
    public PlayerDetailContract.Presenter providePresenter() {
        // Each call builds a fresh subcomponent around a BaseViewModule holding the activity and
        // this fragment's arguments, then asks it for the presenter.
        return App.getAppComponent()
                .getPlayerDetailComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Starts from the base properties and overrides colours, shadow and status bar icons. The
        // title is the ARG_PLAYER_NAME argument, or null if it was not supplied.
        return super.provideActivityProperties()
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent))
                .setToolbarColor(getResourceColor(R.color.white))
                .setToolbarTitleColor(getResourceColor(R.color.black))
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setToolbarShadowVisible(false)
                .setStatusbarDarkIcons(true)
                .setToolbarTitle(getArguments().getString(PlayerDetailContract.ARG_PLAYER_NAME));
    }

    @Override
    public void setPlayer(Player player) {
        mPlayer = player;
    }

}
