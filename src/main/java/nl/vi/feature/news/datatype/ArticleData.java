package nl.vi.feature.news.datatype;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.db.Article;
import nl.vi.shared.base.LoadDataCallback;

/**
 * For storing how article data is treated
 */
public interface ArticleData {
    /**
     * Necessary for Loader to know how unique this data is
     *
     * @return loaderId
     */
    public int getLoaderId();

    /**
     * Retrieves the data for the very first time
     * @param newsRepo the repo to use to get the data
     * @param origin origin for the news
     * @param callback to notify when there's data
     * @return the Loader which keeps track of the information
     */
    Loader<Cursor> createLoader(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback);

    /**
     * Retrieve more information on the same endpoint
     * @param newsRepo the repo used to get the data
     * @param origin origin for the news
     * @param callback to notify when there's data
     */
    void loadMore(NewsRepo newsRepo, long origin, LoadDataCallback<List<Article>> callback);
}
