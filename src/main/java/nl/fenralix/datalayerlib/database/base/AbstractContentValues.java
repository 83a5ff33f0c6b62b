/*
 * Wraps a ContentValues map so that subclasses only have to supply the target Uri. insert passes
 * that Uri and the map to a ContentResolver, and release clears the map's entries.
 */
package nl.fenralix.datalayerlib.database.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public abstract class AbstractContentValues {
    protected final ContentValues mContentValues;

    public AbstractContentValues(ContentValues contentValues) {
        mContentValues = contentValues;
    }

    public ContentValues values() {
        return mContentValues;
    }

    public Uri insert(ContentResolver contentResolver) {
        return contentResolver.insert(uri(), values());
    }

    public abstract Uri uri();

    public void release() {
        mContentValues.clear();
    }
}
