package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code read_article} table.
 */
public class ReadArticleCursor extends AbstractCursor<ReadArticle> {
    /**
     * Put in front of each column name when reading, so rows from an aliased join can be read.
     * Empty for plain queries.
     */
    private String prefix;
    private ReadArticleSelection selection;

    public ReadArticleCursor(Cursor cursor) {
        super(cursor);
        prefix = "";
    }

    /**
     * Put the prefix for every read_article column, used for select * from x as y
     */
    public ReadArticleCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public ReadArticleCursor(Cursor cursor, ReadArticleSelection selection) {
        super(cursor);
        this.selection = selection;
        this.prefix = "";
    }

    /**
     * Get the {@link ReadArticleColumns#ARTICLE_ID} value.
     * Can be {@code null}.
     */
    public String getArticleIdVal() {
        return getStringOrNull(prefix + ReadArticleColumns.ARTICLE_ID);
    }

    /**
     * Get the {@link ReadArticleColumns#IS_READ} value.
     */
    public boolean getIsReadVal() {
        return getBooleanOrNull(prefix + ReadArticleColumns.IS_READ);
    }

    /**
     * Reads the row at the current position without moving the cursor.
     */
    public ReadArticle get() {
        return get(null, getPosition(), false, 0);
    }

    public ReadArticle get(ContentResolver cr, int position) {
        return get(cr, position, 1);
    }

    public ReadArticle get(ContentResolver cr, int position, int maxParse) {
        return get(cr, position, false, maxParse);
    }

    /**
     * read_article has no relations, so the resolver and maxParse are not used
     */
    public ReadArticle get(ContentResolver cr, int position, boolean closeCursor, int maxParse) {
        ReadArticle instance = null;

        Cursor cursor = getWrappedCursor();
        // A position outside the rows gives null rather than an exception.
        if(cursor.moveToPosition(position)) {
            instance = fromCursor();
        }
        // Once closed here, the cursor cannot be used by later calls.
        if(closeCursor) {
            cursor.close();
        }

        return instance;
    }

    public ArrayList<ReadArticle> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<ReadArticle> getAll(ContentResolver cr, boolean closeCursor) {
        return getAll(cr, closeCursor, 1);
    }

        /**
         * Reads every row from the first, whatever the current position. The list is sized to the
         * row count.
         */
        public ArrayList<ReadArticle> getAll(ContentResolver cr, boolean closeCursor, int maxParse) {
        Cursor cursor = getWrappedCursor();
        ArrayList<ReadArticle> instances = new ArrayList<>(cursor.getCount());

        if(cursor.moveToFirst()) {
            do {
                ReadArticle instance = fromCursor();
                instances.add(instance);
            } while(cursor.moveToNext());
        }
        if(closeCursor) {
            cursor.close();
        }

        return instances;
    }

    /**
     * Reads the row at the current position. _id is read first because a row with _id 0 gives
     * null, and its other columns are not read.
     */
    protected ReadArticle fromCursor() {
        ReadArticle readArticle = new ReadArticle();

        /**
         * Get the standard values
         */
        readArticle._id = getLongOrNull(prefix + ReadArticleColumns._ID);
        if(readArticle._id == 0) {
            return null; //Return null if id is 0, there is no object in the database when id is 0
        }
        readArticle.articleId = getStringOrNull(prefix + ReadArticleColumns.ARTICLE_ID);
        readArticle.isRead = getBooleanOrNull(prefix + ReadArticleColumns.IS_READ);

        return readArticle;
    }
}
