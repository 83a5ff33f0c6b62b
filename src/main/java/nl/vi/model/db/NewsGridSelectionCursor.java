package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Cursor wrapper for the news_grid_selection table.
 *
 */
public class NewsGridSelectionCursor extends AbstractCursor<NewsGridSelection> {

    /**
     * The token keeps the element type so Gson builds NewsGridBlock objects, not generic maps.
     */
    private static final TypeToken<List<NewsGridBlock>> TYPE_TOKEN_gridBlocks = new TypeToken<List<NewsGridBlock>>() {};

    private NewsGridSelectionSelection selection;
    /**
     * The prefix is prepended to every column name read, so rows from aliased joins such as
     * aliasColumnList output can be read.
     */
    private String prefix = "";

    public NewsGridSelectionCursor(Cursor cursor) {
        super(cursor);
    }

    public NewsGridSelectionCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public NewsGridSelectionCursor(Cursor cursor, NewsGridSelectionSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public long getIdVal() {
        return getLongOrNull(prefix + NewsGridSelectionColumns.ID);
    }

    public List getGridBlocksVal() {
        String gridBlocksString = getStringOrNull(prefix + NewsGridSelectionColumns.GRID_BLOCKS);
        if(gridBlocksString != null && gridBlocksString.length() > 0) {
            // This parses with the element type token, so the elements are NewsGridBlock,
            // as in fromCursor. An empty string gives null.
            return GsonHelper.getInstance().fromJson(gridBlocksString, TYPE_TOKEN_gridBlocks.getType());
        }
        return null;
    }

    /**
     * Returns an object from the cursor on the CURRENT position. No depth.
     * @return NewsGridSelection created from cursor at current position.
     */
    public NewsGridSelection get() {
        // Reads the current position without moving the cursor and leaves it open.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Returns an object from the cursor on the given position.
     * @return NewsGridSelection created from cursor on given position
     */
    public NewsGridSelection get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    /**
     * Returns an object from the cursor on the given position
     * @param contentResolver ContentResolver with access to the database
     * @param maxDepth Depth to go
     * @return NewsGridSelection created from cursor on given position
     */
    public NewsGridSelection get(ContentResolver contentResolver, int position, int maxDepth) {
        return get(contentResolver, position, false, maxDepth);
    }

    /**
     * Returns an object from the cursor on the given position
     * @param contentResolver ContentResolver with access to the database
     * @param closeCursor Close the cursor after getting the model
     * @param maxDepth Depth to go
     * @return NewsGridSelection created from cursor on given position
     */
    public NewsGridSelection get(ContentResolver contentResolver, int position, boolean closeCursor, int maxDepth) {

        // Returns null when the position is out of range or the row has _id 0. closeCursor closes
        // the wrapped cursor in both cases.
        Cursor c = getWrappedCursor();

        NewsGridSelection bean = null;
        if (c.moveToPosition(position)) {
            bean = fromCursor();
        }

        if (closeCursor) {
            c.close();
        }

        return bean;

    }

    /**
     * Returns a list of NewsGridSelections from the cursor
     * @return List of NewsGridSelections
     */
    public ArrayList<NewsGridSelection> getAll() {
        return getAll(null, false,0);
    }

    /**
     * Returns a list of NewsGridSelections from the cursor (and close the cursor if wanted)
     * @param contentResolver ContentResolver with access to the database
     * @param closeCursor Do you wish to close the cursor?
     * @return List of NewsGridSelections
     */
    public ArrayList<NewsGridSelection> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    /**
     * Returns a list of NewsGridSelections from the cursor (and close the cursor if wanted)
     * @param contentResolver ContentResolver with access to the database
     * @param closeCursor Do you wish to close the cursor?
     * @param maxDepth
     * @return List of NewsGridSelections
     */
    public ArrayList<NewsGridSelection> getAll(ContentResolver contentResolver, boolean closeCursor, int maxDepth) {

        Cursor c = getWrappedCursor();

        // Get all items
        ArrayList<NewsGridSelection> beans = new ArrayList<>(c.getCount());
        // fromCursor returns null for rows with _id 0, so the list can contain null entries.
        if (c.moveToFirst()) {
            do {
                beans.add(fromCursor());
            } while (c.moveToNext());
        }

        // Close cursor if wanted
        if (closeCursor) {
            c.close();
        }

        return beans;
    }


    /**
     * Returns an entity from the cursor on the CURRENT position (without depth)..
     */
    protected NewsGridSelection fromCursor() {

        NewsGridSelection bean = new NewsGridSelection();
        
        bean._id = getLongOrNull(prefix + NewsGridSelectionColumns._ID);
        // A row whose _ID reads as 0 is treated as absent.
        if (bean._id == 0) return null;

        bean.id = getLongOrNull(prefix + NewsGridSelectionColumns.ID);
        String gridBlocksString = getStringOrNull(prefix + NewsGridSelectionColumns.GRID_BLOCKS);
        // A NULL column leaves gridBlocks null. getGridBlocks then returns an empty list.
        if(gridBlocksString != null)bean.gridBlocks =
            GsonHelper.getInstance().fromJson(gridBlocksString, TYPE_TOKEN_gridBlocks.getType());
        return bean;
    }
}
