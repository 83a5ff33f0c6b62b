/*
 * Trending-articles strategy: the first load and load-more both call NewsRepo.getTrendingArticles
 * with the same origin and callback, and only the first load keeps the returned Loader.
 */
package nl.vi.feature.news.datatype;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.db.Article;
import nl.vi.shared.base.LoadDataCallback;

public class TrendingArticleData extends SimpleArticleData {
    @Override
    protected Loader<Cursor> requestNewData(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback) {
        return newsRepo.getTrendingArticles(origin, callback);
    }

    @Override
    protected void requestMoreData(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback) {
        newsRepo.getTrendingArticles(origin, callback);
    }

    @Override
    public int getLoaderId() {
        // Parses to 1002, which differs from the recent id 1003 so each list gets its own loader.
        return Integer.parseInt("1002");
    }

}
