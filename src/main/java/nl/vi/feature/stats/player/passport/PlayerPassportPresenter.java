/*
 * Presenter that loads a player and that player's memberships through two cursor loaders and
 * caches both for any view that attaches later. onCreate starts loader 48 for the player and
 * loader 52 for the memberships, and onCreateLoader maps each id to the matching StatsRepo query.
 * onLoadFinished converts the rows, stores the result and forwards it to an attached view. The
 * player id comes from the view arguments.
 */
package nl.vi.feature.stats.player.passport;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Membership;
import nl.vi.model.db.MembershipCursor;
import nl.vi.model.db.Player;
import nl.vi.model.db.PlayerCursor;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class PlayerPassportPresenter extends PlayerPassportContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Cached memberships, null until loader 52 first finishes.
     */
    private List<Membership> mMemberships;
    /**
     * Cached player, null until loader 48 delivers at least one row.
     */
    private Player mPlayer;
    private StatsRepo mStatsRepo;

    private final LoaderManager mLoaderManager;
    private Bundle mArgs;
    private String mPlayerId;

    @Inject
    public PlayerPassportPresenter(StatsRepo statsRepo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle arguments) {
        super(new TiConfiguration.Builder().build());
        mStatsRepo = statsRepo;
        mLoaderManager = loaderManager;
        mArgs = arguments;
        // With a null Bundle the player id stays null, and that null goes into both repository
        // queries.
        if (mArgs != null)
            mPlayerId = arguments.getString(PlayerPassportContract.ARG_PLAYER_ID);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Ids 48 and 52 must match those checked in onCreateLoader and onLoadFinished;
        // onCreateLoader returns null for any other id.
        mLoaderManager.initLoader(48, null, this);
        mLoaderManager.initLoader(52, null, this);
    }

    @Override
    protected void onAttachView(PlayerPassportContract.View view) {
        super.onAttachView(view);
        // The cached player and memberships are replayed to a newly attached view.
        if (mPlayer != null)
            view.setPlayer(mPlayer);
        // Memberships are replayed on their own, so a view can receive them even when no player
        // has loaded yet.
        if (mMemberships != null)
            view.setMemberships(mMemberships);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 48)
            return mStatsRepo.getPlayer(mPlayerId, null);
        else if (id == 52)
            return mStatsRepo.getMemberships(mPlayerId, null);
        // Reached only for ids this presenter never starts.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor leaves any earlier player in place. Otherwise only the first row
        // is used, so a cursor with three rows still yields row 0.
        if (loader.getId() == 48 && data != null && data.getCount() > 0) {
            mPlayer = DatabaseHelper.toList(new PlayerCursor(data), new DatabaseHelper.ObjectConverter<Player, PlayerCursor>() {
                @Override
                public Player getObject(PlayerCursor cursor) {
                    return cursor.get();
                }
            }).get(0);
            if (getView() != null)
                getView().setPlayer(mPlayer);
        }
        // Unlike the player branch, there is no count check here, so every finished load for id 52
        // replaces the cached list and is sent to the view.
        if (loader.getId() == 52) {
            // Each membership row is converted through the cursor's get, in cursor order.
            mMemberships = DatabaseHelper.toList(new MembershipCursor(data), new DatabaseHelper.ObjectConverter<Membership, MembershipCursor>() {
                @Override
                public Membership getObject(MembershipCursor cursor) {
                    return cursor.get();
                }
            });
            if (getView() != null)
                getView().setMemberships(mMemberships);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
