/*
 * Wraps a ContentValues for the team table and fills it from a Team, either with all columns or
 * only those named in a save list. Instances are recycled through a static pool of up to ten.
 * aquire takes a pooled instance and refills it, or constructs a new one when the pool is empty.
 * release clears the values and returns the instance to the pool, so an object must not be used
 * after it is released. Team obtains its values through aquire.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * Content values wrapper for the team table.
 */
public class TeamContentValues extends AbstractContentValues {

	public TeamContentValues() {
        super(new ContentValues(3));
    }

	public static TeamContentValues aquire(){
	    // SimplePool.acquire returns null when the pool is empty, which is why a fresh instance is
	    // built here.
	    TeamContentValues object = POOL.acquire();
	    
	    if(object == null){
	        object = new TeamContentValues();
	    }
	    
	    return object;
	}
	
	public TeamContentValues(Team team) {
	    super(new ContentValues(3));
    	setValues( team );
	}
    
    public static TeamContentValues aquire(Team team){
        TeamContentValues object = POOL.acquire();
        
        if(object == null){
            object = new TeamContentValues( team );
        } else {
            // A reused object only gets new values put. It holds no stale keys because release
            // clears it before pooling.
            object.setValues( team );
        }
        
        return object;
    }
    
    public TeamContentValues(Team team, List<String> saveColumns) {
        super(new ContentValues(3));
        
        if(saveColumns == null){
            setValues( team );
        } else {
            setValues( team, saveColumns );
        }
    }
    
    public static TeamContentValues aquire(Team team, List<String> saveColumns){
        TeamContentValues object = POOL.acquire();
        
        if(object == null){
            object = new TeamContentValues( team, saveColumns );
        } else {
            // A null saveColumns means every column, the same rule as in the constructor.
            if(saveColumns == null){
                object.setValues( team );
            } else {
                object.setValues( team, saveColumns );
            }
        }
        
        return object;
    }
    
    public void setValues( Team team, List<String> saveColumns ){
        // saveColumns must not be null here; the aquire and constructor paths check for null
        // before calling. _id is written only when it is nonzero and listed. Team treats _id 0 as
        // a new row and builds an insert for it.
        if (team._id != 0 && saveColumns.contains( TeamColumns._ID )){
            mContentValues.put(TeamColumns._ID, team._id);
        }

        // A listed column is written even when the field is null, so the stored value becomes
        // null.
        if (saveColumns.contains( TeamColumns.ID )) {
            mContentValues.put(TeamColumns.ID, team.id);
        }

        if (saveColumns.contains( TeamColumns.CODE )) {
            mContentValues.put(TeamColumns.CODE, team.code);
        }

        if (saveColumns.contains( TeamColumns.NAME )) {
            mContentValues.put(TeamColumns.NAME, team.name);
        }

    }
    
    public void setValues( Team team ){
        if (team._id != 0){
            mContentValues.put(TeamColumns._ID, team._id);
        }

        mContentValues.put(TeamColumns.ID, team.id);

        // On the full path, code is left out when null, so an update keeps the existing code. id
        // and name are always put, even when null.
        if (team.code != null) {
            mContentValues.put(TeamColumns.CODE, team.code);
        }

        mContentValues.put(TeamColumns.NAME, team.name);

    }
    
    public void clear(){
        mContentValues.clear();
    }
    
    @Override
    public void release() {
        super.release();
        clear();
        // Clearing happens before pooling so the next aquire starts empty. SimplePool.release
        // throws IllegalStateException if this instance is already pooled, and drops it once ten
        // are held.
        POOL.release(this);
    }

    private static final Pools.Pool<TeamContentValues> POOL = new Pools.SimplePool<TeamContentValues>(10);

    @Override
    public Uri uri() {
        return TeamColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored in this object and the given selection.
     *
     * @param resolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver resolver, TeamSelection where) {
        // A null where passes null for both the selection and its arguments.
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

		/**
		 * Each put returns this so calls can be chained. The matching Null variants store an
		 * explicit null, whereas skipping a put leaves the column out of the values.
		 */
		public TeamContentValues putId(String value) {
			mContentValues.put(TeamColumns.ID, value);
			return this;
		}

		public TeamContentValues putIdNull() {
			mContentValues.putNull(TeamColumns.ID);
			return this;
		}
		public TeamContentValues putCode(String value) {
			mContentValues.put(TeamColumns.CODE, value);
			return this;
		}

		public TeamContentValues putCodeNull() {
			mContentValues.putNull(TeamColumns.CODE);
			return this;
		}
		public TeamContentValues putName(String value) {
			mContentValues.put(TeamColumns.NAME, value);
			return this;
		}

		public TeamContentValues putNameNull() {
			mContentValues.putNull(TeamColumns.NAME);
			return this;
		}


}
