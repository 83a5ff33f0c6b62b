package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * Actual ContentValues that will result in ContentValues with data that is in a valid format for the database
 */
public class TeamFavoriteContentValues extends AbstractContentValues {

    /**
     * Holds at most 10 released instances. Any beyond that are left to the garbage collector.
     */
    private static final Pools.Pool<TeamFavoriteContentValues> POOL = new Pools.SimplePool <>(10);

    /**
     * Will try to acquire an old AbstractContentValues object, if not possible, will create a new one.
     *
     * @return
     */
    public static TeamFavoriteContentValues aquire() {
        // A pooled instance was emptied by release(), so it comes back with no values.
        TeamFavoriteContentValues instance = POOL.acquire();
        if(instance == null) {
            return new TeamFavoriteContentValues();
        } 
        return instance;
    }
    
    /**
     * Constructor used by the static aquire() when no cached object is available.
     */
    public TeamFavoriteContentValues() {
        // Initial capacity 2, for team_id and is_favorite. _id is added only for stored rows.
        super(new ContentValues(2));
    }

    /**
     * Will try to acquire an old AbstractContentValues object, if not possible, will create a new one.
     * Will fill the ContentValues with all values of the model
     *
     * @param model
     * @return
     */
    public static TeamFavoriteContentValues aquire(TeamFavorite model) {
        TeamFavoriteContentValues instance = POOL.acquire();
        if(instance == null) {
            instance = new TeamFavoriteContentValues(model);
        } else {
            // setValues puts values without clearing first, so it relies on release() having
            // emptied the instance.
            instance.setValues(model);
        }

        return instance;
    }

    /**
     * Constructor where the model is given, to set all values to this object.
     *
     * @param model
     */
    public TeamFavoriteContentValues(TeamFavorite model) {
        super(new ContentValues(2));
        setValues(model);
    }

    /**
     * Will try to acquire an old AbstractContentValues object, if not possible, will create a new one.
     * Will fill the ContentValues with all values of the model
     *
     * @param model          the model with all values to be added to ContentValues
     * @param allowedColumns Only set the values to these columns
     */
    public static TeamFavoriteContentValues aquire(TeamFavorite model, List<String> allowedColumns) {
        TeamFavoriteContentValues instance = POOL.acquire();
        if(instance == null) {
            instance = new TeamFavoriteContentValues(model, allowedColumns);
        } else if(allowedColumns == null) {
            instance.setValues(model);
        } else {
            instance.setValues( model, allowedColumns);
        }

        return instance;
    }    


    /**
     * Constructor where the model is given, to set all values to this object.
     *
     * @param model          the model with all values to be added to ContentValues
     * @param allowedColumns this can be used when a subset of the model should be stored
     */
    public TeamFavoriteContentValues(TeamFavorite model, List<String> allowedColumns) {
        super(new ContentValues(2));
        // A null column list means all fields.
        if(allowedColumns == null) {
            setValues(model);
        } else {
            setValues( model, allowedColumns);
        }    
    }

    public void setValues(TeamFavorite model, List<String> allowedColumns) {
                // _id is written only for a stored row that is allowed, so an insert leaves the
                // database to assign it.
                if(model._id != 0 && allowedColumns.contains(TeamFavoriteColumns._ID)) {mContentValues.put(TeamFavoriteColumns._ID, model._id);}
        if(allowedColumns.contains(TeamFavoriteColumns.TEAM_ID)) {putTeamId(model.teamId);}
        if(allowedColumns.contains(TeamFavoriteColumns.IS_FAVORITE)) {putIsFavorite(model.isFavorite);}

    }
    
    public void setValues(TeamFavorite model) {
            // A zero _id is left out, so the database assigns one on insert.
            if(model._id != 0) {mContentValues.put(TeamFavoriteColumns._ID, model._id);}
        putTeamId(model.teamId);
        putIsFavorite(model.isFavorite);

    }
    
    public void clear() {
        mContentValues.clear();

    }

    @Override
    public void release() {
        // Cleared before pooling, so the next aquire() gets an empty instance. Do not use this
        // instance after release.
        super.release();
        clear();
        POOL.release(this);
    }
    
    @Override
    public Uri uri() {
        return TeamFavoriteColumns.CONTENT_URI;
    }
	        
    /**
     * Update row(s) using the values stored in this object and the specified selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, TeamFavoriteSelection where) {
        // A null selection sends no where clause, so every row is updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }    
        
         
    public TeamFavoriteContentValues putTeamId(String value) {
        mContentValues.put(TeamFavoriteColumns.TEAM_ID, value);
        return this;
    }
    
    public TeamFavoriteContentValues putTeamIdNull() {
        mContentValues.putNull(TeamFavoriteColumns.TEAM_ID);
        return this;
    }
    
    public TeamFavoriteContentValues putIsFavorite(boolean value) {
        mContentValues.put(TeamFavoriteColumns.IS_FAVORITE, value);
        return this;
    }
    
    public TeamFavoriteContentValues putIsFavoriteNull() {
        mContentValues.putNull(TeamFavoriteColumns.IS_FAVORITE);
        return this;
    }
}
