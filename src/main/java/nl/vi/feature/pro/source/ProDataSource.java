/*
 * Declares the operations shared by the network source, the database source and the repository
 * that joins them. There are three getters for pro categories and articles, each taking a callback
 * and returning a cursor loader, and three matching store methods.
 */
package nl.vi.feature.pro.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.LoadDataCallback;

public interface ProDataSource {

    Loader<Cursor> getProCategories(LoadDataCallback<List<Category>> callback);

    Loader<Cursor> getAllProArticles(long before, LoadDataCallback<List<Article>> callback);

    Loader<Cursor> getProArticlesForCategory(long before, String categoryId, LoadDataCallback<List<Article>> callback);

    void storeCategories(List<Category> categories);

    void storeProArticles(long before, List<Article> articles);

    void storeProArticlesForCategory(long before, String categoryId, List<Article> articles);
}
