/*
 * Builds filter conditions for queries on the news column content URI and runs them through a
 * ContentResolver. Instances come from a pool via acquire() and go back through release(). A
 * reused instance is reset with initialize("", null), and its URI is set back to the content URI,
 * which setUri may have changed. Each filter method puts getTableName() in front of its column
 * name and passes the values to the base class's equality, inequality or LIKE helper, returning
 * this so calls can be chained. query() then hands uri(), sel() and args() to the resolver and
 * wraps the result together with this selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code news_column} table.
 */
public class NewsColumnSelection extends AbstractSelection<NewsColumnSelection> {
	/**
	 * Holds at most 100 idle instances. Releasing the same instance twice without acquiring it in
	 * between makes SimplePool throw IllegalStateException.
	 */
	private static final Pools.Pool<NewsColumnSelection> POOL = new Pools.SimplePool<>(100);
	
	public static NewsColumnSelection acquire() {
		NewsColumnSelection instance = POOL.acquire();
		// A null result means the pool is empty, so a new instance is built, and its field
		// initializer already sets the content URI.
		if (instance == null) {
			instance = new NewsColumnSelection();
		} else {
			instance.initialize("", null);
			// A pooled instance may still carry a URI its last user set through setUri, so the
			// default target is set again here.
			instance.uri = NewsColumnColumns.CONTENT_URI;
		}
		return instance;
	}
	
	@Override
	public void release() {
		super.release();
		// After release() the caller must stop using this object, because the next acquire() may
		// hand it to another caller.
		POOL.release(this);
	}
	
    /**
     * The target of query(). It starts as the news_column content URI and only setUri replaces it.
     */
    private Uri uri = NewsColumnColumns.CONTENT_URI;

    /**
     * Do not use {@code new NewsColumnSelection()}, instead use {@code NewsColumnSelection.acquire()} for better performance
     */
	public NewsColumnSelection() {
        super();
    }
    
    /**
     * Do not use {@code new NewsColumnSelection()}, instead use {@code NewsColumnSelection.acquire()} for better performance
     */
    public NewsColumnSelection(String alias) {
        super(alias);
    }
    
    /**
     * Do not use {@code new NewsColumnSelection()}, instead use {@code NewsColumnSelection.acquire()} for better performance
     */
    public NewsColumnSelection(NewsColumnSelection selection) {
        super(selection);
    }
    
    @Override
    public NewsColumnSelection setTableName(String tableName) {
		return super.setTableName(tableName);
	}
	
	/**
	 * Builds the qualifier that every filter method below puts in front of its column name. The
	 * base class gets "news_column." as the default, so title("a") filters on a qualified title
	 * column unless setTableName chose another name.
	 */
	protected String getTableName() {
		return super.getTableName("news_column.");
	}

    /**
     * Do not use this unless you know what you're doing!
     * Select news_column from another table.
     */
    public NewsColumnSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Returns null when the resolver returns no cursor. The wrapper keeps a reference to this
     * selection.
     */
    public NewsColumnCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new NewsColumnCursor(cursor, this);
    }

    public NewsColumnCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(contentResolver, projection, null);
    }

    public NewsColumnCursor query(ContentResolver contentResolver) {
        // FULL_PROJECTION asks for every column, each one qualified with the table name.
        return query(contentResolver, NewsColumnColumns.FULL_PROJECTION, null);
    }
    
    @Override
    public NewsColumnSelection _id(long... values) {
        // Filters on the row key _id, while id() below filters on a separate id column. The long
        // varargs go through toObjectArray before they reach the base helper.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }
    
    public NewsColumnSelection id(long... values) {
        addEquals(getTableName() + "id", toObjectArray(values));
        return this;
    }

    public NewsColumnSelection idNot(long... values) {
        addNotEquals(getTableName() + "id", toObjectArray(values));
        return this;
    }

    public NewsColumnSelection title(String... values) {
        addEquals(getTableName() + "title", values);
        return this;
    }

    public NewsColumnSelection titleNot(String... values) {
        addNotEquals(getTableName() + "title", values);
        return this;
    }

    /**
     * The strings are passed to the base LIKE helper as given.
     */
    public NewsColumnSelection titleLike(String... values) {
        addLike(getTableName() + "title", values);
        return this;
    }

    public NewsColumnSelection date(long... values) {
        addEquals(getTableName() + "date", toObjectArray(values));
        return this;
    }

    public NewsColumnSelection dateNot(long... values) {
        addNotEquals(getTableName() + "date", toObjectArray(values));
        return this;
    }

    public NewsColumnSelection image(String... values) {
        addEquals(getTableName() + "image", values);
        return this;
    }

    public NewsColumnSelection imageNot(String... values) {
        addNotEquals(getTableName() + "image", values);
        return this;
    }

    public NewsColumnSelection imageLike(String... values) {
        addLike(getTableName() + "image", values);
        return this;
    }

    public NewsColumnSelection url(String... values) {
        addEquals(getTableName() + "url", values);
        return this;
    }

    public NewsColumnSelection urlNot(String... values) {
        addNotEquals(getTableName() + "url", values);
        return this;
    }

    public NewsColumnSelection urlLike(String... values) {
        addLike(getTableName() + "url", values);
        return this;
    }

    public NewsColumnSelection type(String... values) {
        addEquals(getTableName() + "type", values);
        return this;
    }

    public NewsColumnSelection typeNot(String... values) {
        addNotEquals(getTableName() + "type", values);
        return this;
    }

    public NewsColumnSelection typeLike(String... values) {
        addLike(getTableName() + "type", values);
        return this;
    }
}
