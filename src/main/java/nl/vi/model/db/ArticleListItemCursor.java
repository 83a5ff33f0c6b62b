/*
 * Reads rows of article_list_item_v2 from a wrapped Cursor into ArticleListItem objects. A prefix
 * goes in front of every column name, so rows from a query with aliased columns, such as those
 * built by aliasColumnList, can be read with the matching prefix. get reads one position and
 * getAll walks every row; both leave the cursor open unless closeCursor is true.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class ArticleListItemCursor extends AbstractCursor<ArticleListItem> {
	/**
	 * Empty by default, so plain column names are read.
	 */
	private String prefix = "";
	private ArticleListItemSelection selection;

	// Constructors

	public ArticleListItemCursor(Cursor cursor) {
		super(cursor);
	}

	@SuppressWarnings("UnusedDeclaration")
	public ArticleListItemCursor(Cursor cursor, String prefix) {
		super(cursor);
		this.prefix = prefix;
	}

	@SuppressWarnings("UnusedDeclaration")
	public ArticleListItemCursor(Cursor cursor, ArticleListItemSelection selection) {
		super(cursor);
		this.selection = selection;
	}
	
	// id
	public String getIdVal() {
		return getStringOrNull(prefix + ArticleListItemColumns.ID);
	}

	// article_id
	public String getArticleIdVal() {
		return getStringOrNull(prefix + ArticleListItemColumns.ARTICLE_ID);
	}

	// list_type
	public String getListTypeVal() {
		return getStringOrNull(prefix + ArticleListItemColumns.LIST_TYPE);
	}

	// sort_order
	public long getSortOrderVal() {
		return getLongOrNull(prefix + ArticleListItemColumns.SORT_ORDER);
	}

	// secondary_sort_order
	public long getSecondarySortOrderVal() {
		return getLongOrNull(prefix + ArticleListItemColumns.SECONDARY_SORT_ORDER);
	}
	// Get

	@SuppressWarnings("UnusedDeclaration")
	public ArticleListItem get() {
		return get(null, getPosition(), false, 0);
	}

	@SuppressWarnings("UnusedDeclaration")
	public ArticleListItem get(ContentResolver cr, int position) {
		return get(cr, position, 1);
	}

	public ArticleListItem get(ContentResolver cr, int position, int maxDepth) {
		return get(cr, position, false, maxDepth);
	}

	/**
	 * Returns null when the cursor cannot move to position, such as past the last row or on an
	 * empty cursor; the cursor is closed afterwards only when closeCursor is true.
	 */
	public ArticleListItem get(ContentResolver cr, int position, boolean closeCursor, int maxDepth) {
		Cursor cursor = getWrappedCursor();

		ArticleListItem object = null;
		if (cursor.moveToPosition(position)) {
			object = fromCursor();
		}

		if (closeCursor) {
			cursor.close();
		}

		return object;
	}

	// Get all
	@SuppressWarnings("UnusedDeclaration")
	public ArrayList<ArticleListItem> getAll() {
		return getAll(null, false, 0);
	}

	@SuppressWarnings("UnusedDeclaration")
	public ArrayList<ArticleListItem> getAll(ContentResolver cr, boolean closeCursor) {
		return getAll(cr, closeCursor, 1);
	}

	/**
	 * Walks from the first row to the last; an empty cursor gives an empty list. Rows that
	 * fromCursor turns into null are added as null entries.
	 */
	public ArrayList<ArticleListItem> getAll(ContentResolver cr, boolean closeCursor, int maxDepth) {
		Cursor cursor = getWrappedCursor();

		ArrayList<ArticleListItem> objects = new ArrayList<>(cursor.getCount());

		if (cursor.moveToFirst()) {
			do {
				objects.add(fromCursor());
			} while (cursor.moveToNext());
		}

		if (closeCursor) {
			cursor.close();
		}

		return objects;
	}

	/**
	 * Builds one object from the current row. A row whose _id reads as 0 returns null before any
	 * other column is read.
	 */
	protected ArticleListItem fromCursor() {
		ArticleListItem object = new ArticleListItem();
		
		object._id = getLongOrNull(prefix + ArticleListItemColumns._ID);
		if (object._id == 0) {
			return null;
		}
		
		object.id = getStringOrNull(prefix + ArticleListItemColumns.ID);
		
		object.articleId = getStringOrNull(prefix + ArticleListItemColumns.ARTICLE_ID);
		
		object.listType = getStringOrNull(prefix + ArticleListItemColumns.LIST_TYPE);
		
		object.sortOrder = getLongOrNull(prefix + ArticleListItemColumns.SORT_ORDER);
		
		object.secondarySortOrder = getLongOrNull(prefix + ArticleListItemColumns.SECONDARY_SORT_ORDER);
		

		return object;
	}


}
