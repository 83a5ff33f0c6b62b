/*
 * Loads a team's articles through a LoaderManager cursor and keeps the last list, so a reattached
 * view gets it at once. onCreate starts the loader, and onCreateLoader asks NewsRepo for the
 * team's article loader. onLoadFinished turns the cursor into Article objects, stores them and
 * pushes them to the view. refresh asks the repo again with a callback that only reacts to
 * failure.
 */
package nl.vi.feature.stats.team.news;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.cursor.ArticleExtraCursor;
import nl.vi.model.db.Article;
import nl.vi.model.db.Team;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class TeamNewsPresenter extends TeamNewsContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_TEAM_ARTICLES = 20;

    private final LoaderManager mLoaderManager;
    private NewsRepo mNewsRepo;
    private List<Article> mArticles;
    private Bundle mArgs;
    private Team mTeam;

    @Inject
    public TeamNewsPresenter(@NonNull NewsRepo newsRepo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());

        mNewsRepo = newsRepo;
        mLoaderManager = loaderManager;
        mArgs = args;
        // The Bundle must hold a Team under ARG_TEAM, since its id is read with no null check when
        // loading.
        mTeam = (Team) args.getSerializable(TeamNewsContract.ARG_TEAM);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Null loader args are passed, so onCreateLoader builds the loader from mTeam alone.
        mLoaderManager.initLoader(LOADER_TEAM_ARTICLES, null, this);
    }

    @Override
    protected void onAttachView(@NonNull TeamNewsContract.View view) {
        super.onAttachView(view);

        if (mArticles != null) {
            view.setArticles(mArticles);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;

        if (id == LOADER_TEAM_ARTICLES) {
            // Any other id leaves the loader null.
            loader = mNewsRepo.getTeamArticles(mTeam.id, null);
        }

        return loader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {

        if (loader.getId() == LOADER_TEAM_ARTICLES) {
            // Each cursor row is converted to an Article through cursor.get.
            mArticles = DatabaseHelper.toList(new ArticleExtraCursor(cursor),
                    new DatabaseHelper.ObjectConverter<Article, ArticleExtraCursor>() {
                        @Override
                        public Article getObject(ArticleExtraCursor cursor) {
                            return cursor.get();
                        }
                    });

            if (getView() != null) {
                getView().setArticles(mArticles);
            }
        }

        // The refresh indicator is cleared for every finished load, even one with another id.
        if (getView() != null) {
            getView().setRefreshing(false /* Refreshing */, false /* From cache */);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    public void refresh() {
        mNewsRepo.getTeamArticles(mTeam.id, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {

            }

            @Override
            public void onDataNotAvailable(Throwable e) {
                if (TeamNewsPresenter.this.getView() != null) {
                    TeamNewsPresenter.this.getView().setRefreshing(false /* Refreshing */, false /* From cache */);
                }
            }
        });
    }
}
