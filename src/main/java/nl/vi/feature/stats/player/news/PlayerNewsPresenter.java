/*
 * Presenter that loads a player's articles from a cursor loader and keeps the last list, so a view
 * that attaches later receives it at once. onCreate starts loader 47, and the news repository
 * supplies it in onCreateLoader. Each finished load is turned into Article objects, cached and
 * pushed to an attached view. refresh calls the same repository method with a callback, and that
 * callback only ends the view's refresh indicator.
 */
package nl.vi.feature.stats.player.news;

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
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class PlayerNewsPresenter extends PlayerNewsContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Last converted article list, null until loader 47 first finishes.
     */
    private List<Article> mArticles;
    private NewsRepo mNewsRepo;

    private final LoaderManager mLoaderManager;
    private Bundle mArgs;
    private String mPlayerId;

    @Inject
    public PlayerNewsPresenter(NewsRepo newsRepo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle arguments) {
        super(new TiConfiguration.Builder().build());
        mNewsRepo = newsRepo;
        mLoaderManager = loaderManager;
        mArgs = arguments;
        // Uses the same key the fragment writes; Bundle.getString gives null when the key is
        // absent.
        mPlayerId = arguments.getString("player");
    }

    @Override
    protected void onAttachView(PlayerNewsContract.View view) {
        super.onAttachView(view);
        // Replays the cached list, so a view that attaches after a load still shows articles.
        if (mArticles != null)
            view.setArticles(mArticles);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Id 47 must match the check in onLoadFinished. initLoader reuses an existing loader with
        // that id instead of creating a new one.
        mLoaderManager.initLoader(47, null, this);
    }

    @Override
    public void refresh() {
        mNewsRepo.getPlayerArticles(mPlayerId, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> val) {
                if (getView() != null) {
                    // On success the indicator stops at once; on failure it stops after the view's
                    // delay.
                    getView().setRefreshing(false, false);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                if (getView() != null)
                    getView().setRefreshing(false, true);
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The same repository call as refresh, but with a null callback, supplies the cursor
        // loader. The id is not checked because only loader 47 is started.
        return mNewsRepo.getPlayerArticles(mPlayerId, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Finished loads for any other id leave the cache and the view untouched.
        if (loader.getId() == 47) {
            // Each cursor row becomes one Article through the converter, in cursor order.
            mArticles = DatabaseHelper.toList(new ArticleExtraCursor(data), new DatabaseHelper.ObjectConverter<Article, ArticleExtraCursor>() {
                @Override
                public Article getObject(ArticleExtraCursor cursor) {
                    return cursor.get();
                }
            });
            if (getView() != null) {
                getView().setArticles(mArticles);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
