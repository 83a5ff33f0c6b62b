/*
 * Builds the ContentValues written for an ArticleListItem row, either from a whole object, from a
 * chosen subset of its columns, or one column at a time through chained put methods. Instances
 * come from a pool: aquire reuses a released one or creates one, and release clears it and hands
 * it back. Since setValues only adds keys and never clears, a reused instance starts empty only
 * because release cleared it.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class ArticleListItemContentValues extends AbstractContentValues {
	// Declaration

	private static final Pools.Pool<ArticleListItemContentValues> POOL = new Pools.SimplePool<>(10);

	public static ArticleListItemContentValues aquire() {
		ArticleListItemContentValues contentValues = POOL.acquire();
		return contentValues == null ? new ArticleListItemContentValues() : contentValues;
	}

	public static ArticleListItemContentValues aquire(ArticleListItem object) {
		ArticleListItemContentValues contentValues = POOL.acquire();
		if (contentValues == null) {
			contentValues = new ArticleListItemContentValues(object);
		} else {
			contentValues.setValues(object);
		}
		return contentValues;
	}

	/**
	 * A null onlyInclude writes every column, the same as aquire(object).
	 */
	public static ArticleListItemContentValues aquire(ArticleListItem object, List<String> onlyInclude) {
		ArticleListItemContentValues contentValues = POOL.acquire();
		if (contentValues == null) {
			contentValues = new ArticleListItemContentValues(object, onlyInclude);
		} else if (onlyInclude == null) {
			contentValues.setValues(object);
		} else {
			contentValues.setValues(object, onlyInclude);
		}
		return contentValues;
	}

	// Constructor

	public ArticleListItemContentValues() {
		super(new ContentValues(5));
	}

	public ArticleListItemContentValues(ArticleListItem object) {
		super(new ContentValues(5));
		setValues(object);
	}

	public ArticleListItemContentValues(ArticleListItem object, List<String> onlyInclude) {
		super(new ContentValues(5));
		if (onlyInclude == null) {
			setValues(object);
		} else {
			setValues(object, onlyInclude);
		}
	}

	// Set values

	public void setValues(ArticleListItem object, List<String> onlyInclude) {
		if (object._id != 0 && onlyInclude.contains("_id")) mContentValues.put(ArticleListItemColumns._ID, object._id);
		if (onlyInclude.contains(ArticleListItemColumns.ID)) mContentValues.put(ArticleListItemColumns.ID, object.id);
		if (onlyInclude.contains(ArticleListItemColumns.ARTICLE_ID)) mContentValues.put(ArticleListItemColumns.ARTICLE_ID, object.articleId);
		if (onlyInclude.contains(ArticleListItemColumns.LIST_TYPE)) mContentValues.put(ArticleListItemColumns.LIST_TYPE, object.listType);
		if (onlyInclude.contains(ArticleListItemColumns.SORT_ORDER)) mContentValues.put(ArticleListItemColumns.SORT_ORDER, object.sortOrder);
		if (onlyInclude.contains(ArticleListItemColumns.SECONDARY_SORT_ORDER)) {
			mContentValues.put(ArticleListItemColumns.SECONDARY_SORT_ORDER, object.secondarySortOrder);
		}
	}

	public void setValues(ArticleListItem object) {
		// Skipping an _id of 0 lets the database assign one on insert.
		if (object._id != 0) mContentValues.put(ArticleListItemColumns._ID, object._id);
		mContentValues.put(ArticleListItemColumns.ID, object.id);
		mContentValues.put(ArticleListItemColumns.ARTICLE_ID, object.articleId);
		mContentValues.put(ArticleListItemColumns.LIST_TYPE, object.listType);
		mContentValues.put(ArticleListItemColumns.SORT_ORDER, object.sortOrder);
		mContentValues.put(ArticleListItemColumns.SECONDARY_SORT_ORDER, object.secondarySortOrder);
	}

	public void clear() {
		mContentValues.clear();
	}

	@Override
	public void release() {
		super.release();
		clear();
		POOL.release(this);
	}

	// Uri

	@Override public Uri uri() {
		return ArticleListItemColumns.CONTENT_URI;
	}

	// Update

	public int update(ContentResolver cr, ArticleListItemSelection where) {
		return cr.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}

	//
	// id
	//
	public ArticleListItemContentValues putId(String value) {
		mContentValues.put(ArticleListItemColumns.ID, value);
		return this;
	}

	/**
	 * Stores an explicit SQL NULL, unlike leaving the key out, which leaves the column untouched
	 * on update.
	 */
	public ArticleListItemContentValues putIdNull() {
		mContentValues.putNull(ArticleListItemColumns.ID);
		return this;
	}

	//
	// article_id
	//
	public ArticleListItemContentValues putArticleId(String value) {
		mContentValues.put(ArticleListItemColumns.ARTICLE_ID, value);
		return this;
	}

	public ArticleListItemContentValues putArticleIdNull() {
		mContentValues.putNull(ArticleListItemColumns.ARTICLE_ID);
		return this;
	}

	//
	// list_type
	//
	public ArticleListItemContentValues putListType(String value) {
		mContentValues.put(ArticleListItemColumns.LIST_TYPE, value);
		return this;
	}

	public ArticleListItemContentValues putListTypeNull() {
		mContentValues.putNull(ArticleListItemColumns.LIST_TYPE);
		return this;
	}

	//
	// sort_order
	//
	public ArticleListItemContentValues putSortOrder(long value) {
		mContentValues.put(ArticleListItemColumns.SORT_ORDER, value);
		return this;
	}

	public ArticleListItemContentValues putSortOrderNull() {
		mContentValues.putNull(ArticleListItemColumns.SORT_ORDER);
		return this;
	}

	//
	// secondary_sort_order
	//
	public ArticleListItemContentValues putSecondarySortOrder(long value) {
		mContentValues.put(ArticleListItemColumns.SECONDARY_SORT_ORDER, value);
		return this;
	}

	public ArticleListItemContentValues putSecondarySortOrderNull() {
		mContentValues.putNull(ArticleListItemColumns.SECONDARY_SORT_ORDER);
		return this;
	}

}
