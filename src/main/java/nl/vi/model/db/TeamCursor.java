/*
 * Reads team rows from a wrapped Cursor into Team objects. A column-name prefix lets it read
 * aliased columns from a joined query. The get variants move to one position and getAll walks from
 * first to last, and both build each object through fromCursor. The wrapped cursor is closed here
 * only when autoClose is true; otherwise the caller must close it.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class TeamCursor extends AbstractCursor<Team> {

	private TeamSelection mSelection;
	/**
	 * Prepended to every column name. Prefix "home_" reads "home_name", matching the output of
	 * TeamColumns.aliasColumnList with the same alias.
	 */
	private String prefix = "";

	public TeamCursor(Cursor cursor) {
		super(cursor);
	}

	public TeamCursor(Cursor cursor, String prefix){
		super(cursor);
		this.prefix = prefix;
	}
	
	public TeamCursor(Cursor cursor, TeamSelection selection) {
		super(cursor);
		mSelection = selection;
	}

	public String getIdVal() {
	    return getStringOrNull(prefix + TeamColumns.ID);
	}
	public String getCodeVal() {
	    return getStringOrNull(prefix + TeamColumns.CODE);
	}
	public String getNameVal() {
	    return getStringOrNull(prefix + TeamColumns.NAME);
	}

	/**
	 * Get the {@link Team} object at the current cursor position.
	 */
	public Team get() {
		// Reads at the current position and never closes the cursor.
		return get( null, getPosition(), false, 0 );
	}

    public Team get(ContentResolver contentResolver, int position){
        return get(contentResolver, position, 1);
    }

    public Team get(ContentResolver contentResolver, int position, int limitDepth){
        return get(contentResolver, position, false, limitDepth);
    }

    public Team get(ContentResolver contentResolver, int position, boolean autoClose, int limitDepth){
        Cursor cursor = getWrappedCursor();
        Team ret = null;

        // moveToPosition returns false for an out-of-range position, so ret stays null instead of
        // throwing.
        if (cursor.moveToPosition(position)){
            ret = fromCursor();
        }
        
        if(autoClose){
            cursor.close();
        }
        
        return ret;
    }

	public ArrayList<Team> getAll() {
		return getAll(null, false, 0);
	}
	
	public ArrayList<Team> getAll(ContentResolver contentResolver, boolean autoClose){
		return getAll(contentResolver, autoClose, 1);
	}

	public ArrayList<Team> getAll(ContentResolver contentResolver, boolean autoClose, int limitDepth) {
		final Cursor cursor = getWrappedCursor();
		final ArrayList<Team> list = new ArrayList<Team>(cursor.getCount());
		if (cursor.moveToFirst()) {
			do {
				// fromCursor returns null for rows whose _id reads as 0, and those nulls are added
				// to the list as they are.
				list.add(fromCursor());
			} while (cursor.moveToNext());
		}

		if(autoClose){
		    cursor.close();
		}

		return list;
	}

    protected Team fromCursor() {
        Team object = new Team();

        object._id = getLongOrNull(prefix + TeamColumns._ID);
        
        // A row whose _id reads as 0 yields null rather than a Team with its other fields left
        // unset.
        if(object._id == 0){
            return null;
        }

        object.id = getStringOrNull(prefix + TeamColumns.ID);
        object.code = getStringOrNull(prefix + TeamColumns.CODE);
        object.name = getStringOrNull(prefix + TeamColumns.NAME);
 
        return object;
    }

}
