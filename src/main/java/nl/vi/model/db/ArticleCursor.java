package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Cursor wrapper for the {@code article} table.
 */
public class ArticleCursor extends AbstractCursor<Article> {

	public ArticleCursor(Cursor cursor) {
		super(cursor);
	}

	public ArticleCursor(Cursor cursor, String tablePrefix) {
		super(cursor);
		prefix = tablePrefix;
	}

	/**
	 * Field initializers run after super() and before the constructor body, so the tablePrefix
	 * assignment in the two-argument constructor wins. Other constructors keep "".
	 */
	private String prefix = "";

	private ArticleSelection selection;

	public ArticleCursor(Cursor cursor, ArticleSelection selection) {
		super(cursor);
		this.selection = selection;
	}

	private static final TypeToken<MediaMetadata> TYPE_TOKEN_mediaMeta = new TypeToken<MediaMetadata>() {};

	private static final TypeToken<ProMetadata> TYPE_TOKEN_proMeta = new TypeToken<ProMetadata>() {};

	/**
	 * Id of the {@link Article}.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getIdVal() {
		// prefix is prepended to every column name, so it must match the alias used in the query,
		// e.g. "a_" for "a_title".
		return getStringOrNull(prefix+ArticleColumns.ID);
	}

	/**
	 * Title of the {@link Article}.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getTitleVal() {
		return getStringOrNull(prefix+ArticleColumns.TITLE);
	}

	/**
	 * Publish date of the {@link Article}.
	 */
	public long getDateVal() {
		return getLongOrNull(prefix+ArticleColumns.DATE);
	}

	/**
	 * Url to an image of the {@link Article}.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getImageVal() {
		return getStringOrNull(prefix+ArticleColumns.IMAGE);
	}

	/**
	 * Url to the full article.
	 */
	public String getUrlVal() {
		return getStringOrNull(prefix+ArticleColumns.URL);
	}

	/**
	 * Type of the article.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getTypeVal() {
		return getStringOrNull(prefix+ArticleColumns.TYPE);
	}

	/**
	 * Label attached to an article.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getLabelVal() {
		return getStringOrNull(prefix+ArticleColumns.LABEL);
	}

	/**
	 * Style type of the label.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getLabelTypeVal() {
		return getStringOrNull(prefix+ArticleColumns.LABEL_TYPE);
	}

	/**
	 * True if content is external.
	 * Cannot be {@code null}.
	 */
	public boolean getExternalVal() {
		return getBooleanOrNull(prefix+ArticleColumns.EXTERNAL);
	}

	/**
	 * For advertorials. Text provided with the article.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getAdvertorialTextVal() {
		return getStringOrNull(prefix+ArticleColumns.ADVERTORIAL_TEXT);
	}

	/**
	 * For advertorials. Logo provided with the article.
	 * Can be {@code null}.
	 */
	@Nullable
	public String getAdvertorialLogoVal() {
		return getStringOrNull(prefix+ArticleColumns.ADVERTORIAL_LOGO);
	}

	/**
	 * Whether this article is fresh.
	 * Cannot be {@code null}.
	 */
	public boolean getIsFreshVal() {
		return getBooleanOrNull(prefix+ArticleColumns.IS_FRESH);
	}

	/**
	 * Whether or not the article is Pro only.
	 */
	public boolean getProVal() {
		return getBooleanOrNull(prefix+ArticleColumns.PRO);
	}

	/**
	 * Media information of the {@link Article}.
	 * Can be {@code null}.
	 */
	@Nullable
	public MediaMetadata getMediaMetaVal() {
		String mediaMetaVal = getStringOrNull(prefix+ArticleColumns.MEDIA_META);
		// Null or empty text returns null without calling Gson.
		if (mediaMetaVal == null || mediaMetaVal.length() <= 0) return null;
		return GsonHelper.getInstance().fromJson(mediaMetaVal, MediaMetadata.class);
	}

	/**
	 * Meta information about Pro items.
	 */
	@Nullable
	public ProMetadata getProMetaVal() {
		String proMetaVal = getStringOrNull(prefix+ArticleColumns.PRO_META);
		if (proMetaVal == null || proMetaVal.length() <= 0) return null;
		return GsonHelper.getInstance().fromJson(proMetaVal, ProMetadata.class);
	}

	public Article get(ContentResolver contentResolver, int position, boolean closeCursor, int lazyLoadLevel) {
		Cursor wrappedCursor = getWrappedCursor();
		// An out-of-range position gives null, and so does a row whose _id reads as 0. When asked,
		// the cursor is closed in both cases.
		Article item = (wrappedCursor.moveToPosition(position)) ? fromCursor() : null;
		if (closeCursor) wrappedCursor.close();
		return item;
	}
	public Article get() {
		// Reads the current row and leaves the cursor open.
		return get(null, getPosition(), false, 0);
	}
	public Article get(ContentResolver contentResolver, int position) {
		return get(contentResolver, position, 1);
	}
	public Article get(ContentResolver contentResolver, int position, int lazyLoadLevel) {
		return get(contentResolver, position, false, lazyLoadLevel);
	}

	public ArrayList<Article> getAll(ContentResolver contentResolver, boolean alsoClose, int lazyLoadLevel) {
		Cursor wrappedCursor = getWrappedCursor();
		// Starts from the first row and leaves the cursor past the last one. An empty cursor gives
		// an empty list. Rows with _id 0 add null entries.
		ArrayList<Article> items = new ArrayList<Article>(wrappedCursor.getCount());
		if (wrappedCursor.moveToFirst()) {
			do {
				items.add(fromCursor());
			} while (wrappedCursor.moveToNext());
		}
		if (alsoClose) wrappedCursor.close();
		return items;
	}

	public ArrayList<Article> getAll(ContentResolver contentResolver, boolean alsoClose) {
		return getAll(contentResolver, alsoClose, 1);
	}

	public ArrayList<Article> getAll() {
		return getAll(null, false, 0);
	}

	protected Article fromCursor() {
		Article item = new Article();
		item._id = getLongOrNull(prefix+ArticleColumns._ID);
		// An _id of 0 marks the row as having no article. This matches ArticleContentValues, which
		// never writes 0 as a key.
		if (item._id == 0L) return null;
		item.id = getStringOrNull(prefix+ArticleColumns.ID);
		item.title = getStringOrNull(prefix+ArticleColumns.TITLE);
		item.date = getLongOrNull(prefix+ArticleColumns.DATE);
		item.image = getStringOrNull(prefix+ArticleColumns.IMAGE);
		item.url = getStringOrNull(prefix+ArticleColumns.URL);
		item.type = getStringOrNull(prefix+ArticleColumns.TYPE);
		item.label = getStringOrNull(prefix+ArticleColumns.LABEL);
		item.labelType = getStringOrNull(prefix+ArticleColumns.LABEL_TYPE);
		item.external = getBooleanOrNull(prefix+ArticleColumns.EXTERNAL);
		item.advertorialText = getStringOrNull(prefix+ArticleColumns.ADVERTORIAL_TEXT);
		item.advertorialLogo = getStringOrNull(prefix+ArticleColumns.ADVERTORIAL_LOGO);
		item.isFresh = getBooleanOrNull(prefix+ArticleColumns.IS_FRESH);
		item.pro = getBooleanOrNull(prefix+ArticleColumns.PRO);
		String json;
		json = getStringOrNull(prefix+ArticleColumns.MEDIA_META);
		// Unlike getMediaMetaVal, an empty string is passed to Gson here.
		if (json != null) {
			// The static TypeToken captures the target type once instead of on every row.
			item.mediaMeta = (MediaMetadata) GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_mediaMeta.getType());
		}
		json = getStringOrNull(prefix+ArticleColumns.PRO_META);
		if (json != null) {
			item.proMeta = (ProMetadata) GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_proMeta.getType());
		}
		return item;
	}
}
