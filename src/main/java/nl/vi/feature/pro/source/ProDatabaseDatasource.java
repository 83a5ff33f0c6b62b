/*
 * Keeps pro categories and articles in the content provider and exposes them as cursor loaders.
 * Categories are tagged with type "pro". Articles are written once to the article table and linked
 * to a list through ArticleListItem rows, whose list type comes from the category id. Those rows
 * carry a primary and a secondary sort key, and the per-category loader orders by both, so the
 * store method decides the order the loader later returns.
 */
package nl.vi.feature.pro.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.cursor.loader.ArticleCursorLoader;
import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleColumns;
import nl.vi.model.db.ArticleListItem;
import nl.vi.model.db.ArticleListItemColumns;
import nl.vi.model.db.ArticleListItemSelection;
import nl.vi.model.db.Category;
import nl.vi.model.db.CategoryColumns;
import nl.vi.model.db.CategorySelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;

@Singleton
public class ProDatabaseDatasource implements ProDataSource {

    private ContentResolver mContentResolver;

    private Context mContext;

    @Inject
    public ProDatabaseDatasource(Context context, ContentResolver contentResolver) {
        this.mContentResolver = contentResolver;
        this.mContext = context;
    }

    @Override
    public Loader<Cursor> getProCategories(LoadDataCallback<List<Category>> callback) {
        CategorySelection where = new CategorySelection();
        where.type("pro");
        return new CursorLoader(mContext, CategoryColumns.CONTENT_URI, null, where.sel(), where.args(), null);
    }

    @Override
    public Loader<Cursor> getAllProArticles(long before, LoadDataCallback<List<Article>> callback) {
        // Reads the whole article table with no selection or sort, so the result is not limited to
        // pro articles or to any page.
        return new CursorLoader(mContext, ArticleColumns.CONTENT_URI, null, null, null, null);
    }

    @Override
    public Loader<Cursor> getProArticlesForCategory(long before, String categoryId, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection where = new ArticleListItemSelection();
        where.listType(ArticleListItem.getProType(categoryId));
        // Rows placed at positions 0, 1 and 2 come first, then every row with 4. Within an equal
        // sort_order, a higher secondary_sort_order (the article date) comes first.
        String sort = "sort_order ASC, secondary_sort_order DESC";
        return new ArticleCursorLoader(mContext, ArticleListItemColumns.CONTENT_URI, null, where.sel(), where.args(), sort);
    }

    @Override
    public void storeCategories(List<Category> articles) {
        DatabaseHelper<Category> dbHelper = new DatabaseHelper<>(mContentResolver, CategoryColumns.CONTENT_URI);
        CategorySelection where = new CategorySelection();
        where.type("pro");
        // Deletes every stored category of type "pro" before upserting the new list, so categories
        // missing from it disappear.
        dbHelper.deleteAndUpsert(where, articles);
    }

    @Override
    public void storeProArticles(long before, List<Article> articles) {
        DatabaseHelper<Article> dbHelper = new DatabaseHelper<>(mContentResolver, ArticleColumns.CONTENT_URI);
        dbHelper.upsert(articles, null);
    }

    @Override
    public void storeProArticlesForCategory(long before, String categoryId, List<Article> articles) {
        // Article rows are written first, then the relation rows that link them to this category's
        // list.
        storeProArticles(0, articles);

        List<ArticleListItem> relationList = new ArrayList<>(articles.size());

        for (int i = 0; i < articles.size(); i++) {
            Article item = articles.get(i);

            ArticleListItem relation = new ArticleListItem();
            relation.articleId = item.id;
            relation.listType = ArticleListItem.getProType(categoryId);
            relation.id = relation.generateId();

            // Only the first page (before == 0) fixes the top three positions. Five articles on
            // that page get 0, 1, 2, 4, 4, while every article on a later page gets 4.
            if (before == 0 && i < 3) {
                relation.sortOrder = i;
            } else {
                // Using 4 ensures the items sort after the special items (0, 1 and 2).
                relation.sortOrder = 4;
            }
            // In the loader, ties on sortOrder are broken by this date, in descending order.
            relation.secondarySortOrder = item.date;
            relationList.add(relation);
        }
        // The first page replaces the whole list: every relation of this list type is deleted,
        // then the new ones are upserted. Later pages only upsert, adding to the rows already
        // stored.
        if (before == 0) {
            ArticleListItemSelection where = new ArticleListItemSelection();
            where.listType(ArticleListItem.getProType(categoryId));

            DatabaseHelper<ArticleListItem> dbHelper = new DatabaseHelper<>(mContentResolver, ArticleListItemColumns.CONTENT_URI);
            dbHelper.deleteAndUpsert(where, relationList);
        } else {
            DatabaseHelper<ArticleListItem> dbHelper = new DatabaseHelper<>(mContentResolver, ArticleListItemColumns.CONTENT_URI);
            dbHelper.upsert(relationList, null);
        }
    }
}
