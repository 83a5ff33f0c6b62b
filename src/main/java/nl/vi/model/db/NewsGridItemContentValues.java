/*
 * Builds the column-to-value map for one news grid item row and applies it through a
 * ContentResolver. The map is filled either field by field from a NewsGridItem or column by column
 * through chainable put methods. Instances are recycled: the static aquire overloads take one from
 * a small pool or create one, and release empties the map and hands the object back, so a caller
 * must not touch an instance after releasing it. The item list and the pro metadata are stored as
 * JSON text made by the shared Gson helper, which the matching cursor class parses back into
 * objects.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Every write goes into mContentValues, the map held by the base class, keyed by the table's
 * column names. A later write to the same key replaces the earlier one, and only clear removes
 * keys.
 */
public class NewsGridItemContentValues extends AbstractContentValues {

    /**
     * Holds up to 10 released instances shared by all callers. SimplePool does no locking, so
     * acquiring and releasing from several threads at once needs outside coordination.
     */
    private static final Pools.Pool<NewsGridItemContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * Returns a pooled instance if one is free, otherwise a new one. Pooled instances were emptied
     * by release, so either way the map starts empty.
     */
    public static NewsGridItemContentValues aquire() {
        NewsGridItemContentValues contentValues = POOL.acquire();
        return contentValues == null ? new NewsGridItemContentValues() : contentValues;
    }

    /**
     * A pooled instance is empty after release, so filling it with setValues gives the same result
     * as a freshly built instance.
     */
    public static NewsGridItemContentValues aquire(NewsGridItem newsgriditem) {
        NewsGridItemContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new NewsGridItemContentValues(newsgriditem);
        } else {
            contentValues.setValues(newsgriditem);
        }
        return contentValues;
    }

    /**
     * A null columnNames falls back to copying every column, the same choice the two-argument
     * constructor makes. The column-filtered setValues calls contains on the list and cannot take
     * null.
     */
    public static NewsGridItemContentValues aquire(NewsGridItem newsgriditem, List<String> columnNames) {
        NewsGridItemContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new NewsGridItemContentValues(newsgriditem, columnNames);
        } else if (columnNames == null) {
            contentValues.setValues(newsgriditem);
        } else {
            contentValues.setValues(newsgriditem, columnNames);
        }
        return contentValues;
    }

    public NewsGridItemContentValues() {
        // 25 is only the initial capacity of the map, not a limit. setValues may put 26 keys when
        // _id is set, and the map grows as needed.
        super(new ContentValues(25));
    }

    public NewsGridItemContentValues(NewsGridItem newsgriditem) {
        super(new ContentValues(25));
        setValues(newsgriditem);
    }

    public NewsGridItemContentValues(NewsGridItem newsgriditem, List<String> columnNames) {
        super(new ContentValues(25));
        if (columnNames == null) {
            setValues(newsgriditem);
        } else {
            setValues(newsgriditem, columnNames);
        }
    }

    /**
     * Empties the map but leaves the instance usable; release calls it before pooling.
     */
    public void clear() {
        mContentValues.clear();
    }

    /**
     * Writes only the columns named in columnNames, matched as exact strings by List.contains, so
     * a name that differs in case or spelling is skipped without error. Keys already in the map
     * that are not named here keep their earlier values. For example, with ["title", "date"] only
     * title and date are written, and _id is written only if it is both listed and non-zero.
     */
    public void setValues(NewsGridItem newsgriditem, List<String> columnNames) {
        // An _id of 0 counts as unset, so no _id key is written rather than storing 0.
        if (newsgriditem._id != 0L && columnNames.contains("_id")) {
            mContentValues.put("_id", newsgriditem._id);
        }
        if (columnNames.contains("id"))
            mContentValues.put("id", newsgriditem.id);
        if (columnNames.contains("title"))
            mContentValues.put("title", newsgriditem.title);
        if (columnNames.contains("intro"))
            mContentValues.put("intro", newsgriditem.intro);
        if (columnNames.contains("header"))
            mContentValues.put("header", newsgriditem.header);
        if (columnNames.contains("type"))
            mContentValues.put("type", newsgriditem.type);
        if (columnNames.contains("label"))
            mContentValues.put("label", newsgriditem.label);
        if (columnNames.contains("image"))
            mContentValues.put("image", newsgriditem.image);
        if (columnNames.contains("square"))
            mContentValues.put("square", newsgriditem.square);
        if (columnNames.contains("pro"))
            mContentValues.put("pro", newsgriditem.pro);
        if (columnNames.contains("url"))
            mContentValues.put("url", newsgriditem.url);
        if (columnNames.contains("external"))
            mContentValues.put("external", newsgriditem.external);
        if (columnNames.contains("item_type"))
            mContentValues.put("item_type", newsgriditem.itemType);
        if (columnNames.contains("meta_description"))
            mContentValues.put("meta_description", newsgriditem.metaDescription);
        if (columnNames.contains("date"))
            mContentValues.put("date", newsgriditem.date);
        if (columnNames.contains("advertorial_text"))
            mContentValues.put("advertorial_text", newsgriditem.advertorialText);
        if (columnNames.contains("advertorial_logo"))
            mContentValues.put("advertorial_logo", newsgriditem.advertorialLogo);
        // A null items list writes nothing, so the column is left out of the values instead of
        // being set to SQL null; putItemsNull clears it explicitly. A non-null list becomes JSON
        // text.
        if (columnNames.contains("items") && newsgriditem.items != null)
            mContentValues.put("items", GsonHelper.getInstance().toJson(newsgriditem.items));
        // Same rule as items: a null proMeta leaves pro_meta out instead of writing null.
        if (columnNames.contains("pro_meta") && newsgriditem.proMeta != null)
            mContentValues.put("pro_meta", GsonHelper.getInstance().toJson(newsgriditem.proMeta));
        if (columnNames.contains("label_type"))
            mContentValues.put("label_type", newsgriditem.labelType);
        if (columnNames.contains("background_color"))
            mContentValues.put("background_color", newsgriditem.backgroundColor);
        if (columnNames.contains("background_gradient"))
            mContentValues.put("background_gradient", newsgriditem.backgroundGradient);
        if (columnNames.contains("background_image"))
            mContentValues.put("background_image", newsgriditem.backgroundImage);
        if (columnNames.contains("has_shifted_up_image"))
            mContentValues.put("has_shifted_up_image", newsgriditem.hasShiftedUpImage);
        if (columnNames.contains("video_id"))
            mContentValues.put("video_id", newsgriditem.videoId);
        if (columnNames.contains("show_live_icon"))
            mContentValues.put("show_live_icon", newsgriditem.showLiveIcon);
    }

    /**
     * Copies every column of the item in one pass without clearing the map first. Null fields such
     * as a missing title become explicit nulls in the map, except items and pro_meta, which are
     * left out when null. A zero _id is skipped as in the filtered version.
     */
    public void setValues(NewsGridItem newsgriditem) {
        if (newsgriditem._id != 0L) {
            mContentValues.put("_id", newsgriditem._id);
        }
        mContentValues.put("id", newsgriditem.id);
        mContentValues.put("title", newsgriditem.title);
        mContentValues.put("intro", newsgriditem.intro);
        mContentValues.put("header", newsgriditem.header);
        mContentValues.put("type", newsgriditem.type);
        mContentValues.put("label", newsgriditem.label);
        mContentValues.put("image", newsgriditem.image);
        mContentValues.put("square", newsgriditem.square);
        mContentValues.put("pro", newsgriditem.pro);
        mContentValues.put("url", newsgriditem.url);
        mContentValues.put("external", newsgriditem.external);
        mContentValues.put("item_type", newsgriditem.itemType);
        mContentValues.put("meta_description", newsgriditem.metaDescription);
        mContentValues.put("date", newsgriditem.date);
        mContentValues.put("advertorial_text", newsgriditem.advertorialText);
        mContentValues.put("advertorial_logo", newsgriditem.advertorialLogo);
        if (newsgriditem.items != null)
            mContentValues.put("items", GsonHelper.getInstance().toJson(newsgriditem.items));
        if (newsgriditem.proMeta != null)
            mContentValues.put("pro_meta", GsonHelper.getInstance().toJson(newsgriditem.proMeta));
        mContentValues.put("label_type", newsgriditem.labelType);
        mContentValues.put("background_color", newsgriditem.backgroundColor);
        mContentValues.put("background_gradient", newsgriditem.backgroundGradient);
        mContentValues.put("background_image", newsgriditem.backgroundImage);
        mContentValues.put("has_shifted_up_image", newsgriditem.hasShiftedUpImage);
        mContentValues.put("video_id", newsgriditem.videoId);
        mContentValues.put("show_live_icon", newsgriditem.showLiveIcon);
    }

    @Override
    public void release() {
        // Order matters: the base release runs first, then the map is emptied so the next aquire
        // starts clean, and only then does the object go back into the pool. If the pool already
        // holds 10 instances, SimplePool.release returns false and this object is not kept.
        // Releasing an instance that is already pooled makes it throw IllegalStateException.
        super.release();
        clear();
        POOL.release(this);
    }

    /**
     * Table URI that update writes to.
     */
    @Override
    public Uri uri() {
        return NewsGridItemColumns.CONTENT_URI;
    }

    /**
     * Returns the number of rows the ContentResolver reports as changed. A null where sends null
     * selection and null arguments, leaving row matching to how the provider treats a missing
     * selection. Otherwise the selection text and its arguments come from the same object, so
     * placeholders and arguments stay aligned.
     */
    public int update(ContentResolver contentResolver, NewsGridItemSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Set the {@code id} value.
     */
    public NewsGridItemContentValues putId(String value) {
        mContentValues.put("id", value);
        return this;
    }


    /**
     * Each put...Null method writes an explicit SQL null for its column, so an update clears the
     * stored value instead of leaving it untouched. Every putter returns this so calls chain, e.g.
     * aquire().putTitle(t).putDateNull().update(cr, where).
     */
    public NewsGridItemContentValues putIdNull() {
        mContentValues.putNull("id");
        return this;
    }

    /**
     * Set the {@code title} value.
     */
    public NewsGridItemContentValues putTitle(String value) {
        mContentValues.put("title", value);
        return this;
    }


    public NewsGridItemContentValues putTitleNull() {
        mContentValues.putNull("title");
        return this;
    }

    /**
     * Set the {@code intro} value.
     */
    public NewsGridItemContentValues putIntro(String value) {
        mContentValues.put("intro", value);
        return this;
    }


    public NewsGridItemContentValues putIntroNull() {
        mContentValues.putNull("intro");
        return this;
    }

    /**
     * Set the {@code header} value.
     */
    public NewsGridItemContentValues putHeader(String value) {
        mContentValues.put("header", value);
        return this;
    }


    public NewsGridItemContentValues putHeaderNull() {
        mContentValues.putNull("header");
        return this;
    }

    /**
     * Set the {@code type} value.
     */
    public NewsGridItemContentValues putType(String value) {
        mContentValues.put("type", value);
        return this;
    }


    public NewsGridItemContentValues putTypeNull() {
        mContentValues.putNull("type");
        return this;
    }

    /**
     * Set the {@code label} value.
     */
    public NewsGridItemContentValues putLabel(String value) {
        mContentValues.put("label", value);
        return this;
    }


    public NewsGridItemContentValues putLabelNull() {
        mContentValues.putNull("label");
        return this;
    }

    /**
     * Set the {@code image} value.
     */
    public NewsGridItemContentValues putImage(String value) {
        mContentValues.put("image", value);
        return this;
    }


    public NewsGridItemContentValues putImageNull() {
        mContentValues.putNull("image");
        return this;
    }

    /**
     * Set the {@code square} value.
     */
    public NewsGridItemContentValues putSquare(boolean value) {
        // A primitive boolean cannot carry null, which is why each boolean column also has a
        // put...Null method.
        mContentValues.put("square", value);
        return this;
    }


    public NewsGridItemContentValues putSquareNull() {
        mContentValues.putNull("square");
        return this;
    }

    /**
     * Set the {@code pro} value.
     */
    public NewsGridItemContentValues putPro(boolean value) {
        mContentValues.put("pro", value);
        return this;
    }


    public NewsGridItemContentValues putProNull() {
        mContentValues.putNull("pro");
        return this;
    }

    /**
     * Set the {@code url} value.
     */
    public NewsGridItemContentValues putUrl(String value) {
        mContentValues.put("url", value);
        return this;
    }


    public NewsGridItemContentValues putUrlNull() {
        mContentValues.putNull("url");
        return this;
    }

    /**
     * Set the {@code external} value.
     */
    public NewsGridItemContentValues putExternal(boolean value) {
        mContentValues.put("external", value);
        return this;
    }


    public NewsGridItemContentValues putExternalNull() {
        mContentValues.putNull("external");
        return this;
    }

    /**
     * Set the {@code item_type} value.
     */
    public NewsGridItemContentValues putItemType(String value) {
        mContentValues.put("item_type", value);
        return this;
    }


    public NewsGridItemContentValues putItemTypeNull() {
        mContentValues.putNull("item_type");
        return this;
    }

    /**
     * Set the {@code meta_description} value.
     */
    public NewsGridItemContentValues putMetaDescription(String value) {
        mContentValues.put("meta_description", value);
        return this;
    }


    public NewsGridItemContentValues putMetaDescriptionNull() {
        mContentValues.putNull("meta_description");
        return this;
    }

    /**
     * Set the {@code date} value.
     */
    public NewsGridItemContentValues putDate(Long value) {
        // Takes a boxed Long, so passing null writes SQL null just as putDateNull does.
        mContentValues.put("date", value);
        return this;
    }


    public NewsGridItemContentValues putDateNull() {
        mContentValues.putNull("date");
        return this;
    }

    /**
     * Set the {@code advertorial_text} value.
     */
    public NewsGridItemContentValues putAdvertorialText(String value) {
        mContentValues.put("advertorial_text", value);
        return this;
    }


    public NewsGridItemContentValues putAdvertorialTextNull() {
        mContentValues.putNull("advertorial_text");
        return this;
    }

    /**
     * Set the {@code advertorial_logo} value.
     */
    public NewsGridItemContentValues putAdvertorialLogo(String value) {
        mContentValues.put("advertorial_logo", value);
        return this;
    }


    public NewsGridItemContentValues putAdvertorialLogoNull() {
        mContentValues.putNull("advertorial_logo");
        return this;
    }

    /**
     * Set the {@code items} value.
     */
    public NewsGridItemContentValues putItems(List value) {
        // Serializes the raw list with Gson into the JSON text that NewsGridItemCursor parses back
        // as a list of NewsGridItem. Unlike setValues, a null list here writes an explicit null
        // instead of leaving the column out.
        if (value == null) {
            mContentValues.putNull("items");
        } else {
            mContentValues.put("items", GsonHelper.getInstance().toJson(value));
        }
        return this;
    }


    public NewsGridItemContentValues putItemsNull() {
        mContentValues.putNull("items");
        return this;
    }

    /**
     * Set the {@code pro_meta} value.
     */
    public NewsGridItemContentValues putProMeta(ProMetadata value) {
        // As in putItems, null writes SQL null and anything else is stored as Gson JSON text.
        if (value == null) {
            mContentValues.putNull("pro_meta");
        } else {
            mContentValues.put("pro_meta", GsonHelper.getInstance().toJson(value));
        }
        return this;
    }


    public NewsGridItemContentValues putProMetaNull() {
        mContentValues.putNull("pro_meta");
        return this;
    }

    /**
     * Set the {@code label_type} value.
     */
    public NewsGridItemContentValues putLabelType(String value) {
        mContentValues.put("label_type", value);
        return this;
    }


    public NewsGridItemContentValues putLabelTypeNull() {
        mContentValues.putNull("label_type");
        return this;
    }

    /**
     * Set the {@code background_color} value.
     */
    public NewsGridItemContentValues putBackgroundColor(String value) {
        mContentValues.put("background_color", value);
        return this;
    }


    public NewsGridItemContentValues putBackgroundColorNull() {
        mContentValues.putNull("background_color");
        return this;
    }

    /**
     * Set the {@code background_gradient} value.
     */
    public NewsGridItemContentValues putBackgroundGradient(boolean value) {
        mContentValues.put("background_gradient", value);
        return this;
    }


    public NewsGridItemContentValues putBackgroundGradientNull() {
        mContentValues.putNull("background_gradient");
        return this;
    }

    /**
     * Set the {@code background_image} value.
     */
    public NewsGridItemContentValues putBackgroundImage(String value) {
        mContentValues.put("background_image", value);
        return this;
    }


    public NewsGridItemContentValues putBackgroundImageNull() {
        mContentValues.putNull("background_image");
        return this;
    }

    /**
     * Set the {@code has_shifted_up_image} value.
     */
    public NewsGridItemContentValues putHasShiftedUpImage(boolean value) {
        mContentValues.put("has_shifted_up_image", value);
        return this;
    }


    public NewsGridItemContentValues putHasShiftedUpImageNull() {
        mContentValues.putNull("has_shifted_up_image");
        return this;
    }

    /**
     * Set the {@code video_id} value.
     */
    public NewsGridItemContentValues putVideoId(String value) {
        mContentValues.put("video_id", value);
        return this;
    }


    public NewsGridItemContentValues putVideoIdNull() {
        mContentValues.putNull("video_id");
        return this;
    }

    /**
     * Set the {@code show_live_icon} value.
     */
    public NewsGridItemContentValues putShowLiveIcon(Boolean value) {
        // Takes a boxed Boolean, so null is accepted and stored as null, matching
        // putShowLiveIconNull.
        mContentValues.put("show_live_icon", value);
        return this;
    }


    public NewsGridItemContentValues putShowLiveIconNull() {
        mContentValues.putNull("show_live_icon");
        return this;
    }

}
