/*
 * Template base for ArticleData. Both public interface methods forward their arguments unchanged
 * to two protected hooks. Subclasses therefore only choose the repository query used for the
 * initial Loader and for loading more.
 */
package nl.vi.feature.news.datatype;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.db.Article;
import nl.vi.shared.base.LoadDataCallback;

public abstract class SimpleArticleData implements ArticleData {
    @Override
    public Loader<Cursor> createLoader(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback) {
        return requestNewData(newsRepo, origin, callback);
    }

    @Override
    public void loadMore(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback) {
        requestMoreData(newsRepo, origin, callback);
    }

    /**
     * Its result is what createLoader returns to the caller, so it must be the Loader that tracks
     * this data.
     */
    protected abstract Loader<Cursor> requestNewData(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback);
    protected abstract void requestMoreData(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback);
}
