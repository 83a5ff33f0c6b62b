/*
 * Turns a deeplink URI into a loaded model and tells the view which screen to open. The
 * constructor parses the deeplink from the view arguments. onAttachView dispatches on the URI
 * host, takes ids from the path segments and starts a repository fetch. Each fetch callback calls
 * a view start method when data arrives, or calls failedToLoad, which finishes the view. An
 * unknown host or a missing id finishes the view at once. Competition links need two lookups,
 * which meet through the shared mCompetition and mTournament fields.
 */
package nl.vi.feature.news.deeplink;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Article;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.Match;
import nl.vi.model.db.Player;
import nl.vi.model.db.Team;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.scope.PerView;

@PerView
public class ArticleDeeplinkPresenter extends ArticleDeeplinkContract.Presenter {

    private NewsRepo mNewsRepo;
    private StatsRepo mStatsRepo;
    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private Bundle mArgs;
    private Uri mDeeplink;
    private boolean mShowBottom;

    /**
     * Each is filled by one of the two callbacks in fetchCompetitionAndTournament and stays null
     * until its lookup finds a match.
     */
    private Competition mCompetition;
    private Tournament mTournament;

    @Inject
    public ArticleDeeplinkPresenter(NewsRepo newsRepo, StatsRepo statsRepo,
                                    ContentResolver contentResolver,
                                    LoaderManager loaderManager,
                                    @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mNewsRepo = newsRepo;
        mStatsRepo = statsRepo;
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
        // Uri.parse throws on null, so ARG_DEEPLINK must be present in the arguments.
        mDeeplink = Uri.parse(args.getString(ArticleDeeplinkContract.ARG_DEEPLINK));
        // Defaults to false, so page links open through startPageDetail unless the caller asks for
        // the main screen.
        mShowBottom = mArgs.getBoolean(ArticleDeeplinkContract.ARG_SHOW_BOTTOM, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onAttachView(ArticleDeeplinkContract.View view) {
        super.onAttachView(view);

        // Stays false when the host is not handled or the path lacks the required segments. The
        // view is then finished below.
        boolean success = false;

        String host = mDeeplink.getHost();
        if("article".equals(host) || "media".equals(host)) {
            // Only the first path segment is used; any further segments are ignored.
            String id = mDeeplink.getPathSegments().isEmpty() ? null : mDeeplink.getPathSegments().get(0);
            if(id != null && id.length() > 0) {
                success = true;
                if("article".equals(host))
                    fetchArticle(id);
                if("media".equals(host))
                    fetchMedia(id);
            }
        } else if("team".equals(host)) {
            String id = mDeeplink.getPathSegments().isEmpty() ? null : mDeeplink.getPathSegments().get(0);
            if(id != null && id.length() > 0) {
                success = true;
                fetchTeam(id);
            }
        } else if("player".equals(host)) {
            String id = mDeeplink.getPathSegments().isEmpty() ? null : mDeeplink.getPathSegments().get(0);
            if(id != null && id.length() > 0) {
                success = true;
                fetchPlayer(id);
            }
        } else if("match".equals(host)) {
            String id = mDeeplink.getPathSegments().isEmpty() ? null : mDeeplink.getPathSegments().get(0);
            if(id != null && id.length() > 0) {
                success = true;
                fetchMatch(id);
            }
        } else if("competition".equals(host)) {
            // Needs at least two segments. For example, competition/7/19 gives competitionId 7 and
            // tournamentId 19.
            if(mDeeplink.getPathSegments().size() > 1) {
                success = true;
                String competitionId = mDeeplink.getPathSegments().get(0);
                String tournamentId = mDeeplink.getPathSegments().get(1);
                if(!TextUtils.isEmpty(competitionId) && !TextUtils.isEmpty(tournamentId)) {
                    fetchCompetitionAndTournament(competitionId, tournamentId);
                }
            }
        } else if("page".equals(host)) {
            if(mDeeplink.getPathSegments().size() > 0) {
                success = true;
                String url = TextUtils.join("/", mDeeplink.getPathSegments());
                if(getView() != null) {
                    if(mShowBottom) {
                        getView().startPageFromMain(url);
                    } else {
                        // For example, ?app_showmenu=true routes the page through MainActivity. An
                        // absent parameter means false.
                        boolean showMenu = mDeeplink.getBooleanQueryParameter("app_showmenu", false);
                        getView().startPageDetail(url, showMenu);
                    }
                }
            }
        }

        // No fetch was started in this case, so the view is closed right away.
        if(!success)
            view.finish();
    }

    /**
     * Starts two independent requests that share mCompetition and mTournament. Each callback
     * checks the other's result, and the view ignores calls until both are non-null. A callback
     * fails whenever its own item is missing.
     */
    private void fetchCompetitionAndTournament(String competitionId, String tournamentId) {
        // Scans every competition of every non-null section in the match_overview list. If several
        // ids match, the last one wins.
        mStatsRepo.fetchCompetitionSections("match_overview", new FirebaseListDataCallback<CompetitionSection>() {
            @Override
            public void onDatasetLoaded(List<CompetitionSection> items) {
                for (CompetitionSection section : items) {
                    if (section != null) {
                        for (Competition competition : section.competitions) {
                            if (competitionId.equals(competition.id)) {
                                mCompetition = competition;
                            }
                        }
                    }
                }
                // This runs after the loop, so an empty list also ends in failedToLoad when a view
                // is attached.
                if(getView() != null) {
                    // If competition is not found, don't continue!
                    if(mCompetition == null) {
                        failedToLoad();
                    } else {
                        getView().startCompetitionDetail(mCompetition, mTournament);
                    }
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(getView() != null)
                    failedToLoad();
            }

            @Override
            public void onChildAddedChanged(CompetitionSection item, boolean isNew) {}

            @Override
            public void onChildRemoved(CompetitionSection item) {}
        });
        mStatsRepo.getTournaments(competitionId, new FirebaseListDataCallback<Tournament>() {
            @Override
            public void onDatasetLoaded(List<Tournament> items) {
                for (Tournament tournament : items) {
                    // The tournaments were requested for competitionId, so only that competition's
                    // tournaments are searched.
                    if(tournament.id.equals(tournamentId)) {
                        mTournament = tournament;
                    }
                }
                if(getView() != null) {
                    // If tournament is not found, don't continue!
                    if(mTournament == null) {
                        failedToLoad();
                    } else {
                        getView().startCompetitionDetail(mCompetition, mTournament);
                    }
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(getView() != null)
                    failedToLoad();
            }

            @Override
            public void onChildAddedChanged(Tournament item, boolean isNew) {}

            @Override
            public void onChildRemoved(Tournament item) {}
        });
    }

    /**
     * Only a non-null item opens the screen. A null item neither opens a screen nor finishes the
     * view.
     */
    private void fetchPlayer(String id) {
        mStatsRepo.getPlayer(id, new FirebaseObjectDataCallback<Player>() {
            @Override
            public void onChildAddedChanged(Player item) {
                if(item != null) {
                    if(getView() != null)
                        getView().startPlayerDetail(item);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(getView() != null)
                    failedToLoad();
            }
        });
    }

    public void fetchArticle(String id) {
        mNewsRepo.getArticleDetail(id, new LoadDataCallback<Article>() {
            @Override
            public void onDataLoaded(Article article) {
                if(getView() != null)
                    getView().startArticleDetail(article);
            }

            // No view guard is needed here because failedToLoad checks the view itself.
            @Override
            public void onDataNotAvailable(Throwable error) {
                failedToLoad();
            }
        });
    }

    public void fetchMedia(String id) {
        mNewsRepo.getMediaDetail(id, new LoadDataCallback<Article>() {
            @Override
            public void onDataLoaded(Article article) {
                if(getView() != null)
                    getView().startArticleDetail(article);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                failedToLoad();
            }
        });
    }

    public void fetchTeam(String id) {
        mStatsRepo.getTeam(id, new FirebaseObjectDataCallback<Team>() {
            @Override
            public void onChildAddedChanged(Team item) {
                if(item != null) {
                    if(getView() != null)
                        getView().startTeamDetail(item);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                failedToLoad();
            }
        });
    }

    public void fetchMatch(String id) {
        mStatsRepo.getMatch(id, new FirebaseObjectDataCallback<Match>() {
            @Override
            public void onChildAddedChanged(Match item) {
                if(item != null) {
                    if(getView() != null)
                        getView().startMatchDetail(item);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                failedToLoad();
            }
        });
    }

    /**
     * Shared failure path for every fetch. It does nothing when no view is attached, for example
     * when a callback arrives after detach.
     */
    public void failedToLoad() {
        if(getView() != null)
            getView().finish();
    }
}
