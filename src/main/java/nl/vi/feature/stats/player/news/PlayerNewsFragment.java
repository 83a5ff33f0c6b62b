/*
 * Fragment that shows a player's news articles in a pull-to-refresh list. Its presenter comes from
 * a subcomponent built with the activity and this fragment's arguments, so the player id stored by
 * createArgs reaches the presenter. A pull calls the presenter's refresh and sends a tracking
 * event. The presenter answers through setRefreshing and setArticles, and setArticles passes the
 * list to the adapter. Tapping an article wrapper opens that article's detail in a fullscreen
 * activity.
 */
package nl.vi.feature.stats.player.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPlayerNewsBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.model.db.Article;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.BaseArticleW;

public class PlayerNewsFragment extends BaseFragment<FragmentPlayerNewsBinding, PlayerNewsContract.Presenter, PlayerNewsContract.View>
        implements PlayerNewsContract.View, OnRecyclerClickListener, RecyclerRefreshLayout.OnRefreshListener {
    private String mPlayerId;

    private PlayerNewsRecyclerAdapter mAdapter;

    public static PlayerNewsFragment newInstance(Bundle args) {
        PlayerNewsFragment fragment = new PlayerNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(String playerId) {
        Bundle args = new Bundle();
        // Stored under the contract's player key, which the presenter reads back with getString.
        args.putSerializable("player", playerId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates this layout into the binding B, and its root is returned as the
        // fragment's view.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_player_news);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created only once the view exists. setArticles dereferences mAdapter, so
        // it relies on this having run first.
        mAdapter = new PlayerNewsRecyclerAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(this);

        // The custom RefreshView gets full width and a height of 56 dp, converted to pixels.
        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        B.refreshLayout.setRefreshView(new RefreshView(getContext()), new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));
    }

    @Override
    public PlayerNewsContract.Presenter providePresenter() {
        // Each call builds a fresh subcomponent from a module that wraps the base activity and
        // this fragment's arguments, and then asks it for the presenter.
        return App.getAppComponent().getPlayerNewsComponentBuilder().setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments())).create().providePresenter();
    }

    @Override
    public String getAnalyticsView() {
        // Screen name reported for analytics.
        return "speler/nieuws";
    }

    @Override
    public void onItemClicked(int pos, BaseViewHolder holder, View view, Object item, Object extra) {
        // Only article wrappers open a detail screen, so clicks on any other row type do nothing.
        if (item instanceof BaseArticleW)
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(((BaseArticleW) item).item));
    }

    @Override
    public void onRefresh() {
        // The refresh result only reaches setRefreshing; the article list itself arrives through
        // setArticles from the presenter's loader.
        getPresenter().refresh();
        TrackingManager.sendEvent("news", "refresh");
    }

    @Override
    public void setRefreshing(final boolean b, boolean delayed) {
        // A delayed update runs 400 ms later on the fragment's handler, and any exception thrown
        // by then is swallowed.
        if (delayed) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        B.refreshLayout.setRefreshing(b);
                    } catch (Exception e) {
                    }
                }
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(b);
        }
    }

    @Override
    public void setArticles(List<Article> articles) {
        // Replaces the whole displayed list with rows built from these articles.
        mAdapter.setArticles(articles);
    }
}
