package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Value container for the archive table's columns. Instances are pooled, so one must not be used
 * after release().
 */
public class ArchiveContentValues extends AbstractContentValues {

    /**
     * Holds at most 10 released instances; SimplePool drops releases beyond that and throws
     * IllegalStateException if the same instance is released twice.
     */
    private static final Pools.Pool<ArchiveContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * Acquires an empty content values container from the pool
     * (so recycling existing values if possible).
     *
     * @return The {@link ArchiveContentValues} instance.
     */
    public static ArchiveContentValues aquire() {
        // The pool returns null when it is empty, so a fresh instance is created instead.
        ArchiveContentValues acquired = POOL.acquire();
        return acquired != null ? acquired : new ArchiveContentValues();
    }

    /**
     * Creates an ArchiveContentValues object.
     */
    public ArchiveContentValues() {
        // The capacity of 5 is only a size hint; up to six columns can be put, and ContentValues
        // grows as needed.
        super(new ContentValues(5));
    }

    /**
     * Acquires a content values container from the pool (so recycling existing ones if possible).
     *
     * @param model The model to get the values from.
     * @return The {@link ArchiveContentValues} instance.
     */
    public static ArchiveContentValues aquire(Archive model) {
        ArchiveContentValues acquired = POOL.acquire();
        if (acquired == null) {
            acquired = new ArchiveContentValues(model);
        } else {
            // A pooled instance was cleared in release(), so it ends up holding only this model's
            // values.
            acquired.setValues(model);
        }
        return acquired;
    }

    /**
     * Creates a new ArchiveContentValues object from the values in the model.
     *
     * @param model The model to get the values from.
     */
    public ArchiveContentValues(Archive model) {
        super(new ContentValues(5));
        setValues(model);
    }

    /**
     * Acquires a content values container from the pool (so recycling existing ones if possible).
     *
     * @param model            The model to get the values from.
     * @param values           The columns to be set, or {@code null} for all columns.
     * @return The {@link ArchiveContentValues} instance.
     */
    public static ArchiveContentValues aquire(Archive model, List<String> values) {
        ArchiveContentValues acquired = POOL.acquire();
        if (acquired == null) {
            acquired = new ArchiveContentValues(model, values);
        } else if (values == null) {
            acquired.setValues(model);
        } else {
            acquired.setValues(model, values);
        }
        return acquired;
    }

    /**
     * Creates a new ArchiveContentValues object from the values in the model.
     *
     * @param model            The model to get the values from.
     * @param values           The columns to be set, or {@code null} for all columns.
     */
    public ArchiveContentValues(Archive model, List<String> values) {
        super(new ContentValues(5));
        if (values == null) {
            setValues(model);
        } else {
            setValues(model, values);
        }
    }

    /**
     * Sets the values of the given columns for a model in the {@link ArchiveContentValues}.
     *
     * @param model            The model to get the values from.
     * @param values           The columns to set.
     */
    public void setValues(Archive model, List<String> values) {
        // An _id of 0 is never written, even when listed; ArchiveCursor treats 0 as "no row", so 0
        // marks a model that has not been stored.
        if (model._id != 0 && values.contains("_id")) {
            mContentValues.put("_id", model._id);
        }
        if (values.contains("id")) {
            mContentValues.put("id", model.id);
        }
        if (values.contains("title")) {
            mContentValues.put("title", model.title);
        }
        // A null list is left out rather than written as NULL, so an update keeps the stored JSON.
        // Use putArticlesNull() to clear the column.
        if (values.contains("articles") && (model.articles != null)) {
            mContentValues.put("articles", GsonHelper.getInstance().toJson(model.articles));
        }
        if (values.contains("read_more_article") && (model.readMoreArticle != null)) {
            mContentValues.put("read_more_article", GsonHelper.getInstance().toJson(model.readMoreArticle));
        }
        // Unlike articles, a null read_more_text is written and clears the column.
        if (values.contains("read_more_text")) {
            mContentValues.put("read_more_text", model.readMoreText);
        }
    }

    /**
     * Sets all the values for a model in the {@link ArchiveContentValues}.
     *
     * @param model The model to get the values from.
     */
    public void setValues(Archive model) {
        // Follows the same rules as the column-list version: _id is skipped when 0, and null JSON
        // fields are left out.
        if (model._id != 0) {
            mContentValues.put("_id", model._id);
        }
        mContentValues.put("id", model.id);
        mContentValues.put("title", model.title);
        if (model.articles != null) {
            mContentValues.put("articles", GsonHelper.getInstance().toJson(model.articles));
        }
        if (model.readMoreArticle != null) {
            mContentValues.put("read_more_article", GsonHelper.getInstance().toJson(model.readMoreArticle));
        }
        mContentValues.put("read_more_text", model.readMoreText);
    }

    /**
     * Clears all the values set in the {@link ArchiveContentValues}.
     */
    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        // The values are cleared before the instance goes back to the pool, so the next aquire()
        // starts empty.
        super.release();
        clear();
        POOL.release(this);
    }


    @Override
    public Uri uri() {
        return ArchiveColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the supplied selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, ArchiveSelection where) {
        // With a null selection, null is passed as both the where clause and its arguments.
        return contentResolver.update(uri(), values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }


    /**
     * Set the {@code id} value.
     * Can be {@code null}.
     */
    public ArchiveContentValues putId(String value) {
        mContentValues.put("id", value);
        return this;
    }

    /**
     * Set the {@code id} value to {@code null}.
     */
    public ArchiveContentValues putIdNull() {
        mContentValues.putNull("id");
        return this;
    }


    /**
     * Set the {@code title} value.
     * Can be {@code null}.
     */
    public ArchiveContentValues putTitle(String value) {
        mContentValues.put("title", value);
        return this;
    }

    /**
     * Set the {@code title} value to {@code null}.
     */
    public ArchiveContentValues putTitleNull() {
        mContentValues.putNull("title");
        return this;
    }


    /**
     * Set the {@code articles} value.
     * Can be {@code null}.
     */
    public ArchiveContentValues putArticles(List value) {
        // A null list is stored as SQL NULL instead of being serialized to the JSON text "null".
        if (value == null) {
            mContentValues.putNull("articles");
        } else {
            mContentValues.put("articles", GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    /**
     * Set the {@code articles} value to {@code null}.
     */
    public ArchiveContentValues putArticlesNull() {
        mContentValues.putNull("articles");
        return this;
    }


    /**
     * Set the {@code read_more_article} value.
     * Can be {@code null}.
     */
    public ArchiveContentValues putReadMoreArticle(Article value) {
        if (value == null) {
            mContentValues.putNull("read_more_article");
        } else {
            mContentValues.put("read_more_article", GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    /**
     * Set the {@code read_more_article} value to {@code null}.
     */
    public ArchiveContentValues putReadMoreArticleNull() {
        mContentValues.putNull("read_more_article");
        return this;
    }


    /**
     * Set the {@code read_more_text} value.
     * Can be {@code null}.
     */
    public ArchiveContentValues putReadMoreText(String value) {
        mContentValues.put("read_more_text", value);
        return this;
    }

    /**
     * Set the {@code read_more_text} value to {@code null}.
     */
    public ArchiveContentValues putReadMoreTextNull() {
        mContentValues.putNull("read_more_text");
        return this;
    }

}
