/*
 * Shows a loading screen while its presenter resolves a deeplink, then opens the matching screen
 * and closes itself. Arguments built by createArgs are passed with the host activity into a
 * BaseViewModule, and the per-view component builds the presenter from that module. Each start
 * method launches DetailActivity, DetailFullscreenActivity or MainActivity with arguments made by
 * the target fragment. It then calls finish so the loading screen does not stay behind the new
 * one.
 */
package nl.vi.feature.news.deeplink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentLoadingBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.feature.stats.player.PlayerDetailFragment;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.feature.web.WebFragment;
import nl.vi.model.db.Article;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.Player;
import nl.vi.model.db.Team;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;

public class ArticleDeeplinkFragment extends BaseFragment<
        FragmentLoadingBinding,
        ArticleDeeplinkContract.Presenter,
        ArticleDeeplinkContract.View>
        implements ArticleDeeplinkContract.View {

    /**
     * Use with createArgs. The presenter parses ARG_DEEPLINK from these arguments, so the bundle
     * must contain it.
     */
    public static ArticleDeeplinkFragment newInstance(Bundle args) {
        ArticleDeeplinkFragment fragment = new ArticleDeeplinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With showBottom set, the presenter opens page links through startPageFromMain. Otherwise it
     * uses startPageDetail.
     */
    public static Bundle createArgs(String deeplink, boolean showBottom) {
        Bundle args = new Bundle();
        args.putString(ArticleDeeplinkContract.ARG_DEEPLINK, deeplink);
        args.putBoolean(ArticleDeeplinkContract.ARG_SHOW_BOTTOM, showBottom);
        return args;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates fragment_loading; nothing is bound to it here.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_loading);
        return getRoot();
    }

    @Override
    public ArticleDeeplinkContract.Presenter providePresenter() {
        // Builds a fresh subcomponent on each call. The fragment arguments are handed on so the
        // presenter receives them as its named view arguments.
        return App.getAppComponent().getArticleDeeplinkComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void startArticleDetail(Article article) {
        DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class,
                NewsDetailFragment.createArgs(article));
        finish();
    }

    @Override
    public void startTeamDetail(Team team) {
        DetailActivity.start(getBaseActivity(), TeamDetailFragment.class,
                TeamDetailFragment.createArgs(team));
        finish();
    }

    @Override
    public void startPlayerDetail(Player player) {
        DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class,
                PlayerDetailFragment.createArgs(player.id, player.matchName));
        finish();
    }

    @Override
    public void startCompetitionDetail(Competition competition, Tournament tournament) {
        // Both presenter callbacks call this. When the first result arrives only one of the two
        // objects is set, so nothing opens until the second result arrives.
        if(competition != null && tournament != null) {
            DetailActivity.start(getBaseActivity(), CompetitionDetailFragment.class,
                    CompetitionDetailFragment.createArgs(competition, tournament));
            finish();
        }
    }

    @Override
    public void startMatchDetail(Match match) {
        DetailActivity.start(getBaseActivity(), MatchDetailFragment.class,
                MatchDetailFragment.createArgs(match));
        finish();
    }

    @Override
    public void startPageDetail(String url, boolean showMenu) {
        // With the menu flag the page opens through MainActivity. Otherwise it opens in a
        // DetailActivity that holds a WebFragment.
        if(showMenu){
            MainActivity.startWebPage(getBaseActivity(), url);
        } else {
            Bundle args = WebFragment.createArgs(url);
            DetailActivity.start(getBaseActivity(), WebFragment.class, args);
        }
        finish();
    }

    @Override
    public void startPageFromMain(String url) {
        BaseActivity activity = getBaseActivity();
        // When MainActivity already hosts this fragment, the page is shown in place and finish is
        // skipped. Otherwise a new MainActivity is started and this screen closes.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showWebPage(url);
        } else {
            MainActivity.startWebPage(getBaseActivity(), url);
            finish();
        }
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Hides the toolbar and its shadow. The status bar uses dark icons, white on M and
        // statusbar_l on L.
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false)
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true);
    }
}
