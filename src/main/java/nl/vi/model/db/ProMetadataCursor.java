/*
 * Reads pro_metadata rows from an Android Cursor into ProMetadata objects and decodes the
 * categories JSON with the shared Gson instance. Every column name is looked up with a prefix in
 * front, so the same reader also handles aliased columns such as those made by
 * ProMetadataColumns.aliasColumnList. get moves to a single position and getAll walks from the
 * first row; both build their objects with fromCursor. The resolver and depth arguments are passed
 * along but are not used to build objects.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class ProMetadataCursor extends AbstractCursor<ProMetadata>
{



    /**
     * Empty by default, so plain column names are looked up.
     */
    private String prefix = "";
	private ProMetadataSelection selection;
    public ProMetadataCursor(Cursor cursor)
    {
        super(cursor);
    }
    public ProMetadataCursor(Cursor cursor, String prefix)
    {
        super(cursor);
        this.prefix = prefix;
    }
    public ProMetadataCursor(Cursor cursor, ProMetadataSelection selection)
    {
        super(cursor);
        this.selection = selection;
    }
    private static final TypeToken<Category[]> TYPE_TOKEN_categories = new TypeToken<Category[]>(){};
    /**
     * Returns null for null or empty text, so an empty string in the column is never handed to
     * Gson.
     */
    public Category[] getCategoriesVal()
    {
        String cat = getStringOrNull(prefix+ProMetadataColumns.CATEGORIES);
        if (cat != null && cat.length() > 0)
        {
            Gson gson = GsonHelper.getInstance();
            return gson.fromJson(cat,Category[].class);
        } else return null;
    }
    public String getFullImageVal()
    {
        return getStringOrNull(prefix+ProMetadataColumns.FULL_IMAGE);
    }
    public ProMetadata get()
    {
        // Reads the row at the cursor's current position and leaves the cursor open.
        return get(null,getPosition(),false,0);
    }

    public ProMetadata get(ContentResolver resolver, int position)
    {
        return get(resolver, position, 1);
    }
    public ProMetadata get(ContentResolver resolver, int position, int depth)
    {
        return get(resolver, position, false, depth);
    }
    /**
     * Returns null when the position is outside the cursor or when the row's _id is 0. If closing
     * is requested, it happens whether or not a row was read.
     */
    public ProMetadata get(ContentResolver resolver, int position, boolean closeCursor, int depth)
    {
        Cursor cursor = getWrappedCursor();
        ProMetadata skel = null;
        if (cursor.moveToPosition(position))
        {
            skel = fromCursor();
        }
        if (closeCursor) cursor.close();
        return skel;
    }

    public ArrayList<ProMetadata> getAll()
    {
        return getAll(null,false,0);
    }

    public ArrayList<ProMetadata> getAll(ContentResolver resolver, boolean closeCursor)
    {
        return getAll(resolver, closeCursor, 1);
    }

    public ArrayList<ProMetadata> getAll(ContentResolver resolver, boolean closeCursor, int depth)
    {
        Cursor cursor = getWrappedCursor();
        // getCount only sets the initial capacity. fromCursor returns null for rows with _id 0,
        // and those nulls are added to the list, so callers may find null entries in it.
        ArrayList<ProMetadata> all = new ArrayList<ProMetadata>(cursor.getCount());
        if (cursor.moveToFirst())
        {
            do
            {
                ProMetadata proMetadata = fromCursor();
                all.add(proMetadata);
            } while (cursor.moveToNext());
        }
        if (closeCursor) cursor.close();
        return all;
    }


    protected ProMetadata fromCursor()
    {
		ProMetadata proMetadata = new ProMetadata();
        proMetadata._id = getLongOrNull(prefix+ProMetadataColumns._ID);
        // An _id of 0 stands for no usable row, so the method returns null before reading the
        // other columns.
        if (proMetadata._id == 0) return null;
        String categories = getStringOrNull(prefix+ProMetadataColumns.CATEGORIES);
        if (categories != null)
        {
            // Decodes with the stored Category[] TypeToken. Unlike getCategoriesVal, this path
            // passes an empty string on to Gson.
            proMetadata.categories = GsonHelper.getInstance().fromJson(categories,TYPE_TOKEN_categories.getType());
        }
        proMetadata.fullImage = getStringOrNull(prefix+ProMetadataColumns.FULL_IMAGE);
        return proMetadata;
    }
}
