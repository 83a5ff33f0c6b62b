/*
 * Hosts the news list for one competition and tournament, and passes pull-to-refresh and article
 * taps on to other parts of the app. Arguments built by createArgs are read in onCreate and also
 * handed, through BaseViewModule, to the subcomponent that builds the presenter. Once the view
 * exists, the recycler adapter and refresh layout are wired up. After that, the presenter drives
 * the screen through setArticles, setRefreshing and setLoading. Each of these calls uses the
 * adapter or binding, so they only work after onViewCreated has run.
 */
package nl.vi.feature.stats.competition.detail.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentCompetitionNewsBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.model.db.Article;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.BaseArticleW;

public class CompetitionNewsFragment
        extends BaseFragment<FragmentCompetitionNewsBinding, CompetitionNewsContract.Presenter, CompetitionNewsContract.View>
        implements CompetitionNewsContract.View, OnRecyclerClickListener,
        RecyclerRefreshLayout.OnRefreshListener {

    private CompetitionNewsRecyclerAdapter mAdapter;

    private Competition mCompetition;

    private Tournament mTournament;

    /**
     * Get a new instance of {@link CompetitionNewsFragment}.
     */
    public static CompetitionNewsFragment newInstance(Bundle args) {
        CompetitionNewsFragment fragment = new CompetitionNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create new {@link Bundle} with the required arguments.
     */
    public static Bundle createArgs(Competition competition, Tournament tournament) {
        Bundle args = new Bundle();
        args.putSerializable(CompetitionNewsContract.ARG_COMPETITION, competition);
        args.putSerializable(CompetitionNewsContract.ARG_TOURNAMENT, tournament);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, because a fragment created without createArgs fails on
        // getArguments() at this point.
        mCompetition = (Competition) getArguments().getSerializable(CompetitionNewsContract.ARG_COMPETITION);
        mTournament = (Tournament) getArguments().getSerializable(CompetitionNewsContract.ARG_TOURNAMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_competition_news);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here rather than in onCreate because it needs the inflated
        // recycler from the binding.
        mAdapter = new CompetitionNewsRecyclerAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(this);

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        // A custom refresh indicator replaces the default one, with full width and a height of 56
        // dp converted to pixels for the current screen.
        B.refreshLayout.setRefreshView(new RefreshView(getContext()),
                new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));
    }

    @Override
    public CompetitionNewsContract.Presenter providePresenter() {
        CompetitionNewsComponent component = App.getAppComponent()
                .getCompetitionNewsComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create();

        return component.providePresenter();
    }

    @Override
    public void setArticles(List<Article> articles) {
        mAdapter.setArticles(articles);
    }

    @Override
    public void setRefreshing(final boolean refreshing, boolean delayed) {
        // The presenter passes delayed as true only when a refresh fails, so that the spinner
        // stays visible briefly before it is hidden.
        if (delayed) {
            // Update the refresh view after a short delay.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any exception thrown by the delayed update is caught and ignored.
                    try {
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
    public void setLoading(boolean loading) {
        mAdapter.setLoading(loading);
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, android.view.View view, Object itemWrapper, Object tag) {
        // Only article rows open the detail screen, so taps on the divider, empty or loading rows
        // do nothing.
        if (itemWrapper instanceof BaseArticleW) {
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class,
                    NewsDetailFragment.createArgs(((BaseArticleW) itemWrapper).item));
        }
    }

    @Override
    public void onRefresh() {
        // The spinner started by the pull is stopped later by the presenter, either in
        // onLoadFinished or, after a failed refresh, with a delay.
        getPresenter().refresh();
        TrackingManager.sendEvent("news", "refresh");
    }

    @Override
    public String getAnalyticsView() {
        // Fills the screen-view template by replacing competition_name with the competition's name
        // and season_name with the tournament's analytics name.
        return TrackingManager.formatScreenview(
                "competitie/{competition_name}/{season_name}/nieuws",
                "competition_name", mCompetition.name,
                "season_name", mTournament.getAnalyticsName());
    }
}
