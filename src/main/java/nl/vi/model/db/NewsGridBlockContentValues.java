/*
 * Turns NewsGridBlock models into ContentValues for the provider, with either every column or only
 * the listed ones, and offers put methods for building values by hand. Instances are pooled
 * through aquire and release. release() clears the map before pooling, so a reused instance starts
 * empty before setValues fills it. The items list is written as a JSON string made with
 * GsonHelper. update() applies the stored values to the rows that a selection matches.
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
 * Content values wrapper for the {@code news_grid_block} table.
 */
public class NewsGridBlockContentValues extends AbstractContentValues {
    /**
     * Holds at most 10 idle instances.
     */
    private static final Pools.Pool<NewsGridBlockContentValues> POOL = new Pools.SimplePool<>(10);
    
    public NewsGridBlockContentValues() {
        // The 5 is only an initial capacity. The map grows as needed to hold all six columns.
        super(new ContentValues(5));
    }
    
    public static NewsGridBlockContentValues aquire() {
        NewsGridBlockContentValues cv =  POOL.acquire();
        if (cv == null) {
            cv = new NewsGridBlockContentValues();
        }
        return cv;
    }
    
    public static NewsGridBlockContentValues aquire(NewsGridBlock model) {
        NewsGridBlockContentValues cv =  POOL.acquire();
        if (cv == null) {
            cv = new NewsGridBlockContentValues(model);
        } else {
            // The pooled instance was cleared on release, so only this model's values end up in
            // the map.
            cv.setValues(model);
        }
        return cv;
    }
    
    public static NewsGridBlockContentValues aquire(NewsGridBlock model,List<String> saveColumns) {
        NewsGridBlockContentValues cv =  POOL.acquire();
        if (cv == null) {
            cv = new NewsGridBlockContentValues(model,saveColumns);
        } else if (saveColumns == null) {
            cv.setValues(model);
        } else {
            cv.setValues(model,saveColumns);
        }
        return cv;
    }
	
    public NewsGridBlockContentValues(NewsGridBlock model) {
        super(new ContentValues(5));
        setValues(model);
    }
    
    public NewsGridBlockContentValues(NewsGridBlock model, List<String> saveColumns) {
    	super(new ContentValues(5));
    	if (saveColumns == null){
    		setValues(model);
    	}else{
    		setValues(model,saveColumns);
    	}
    }
    public void setValues(NewsGridBlock model,List<String> saveColumns) {
    	// saveColumns must not be null here. A zero _id is left out so that on insert the provider
    	// assigns the id.
    	if (model._id != 0 && saveColumns.contains(NewsGridBlockColumns._ID)){
    		mContentValues.put(NewsGridBlockColumns._ID,model._id);
    	}
    	if (saveColumns.contains(NewsGridBlockColumns.NAME)){
    		mContentValues.put(NewsGridBlockColumns.NAME,model.name);
    	}
    	if (saveColumns.contains(NewsGridBlockColumns.UUID)){
    		mContentValues.put(NewsGridBlockColumns.UUID,model.uuid);
    	}
    	if (saveColumns.contains(NewsGridBlockColumns.PATH)){
    		mContentValues.put(NewsGridBlockColumns.PATH,model.path);
    	}
    	if (saveColumns.contains(NewsGridBlockColumns.NODE_TYPE)){
    		mContentValues.put(NewsGridBlockColumns.NODE_TYPE,model.nodeType);
    	}
    	if (saveColumns.contains(NewsGridBlockColumns.ITEMS)){
    		// Null items are left out rather than written as NULL. An update then keeps the stored
    		// value, while putItemsNull() clears it.
    		if (model.items != null){
    			// Lists are not supported by ContentValues, stored as a GSON blob instead
    			mContentValues.put(NewsGridBlockColumns.ITEMS,GsonHelper.getInstance().toJson(model.items));
    		}
    	}
    }
    
    public void setValues(NewsGridBlock model) {
        if (model._id != 0) mContentValues.put(NewsGridBlockColumns._ID,model._id);

       	// Unlike items, null strings are put as they are, so they are written as SQL NULL.
       	mContentValues.put(NewsGridBlockColumns.NAME,model.name);

       	mContentValues.put(NewsGridBlockColumns.UUID,model.uuid);

       	mContentValues.put(NewsGridBlockColumns.PATH,model.path);

       	mContentValues.put(NewsGridBlockColumns.NODE_TYPE,model.nodeType);

        if (model.items != null) {
        	// Lists are not supported by ContentValues, stored as a GSON blob instead
        	mContentValues.put(NewsGridBlockColumns.ITEMS,GsonHelper.getInstance().toJson(model.items));
        }

    }

    public void clear(){
        mContentValues.clear();
    }

    @Override
    public void release(){
        super.release();
        // Clears the map after the base release and before pooling. The caller must not use this
        // object afterwards.
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return NewsGridBlockColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, NewsGridBlockSelection where) {
        // A null where passes null for both the selection and the arguments, which leaves the
        // choice of rows to the provider. Returns the number of rows updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
    * The human-readable name of the block.
    *
    * Can be {@code null}.
    */
    public NewsGridBlockContentValues putName(String value) {
       	mContentValues.put(NewsGridBlockColumns.NAME,value);
       	return this;
    }

    public NewsGridBlockContentValues putNameNull() {
       	mContentValues.putNull(NewsGridBlockColumns.NAME);
       	return this;
    }

    /**
    * The unique id of the block, also used to retrieve this block.
    *
    * Can be {@code null}.
    */
    public NewsGridBlockContentValues putUuid(String value) {
       	mContentValues.put(NewsGridBlockColumns.UUID,value);
       	return this;
    }

    public NewsGridBlockContentValues putUuidNull() {
       	mContentValues.putNull(NewsGridBlockColumns.UUID);
       	return this;
    }

    public NewsGridBlockContentValues putPath(String value) {
       	mContentValues.put(NewsGridBlockColumns.PATH,value);
       	return this;
    }

    public NewsGridBlockContentValues putPathNull() {
       	mContentValues.putNull(NewsGridBlockColumns.PATH);
       	return this;
    }

    public NewsGridBlockContentValues putNodeType(String value) {
       	mContentValues.put(NewsGridBlockColumns.NODE_TYPE,value);
       	return this;
    }

    public NewsGridBlockContentValues putNodeTypeNull() {
       	mContentValues.putNull(NewsGridBlockColumns.NODE_TYPE);
       	return this;
    }

    /**
    * An array of items that holds information for items in a grid.
    *
    * Can be {@code null}.
    */
    public NewsGridBlockContentValues putItems(List value) {
        // A null list is stored as SQL NULL here. setValues, by contrast, leaves the column out.
        if(value == null){
           	mContentValues.putNull(NewsGridBlockColumns.ITEMS);
        }else{
           	// Lists are not supported by ContentValues, stored as a GSON blob instead
           	mContentValues.put(NewsGridBlockColumns.ITEMS,GsonHelper.getInstance().toJson(value));
        }
       	return this;
    }

    public NewsGridBlockContentValues putItemsNull() {
       	mContentValues.putNull(NewsGridBlockColumns.ITEMS);
       	return this;
    }
}
