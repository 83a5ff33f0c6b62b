/*
 * Reads and writes the stored more-menu groups through the content provider at
 * MoreMenuGroupColumns.CONTENT_URI. Reads return a CursorLoader built from a fresh
 * MoreMenuGroupSelection. Writes pass the list and a fresh selection to
 * DatabaseHelper.deleteAndUpsert.
 */
package nl.vi.feature.more.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.MoreMenuGroup;
import nl.vi.model.db.MoreMenuGroupColumns;
import nl.vi.model.db.MoreMenuGroupSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;

@Singleton
public class MoreDatabaseDatasource implements MoreDatasource {

    private Context mContext;
    private ContentResolver mContentResolver;

    @Inject
    public MoreDatabaseDatasource(Context context, ContentResolver contentResolver) {
        mContentResolver = contentResolver;
        mContext = context;
    }

    /**
     * The callback is never used, so callers get rows only through the returned loader. The null
     * projection and null sort order ask the provider for all columns in its default order.
     */
    @Override
    public Loader<Cursor> getMenuGroups(LoadDataCallback<List<MoreMenuGroup>> callback) {
        MoreMenuGroupSelection moreMenuGroupSelection = new MoreMenuGroupSelection();
        return new CursorLoader(mContext, MoreMenuGroupColumns.CONTENT_URI,
                null, moreMenuGroupSelection.sel(), moreMenuGroupSelection.args(), null);
    }

    /**
     * Each call builds a new DatabaseHelper, so no state is kept between stores.
     */
    @Override
    public void storeMenuGroups(List<MoreMenuGroup> moreMenuGroups) {
        new DatabaseHelper<>(mContentResolver, MoreMenuGroupColumns.CONTENT_URI).deleteAndUpsert(
                new MoreMenuGroupSelection(), moreMenuGroups);
    }
}
