/*
 * Builds column-to-value maps for competition section rows and writes them through a
 * ContentResolver. A pool of up to ten instances backs the aquire methods: each one reuses a
 * released instance or builds a new one, and setValues then fills the wrapped ContentValues from a
 * CompetitionSection, with either every column or only the ones named in a key list. The put
 * methods set or null one column at a time and chain. update sends the map to the section URI.
 * release clears the map and puts the instance back in the pool, so the caller must not keep using
 * it afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class CompetitionSectionContentValues extends AbstractContentValues {
    /**
     * Holds at most ten idle instances. A release when the pool is full leaves that instance to
     * the garbage collector.
     */
    private static final Pools.Pool<CompetitionSectionContentValues> POOL = new Pools.SimplePool<CompetitionSectionContentValues>(10);

    public static CompetitionSectionContentValues aquire() {
        // A pooled instance was cleared in release, so it starts with an empty map.
        CompetitionSectionContentValues result = POOL.acquire();

        if (result == null) {
            result = new CompetitionSectionContentValues();
        }

        return result;
    }

    public CompetitionSectionContentValues() {
        // The argument is only a capacity hint, and the map grows when all seven columns are put.
        super(new ContentValues(6));
    }

    public static CompetitionSectionContentValues aquire(CompetitionSection skeleton) {
        CompetitionSectionContentValues result = POOL.acquire();

        if (result == null) {
            result = new CompetitionSectionContentValues(skeleton);
        } else {
            // setValues only adds to the map. It relies on release having cleared it, or columns
            // from the previous row would stay in.
            result.setValues(skeleton);
        }

        return result;
    }

    public CompetitionSectionContentValues(CompetitionSection skeleton) {
        super(new ContentValues(6));

        setValues(skeleton);
    }

    /**
     * A null keys means "all columns", both for an instance from the pool and for a new one from
     * the constructor.
     */
    public static CompetitionSectionContentValues aquire(CompetitionSection skeleton, List<String> keys) {
        CompetitionSectionContentValues result = POOL.acquire();

        if (result == null) {
            result = new CompetitionSectionContentValues(skeleton, keys);
        } else if (keys == null) {
            result.setValues(skeleton);
        } else {
            result.setValues(skeleton, keys);
        }

        return result;
    }

    public CompetitionSectionContentValues(CompetitionSection skeleton, List<String> keys) {
        super(new ContentValues(6));

        if (keys == null) {
            setValues(skeleton);
        } else {
            setValues(skeleton, keys);
        }
    }

    public void setValues(CompetitionSection skeleton, List<String> keys) {
        // Keys are matched by exact column name; for example, keys ["title", "view"] put just
        // those two columns. An _id of 0 is treated as unset and is never put, even when listed.
        if (skeleton._id != 0 && keys.contains("_id"))mContentValues.put("_id", skeleton._id);
        if (keys.contains("title"))mContentValues.put("title", skeleton.title);
        if (keys.contains("show_subtitle"))mContentValues.put("show_subtitle", skeleton.showSubtitle);
        if (keys.contains("show_subheader"))mContentValues.put("show_subheader", skeleton.showSubheader);
        // Competitions are stored as one JSON string. A null list leaves the column out of the map
        // rather than writing NULL, so an update keeps the stored value.
        if (keys.contains("competitions") && skeleton.competitions != null)mContentValues.put("competitions", GsonHelper.getInstance().toJson(skeleton.competitions));
        if (keys.contains("sort_order"))mContentValues.put("sort_order", skeleton.sortOrder);
        if (keys.contains("view"))mContentValues.put("view", skeleton.view);
    }

    public void setValues(CompetitionSection skeleton) {
        // An _id of 0 is left out, so an unsaved section produces a map without an _id column.
        if (skeleton._id != 0)mContentValues.put("_id", skeleton._id);
        mContentValues.put("title", skeleton.title);
        mContentValues.put("show_subtitle", skeleton.showSubtitle);
        mContentValues.put("show_subheader", skeleton.showSubheader);
        // As in the keyed overload, a null list is skipped rather than written as NULL.
        if (skeleton.competitions != null)mContentValues.put("competitions", GsonHelper.getInstance().toJson(skeleton.competitions));
        mContentValues.put("sort_order", skeleton.sortOrder);
        mContentValues.put("view", skeleton.view);
    }

    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        // The base release runs first, then the map is emptied, and only then is the instance
        // handed back, after which another aquire may return it.
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return CompetitionSectionColumns.CONTENT_URI;
    }

    public int update(ContentResolver cr, CompetitionSectionSelection where) {
        // A null where passes no clause and no arguments, so the update covers every row at the
        // URI. The result is the row count that the ContentResolver reports.
        return cr.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public CompetitionSectionContentValues putTitle(String value) {
        mContentValues.put("title", value);
        return this;
    }

    public CompetitionSectionContentValues putTitleNull() {
        mContentValues.putNull("title");
        return this;
    }

    public CompetitionSectionContentValues putShowSubtitle(boolean value) {
        mContentValues.put("show_subtitle", value);
        return this;
    }

    public CompetitionSectionContentValues putShowSubtitleNull() {
        mContentValues.putNull("show_subtitle");
        return this;
    }

    public CompetitionSectionContentValues putShowSubheader(boolean value) {
        mContentValues.put("show_subheader", value);
        return this;
    }

    public CompetitionSectionContentValues putShowSubheaderNull() {
        mContentValues.putNull("show_subheader");
        return this;
    }

    /**
     * Unlike setValues, a null list here writes SQL NULL instead of leaving the column out.
     */
    public CompetitionSectionContentValues putCompetitions(ArrayList value) {
        if (value == null) {
            mContentValues.putNull("competitions");
        } else {
            mContentValues.put("competitions", GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    public CompetitionSectionContentValues putCompetitionsNull() {
        mContentValues.putNull("competitions");
        return this;
    }

    public CompetitionSectionContentValues putSortOrder(int value) {
        mContentValues.put("sort_order", value);
        return this;
    }

    public CompetitionSectionContentValues putSortOrderNull() {
        mContentValues.putNull("sort_order");
        return this;
    }

    public CompetitionSectionContentValues putView(String value) {
        mContentValues.put("view", value);
        return this;
    }

    public CompetitionSectionContentValues putViewNull() {
        mContentValues.putNull("view");
        return this;
    }
}
