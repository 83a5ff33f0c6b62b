/*
 * Loads a player's career items through a Loader and delivers them to the career view. onCreate
 * starts the loader with id 23. onCreateLoader asks StatsRepo for the cursor of the player id
 * taken from the injected view arguments. onLoadFinished converts a non-empty cursor into a list,
 * caches it in mItems and sends it to the view if one is attached. onWakeUp sends the cached list
 * again, so a view that arrives after the load still gets the data.
 */
package nl.vi.feature.stats.player.career;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.CareerItem;
import nl.vi.model.db.CareerItemCursor;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class PlayerCareerPresenter extends PlayerCareerContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    // Components
    private final LoaderManager mLoaderManager;

    // Args
    private Bundle mArgs;

    // Data
    private List<CareerItem> mItems;

    // Repo
    private StatsRepo mStatsRepo;

    @Inject
    public PlayerCareerPresenter(StatsRepo statsRepo,
                                 LoaderManager loaderManager,
                                 @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mArgs = args;
        mStatsRepo = statsRepo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The id 23 must match the check in onLoadFinished. The loader's own args are null because
        // onCreateLoader takes the player id from mArgs instead.
        mLoaderManager.initLoader(23, null, this);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Nothing is sent before the first successful load, so the view keeps whatever it showed
        // until data arrives.
        if (mItems != null) {
            getView().setCareerItems(mItems);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader id and args are ignored. The second argument passed to StatsRepo is null.
        return mStatsRepo.getCareerItems(mArgs.getString(PlayerCareerContract.ARG_PLAYER_ID), null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor is skipped entirely. In that case mItems keeps its previous
        // value, or stays null before any data, and the view is not updated. The view may be
        // detached when a load completes, so it is checked before use.
        if (loader.getId() == 23 && data != null && data.getCount() > 0) {
            mItems = DatabaseHelper.toList(new CareerItemCursor(data), new DatabaseHelper.ObjectConverter<CareerItem, CareerItemCursor>() {
                @Override
                public CareerItem getObject(CareerItemCursor cursor) {
                    return cursor.get();
                }
            });
            if (getView() != null) {
                getView().setCareerItems(mItems);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
