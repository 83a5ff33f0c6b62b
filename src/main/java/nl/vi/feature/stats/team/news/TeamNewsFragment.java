/*
 * Shows a team's news articles in a pull-to-refresh list and opens an article in a fullscreen
 * detail screen when tapped. The Team travels in the arguments Bundle made by createArgs. onCreate
 * reads it for analytics, and providePresenter hands the same Bundle to the presenter's component.
 * The presenter pushes articles and refresh state through setArticles and setRefreshing, which
 * forward to the adapter and the refresh layout. A pull calls back into the presenter's refresh.
 */
package nl.vi.feature.stats.team.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentTeamNewsBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.model.db.Article;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.ArticleListItemW;

public class TeamNewsFragment extends BaseFragment<FragmentTeamNewsBinding, TeamNewsContract.Presenter, TeamNewsContract.View> implements TeamNewsContract.View, OnRecyclerClickListener, RecyclerRefreshLayout.OnRefreshListener {

    private TeamNewsRecyclerAdapter mAdapter;
    private Team mTeam;

    public TeamNewsFragment() {
    }

    public static TeamNewsFragment newInstance(Bundle args) {
        TeamNewsFragment fragment = new TeamNewsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static Bundle createArgs(Team data) {
        Bundle args = new Bundle();
        args.putSerializable(TeamNewsContract.ARG_TEAM, data);

        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so create the fragment through newInstance with a
        // Bundle.
        mTeam = (Team) getArguments().getSerializable(TeamNewsContract.ARG_TEAM);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the setup below, which reads the recycler and refresh layout from B.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_team_news);

        // Set up adapter
        mAdapter = new TeamNewsRecyclerAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(this);

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        // The refresh view spans the full width and is 56 dp tall, converted to pixels for the
        // layout params.
        B.refreshLayout.setRefreshView(new RefreshView(getContext()), new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));

        return getRoot();
    }

    @Override
    public TeamNewsContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getTeamNewsComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setArticles(List<Article> articles) {
        mAdapter.setArticles(articles);
    }

    @Override
    public void setRefreshing(final boolean refreshing, boolean cached) {
        // When cached, the refresh state is applied after a short delay
        if (cached) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions are swallowed because the view may be gone by the time the
                        // 400 ms delay ends.
                        B.refreshLayout.setRefreshing(refreshing);
                    } catch (Exception ignored) {
                    }
                }
            }, 400);

        } else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View view, Object data, Object extra) {
        if (data instanceof ArticleListItemW) {
            // Only article rows open the detail screen; other row types, such as the ad row, do
            // nothing on click.
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(((ArticleListItemW) data).item));
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh();

        TrackingManager.sendEvent("news", "refresh");
    }

    @Override
    public String getAnalyticsView() {
        if (mTeam != null) {
            // Without a team, null is returned as the screen name.
            return TrackingManager.formatScreenview("team/{team_name}/nieuws", "team_name", mTeam.name);
        }
        return null;
    }
}
