/*
 * Combines the network and database sources for pro content. Each getter starts an asynchronous
 * API request and at once returns a loader over the database. When the request succeeds, the
 * result is stored through the database source first and only then handed to the caller's
 * callback. Failures go straight to the callback. The store methods only delegate to the database
 * source.
 */
package nl.vi.feature.pro.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.model.db.CategorySkeleton;
import nl.vi.shared.base.LoadDataCallback;

@Singleton
public class ProRepo implements ProDataSource {

    private final ProRetrofitDatasource mRetrofit;

    private ProDatabaseDatasource mDatabase;

    @Inject
    public ProRepo(ProRetrofitDatasource proRetrofitDatasource, ProDatabaseDatasource proDatabaseDatasource) {
        mRetrofit = proRetrofitDatasource;
        mDatabase = proDatabaseDatasource;
    }


    @Override
    public Loader<Cursor> getProCategories(final LoadDataCallback<List<Category>> callback) {
        mRetrofit.getProCategories(new LoadDataCallback<List<Category>>() {
            @Override
            public void onDataLoaded(List<Category> data) {
                storeCategories(data);
                // The callback is optional; with null, the data is still stored.
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if (callback != null) {
                    callback.onDataNotAvailable(error);
                }
            }
        });

        // Returned before the request finishes; it shows what is stored now.
        return mDatabase.getProCategories(null);
    }

    @Override
    public Loader<Cursor> getAllProArticles(final long before, final LoadDataCallback<List<Article>> callback) {
        mRetrofit.getAllProArticles(before, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                // The all-articles feed is stored as the list of the id returned by
                // CategorySkeleton.generateAllId("pro"), so it uses the same relation rows and
                // ordering as a real category.
                storeProArticlesForCategory(before, CategorySkeleton.generateAllId("pro"), data);
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if (callback != null) {
                    callback.onDataNotAvailable(error);
                }
            }
        });

        // Reads under the same generated id that the success handler stores to, rather than
        // through getAllProArticles on the database.
        return mDatabase.getProArticlesForCategory(before, CategorySkeleton.generateAllId("pro"), callback);
    }

    @Override
    public Loader<Cursor> getProArticlesForCategory(final long before, final String categoryId, final LoadDataCallback<List<Article>> callback) {
        mRetrofit.getProArticlesForCategory(before, categoryId, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                storeProArticlesForCategory(before, categoryId, data);
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if (callback != null) {
                    callback.onDataNotAvailable(error);
                }
            }
        });

        // before is passed on, but the database query filters only by list type, so the loader
        // covers every stored page of this category.
        return mDatabase.getProArticlesForCategory(before, categoryId, null);
    }

    @Override
    public void storeCategories(List<Category> categories) {
        // Writes go only to the database, since the network source stores nothing.
        mDatabase.storeCategories(categories);
    }

    @Override
    public void storeProArticles(long before, List<Article> articles) {
        mDatabase.storeProArticles(before, articles);
    }

    @Override
    public void storeProArticlesForCategory(long before, String categoryId, List<Article> articles) {
        mDatabase.storeProArticlesForCategory(before, categoryId, articles);
    }
}
