/*
 * Article cursor whose row mapping also sets each article's read flag from an extra is_read column
 * in the query.
 */
package nl.vi.model.cursor;

import android.database.Cursor;

import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleCursor;
import nl.vi.model.db.ArticleSelection;

public class ArticleExtraCursor extends ArticleCursor {

    public ArticleExtraCursor(Cursor cursor) {
        super(cursor);
    }

    public ArticleExtraCursor(Cursor cursor, ArticleSelection selection) {
        super(cursor, selection);
    }

    public ArticleExtraCursor(Cursor cursor, String sortOrder) {
        super(cursor, sortOrder);
    }

    @Override
    protected Article fromCursor() {
        Article item = super.fromCursor();
        if (item != null) {
            // Only a stored 1 counts as read. A null item from the base mapping is returned as it
            // is.
            item.isRead = getInt(getWrappedCursor().getColumnIndex("is_read")) == 1;
        }
        return item;
    }
}
