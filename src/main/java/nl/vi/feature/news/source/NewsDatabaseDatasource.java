/*
 * Stores news in a local database through a ContentResolver and reads it back as CursorLoaders.
 * Articles are upserted into the article table. Ordered lists (recent, trending, selection, and
 * per player, match, tournament or team) are kept as separate list-item rows keyed by a list type
 * string and ordered by sort_order. Selections are stored as whole rows in their own tables.
 * Writes go through DatabaseHelper; reads build a CursorLoader, filtered by the matching Selection
 * class where one is needed.
 */
package nl.vi.feature.news.source;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleColumns;
import nl.vi.model.db.ArticleListItem;
import nl.vi.model.db.ArticleListItemColumns;
import nl.vi.model.db.ArticleListItemSelection;
import nl.vi.model.db.ArticleSelection;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.NewsGridSelectionColumns;
import nl.vi.model.db.NewsGridSelectionSelection;
import nl.vi.model.db.NewsSelection;
import nl.vi.model.db.NewsSelectionColumns;
import nl.vi.model.db.NewsSelectionSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;

/**
 * News database data source
 */
@Singleton
public class NewsDatabaseDatasource implements NewsDataSource {
    /**
     * Used for every write through DatabaseHelper.
     */
    private ContentResolver mContentResolver;
    /**
     * Used only to construct CursorLoaders.
     */
    private Context mContext;

    @Inject
    public NewsDatabaseDatasource(Context context, ContentResolver contentResolver) {
        mContentResolver = contentResolver;
        mContext = context;
    }


    //----------------------------------------------------------------------------------------------
    // Selection
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getNewsSelection(LoadDataCallback<NewsSelection> callback) {
        // Loads every row of the news selection table, with no filter and default order.
        return new CursorLoader(
                mContext,
                NewsSelectionColumns.CONTENT_URI,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public void storeNews(final List<Article> items, final Runnable done) {
        // Upserts articles into the article table, handing done to the helper's upsert as its
        // completion action.
        new DatabaseHelper<Article>(mContentResolver, ArticleColumns.CONTENT_URI)
                .upsert(items, done);
    }

    @Override
    public void storeNewsList(final List<Article> items, final String listType, final long offset) {
        // The list rows are written inside this Runnable, which is handed to storeNews. They are
        // therefore built only when the article upsert invokes it.
        Runnable done = new Runnable() {
            @Override
            public void run() {
                DatabaseHelper<ArticleListItem> listHelper
                        = new DatabaseHelper<>(mContentResolver, ArticleListItemColumns.CONTENT_URI);

                // Matches every list-item row with this listType and is used to clear the list
                // when it is replaced.
                ArticleListItemSelection where = new ArticleListItemSelection();
                where.listType(listType);

                // An empty items list leaves the existing list rows untouched, even for offset 0.
                if (items.size() > 0) {
                    List<ArticleListItem> listItems = new ArrayList<>(items.size());

                    // Chooses the first sort_order. For the first page (offset 0) it starts at the
                    // date of the first non-null article; for later pages it starts at offset + 1.
                    // Example: offset 0 with a first date of 5000 gives 5000, 5001, 5002 for three
                    // articles, and offset 20 gives 21, 22, 23. If every article is null, the
                    // value stays 0.
                    long sortOrder = offset;
                    if (sortOrder == 0) {
                        for (Article first : items) {
                            if (first != null) {
                                sortOrder = first.date;
                                break;
                            }
                        }
                    } else {
                        sortOrder++;
                    }
                    for (Article article : items) {
                        // Null entries are skipped and do not use up a sort_order value.
                        if(article == null) continue;

                        ArticleListItem listItem = new ArticleListItem();
                        listItem.articleId = article.id;
                        listItem.listType = listType;
                        listItem.id = listItem.generateId();
                        listItem.sortOrder = sortOrder;
                        listItems.add(listItem);
                        // Consecutive articles get consecutive sort_order values, so the input
                        // order is kept when the list is read with sort_order ASC.
                        sortOrder++;
                    }

                    // Offset 0 replaces the whole list: the rows matching where go through
                    // deleteAndUpsert along with the new items. Any other offset only upserts the
                    // new page beside the existing rows.
                    if (offset == 0) {
                        listHelper.deleteAndUpsert(
                                where,
                                listItems
                        );
                    } else if (items.size() > 0) {
                        listHelper.upsert(listItems, null);
                    }
                }
            }
        };

        // Articles are stored first, and the list update runs as the completion action of that
        // upsert.
        storeNews(items, done);
    }

    @Override
    public void deleteNews() {
        DatabaseHelper<Article> articleHelper
                = new DatabaseHelper<>(mContentResolver, ArticleColumns.CONTENT_URI);
        // Passes no selection to the helper's delete on the article table.
        articleHelper.delete(null);
    }

    @Override
    public void setFresh(boolean isFresh) {
        ContentValues value = new ContentValues();
        // The column name is given as a literal here rather than through ArticleColumns.
        value.put("is_fresh", isFresh);
        DatabaseHelper<Article> articleHelper
                = new DatabaseHelper<>(mContentResolver, ArticleColumns.CONTENT_URI);
        // Updates the article table with the single is_fresh value and no selection.
        articleHelper.update(value, null);
    }

    @Override
    public void storeNewsSelection(NewsSelection items) {
        DatabaseHelper<NewsSelection> helper =
                new DatabaseHelper<>(mContentResolver, NewsSelectionColumns.CONTENT_URI);
        // Upserts the selection object with no completion action. Its article lists are not
        // written here.
        helper.upsert(items, null);
    }

    //----------------------------------------------------------------------------------------------
    // Listing
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getRecentArticles(long offset, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // Reads the "recent" list. Unlike the other lists, it is ordered by the date column,
        // newest first.
        articleSelect.listType("recent");
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "date DESC"
        );
    }

    @Override
    public Loader<Cursor> getTrendingArticles(long offset, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // Reads the "trending" list in stored sort_order, which matches the order the articles
        // were given to storeNewsList.
        articleSelect.listType("trending");
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "sort_order ASC"
        );
    }

    @Override
    public Loader<Cursor> getSelectionArticles(LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // The "selection" list is written by NewsRepo.storeNewsSelection with offset 0.
        articleSelect.listType("selection");
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "sort_order ASC"
        );
    }

    @Override
    public Loader<Cursor> getPlayerArticles(String playerId, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // The list type comes from ArticleListItem.getPlayerType, the same call NewsRepo uses when
        // storing the player's list, so reads and writes match.
        articleSelect.listType(ArticleListItem.getPlayerType(playerId));
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "sort_order ASC"
        );
    }

    @Override
    public Loader<Cursor> getMatchArticles(String matchId, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // Keyed by getMatchType, the same value NewsRepo uses when storing match articles.
        articleSelect.listType(ArticleListItem.getMatchType(matchId));
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "sort_order ASC"
        );
    }

    @Override
    public Loader<Cursor> getTournamentArticles(String tournamentId, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // Keyed by getTournamentType, the same value NewsRepo uses when storing tournament
        // articles.
        articleSelect.listType(ArticleListItem.getTournamentType(tournamentId));
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "sort_order ASC"
        );
    }

    @Override
    public Loader<Cursor> getTeamArticles(String teamId, LoadDataCallback<List<Article>> callback) {
        ArticleListItemSelection articleSelect = new ArticleListItemSelection();
        // Keyed by getTeamType, the same value NewsRepo uses when storing team articles.
        articleSelect.listType(ArticleListItem.getTeamType(teamId));
        return new CursorLoader(
                mContext,
                ArticleListItemColumns.CONTENT_URI,
                null,
                articleSelect.sel(),
                articleSelect.args(),
                "sort_order ASC"
        );
    }

    //----------------------------------------------------------------------------------------------
    // Article
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getArticleDetail(String articleId, LoadDataCallback<Article> callback) {
        ArticleSelection articleSelection = new ArticleSelection();
        // Filters the article table by the given id.
        articleSelection.id(articleId);
        return new CursorLoader(
                mContext,
                ArticleColumns.CONTENT_URI,
                null,
                articleSelection.sel(),
                articleSelection.args(),
                null
        );
    }

    @Override
    public Loader<Cursor> getMediaDetail(String articleId, LoadDataCallback<Article> callback) {
        // Media details are stored in the same article table, so this reuses the article detail
        // query.
        return getArticleDetail(articleId, callback);
    }

    //----------------------------------------------------------------------------------------------
    // Grid Selection
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getNewsGridSelection(LoadDataCallback<NewsGridSelection> callback) {
        // Loads all rows of the grid selection table, unfiltered and in default order.
        return new CursorLoader(
                mContext,
                NewsGridSelectionColumns.CONTENT_URI,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public void storeNewsGridSelection(NewsGridSelection items) {
        DatabaseHelper<NewsGridSelection> helper =
                new DatabaseHelper<>(mContentResolver, NewsGridSelectionColumns.CONTENT_URI);
        // Upserts the grid selection with no completion action.
        helper.upsert(items, null);
    }
}
