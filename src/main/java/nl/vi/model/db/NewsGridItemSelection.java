package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Fluent builder for the selection on the news_grid_item table. Every column method adds one
 * condition and returns this, so calls can be chained. The Not variants build inequality
 * conditions and the Like variants pattern conditions.
 */
public class NewsGridItemSelection extends AbstractSelection<NewsGridItemSelection> {
    public NewsGridItemSelection() {
    }

    public NewsGridItemSelection(String sel) {
        super(sel);
    }

    public NewsGridItemSelection(NewsGridItemSelection rhs) {
        super(rhs);
    }

    /**
     * Keeps at most 100 released instances; releases beyond that are dropped. SimplePool throws
     * IllegalStateException if the same instance is released twice while it is still pooled.
     */
    private final static Pools.Pool<NewsGridItemSelection> POOL = new Pools.SimplePool<>(100);

    /**
     * Hand every acquired selection back through release once it is no longer used. Otherwise the
     * pool never refills and each acquire allocates a new instance.
     */
    public static NewsGridItemSelection acquire() {
        NewsGridItemSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new NewsGridItemSelection();
        } else {
            // A pooled instance still carries the previous user's conditions, so the base state is
            // reset before reuse. The uri field of this class is reset to the table's content URI.
            selection.initialize("", null);
            selection.uri = NewsGridItemColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        // After release the instance can be handed to the next acquire caller, so it must not be
        // used any more.
        super.release();
        POOL.release(this);
    }

    @Override
    public NewsGridItemSelection setTableName(String setTableName_) {
        return super.setTableName(setTableName_);
    }

    /**
     * Column names get the table prefix, trailing dot included, so conditions stay unambiguous
     * when other tables are joined. For example, the title column becomes "news_grid_item.title".
     */
    protected String getTableName() {
        return super.getTableName("news_grid_item.");
    }

    /**
     * Defaults to the table's content URI. setUri can point queries at another URI.
     */
    private Uri uri = NewsGridItemColumns.CONTENT_URI;

    public NewsGridItemSelection setUri(Uri uri_) {
        uri = uri_;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Returns null when the ContentResolver returns no cursor, so callers must check for it. The
     * wrapped cursor keeps a reference to this selection.
     */
    public NewsGridItemCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new NewsGridItemCursor(cursor, this);
    }

    public NewsGridItemCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(contentResolver, projection, null);
    }

    public NewsGridItemCursor query(ContentResolver contentResolver) {
        return query(contentResolver, NewsGridItemColumns.FULL_PROJECTION, null);
    }

    /**
     * Limits the selection to the items with the given ids
     */
    @Override
    public NewsGridItemSelection _id(long... value) {
        // _id is the numeric row id column. It is distinct from the string "id" column that id()
        // filters on.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    /**
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection id(String... value) {
        // The string id column. A null entry in the arguments selects rows where id is null.
        addEquals(getTableName() + "id", value);
        return this;
    }

    public NewsGridItemSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public NewsGridItemSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    /**
     * The title of the article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection title(String... value) {
        addEquals(getTableName() + "title", value);
        return this;
    }

    public NewsGridItemSelection titleNot(String... value) {
        addNotEquals(getTableName() + "title", value);
        return this;
    }

    public NewsGridItemSelection titleLike(String... value) {
        addLike(getTableName() + "title", value);
        return this;
    }

    /**
     * The short description of the article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection intro(String... value) {
        addEquals(getTableName() + "intro", value);
        return this;
    }

    public NewsGridItemSelection introNot(String... value) {
        addNotEquals(getTableName() + "intro", value);
        return this;
    }

    public NewsGridItemSelection introLike(String... value) {
        addLike(getTableName() + "intro", value);
        return this;
    }

    /**
     * The title of the group this article is placed in
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection header(String... value) {
        addEquals(getTableName() + "header", value);
        return this;
    }

    public NewsGridItemSelection headerNot(String... value) {
        addNotEquals(getTableName() + "header", value);
        return this;
    }

    public NewsGridItemSelection headerLike(String... value) {
        addLike(getTableName() + "header", value);
        return this;
    }

    /**
     * The type of the item
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection type(String... value) {
        addEquals(getTableName() + "type", value);
        return this;
    }

    public NewsGridItemSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public NewsGridItemSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }

    /**
     * The label of the article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection label(String... value) {
        addEquals(getTableName() + "label", value);
        return this;
    }

    public NewsGridItemSelection labelNot(String... value) {
        addNotEquals(getTableName() + "label", value);
        return this;
    }

    public NewsGridItemSelection labelLike(String... value) {
        addLike(getTableName() + "label", value);
        return this;
    }

    /**
     * The URL to the image of the article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection image(String... value) {
        addEquals(getTableName() + "image", value);
        return this;
    }

    public NewsGridItemSelection imageNot(String... value) {
        addNotEquals(getTableName() + "image", value);
        return this;
    }

    public NewsGridItemSelection imageLike(String... value) {
        addLike(getTableName() + "image", value);
        return this;
    }

    /**
     * Indicates whether this article should be displayed as a square item
     */
    public NewsGridItemSelection square(boolean... value) {
        // Primitive booleans are boxed for addEquals. A boolean array cannot hold null, so this
        // column cannot be matched against null.
        addEquals(getTableName() + "square", toObjectArray(value));
        return this;
    }

    public NewsGridItemSelection squareNot(boolean... value) {
        addNotEquals(getTableName() + "square", toObjectArray(value));
        return this;
    }

    /**
     * Indicates whether this article is a 'pro' article
     */
    public NewsGridItemSelection pro(boolean... value) {
        addEquals(getTableName() + "pro", toObjectArray(value));
        return this;
    }

    public NewsGridItemSelection proNot(boolean... value) {
        addNotEquals(getTableName() + "pro", toObjectArray(value));
        return this;
    }

    /**
     * The URL to open when selecting this article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection url(String... value) {
        addEquals(getTableName() + "url", value);
        return this;
    }

    public NewsGridItemSelection urlNot(String... value) {
        addNotEquals(getTableName() + "url", value);
        return this;
    }

    public NewsGridItemSelection urlLike(String... value) {
        addLike(getTableName() + "url", value);
        return this;
    }

    /**
     * Indicates whether this article points to an url which should be opened in external application (such as a browser)
     */
    public NewsGridItemSelection external(boolean... value) {
        addEquals(getTableName() + "external", toObjectArray(value));
        return this;
    }

    public NewsGridItemSelection externalNot(boolean... value) {
        addNotEquals(getTableName() + "external", toObjectArray(value));
        return this;
    }

    /**
     * The type of this item
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection itemType(String... value) {
        addEquals(getTableName() + "item_type", value);
        return this;
    }

    public NewsGridItemSelection itemTypeNot(String... value) {
        addNotEquals(getTableName() + "item_type", value);
        return this;
    }

    public NewsGridItemSelection itemTypeLike(String... value) {
        addLike(getTableName() + "item_type", value);
        return this;
    }

    /**
     * The meta description of the article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection metaDescription(String... value) {
        addEquals(getTableName() + "meta_description", value);
        return this;
    }

    public NewsGridItemSelection metaDescriptionNot(String... value) {
        addNotEquals(getTableName() + "meta_description", value);
        return this;
    }

    public NewsGridItemSelection metaDescriptionLike(String... value) {
        addLike(getTableName() + "meta_description", value);
        return this;
    }

    /**
     * The date
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection date(Long... value) {
        // Takes Long rather than long, so null can be passed to match rows without a date.
        addEquals(getTableName() + "date", value);
        return this;
    }

    public NewsGridItemSelection dateNot(Long... value) {
        addNotEquals(getTableName() + "date", value);
        return this;
    }

    /**
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection advertorialText(String... value) {
        addEquals(getTableName() + "advertorial_text", value);
        return this;
    }

    public NewsGridItemSelection advertorialTextNot(String... value) {
        addNotEquals(getTableName() + "advertorial_text", value);
        return this;
    }

    public NewsGridItemSelection advertorialTextLike(String... value) {
        addLike(getTableName() + "advertorial_text", value);
        return this;
    }

    /**
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection advertorialLogo(String... value) {
        addEquals(getTableName() + "advertorial_logo", value);
        return this;
    }

    public NewsGridItemSelection advertorialLogoNot(String... value) {
        addNotEquals(getTableName() + "advertorial_logo", value);
        return this;
    }

    public NewsGridItemSelection advertorialLogoLike(String... value) {
        addLike(getTableName() + "advertorial_logo", value);
        return this;
    }

    /**
     * The type of label shown with the article
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection labelType(String... value) {
        addEquals(getTableName() + "label_type", value);
        return this;
    }

    public NewsGridItemSelection labelTypeNot(String... value) {
        addNotEquals(getTableName() + "label_type", value);
        return this;
    }

    public NewsGridItemSelection labelTypeLike(String... value) {
        addLike(getTableName() + "label_type", value);
        return this;
    }

    /**
     * The color of the background of the grid item
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection backgroundColor(String... value) {
        addEquals(getTableName() + "background_color", value);
        return this;
    }

    public NewsGridItemSelection backgroundColorNot(String... value) {
        addNotEquals(getTableName() + "background_color", value);
        return this;
    }

    public NewsGridItemSelection backgroundColorLike(String... value) {
        addLike(getTableName() + "background_color", value);
        return this;
    }

    /**
     * Indicates whether a gradient is drawn on the item
     */
    public NewsGridItemSelection backgroundGradient(boolean... value) {
        addEquals(getTableName() + "background_gradient", toObjectArray(value));
        return this;
    }

    public NewsGridItemSelection backgroundGradientNot(boolean... value) {
        addNotEquals(getTableName() + "background_gradient", toObjectArray(value));
        return this;
    }

    /**
     * The URL to the background image of the grid item
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection backgroundImage(String... value) {
        addEquals(getTableName() + "background_image", value);
        return this;
    }

    public NewsGridItemSelection backgroundImageNot(String... value) {
        addNotEquals(getTableName() + "background_image", value);
        return this;
    }

    public NewsGridItemSelection backgroundImageLike(String... value) {
        addLike(getTableName() + "background_image", value);
        return this;
    }

    /**
     * Whether the grid item uses special styling to indicate there is an image above the grid item
     */
    public NewsGridItemSelection hasShiftedUpImage(boolean... value) {
        addEquals(getTableName() + "has_shifted_up_image", toObjectArray(value));
        return this;
    }

    public NewsGridItemSelection hasShiftedUpImageNot(boolean... value) {
        addNotEquals(getTableName() + "has_shifted_up_image", toObjectArray(value));
        return this;
    }

    /**
     * The id of the related video
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection videoId(String... value) {
        addEquals(getTableName() + "video_id", value);
        return this;
    }

    public NewsGridItemSelection videoIdNot(String... value) {
        addNotEquals(getTableName() + "video_id", value);
        return this;
    }

    public NewsGridItemSelection videoIdLike(String... value) {
        addLike(getTableName() + "video_id", value);
        return this;
    }

    /**
     * Whether the grid item should show the live icon
     *
     * Value may be null if you wish to limit the selection to items with a null value in this column.
     */
    public NewsGridItemSelection showLiveIcon(Boolean... value) {
        // Takes Boolean rather than boolean, unlike the other flag columns, so null can be passed
        // to match rows where the column is null.
        addEquals(getTableName() + "show_live_icon", value);
        return this;
    }

    public NewsGridItemSelection showLiveIconNot(Boolean... value) {
        addNotEquals(getTableName() + "show_live_icon", value);
        return this;
    }
}
