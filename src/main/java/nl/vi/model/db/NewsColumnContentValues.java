/*
 * Builds and pools the column-to-value maps used to write NewsColumn rows through a content
 * resolver. The aquire methods take a released instance from a pool of up to ten or construct one,
 * then fill it either with every column or only with those in a save-column list. release clears
 * the map and returns the instance to the pool, so a pooled instance starts empty. The put methods
 * set single columns fluently, and update writes the collected values to the rows a selection
 * matches.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class NewsColumnContentValues extends AbstractContentValues {
	/**
	 * SimplePool keeps at most ten spare instances; releasing into a full pool drops the instance,
	 * and releasing one already pooled throws IllegalStateException.
	 */
	private static final Pools.Pool<NewsColumnContentValues> POOL = new Pools.SimplePool<>(10);

	@NonNull
	public static NewsColumnContentValues aquire() {
		// The instance comes back empty either way, because release clears it before pooling.
		NewsColumnContentValues instance = POOL.acquire();
		if (instance == null) {
			instance = new NewsColumnContentValues();
		}
		return instance;
	}


    public NewsColumnContentValues() {
        super(new ContentValues(6));
    }

	@NonNull
	public static NewsColumnContentValues aquire(@Nullable NewsColumn newsColumn) {
		NewsColumnContentValues instance = POOL.acquire();
		if (instance == null) {
			instance = new NewsColumnContentValues(newsColumn);
		} else {
			// A reused instance was cleared on release, so after setValues it holds exactly the
			// fields of newsColumn.
			instance.setValues(newsColumn);
		}
		return instance;
	}


    public NewsColumnContentValues(@Nullable NewsColumn newsColumn) {
        super(new ContentValues(6));
		setValues(newsColumn);
    }

	@NonNull
	public static NewsColumnContentValues aquire(@Nullable NewsColumn newsColumn, @Nullable List<String> saveColumns) {
		NewsColumnContentValues instance = POOL.acquire();
		if (instance == null) {
			instance = new NewsColumnContentValues(newsColumn, saveColumns);
		} else if (saveColumns == null) {
			// no column filter: save all columns, as the constructor does
			instance.setValues(newsColumn);
		} else {
			instance.setValues(newsColumn, saveColumns);
		}
		return instance;
	}


	public NewsColumnContentValues(@Nullable NewsColumn newsColumn, @Nullable List<String> saveColumns) {
		super(new ContentValues(6));
		// A null list means no filter, matching what the no-list aquire does.
		if (saveColumns == null) {
			setValues(newsColumn);
		} else {
			setValues(newsColumn, saveColumns);
		}
	}
	
	/**
	 * Puts only the listed columns, so saveColumns ["title", "date"] yields a map with two keys;
	 * _id is put only when it is also nonzero. Keys already in the map are not removed, so the
	 * result relies on the instance starting empty.
	 */
	public void setValues(@NonNull NewsColumn newsColumn, @NonNull List<String> saveColumns) {
		if (newsColumn._id != 0 && saveColumns.contains(NewsColumnColumns._ID)) {
			mContentValues.put(NewsColumnColumns._ID, newsColumn._id);
		}

		if (saveColumns.contains(NewsColumnColumns.ID)) {
			mContentValues.put(NewsColumnColumns.ID, newsColumn.id);
		}

		if (saveColumns.contains(NewsColumnColumns.TITLE)) {
			mContentValues.put(NewsColumnColumns.TITLE, newsColumn.title);
		}

		if (saveColumns.contains(NewsColumnColumns.DATE)) {
			mContentValues.put(NewsColumnColumns.DATE, newsColumn.date);
		}

		if (saveColumns.contains(NewsColumnColumns.IMAGE)) {
			mContentValues.put(NewsColumnColumns.IMAGE, newsColumn.image);
		}

		if (saveColumns.contains(NewsColumnColumns.URL)) {
			mContentValues.put(NewsColumnColumns.URL, newsColumn.url);
		}

		if (saveColumns.contains(NewsColumnColumns.TYPE)) {
			mContentValues.put(NewsColumnColumns.TYPE, newsColumn.type);
		}

	}

	public void setValues(@NonNull NewsColumn newsColumn) {
		// Leaving _id out when it is 0 means values for a not-yet-saved object carry no _id, the
		// same case in which NewsColumn builds an insert rather than an update.
		if (newsColumn._id != 0) {
			mContentValues.put(NewsColumnColumns._ID, newsColumn._id);
		}

		mContentValues.put(NewsColumnColumns.ID, newsColumn.id);

		mContentValues.put(NewsColumnColumns.TITLE, newsColumn.title);

		mContentValues.put(NewsColumnColumns.DATE, newsColumn.date);

		mContentValues.put(NewsColumnColumns.IMAGE, newsColumn.image);

		mContentValues.put(NewsColumnColumns.URL, newsColumn.url);

		mContentValues.put(NewsColumnColumns.TYPE, newsColumn.type);

	}

	public void clear() {
		mContentValues.clear();
	}

	@Override
	public void release() {
		// Order matters: the map is cleared before the instance goes back to the pool, so the next
		// aquire never sees these values.
		super.release();
		clear();
		POOL.release(this);
	}

	@Override
	public Uri uri() {
		return NewsColumnColumns.CONTENT_URI;
	}

	/**
	 * Update row(s) using the values stored in this object and the given selection.
	 *
	 * @param contentResolver
	 *            The content resolver to use.
	 * @param where
	 *            The selection to use (can be null).
	 */
	public int update(@NonNull ContentResolver contentResolver, @Nullable NewsColumnSelection where) {
		// A null where passes a null selection and null arguments, which makes the resolver update
		// every row under the table URI; the return value is the count of rows changed.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}

	/**
	 * Update the id column to the given value
	 */
	@NonNull
	public NewsColumnContentValues putId(long value) {
		mContentValues.put(NewsColumnColumns.ID, value);
		return this;
	}

	@NonNull
	public NewsColumnContentValues putIdNull() {
		// putNull stores an explicit SQL NULL, unlike leaving the key out, which leaves the column
		// unchanged in an update.
		mContentValues.putNull(NewsColumnColumns.ID);
		return this;
	}


	/**
	 * Update the title column to the given value
	 */
	@NonNull
	public NewsColumnContentValues putTitle(String value) {
		mContentValues.put(NewsColumnColumns.TITLE, value);
		return this;
	}

	@NonNull
	public NewsColumnContentValues putTitleNull() {
		mContentValues.putNull(NewsColumnColumns.TITLE);
		return this;
	}


	/**
	 * Update the date column to the given value
	 */
	@NonNull
	public NewsColumnContentValues putDate(long value) {
		mContentValues.put(NewsColumnColumns.DATE, value);
		return this;
	}

	@NonNull
	public NewsColumnContentValues putDateNull() {
		mContentValues.putNull(NewsColumnColumns.DATE);
		return this;
	}


	/**
	 * Update the image column to the given value
	 */
	@NonNull
	public NewsColumnContentValues putImage(String value) {
		mContentValues.put(NewsColumnColumns.IMAGE, value);
		return this;
	}

	@NonNull
	public NewsColumnContentValues putImageNull() {
		mContentValues.putNull(NewsColumnColumns.IMAGE);
		return this;
	}


	/**
	 * Update the url column to the given value
	 */
	@NonNull
	public NewsColumnContentValues putUrl(String value) {
		mContentValues.put(NewsColumnColumns.URL, value);
		return this;
	}

	@NonNull
	public NewsColumnContentValues putUrlNull() {
		mContentValues.putNull(NewsColumnColumns.URL);
		return this;
	}


	/**
	 * Update the type column to the given value
	 */
	@NonNull
	public NewsColumnContentValues putType(String value) {
		mContentValues.put(NewsColumnColumns.TYPE, value);
		return this;
	}

	@NonNull
	public NewsColumnContentValues putTypeNull() {
		mContentValues.putNull(NewsColumnColumns.TYPE);
		return this;
	}


}
