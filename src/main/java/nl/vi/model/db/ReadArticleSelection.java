/*
 * Builds the WHERE clause for read_article queries, one condition per filter call on a
 * table-qualified column, and runs the query against a URI that defaults to CONTENT_URI. Results
 * come back wrapped in ReadArticleCursor. Instances can be reused through acquire and release with
 * a pool of up to 100.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for table 'read_article'
 */
public class ReadArticleSelection extends AbstractSelection<ReadArticleSelection> {
    private static final Pools.Pool<ReadArticleSelection> POOL = new Pools.SimplePool<>(100);
    private Uri uri = ReadArticleColumns.CONTENT_URI;

    public ReadArticleSelection() {
    }

    public ReadArticleSelection(String where) {
        super(where);
    }

    public ReadArticleSelection(ReadArticleSelection sel) {
        super(sel);
    }

    public static ReadArticleSelection acquire() {
        ReadArticleSelection instance = POOL.acquire();
        if(instance == null) {
            instance = new ReadArticleSelection();
        } else {
            // A reused instance is reinitialized with an empty where and the default URI, since
            // setUri may have changed it on an earlier use.
            instance.initialize("", null);
            instance.uri = ReadArticleColumns.CONTENT_URI;
        }
        return instance;
    }

    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    @Override
    public ReadArticleSelection setTableName(String tableName) {
        return (ReadArticleSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // The prefix given to the base class is the table name plus a dot, as in
        // read_article.article_id.
        return super.getTableName(ReadArticleColumns.TABLE_NAME + ".");
    }

    public ReadArticleSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public ReadArticleCursor query(ContentResolver cr, String[] columns, String orderBy) {
        Cursor c = cr.query(uri(), columns, sel(), args(), orderBy);
        // Returns null when the resolver returns no cursor, so callers must check.
        if(c == null) return null;
        return new ReadArticleCursor(c, this);
    }

    public ReadArticleCursor query(ContentResolver cr, String[] columns) {
        return query(cr, columns, null);
    }

    public ReadArticleCursor query(ContentResolver cr) {
        return query(cr, ReadArticleColumns.FULL_PROJECTION, null);
    }

    @Override
    public ReadArticleSelection _id(long... value) {
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

        /**
     * Customizable selection
     */

    public ReadArticleSelection articleId(String... value) {
        addEquals(getTableName() + "article_id", value);
        return this;
    }

    public ReadArticleSelection articleIdNot(String... value) {
        addNotEquals(getTableName() + "article_id", value);
        return this;
    }


    public ReadArticleSelection articleIdLike(String... value) {
        addLike(getTableName() + "article_id", value);
        return this;
    }

    /**
     * toObjectArray boxes the booleans so they fit the base class's equality helper.
     */
    public ReadArticleSelection isRead(boolean... value) {
        addEquals(getTableName() + "is_read", toObjectArray(value));
        return this;
    }

    public ReadArticleSelection isReadNot(boolean... value) {
        addNotEquals(getTableName() + "is_read", toObjectArray(value));
        return this;
    }}
