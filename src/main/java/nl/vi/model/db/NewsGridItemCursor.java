/*
 * Reads news grid item rows from a wrapped Cursor in two ways: one column at a time through the
 * get...Val accessors, or as a whole NewsGridItem through fromCursor. The get and getAll methods
 * call fromCursor for one position or for every row. Each column name is prefix plus the bare
 * name, so a cursor whose columns share a common prefix can be read through the prefix-taking
 * constructor; the other constructors keep the prefix empty. The items and pro_meta columns hold
 * JSON text, which is turned back into objects with the shared Gson helper and the static type
 * tokens.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Cursor wrapper for news grid items.
 */
public class NewsGridItemCursor extends AbstractCursor<NewsGridItem> {
    public NewsGridItemCursor(Cursor cursor) {
        super(cursor);
    }

    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    public String getTitleVal() {
        return getStringOrNull(prefix + "title");
    }

    public String getIntroVal() {
        return getStringOrNull(prefix + "intro");
    }

    public String getHeaderVal() {
        return getStringOrNull(prefix + "header");
    }

    public String getTypeVal() {
        return getStringOrNull(prefix + "type");
    }

    public String getLabelVal() {
        return getStringOrNull(prefix + "label");
    }

    public String getImageVal() {
        return getStringOrNull(prefix + "image");
    }

    public boolean getSquareVal() {
        return getBooleanOrNull(prefix + "square");
    }

    public boolean getProVal() {
        return getBooleanOrNull(prefix + "pro");
    }

    public String getUrlVal() {
        return getStringOrNull(prefix + "url");
    }

    public boolean getExternalVal() {
        return getBooleanOrNull(prefix + "external");
    }

    public String getItemTypeVal() {
        return getStringOrNull(prefix + "item_type");
    }

    public String getMetaDescriptionVal() {
        return getStringOrNull(prefix + "meta_description");
    }

    public Long getDateVal() {
        return getLongOrNull(prefix + "date");
    }

    public String getAdvertorialTextVal() {
        return getStringOrNull(prefix + "advertorial_text");
    }

    public String getAdvertorialLogoVal() {
        return getStringOrNull(prefix + "advertorial_logo");
    }

    /**
     * Returns a raw List whose elements Gson builds as NewsGridItem because of the type token
     * passed.
     */
    public List getItemsVal() {
        String val = getStringOrNull(prefix + "items");
        // Null or empty text gives null without calling Gson. Parsing with TYPE_TOKEN_items yields
        // NewsGridItem objects, as in fromCursor.
        return val != null && val.length() > 0 ? GsonHelper.getInstance().fromJson(val, TYPE_TOKEN_items.getType()) : null;
    }

    public ProMetadata getProMetaVal() {
        String val = getStringOrNull(prefix + "pro_meta");
        return val != null && val.length() > 0 ? GsonHelper.getInstance().fromJson(val, ProMetadata.class) : null;
    }

    public String getLabelTypeVal() {
        return getStringOrNull(prefix + "label_type");
    }

    public String getBackgroundColorVal() {
        return getStringOrNull(prefix + "background_color");
    }

    public boolean getBackgroundGradientVal() {
        return getBooleanOrNull(prefix + "background_gradient");
    }

    public String getBackgroundImageVal() {
        return getStringOrNull(prefix + "background_image");
    }

    public boolean getHasShiftedUpImageVal() {
        return getBooleanOrNull(prefix + "has_shifted_up_image");
    }

    public String getVideoIdVal() {
        return getStringOrNull(prefix + "video_id");
    }

    public Boolean getShowLiveIconVal() {
        return getBooleanOrNull(prefix + "show_live_icon");
    }

    /**
     * An anonymous TypeToken subclass keeps the full generic type List<NewsGridItem>, which
     * List.class cannot express. This lets Gson build NewsGridItem elements instead of generic
     * maps.
     */
    private static final TypeToken<List<NewsGridItem>> TYPE_TOKEN_items = new TypeToken<List<NewsGridItem>>() {
    };
    private static final TypeToken<ProMetadata> TYPE_TOKEN_proMeta = new TypeToken<ProMetadata>() {
    };

    /**
     * Reads the row at the cursor's current position; moving to the position it is already on
     * succeeds whenever that position is a valid row.
     */
    public NewsGridItem get() {
        return get(null, getPosition(), false, 0);
    }

    public NewsGridItem get(ContentResolver cR, int position) {
        return get(cR, position, 1);
    }

    public NewsGridItem get(ContentResolver cR, int position, int maxDepth) {
        return get(cR, position, false, maxDepth);
    }

    /**
     * Moves the wrapped cursor to position and builds the item from that row. It returns null if
     * the position is out of range or the row's _id is zero, and leaves the cursor at position.
     * With ignoreList true, the wrapped cursor is closed before returning, even when the move
     * failed.
     */
    public NewsGridItem get(ContentResolver cR, int position, boolean ignoreList, int maxDepth) {
        NewsGridItem item = null;
        Cursor c = getWrappedCursor();
        if (c.moveToPosition(position))
            item = fromCursor();

        if (ignoreList)
            c.close();

        return item;
    }

    public ArrayList<NewsGridItem> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<NewsGridItem> getAll(ContentResolver cR, boolean ignoreList) {
        return getAll(cR, ignoreList, 1);
    }

    public ArrayList<NewsGridItem> getAll(ContentResolver cR, boolean ignoreList, int maxDepth) {
        Cursor c = getWrappedCursor();
        // Sized to the row count up front so the list does not grow during the loop.
        ArrayList<NewsGridItem> res = new ArrayList<>(c.getCount());

        // moveToFirst returns false on an empty cursor, so zero rows give an empty list. Otherwise
        // each row is read once and the cursor ends past the last row. A row whose _id is zero
        // adds a null entry, since fromCursor returns null for it.
        if (c.moveToFirst())
            do {
                res.add(fromCursor());
            } while (c.moveToNext());

        // Once closed here, no further reads through this wrapper are possible, including the
        // get...Val accessors.
        if (ignoreList)
            c.close();

        return res;
    }


    /**
     * The field initializer runs before any constructor body, so the prefix constructor's
     * assignment wins and the other constructors keep "".
     */
    private String prefix = "";

    public NewsGridItemCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public NewsGridItemCursor(Cursor cursor, NewsGridItemSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    private NewsGridItemSelection selection;

    /**
     * Builds one entity from the current row without moving the cursor. A zero _id ends the read
     * early and returns null, so no other column is read for that row.
     */
    protected NewsGridItem fromCursor() {
        NewsGridItem entity = new NewsGridItem();

        entity._id = getLongOrNull(prefix + "_id");
        if (entity._id == 0L) {
            return null;
        }

        entity.id = getStringOrNull(prefix + "id");
        entity.title = getStringOrNull(prefix + "title");
        entity.intro = getStringOrNull(prefix + "intro");
        entity.header = getStringOrNull(prefix + "header");
        entity.type = getStringOrNull(prefix + "type");
        entity.label = getStringOrNull(prefix + "label");
        entity.image = getStringOrNull(prefix + "image");
        entity.square = getBooleanOrNull(prefix + "square");
        entity.pro = getBooleanOrNull(prefix + "pro");
        entity.url = getStringOrNull(prefix + "url");
        entity.external = getBooleanOrNull(prefix + "external");
        entity.itemType = getStringOrNull(prefix + "item_type");
        entity.metaDescription = getStringOrNull(prefix + "meta_description");
        entity.date = getLongOrNull(prefix + "date");
        entity.advertorialText = getStringOrNull(prefix + "advertorial_text");
        entity.advertorialLogo = getStringOrNull(prefix + "advertorial_logo");
        String items_str = getStringOrNull(prefix + "items");
        // Only null skips parsing here, whereas getItemsVal also skips empty text before calling
        // Gson.
        if (items_str != null)
            entity.items = GsonHelper.getInstance().fromJson(items_str, TYPE_TOKEN_items.getType());
        String proMeta_str = getStringOrNull(prefix + "pro_meta");
        if (proMeta_str != null)
            entity.proMeta = GsonHelper.getInstance().fromJson(proMeta_str, TYPE_TOKEN_proMeta.getType());
        entity.labelType = getStringOrNull(prefix + "label_type");
        entity.backgroundColor = getStringOrNull(prefix + "background_color");
        entity.backgroundGradient = getBooleanOrNull(prefix + "background_gradient");
        entity.backgroundImage = getStringOrNull(prefix + "background_image");
        entity.hasShiftedUpImage = getBooleanOrNull(prefix + "has_shifted_up_image");
        entity.videoId = getStringOrNull(prefix + "video_id");
        entity.showLiveIcon = getBooleanOrNull(prefix + "show_live_icon");
        // Each call returns a new entity, so callers may keep it after the cursor moves or closes.
        return entity;
    }
}
