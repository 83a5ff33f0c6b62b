/*
 * Loads the more-menu groups from MoreRepo through a LoaderManager and passes them to the view.
 * onCreate starts loader 59, onCreateLoader takes the cursor loader from the repo, and
 * onLoadFinished converts each row into a MoreMenuGroup list.
 */
package nl.vi.feature.more;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.more.source.MoreRepo;
import nl.vi.model.db.MoreMenuGroup;
import nl.vi.model.db.MoreMenuGroupCursor;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class MoreMenuPresenter extends MoreMenuContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    //region VARIABLES
    private static final String TAG = "MoreMenuPresenter";

    private MoreRepo mMoreRepo;
    private LoaderManager mLoaderManager;
    //endregion

    //region CONSTRUCTORS
    @Inject
    public MoreMenuPresenter(LoaderManager loaderManager, MoreRepo moreRepo) {
        super(new TiConfiguration.Builder().build());

        mLoaderManager = loaderManager;
        mMoreRepo = moreRepo;
    }
    //endregion

    //region LIFECYCLE
    @Override
    protected void onCreate() {
        super.onCreate();

        // initLoader reuses any existing loader with id 59 rather than starting another; the same
        // id is checked in onLoadFinished.
        mLoaderManager.initLoader(59, null, this);
    }
    //endregion

    //region LOADER CALLBACK
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored; the repo is asked for menu groups with a null argument.
        return mMoreRepo.getMenuGroups(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int loaderId = loader.getId();
        if (loaderId == 59) {
            // Each cursor row becomes one MoreMenuGroup via cursor.get.
            List<MoreMenuGroup> moreMenu = DatabaseHelper.toList(new MoreMenuGroupCursor(data), new DatabaseHelper.ObjectConverter<MoreMenuGroup, MoreMenuGroupCursor>() {
                @Override
                public MoreMenuGroup getObject(MoreMenuGroupCursor cursor) {
                    return cursor.get();
                }
            });

            // The view may be detached when loading finishes; the list is then dropped and not
            // kept for later.
            if (getView() != null) {
                getView().setMenu(moreMenu);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
    //endregion
}
