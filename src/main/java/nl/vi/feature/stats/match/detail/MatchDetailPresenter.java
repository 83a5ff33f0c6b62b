/*
 * Presents one match's details by loading the match, its events, its lineups and related articles
 * through LoaderManager cursors and caching each as model objects. The match and article loaders
 * start in onCreate, while events and lineups start only when the view calls loadMatchEvents or
 * loadLineups. Each finished cursor is parsed into its field, and the attached view, if any, is
 * notified. attachView replays those notifications for data that arrived while no view was
 * attached. The cached fields back the MatchDataProvider getters, which return null until their
 * loader has delivered rows.
 */
package nl.vi.feature.stats.match.detail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.R;
import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.cursor.ArticleExtraCursor;
import nl.vi.model.cursor.MatchExtraCursor;
import nl.vi.model.db.Article;
import nl.vi.model.db.Lineup;
import nl.vi.model.db.LineupCursor;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.MatchEventCursor;
import nl.vi.model.db.MatchStatus;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class MatchDetailPresenter extends MatchDetailContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader ids passed to initLoader; onCreateLoader and onLoadFinished both dispatch on them, so
     * each must stay distinct within this LoaderManager.
     */
    private static final int LOADER_MATCH = 11;
    private static final int LOADER_MATCH_EVENT = 12;
    private static final int LOADER_MATCH_LINEUP = 13;
    private static final int LOADER_ARTICLE = 46;

    private final LoaderManager mLoaderManager;
    private final ContentResolver mContentResolver;
    /**
     * Empty when the arguments or their ARG_MATCH entry are missing, and passed unchanged to every
     * repository query either way.
     */
    private final String mMatchId;
    private Match mMatch;
    private ArrayList<MatchEvent> mMatchEvents;
    private ArrayList<Lineup> mLineups;
    private List<Article> mArticles;
    private StatsRepo mStatsRepo;
    private NewsRepo mNewsRepo;
    private Bundle mArgs;

    @Inject
    public MatchDetailPresenter(StatsRepo pStatsRepo, NewsRepo newsRepo, ContentResolver pContentResolver,
                                LoaderManager pLoaderManager, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mNewsRepo = newsRepo;
        mContentResolver = pContentResolver;
        mLoaderManager = pLoaderManager;
        mArgs = args;
        mStatsRepo = pStatsRepo;
        // Only the id of the serialized Match is kept; the match shown comes from the row the
        // match loader delivers.
        mMatchId = args != null ? (args.getSerializable(MatchDetailContract.ARG_MATCH) != null
                ? ((Match) args.getSerializable(MatchDetailContract.ARG_MATCH)).id : "") : "";
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mLoaderManager.initLoader(LOADER_MATCH, null, this);
        // initLoader reuses an existing loader with the same id, so a second onCreate on the same
        // LoaderManager does not start a new query.
        mLoaderManager.initLoader(LOADER_ARTICLE, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatsRepo != null) {
            mStatsRepo.stop();
        }
    }

    @Override
    public void attachView(MatchDetailContract.View view) {
        super.attachView(view);

        // The lists are replayed only once the match is present, so lists cached before the match
        // arrived are not announced by this method.
        if (mMatch != null) {
            view.notifyMatchDataChanged();

            if (mMatchEvents != null) {
                view.notifyMatchEventsDataChanged();
            }
            if (mLineups != null) {
                view.notifyLineupsDataChanged();
            }
            if (mArticles != null) {
                view.notifyArticlesDataChanged();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_MATCH) {
            return mStatsRepo.getMatch(mMatchId, null);
        } else if (id == LOADER_MATCH_EVENT) {
            return mStatsRepo.getMatchEvents(mMatchId, null);
        } else if (id == LOADER_MATCH_LINEUP) {
            return mStatsRepo.getLineups(mMatchId, null);
        } else if (id == LOADER_ARTICLE) {
            return mNewsRepo.getMatchArticles(mMatchId, null);
        }

        // An unknown id yields no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor is ignored, so the data already cached for that loader stays in
        // place and the view is not notified.
        if (data == null || data.getCount() <= 0) return;

        if (loader.getId() == LOADER_MATCH) {
            parseMatch(data);
        } else if (loader.getId() == LOADER_MATCH_EVENT) {
            parseMatchEvents(data);
        } else if (loader.getId() == LOADER_MATCH_LINEUP) {
            parseLineups(data);
        } else if (loader.getId() == LOADER_ARTICLE) {
            parseArticles(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public Match getMatchData() {
        return mMatch;
    }

    @Override
    public List<MatchEvent> getMatchEvents() {
        return mMatchEvents;
    }

    @Override
    public List<Lineup> getLineups() {
        return mLineups;
    }

    @Override
    public List<Article> getArticles() {
        return mArticles;
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public int getMatchDetailHeaderLayout() {
        // Status checks run in the order finished, live, fixture; a status matching none of them,
        // or a match not yet loaded, gets the loading header.
        if (mMatch != null) {
            if (MatchStatus.isFinished(mMatch.status)) {
                return R.layout.holder_match_detail_header_played;
            } else if (MatchStatus.isLive(mMatch.status)) {
                return R.layout.holder_match_detail_header_live;
            } else if (MatchStatus.isFixture(mMatch.status)) {
                return R.layout.holder_match_detail_header_fixture;
            }
        }
        return R.layout.holder_match_detail_header_loading;
    }

    @Override
    void toggleFavorite(boolean isChecked) {
        // Works on the cached match, which is null until the match loader has delivered a row.
        mStatsRepo.toggleFavoriteMatch(mMatch, isChecked);
    }

    @Override
    void loadMatchEvents() {
        // Repeated calls reuse the loader with this id instead of starting another query; the same
        // holds for loadLineups.
        mLoaderManager.initLoader(LOADER_MATCH_EVENT, null, this);
    }

    @Override
    void loadLineups() {
        mLoaderManager.initLoader(LOADER_MATCH_LINEUP, null, this);
    }

    private void parseMatch(Cursor data) {
        // Only the first row is read; any further rows are ignored.
        data.moveToPosition(0);
        MatchExtraCursor c = new MatchExtraCursor(data);
        mMatch = c.get();

        if (getView() != null) {
            getView().notifyMatchDataChanged();
        }
    }

    private void parseMatchEvents(Cursor data) {
        ArrayList<MatchEvent> matchEvents = new ArrayList<>();

        MatchEventCursor c;
        // Rewinds to before the first row because a redelivered cursor may already be positioned
        // further on; moveToNext then visits rows from 0 onward.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            c = new MatchEventCursor(data);
            matchEvents.add(c.get());
        }

        // A new list replaces the field instead of changing the old one, so a list the view
        // already got from getMatchEvents is not changed underneath it.
        mMatchEvents = matchEvents;

        if (getView() != null) {
            getView().notifyMatchEventsDataChanged();
        }
    }

    private void parseLineups(Cursor data) {
        ArrayList<Lineup> lineups = new ArrayList<>();

        LineupCursor c;
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            c = new LineupCursor(data);
            lineups.add(c.get());
        }

        mLineups = lineups;

        if (getView() != null) {
            getView().notifyLineupsDataChanged();
        }
    }

    private void parseArticles(Cursor data) {
        // Turning the rows into a list is left to DatabaseHelper.toList, which gets the wrapped
        // cursor and a converter that reads one Article per call.
        mArticles = DatabaseHelper.toList(new ArticleExtraCursor(data), new DatabaseHelper.ObjectConverter<Article, ArticleExtraCursor>() {
            @Override
            public Article getObject(ArticleExtraCursor cursor) {
                return cursor.get();
            }
        });

        if (getView() != null) {
            getView().notifyArticlesDataChanged();
        }
    }
}
