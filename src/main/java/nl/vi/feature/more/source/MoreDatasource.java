/*
 * Contract shared by the network source, the database source and the repository for loading and
 * storing more-menu groups.
 */
package nl.vi.feature.more.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.model.db.MoreMenuGroup;
import nl.vi.shared.base.LoadDataCallback;

public interface MoreDatasource {

    Loader<Cursor> getMenuGroups(LoadDataCallback<List<MoreMenuGroup>> callback);

    void storeMenuGroups(List<MoreMenuGroup> moreMenuGroups);
}
