/*
 * Local store for media lists. The getters build cursor loaders over the article list item table,
 * filtered by list type, and storeMedia writes the fetched articles plus the list rows that order
 * them. The lastCommitDate overloads delegate to the plain ones, so a loader covers every stored
 * row of its type whatever the paging position. The list rows are built and written in the
 * runnable handed to the article upsert.
 */
package nl.vi.feature.media.source;

import android.content.ContentResolver;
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
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;

@Singleton
public class MediaDatabaseDatasource implements MediaDataSource {

	private ContentResolver mContentResolver;
	private Context mContext;

	@Inject
	public MediaDatabaseDatasource(Context context, ContentResolver crsv) {
		mContentResolver = crsv;
		mContext = context;
	}

	@Override
	public Loader<Cursor> getAllMedia(LoadDataCallback<List<Article>> articlesCallback) {
		ArticleListItemSelection sel = new ArticleListItemSelection();
		sel.listType(ArticleListItem.getMediaAllType());
		// Newest first: sort_order holds the article date, which storeMedia writes.
		return new CursorLoader(mContext, ArticleListItemColumns.CONTENT_URI, null, sel.sel(), sel.args(), "sort_order DESC");
	}

	@Override
	public Loader<Cursor> getAllMedia(long lastCommitDate, LoadDataCallback<List<Article>> articlesCallback) {
		return getAllMedia(articlesCallback);
	}

	@Override
	public Loader<Cursor> getVideos(long lastCommitDate, LoadDataCallback<List<Article>> articlesCallback) {
		return getVideos(articlesCallback);
	}

	@Override
	public Loader<Cursor> getVideos(LoadDataCallback<List<Article>> articlesCallback) {
		ArticleListItemSelection sel = new ArticleListItemSelection();
		sel.listType(ArticleListItem.getMediaVideoType());
		return new CursorLoader(mContext, ArticleListItemColumns.CONTENT_URI, null, sel.sel(), sel.args(), "sort_order DESC");
	}

	@Override
	public Loader<Cursor> getAudio(long lastCommitDate, LoadDataCallback<List<Article>> articlesCallback) {
		return getAudio(articlesCallback);
	}

	@Override
	public Loader<Cursor> getAudio(LoadDataCallback<List<Article>> articlesCallback) {
		ArticleListItemSelection sel = new ArticleListItemSelection();
		sel.listType(ArticleListItem.getMediaAudioType());
		return new CursorLoader(mContext, ArticleListItemColumns.CONTENT_URI, null, sel.sel(), sel.args(), "sort_order DESC");
	}

	@Override
	public void storeMedia(final long lastCommitDate, final String listType, final List<Article> articles) {
		DatabaseHelper dbh = new DatabaseHelper<>(mContentResolver, ArticleColumns.CONTENT_URI);
		dbh.upsert(articles, new Runnable() {
			@Override
			public void run() {
				// Repopulate the list of the current type
				DatabaseHelper dbh2 = new DatabaseHelper<>(mContentResolver, ArticleListItemColumns.CONTENT_URI);
				ArticleListItemSelection selection = new ArticleListItemSelection();
				selection.listType(listType);

				ArrayList<ArticleListItem> ali = new ArrayList<>();
				// Each article becomes one list row for this type, with its date as the sort key
				// and an id from generateId.
				for (int i=0; i<articles.size(); i++) {
					Article a = articles.get(i);
					ArticleListItem item = new ArticleListItem();
					item.articleId = a.id;
					item.listType = listType;
					item.sortOrder = a.date;
					item.id = item.generateId();

					ali.add(item);
				}
				// A lastCommitDate of 0 marks a first page, which replaces the type's stored rows;
				// any other value adds this page's rows to those already stored.
				if (lastCommitDate == 0) {
					// Wipe the previous list and start over
					dbh2.deleteAndUpsert(selection, ali);
				} else {
					// We are just paging
					dbh2.upsert(ali, null);
				}
			}
		});
	}
}
