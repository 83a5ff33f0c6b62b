/*
 * Builds the ContentValues written to the pro grid selection content URI, under the columns _id,
 * before, grid_blocks, type and offset. Instances come from a pool through the aquire overloads.
 * Each overload either reuses a pooled object or constructs a new one, then fills it from a
 * ProGridSelection model, optionally limited to a column list. Callers can adjust single columns
 * with the chained put methods and pass the values to update. They must call release when done, so
 * the instance is emptied and pooled again. grid_blocks is stored as a JSON string made by the
 * shared Gson instance.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class ProGridSelectionContentValues extends AbstractContentValues {

    /**
     * Holds at most ten idle instances; a release into a full pool is not stored, and that
     * instance is left to the garbage collector.
     */
    private static final Pools.Pool<ProGridSelectionContentValues> POOL = new Pools.SimplePool<ProGridSelectionContentValues>(10);

    public static ProGridSelectionContentValues aquire() {
        // A pooled instance is already empty because release clears it before pooling, so no
        // columns from an earlier use carry over.
        ProGridSelectionContentValues inst = POOL.acquire();
        return (inst != null) ? inst : new ProGridSelectionContentValues();
    }

    public ProGridSelectionContentValues() {
        super(new ContentValues(4));
    }


    public static ProGridSelectionContentValues aquire(ProGridSelection proGridSelection) {
        ProGridSelectionContentValues inst = POOL.acquire();
        if (inst == null) {
            inst = new ProGridSelectionContentValues(proGridSelection);
        } else {
            inst.setValues(proGridSelection);
        }
        return inst;
    }

    public ProGridSelectionContentValues(ProGridSelection model) {
        super(new ContentValues(4));
        setValues(model);
    }

    public static ProGridSelectionContentValues aquire(ProGridSelection proGridSelection, List<String> columns) {
        ProGridSelectionContentValues inst = POOL.acquire();
        if (inst == null) {
            inst = new ProGridSelectionContentValues(proGridSelection, columns);
        } else if (columns == null) {
            inst.setValues(proGridSelection);
        } else {
            inst.setValues(proGridSelection, columns);
        }
        return inst;
    }

    public ProGridSelectionContentValues(ProGridSelection model, List<String> columns) {
        super(new ContentValues(4));
        if (columns == null) {
            setValues(model);
        } else {
            setValues(model, columns);
        }
    }

    public void setValues(ProGridSelection model, List<String> columns) {
        // Only listed columns are written, so columns [before, type] give exactly those two keys;
        // a zero _id is left out even when listed.
        if (model._id != 0 && columns.contains("_id")) mContentValues.put("_id", model._id);
        if (columns.contains("before")) mContentValues.put("before", model.before);
        // A null gridBlocks leaves the key absent rather than writing SQL NULL, so an update keeps
        // the stored grid_blocks; putGridBlocksNull is the way to clear it.
        if (columns.contains("grid_blocks") && model.gridBlocks != null) {
            mContentValues.put("grid_blocks", GsonHelper.getInstance().toJson(model.gridBlocks));
        }
        if (columns.contains("type")) mContentValues.put("type", model.type);
        if (columns.contains("offset")) mContentValues.put("offset", model.offset);
    }

    public void setValues(ProGridSelection model) {
        if (model._id != 0) mContentValues.put("_id", model._id);
        mContentValues.put("before", model.before);
        if (model.gridBlocks != null) {
            mContentValues.put("grid_blocks", GsonHelper.getInstance().toJson(model.gridBlocks));
        }
        mContentValues.put("type", model.type);
        mContentValues.put("offset", model.offset);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Returns this instance to the pool for re-use.
     */
    @Override
    public void release() {
        // Clearing comes before the pool release because, once pooled, the instance can be handed
        // out again by the next aquire; releasing the same instance twice makes the pool throw
        // IllegalStateException.
        super.release();
        clear();
        POOL.release(ProGridSelectionContentValues.this);
    }


    /**
     * Use this to update the rows that match the selection.
     *
     * @param cr The interface to content providers
     */
    public int update(ContentResolver cr, ProGridSelectionSelection selection) {
        // A null selection passes a null where clause and null arguments, which by ContentResolver
        // convention matches every row under the URI; the result is the number of rows updated.
        return cr.update(uri(), values(), selection == null ? null : selection.sel(), selection == null ? null : selection.args());
    }

    @Override
    public Uri uri() {
        return ProGridSelectionColumns.CONTENT_URI;
    }

    public ProGridSelectionContentValues putBefore(long before) {
        mContentValues.put("before", before);
        return this;
    }

    public ProGridSelectionContentValues putBeforeNull() {
        mContentValues.putNull("before");
        return this;
    }

    /**
     * A null list writes SQL NULL here, unlike setValues, which leaves the key out for a null
     * list.
     */
    public ProGridSelectionContentValues putGridBlocks(List gridBlocks) {
        if (gridBlocks == null) {
            mContentValues.putNull("grid_blocks");
        } else {
            mContentValues.put("grid_blocks", GsonHelper.getInstance().toJson(gridBlocks));
        }
        return this;
    }

    public ProGridSelectionContentValues putGridBlocksNull() {
        mContentValues.putNull("grid_blocks");
        return this;
    }

    public ProGridSelectionContentValues putType(int type) {
        mContentValues.put("type", type);
        return this;
    }

    public ProGridSelectionContentValues putTypeNull() {
        mContentValues.putNull("type");
        return this;
    }

    public ProGridSelectionContentValues putOffset(int offset) {
        mContentValues.put("offset", offset);
        return this;
    }

    public ProGridSelectionContentValues putOffsetNull() {
        mContentValues.putNull("offset");
        return this;
    }
}
