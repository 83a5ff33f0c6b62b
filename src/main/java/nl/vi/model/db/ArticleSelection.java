/*
 * Builds a WHERE clause with arguments for the article table through chained filter methods, each
 * adding one condition on a single column and returning this same instance, and then runs it
 * through a ContentResolver to get an ArticleCursor. String columns get exact-match, not-equal and
 * LIKE variants, while date and the boolean columns get only the first two; each variant takes any
 * number of values. Instances come from a pool capped at 100 through acquire and go back through
 * release, after which the caller must drop its reference.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code article} table.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ArticleSelection extends AbstractSelection<ArticleSelection> {
    private Uri uri;
    // Shared by every ArticleSelection; once 100 instances sit idle, further released instances
    // are not kept.
    private static final Pools.Pool<ArticleSelection> POOL = new Pools.SimplePool<>(100);

    public static ArticleSelection acquire() {
        // A reused instance is reset via initialize, and its uri is reset to CONTENT_URI, so a uri
        // set with setUri is not kept.
        ArticleSelection selection = POOL.acquire();
        if (selection == null) selection = new ArticleSelection();
        else {
            selection.initialize("", null);
            selection.uri = ArticleColumns.CONTENT_URI;
        }

        return selection;
    }

    // Base state is cleared before pooling so the next acquire starts from an empty clause;
    // releasing the same instance twice without acquiring it in between makes SimplePool throw.
    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    public ArticleSelection() {
        uri = ArticleColumns.CONTENT_URI;
    }

    public ArticleSelection(String selectionString) {
        super(selectionString);
        uri = ArticleColumns.CONTENT_URI;
    }

    // Copies the base selection, but the uri always restarts at the content URI.
    public ArticleSelection(ArticleSelection selection) {
        super(selection);
        uri = ArticleColumns.CONTENT_URI;
    }

    @Override
    public ArticleSelection setTableName(String name) {
        return (ArticleSelection) super.setTableName(name);
    }

    // Passes article. as the default prefix to the base class; each filter method reads this
    // prefix at the moment it adds its condition, not at query time.
    protected String getTableName() {
        return super.getTableName("article.");
    }

    // Replaces the query target for this instance only until the instance is next acquired from
    // the pool.
    public ArticleSelection setUri(Uri in_uri) {
        uri = in_uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    // sel() and args() supply the clause text and its bound values; a null cursor from the
    // resolver is returned as null instead of being wrapped.
    public ArticleCursor query(ContentResolver resolver, String[] projection, String sortOrder) {
        Cursor cursor = resolver.query(uri(), projection, sel(), args(), sortOrder);
        return cursor == null ? null : new ArticleCursor(cursor, this);
    }

    // A null sort order leaves ordering to the content provider.
    public ArticleCursor query(ContentResolver resolver, String[] projection) {
        return query(resolver, projection, null);
    }

    public ArticleCursor query(ContentResolver resolver) {
        return query(resolver, ArticleColumns.FULL_PROJECTION, null);
    }

    @Override
    public ArticleSelection _id(long... value) {
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    // String columns pass the varargs array straight to the base helper, while numeric and boolean
    // columns first box their primitives with toObjectArray.
    public ArticleSelection id(String... value) {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public ArticleSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public ArticleSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    public ArticleSelection title(String... value) {
        addEquals(getTableName() + "title", value);
        return this;
    }

    public ArticleSelection titleNot(String... value) {
        addNotEquals(getTableName() + "title", value);
        return this;
    }

    public ArticleSelection titleLike(String... value) {
        addLike(getTableName() + "title", value);
        return this;
    }

    // Matches the raw date value; ArticleSkeleton multiplies date by 1000 in getDateInMillis, so
    // pass the unscaled value, e.g. 1500 rather than 1500000.
    public ArticleSelection date(long... value) {
        addEquals(getTableName() + "date", toObjectArray(value));
        return this;
    }

    public ArticleSelection dateNot(long... value) {
        addNotEquals(getTableName() + "date", toObjectArray(value));
        return this;
    }

    public ArticleSelection image(String... value) {
        addEquals(getTableName() + "image", value);
        return this;
    }

    public ArticleSelection imageNot(String... value) {
        addNotEquals(getTableName() + "image", value);
        return this;
    }

    public ArticleSelection imageLike(String... value) {
        addLike(getTableName() + "image", value);
        return this;
    }

    public ArticleSelection url(String... value) {
        addEquals(getTableName() + "url", value);
        return this;
    }

    public ArticleSelection urlNot(String... value) {
        addNotEquals(getTableName() + "url", value);
        return this;
    }

    public ArticleSelection urlLike(String... value) {
        addLike(getTableName() + "url", value);
        return this;
    }

    public ArticleSelection type(String... value) {
        addEquals(getTableName() + "type", value);
        return this;
    }

    public ArticleSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public ArticleSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }

    public ArticleSelection label(String... value) {
        addEquals(getTableName() + "label", value);
        return this;
    }

    public ArticleSelection labelNot(String... value) {
        addNotEquals(getTableName() + "label", value);
        return this;
    }

    public ArticleSelection labelLike(String... value) {
        addLike(getTableName() + "label", value);
        return this;
    }

    public ArticleSelection labelType(String... value) {
        addEquals(getTableName() + "label_type", value);
        return this;
    }

    public ArticleSelection labelTypeNot(String... value) {
        addNotEquals(getTableName() + "label_type", value);
        return this;
    }

    public ArticleSelection labelTypeLike(String... value) {
        addLike(getTableName() + "label_type", value);
        return this;
    }

    // Booleans are boxed with toObjectArray before being handed to the base helper, which decides
    // how they are bound in SQL.
    public ArticleSelection external(boolean... value) {
        addEquals(getTableName() + "external", toObjectArray(value));
        return this;
    }

    public ArticleSelection externalNot(boolean... value) {
        addNotEquals(getTableName() + "external", toObjectArray(value));
        return this;
    }

    public ArticleSelection advertorialText(String... value) {
        addEquals(getTableName() + "advertorial_text", value);
        return this;
    }

    public ArticleSelection advertorialTextNot(String... value) {
        addNotEquals(getTableName() + "advertorial_text", value);
        return this;
    }

    public ArticleSelection advertorialTextLike(String... value) {
        addLike(getTableName() + "advertorial_text", value);
        return this;
    }

    public ArticleSelection advertorialLogo(String... value) {
        addEquals(getTableName() + "advertorial_logo", value);
        return this;
    }

    public ArticleSelection advertorialLogoNot(String... value) {
        addNotEquals(getTableName() + "advertorial_logo", value);
        return this;
    }

    public ArticleSelection advertorialLogoLike(String... value) {
        addLike(getTableName() + "advertorial_logo", value);
        return this;
    }

    public ArticleSelection isFresh(boolean... value) {
        addEquals(getTableName() + "is_fresh", toObjectArray(value));
        return this;
    }

    public ArticleSelection isFreshNot(boolean... value) {
        addNotEquals(getTableName() + "is_fresh", toObjectArray(value));
        return this;
    }

    // The pro flag is filtered the same way as external and is_fresh.
    public ArticleSelection pro(boolean... value) {
        addEquals(getTableName() + "pro", toObjectArray(value));
        return this;
    }

    public ArticleSelection proNot(boolean... value) {
        addNotEquals(getTableName() + "pro", toObjectArray(value));
        return this;
    }

}
