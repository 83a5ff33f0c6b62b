/*
 * Turns rows of a wrapped Cursor into ProGridSelection models, decoding the grid_blocks JSON
 * string into a list of NewsGridBlock. Every column name is read with an optional prefix put in
 * front of it, so a cursor whose columns carry that prefix can still be mapped. The get and getAll
 * methods move the wrapped cursor and call fromCursor for each row. They can also close the cursor
 * afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class ProGridSelectionCursor extends AbstractCursor<ProGridSelection> {

    private final static TypeToken<List< NewsGridBlock >> TYPE_TOKEN_gridBlocks = new TypeToken<List< NewsGridBlock >>() {
    };

    /**
     * Empty by default, so names such as before are read unchanged; with prefix p. the column
     * p.before is read instead.
     */
    private String prefix = "";
    
    public ProGridSelectionCursor (Cursor cursor) {
        super(cursor);
    }

    public ProGridSelectionCursor (Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    private ProGridSelectionSelection mSelection;

    public ProGridSelectionCursor (Cursor cursor, ProGridSelectionSelection selection) {
        super(cursor);
        mSelection = selection;
    }
    
    //cursor methods
    public long getBeforeVal(){
        return getLongOrNull(prefix + "before");
    }
    /**
     * Parsing with the typed token gives NewsGridBlock objects, as in fromCursor. An empty or
     * null string returns null.
     */
    public List getGridBlocksVal(){
        String data = getStringOrNull(prefix + "grid_blocks");
        if (data != null && data.length() > 0) {
            return GsonHelper.getInstance().fromJson(data, TYPE_TOKEN_gridBlocks.getType());
        }
        return null;
    }
    
    public int getTypeVal(){
        return getIntOrNull(prefix + "type");
    }
    
    public int getOffsetVal(){
        return getIntOrNull(prefix + "offset");
    }
    

    /**
     * Returns the item at the current cursor position.
     */
    public ProGridSelection get(){
        // Reads the current position through the full get without closing the cursor.
        return get(null, getPosition(), false, 0);
    }


    public ProGridSelection get(ContentResolver resolver, int position) {
        return get(resolver, position, 1);
    }

    public ProGridSelection get(ContentResolver resolver, int position, int options) {
        return get(resolver, position, false, options);
    }

    public ProGridSelection get(ContentResolver resolver, int position, boolean cursorToBeClosed, int options) {
        ProGridSelection item = null;
        Cursor cursor = getWrappedCursor();
        // A position outside the rows makes moveToPosition fail, so the method returns null
        // instead of throwing.
        if (cursor.moveToPosition(position)) {
            item = fromCursor();
        }
        if (cursorToBeClosed) {
            cursor.close();
        }
        return item;
    }

    public ArrayList<ProGridSelection> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<ProGridSelection> getAll(ContentResolver resolver, boolean cursorToBeClosed) {
        return getAll(resolver, cursorToBeClosed, 1);
    }

    public ArrayList<ProGridSelection> getAll(ContentResolver resolver, boolean cursorToBeClosed, int options) {
        Cursor cursor = getWrappedCursor();
        // The list is sized from the row count; an empty cursor fails moveToFirst and yields an
        // empty list. A row whose _id reads as 0 is added as a null entry, because fromCursor
        // returns null for it.
        ArrayList<ProGridSelection> items = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                items.add(fromCursor());
            } while (cursor.moveToNext());
        }
        if (cursorToBeClosed) {
            cursor.close();
        }
        return items;
    }

    protected ProGridSelection fromCursor () {
        ProGridSelection item = new ProGridSelection();
        item._id = getLongOrNull(prefix + "_id");
        // A zero _id marks the row as having no model, so the other columns are not read.
        if(item._id == 0){
            return null;
        }
        item.before = getLongOrNull(prefix + "before");
        String gridBlocksString = getStringOrNull(prefix + "grid_blocks");
        // Unlike getGridBlocksVal, an empty string still goes to Gson here, which yields null for
        // empty input.
        if(gridBlocksString != null){
            item.gridBlocks = GsonHelper.getInstance().fromJson(gridBlocksString, TYPE_TOKEN_gridBlocks.getType());
        }
        item.type = getIntOrNull(prefix + "type");
        item.offset = getIntOrNull(prefix + "offset");
        return item;
    }
}
