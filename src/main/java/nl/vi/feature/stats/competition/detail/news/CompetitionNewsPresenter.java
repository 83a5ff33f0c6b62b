/*
 * Loads the tournament's articles through a LoaderManager cursor loader that NewsRepo supplies,
 * then turns each row into an Article. The result is cached in mArticles, so a view that attaches
 * later still gets the list. The presenter also acts as the repository's LoadDataCallback, and
 * either outcome clears the loading state. refresh() asks the repository again with a separate
 * callback that only reacts to failure. The spinner is otherwise cleared the next time
 * onLoadFinished runs.
 */
package nl.vi.feature.stats.competition.detail.news;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.cursor.ArticleExtraCursor;
import nl.vi.model.db.Article;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class CompetitionNewsPresenter extends CompetitionNewsContract.Presenter
        implements LoaderManager.LoaderCallbacks<Cursor>, LoadDataCallback<List<Article>> {

    /**
     * This id lets the loader callbacks tell this loader apart from others.
     */
    private static final int LOADER_ARTICLES = 45;

    private final ContentResolver mContentResolver;

    private final LoaderManager mLoaderManager;

    private Bundle mArgs;

    private List<Article> mArticles;

    private NewsRepo mNewsRepo;

    private Tournament mTournament;

    @Inject
    public CompetitionNewsPresenter(ContentResolver contentResolver, LoaderManager loaderManager,
            @Named("VIEW_ARGS") Bundle args, NewsRepo newsRepo) {
        super(new TiConfiguration.Builder().build());

        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
        mNewsRepo = newsRepo;

        // A tournament is required, because onCreateLoader and refresh both read its id.
        mTournament = (Tournament) mArgs.getSerializable(CompetitionNewsContract.ARG_TOURNAMENT);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // If a loader with this id already exists, it is restarted so a new one is built through
        // onCreateLoader with this presenter as its callbacks. Otherwise the loader is started for
        // the first time.
        Loader loader = mLoaderManager.getLoader(LOADER_ARTICLES);
        if (loader != null) {
            mLoaderManager.restartLoader(LOADER_ARTICLES, null, this);
        } else {
            mLoaderManager.initLoader(LOADER_ARTICLES, null, this);
        }
    }

    @Override
    protected void onAttachView(CompetitionNewsContract.View view) {
        super.onAttachView(view);
        // Show the articles that were loaded before the view was attached
        if (mArticles != null) {
            view.setArticles(mArticles);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_ARTICLES) {
            // Passing this as the callback routes the repository's outcome to onDataLoaded or
            // onDataNotAvailable, which clear the loading state.
            return mNewsRepo.getTournamentArticles(mTournament.id, this);
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == LOADER_ARTICLES) {
            // Article list
            mArticles = DatabaseHelper.toList(new ArticleExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Article, ArticleExtraCursor>() {
                @Override
                public Article getObject(ArticleExtraCursor cursor) {
                    return cursor.get();
                }
            });

            if (getView() != null) {
                getView().setArticles(mArticles);
            }
        }

        // This runs for every finished loader, not only the articles loader, and it clears the
        // refresh spinner at once.
        if (getView() != null) {
            getView().setRefreshing(false, false);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }

    @Override
    public void refresh() {
        // The success callback does nothing. The list changes only through onLoadFinished.
        mNewsRepo.getTournamentArticles(mTournament.id, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                // If loading failed, we want to stop refreshing.
                if (getView() != null) {
                    getView().setRefreshing(false, true);
                }
            }
        });
    }

    @Override
    public void onDataLoaded(List<Article> data) {
        setLoading(false);
    }

    @Override
    public void onDataNotAvailable(Throwable throwable) {
        setLoading(false);
    }

    /**
     * Updates the base presenter's loading state and forwards it to the view only while a view is
     * attached.
     */
    @Override
    public void setLoading(boolean isLoading) {
        super.setLoading(isLoading);

        if (getView() != null) {
            getView().setLoading(isLoading);
        }
    }
}
