/*
 * Builds the ContentValues written to the article table, either copied field by field from an
 * Article or set one column at a time through chained put methods. Instances come from a pool of
 * up to ten: aquire reuses a released one or makes a new one, the caller fills and uses it, and
 * release empties it and hands it back. The object must therefore not be touched after release.
 * Metadata objects are stored as JSON text produced by GsonHelper, and update sends the collected
 * values to the content resolver at the table's URI.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Content values wrapper for the {@code article} table.
 */
public class ArticleContentValues extends AbstractContentValues {

	/**
	 * SimplePool keeps at most ten released instances and drops any beyond that. acquire returns
	 * null when the pool is empty, and releasing an instance already in the pool throws
	 * IllegalStateException.
	 */
	private static final Pools.Pool<ArticleContentValues> POOL = new Pools.SimplePool<ArticleContentValues>(10);
	public static ArticleContentValues aquire() {
		// A pooled instance was cleared in release, so it starts as empty as a new one.
		ArticleContentValues values = POOL.acquire();
		if (values == null) {
			values = new ArticleContentValues();
		}
		return values;
	}
	public ArticleContentValues() {
		// Fifteen is only the initial capacity of the backing map; it grows if all sixteen columns
		// are put.
		super(new ContentValues(15));
	}
	public static ArticleContentValues aquire(Article article) {
		ArticleContentValues values = POOL.acquire();
		if (values == null) {
			values = new ArticleContentValues(article);
		} else {
			// A reused instance is filled through the same setValues the constructor calls, so
			// both paths give identical contents.
			values.setValues(article);
		}
		return values;
	}
	public ArticleContentValues(Article article) {
		super(new ContentValues(15));
		setValues(article);
	}
	/**
	 * Reuses a free pooled instance and fills it from article, limited to the columns in
	 * projection when one is given.
	 */
	public static ArticleContentValues aquire(Article article, List<String> projection) {
		ArticleContentValues values = POOL.acquire();
		if (values == null) {
			values = new ArticleContentValues(article, projection);
		} else if (projection == null) {
			values.setValues(article);
		} else {
			values.setValues(article, projection);
		}
		return values;
	}
	public ArticleContentValues(Article article, List<String> projection) {
		super(new ContentValues(15));
		if (projection == null) {
			setValues(article);
		} else {
			setValues(article, projection);
		}
	}

	public void setValues(Article article, List<String> projection) {
		// Only columns named in projection are copied, matched by bare name, so a projection of
		// title and date yields exactly those two entries. _id is also skipped while it is 0L.
		if (article._id != 0L && projection.contains(ArticleColumns._ID)) {mContentValues.put(ArticleColumns._ID, article._id);}
		if (projection.contains(ArticleColumns.ID)) {mContentValues.put(ArticleColumns.ID, article.id);}
		if (projection.contains(ArticleColumns.TITLE)) {mContentValues.put(ArticleColumns.TITLE, article.title);}
		if (projection.contains(ArticleColumns.DATE)) {mContentValues.put(ArticleColumns.DATE, article.date);}
		if (projection.contains(ArticleColumns.IMAGE)) {mContentValues.put(ArticleColumns.IMAGE, article.image);}
		if (projection.contains(ArticleColumns.URL)) {mContentValues.put(ArticleColumns.URL, article.url);}
		if (projection.contains(ArticleColumns.TYPE)) {mContentValues.put(ArticleColumns.TYPE, article.type);}
		if (projection.contains(ArticleColumns.LABEL)) {mContentValues.put(ArticleColumns.LABEL, article.label);}
		if (projection.contains(ArticleColumns.LABEL_TYPE)) {mContentValues.put(ArticleColumns.LABEL_TYPE, article.labelType);}
		if (projection.contains(ArticleColumns.EXTERNAL)) {mContentValues.put(ArticleColumns.EXTERNAL, article.external);}
		if (projection.contains(ArticleColumns.ADVERTORIAL_TEXT)) {mContentValues.put(ArticleColumns.ADVERTORIAL_TEXT, article.advertorialText);}
		if (projection.contains(ArticleColumns.ADVERTORIAL_LOGO)) {mContentValues.put(ArticleColumns.ADVERTORIAL_LOGO, article.advertorialLogo);}
		if (projection.contains(ArticleColumns.IS_FRESH)) {mContentValues.put(ArticleColumns.IS_FRESH, article.isFresh);}
		if (projection.contains(ArticleColumns.PRO)) {mContentValues.put(ArticleColumns.PRO, article.pro);}
		// Metadata is written only when non-null. A null object adds nothing, so a value already
		// stored under that key in this instance stays instead of being nulled.
		if (projection.contains(ArticleColumns.MEDIA_META) && article.mediaMeta != null) {mContentValues.put(ArticleColumns.MEDIA_META, GsonHelper.getInstance().toJson(article.mediaMeta));}
		if (projection.contains(ArticleColumns.PRO_META) && article.proMeta != null) {mContentValues.put(ArticleColumns.PRO_META, GsonHelper.getInstance().toJson(article.proMeta));}
	}
	/**
	 * Copies every column except a zero _id and null metadata, and null strings are put as NULL.
	 * Nothing is cleared first, so keys set earlier through put methods remain unless overwritten.
	 */
	public void setValues(Article article) {
		if (article._id != 0L) {mContentValues.put(ArticleColumns._ID, article._id);}
		mContentValues.put(ArticleColumns.ID, article.id);
		mContentValues.put(ArticleColumns.TITLE, article.title);
		mContentValues.put(ArticleColumns.DATE, article.date);
		mContentValues.put(ArticleColumns.IMAGE, article.image);
		mContentValues.put(ArticleColumns.URL, article.url);
		mContentValues.put(ArticleColumns.TYPE, article.type);
		mContentValues.put(ArticleColumns.LABEL, article.label);
		mContentValues.put(ArticleColumns.LABEL_TYPE, article.labelType);
		mContentValues.put(ArticleColumns.EXTERNAL, article.external);
		mContentValues.put(ArticleColumns.ADVERTORIAL_TEXT, article.advertorialText);
		mContentValues.put(ArticleColumns.ADVERTORIAL_LOGO, article.advertorialLogo);
		mContentValues.put(ArticleColumns.IS_FRESH, article.isFresh);
		mContentValues.put(ArticleColumns.PRO, article.pro);
		if (article.mediaMeta != null) {mContentValues.put(ArticleColumns.MEDIA_META, GsonHelper.getInstance().toJson(article.mediaMeta));}
		if (article.proMeta != null) {mContentValues.put(ArticleColumns.PRO_META, GsonHelper.getInstance().toJson(article.proMeta));}
	}
	public void clear() {
		// Empties the values but does not return the object to the pool; only release does that.
		mContentValues.clear();
	}
	@Override
	public void release() {
		// The base release runs first. The values are then emptied before the instance goes back
		// to the pool, so the next aquire never sees old columns.
		super.release();
		clear();
		POOL.release(this);
	}

	@Override
	public Uri uri() {
		return ArticleColumns.CONTENT_URI;
	}


	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 *
	 * @param contentResolver The content resolver to use.
	 * @param where The selection to use (can be {@code null}).
	 */
	public int update(ContentResolver contentResolver, @Nullable ArticleSelection where) {
		// A null selection passes null for both the where clause and its arguments. The result is
		// the row count the resolver reports as updated.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
	}







	/**
	 * Id of the {@link Article}.
	 */
	public ArticleContentValues putId(String value) {
		mContentValues.put(ArticleColumns.ID, value);
		// Returning this lets puts be chained, as in aquire().putTitle(t).putPro(true).
		return this;
	}

	public ArticleContentValues putIdNull() {
		// putNull stores an explicit NULL, which differs from leaving the key out: an update then
		// clears the column instead of keeping it.
		mContentValues.putNull(ArticleColumns.ID);
		return this;
	}

	/**
	 * Title of the {@link Article}.
	 */
	public ArticleContentValues putTitle(String value) {
		mContentValues.put(ArticleColumns.TITLE, value);
		return this;
	}

	public ArticleContentValues putTitleNull() {
		mContentValues.putNull(ArticleColumns.TITLE);
		return this;
	}

	/**
	 * Publish date of the {@link Article}.
	 */
	public ArticleContentValues putDate(long value) {
		mContentValues.put(ArticleColumns.DATE, value);
		return this;
	}

	public ArticleContentValues putDateNull() {
		// The same explicit-NULL rule holds for every ...Null method in this class.
		mContentValues.putNull(ArticleColumns.DATE);
		return this;
	}

	/**
	 * Url to an image of the {@link Article}.
	 */
	public ArticleContentValues putImage(String value) {
		mContentValues.put(ArticleColumns.IMAGE, value);
		return this;
	}

	public ArticleContentValues putImageNull() {
		mContentValues.putNull(ArticleColumns.IMAGE);
		return this;
	}

	/**
	 * Url to the full article.
	 */
	public ArticleContentValues putUrl(String value) {
		mContentValues.put(ArticleColumns.URL, value);
		return this;
	}

	public ArticleContentValues putUrlNull() {
		mContentValues.putNull(ArticleColumns.URL);
		return this;
	}

	/**
	 * Type of the article.
	 */
	public ArticleContentValues putType(String value) {
		mContentValues.put(ArticleColumns.TYPE, value);
		return this;
	}

	public ArticleContentValues putTypeNull() {
		mContentValues.putNull(ArticleColumns.TYPE);
		return this;
	}

	/**
	 * Label attached to an article.
	 */
	public ArticleContentValues putLabel(String value) {
		mContentValues.put(ArticleColumns.LABEL, value);
		return this;
	}

	public ArticleContentValues putLabelNull() {
		mContentValues.putNull(ArticleColumns.LABEL);
		return this;
	}

	/**
	 * Style type of the label.
	 */
	public ArticleContentValues putLabelType(String value) {
		mContentValues.put(ArticleColumns.LABEL_TYPE, value);
		return this;
	}

	public ArticleContentValues putLabelTypeNull() {
		mContentValues.putNull(ArticleColumns.LABEL_TYPE);
		return this;
	}

	/**
	 * True if content is external.
	 */
	public ArticleContentValues putExternal(boolean value) {
		mContentValues.put(ArticleColumns.EXTERNAL, value);
		return this;
	}

	public ArticleContentValues putExternalNull() {
		mContentValues.putNull(ArticleColumns.EXTERNAL);
		return this;
	}

	/**
	 * For advertorials. Text provided with the article.
	 */
	public ArticleContentValues putAdvertorialText(String value) {
		mContentValues.put(ArticleColumns.ADVERTORIAL_TEXT, value);
		return this;
	}

	public ArticleContentValues putAdvertorialTextNull() {
		mContentValues.putNull(ArticleColumns.ADVERTORIAL_TEXT);
		return this;
	}

	/**
	 * For advertorials. Logo provided with the article.
	 */
	public ArticleContentValues putAdvertorialLogo(String value) {
		mContentValues.put(ArticleColumns.ADVERTORIAL_LOGO, value);
		return this;
	}

	public ArticleContentValues putAdvertorialLogoNull() {
		mContentValues.putNull(ArticleColumns.ADVERTORIAL_LOGO);
		return this;
	}

	/**
	 * Whether this article is fresh.
	 */
	public ArticleContentValues putIsFresh(boolean value) {
		mContentValues.put(ArticleColumns.IS_FRESH, value);
		return this;
	}

	public ArticleContentValues putIsFreshNull() {
		mContentValues.putNull(ArticleColumns.IS_FRESH);
		return this;
	}

	/**
	 * Whether or not the article is Pro only.
	 */
	public ArticleContentValues putPro(boolean value) {
		mContentValues.put(ArticleColumns.PRO, value);
		return this;
	}

	public ArticleContentValues putProNull() {
		mContentValues.putNull(ArticleColumns.PRO);
		return this;
	}

	/**
	 * Media information of the {@link Article}, stored as JSON.
	 */
	public ArticleContentValues putMediaMeta(MediaMetadata value) {
		// Unlike setValues, a null here writes an explicit NULL instead of leaving the key
		// untouched; any other value is turned into a JSON string.
		if (value == null) {mContentValues.putNull(ArticleColumns.MEDIA_META);} else {	mContentValues.put(ArticleColumns.MEDIA_META, GsonHelper.getInstance().toJson(value));}
		return this;
	}

	public ArticleContentValues putMediaMetaNull() {
		mContentValues.putNull(ArticleColumns.MEDIA_META);
		return this;
	}

	/**
	 * Meta information about Pro items, stored as JSON.
	 */
	public ArticleContentValues putProMeta(ProMetadata value) {
		// Same null handling as putMediaMeta: null becomes an explicit NULL, and anything else
		// becomes JSON text.
		if (value == null) {mContentValues.putNull(ArticleColumns.PRO_META);} else {	mContentValues.put(ArticleColumns.PRO_META, GsonHelper.getInstance().toJson(value));}
		return this;
	}

	public ArticleContentValues putProMetaNull() {
		mContentValues.putNull(ArticleColumns.PRO_META);
		return this;
	}

}
