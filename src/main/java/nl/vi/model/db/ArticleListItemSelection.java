/*
 * Builds a WHERE clause and its arguments for the article list item table through chained filter
 * calls, each adding a condition on one column and returning the same instance. It then runs that
 * clause as a ContentResolver query that yields an ArticleListItemCursor. Instances can be taken
 * from and returned to a shared pool of up to 100, so a caller that acquires one should release it
 * when done and not use it afterwards. The query target is the uri field, which starts as the
 * table's content URI and can be replaced with setUri.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code article_list_item_v2} table.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ArticleListItemSelection extends AbstractSelection<ArticleListItemSelection> {
    private Uri uri;
    // SimplePool keeps at most 100 idle instances; releasing into a full pool drops the instance,
    // and releasing one that is already pooled throws IllegalStateException.
    private static final Pools.Pool<ArticleListItemSelection> POOL = new Pools.SimplePool<>(100);

    public static ArticleListItemSelection acquire() {
        // A reused instance has its conditions reset via initialize, and its uri is reset to
        // CONTENT_URI, so a uri set with setUri does not stay on the reused instance.
        ArticleListItemSelection selection = POOL.acquire();
        if (selection == null) selection = new ArticleListItemSelection();
        else {
            selection.initialize("", null);
            selection.uri = ArticleListItemColumns.CONTENT_URI;
        }

        return selection;
    }

    // Clears the base state first, then pools the instance; the caller must not keep a reference,
    // because the next acquire may hand it to someone else.
    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    public ArticleListItemSelection() {
        uri = ArticleListItemColumns.CONTENT_URI;
    }

    public ArticleListItemSelection(String selectionString) {
        super(selectionString);
        uri = ArticleListItemColumns.CONTENT_URI;
    }

    // Only the base selection state is copied; the uri is reset to the content URI, so a custom
    // uri on the source is not carried over.
    public ArticleListItemSelection(ArticleListItemSelection selection) {
        super(selection);
        uri = ArticleListItemColumns.CONTENT_URI;
    }

    @Override
    public ArticleListItemSelection setTableName(String name) {
        return (ArticleListItemSelection) super.setTableName(name);
    }

    // Gives the base class article_list_item_v2. as the default prefix; the result is prepended to
    // each column name in the filter methods below.
    protected String getTableName() {
        return super.getTableName("article_list_item_v2.");
    }

    public ArticleListItemSelection setUri(Uri in_uri) {
        uri = in_uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    // Returns null when the resolver returns null, for example when no provider answers the URI;
    // otherwise the cursor is wrapped together with this selection.
    public ArticleListItemCursor query(ContentResolver resolver, String[] projection, String sortOrder) {
        Cursor cursor = resolver.query(uri(), projection, sel(), args(), sortOrder);
        return cursor == null ? null : new ArticleListItemCursor(cursor, this);
    }

    public ArticleListItemCursor query(ContentResolver resolver, String[] projection) {
        return query(resolver, projection, null);
    }

    // Uses the full projection and the provider's default sort order.
    public ArticleListItemCursor query(ContentResolver resolver) {
        return query(resolver, ArticleListItemColumns.FULL_PROJECTION, null);
    }

    // Primitive longs are boxed with toObjectArray because the base condition helpers are given
    // object arrays.
    @Override
    public ArticleListItemSelection _id(long... value) {
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public ArticleListItemSelection id(String... value) {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public ArticleListItemSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public ArticleListItemSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    public ArticleListItemSelection articleId(String... value) {
        addEquals(getTableName() + "article_id", value);
        return this;
    }

    public ArticleListItemSelection articleIdNot(String... value) {
        addNotEquals(getTableName() + "article_id", value);
        return this;
    }

    public ArticleListItemSelection articleIdLike(String... value) {
        addLike(getTableName() + "article_id", value);
        return this;
    }

    public ArticleListItemSelection listType(String... value) {
        addEquals(getTableName() + "list_type", value);
        return this;
    }

    public ArticleListItemSelection listTypeNot(String... value) {
        addNotEquals(getTableName() + "list_type", value);
        return this;
    }

    public ArticleListItemSelection listTypeLike(String... value) {
        addLike(getTableName() + "list_type", value);
        return this;
    }

    public ArticleListItemSelection sortOrder(long... value) {
        addEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public ArticleListItemSelection sortOrderNot(long... value) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public ArticleListItemSelection secondarySortOrder(long... value) {
        addEquals(getTableName() + "secondary_sort_order", toObjectArray(value));
        return this;
    }

    public ArticleListItemSelection secondarySortOrderNot(long... value) {
        addNotEquals(getTableName() + "secondary_sort_order", toObjectArray(value));
        return this;
    }
}
