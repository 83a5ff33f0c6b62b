/*
 * Presenter for the pro selection feed. It reads the feed from a database cursor loader and
 * refetches through ProSelectionRepo when the signed-in user's favourite teams, combinations or
 * competitions change. The list the view shows comes only from the loader, and repo callbacks here
 * only clear the paging flag or report errors. refresh() refreshes the user, then updateSelection
 * compares favourites with the cached lists and either reloads or stops the spinner. loadMore
 * pages by timestamp with the cached lists, falling back to a full reload when they are stale.
 */
package nl.vi.feature.proselection.proselection;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationService;

import nl.vi.feature.proselection.source.ProSelectionRepo;
import nl.vi.model.db.ProGridSelection;
import nl.vi.model.db.ProGridSelectionCursor;
import nl.vi.model.db.User;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.CollectionUtil;

@PerView
public class ProSelectionPresenter extends ProSelectionContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = "ProSelectionPresenter";

    /**
     * Records which loader ids have been initialised, so later starts restart them instead.
     */
    private ArrayMap<Integer, Boolean> mStartedLoaders = new ArrayMap<>();
    /**
     * Holds the last list read from the cursor; onAttachView passes it again to a newly attached
     * view.
     */
    private List<ProGridSelection> mProGridSelection = new ArrayList<>();

    private final LoaderManager mLoaderManager;
    private final ProSelectionRepo mProSelectionRepo;
    private AuthHelper mAuthHelper;
    /**
     * Set once a load-more request is sent and cleared in either callback, so scroll events during
     * a request do not send another.
     */
    private boolean mLoadingMore = false;
    /**
     * The favourite lists used in the last repo request, compared with the user's current
     * favourites by updateFavorites.
     */
    private ArrayList<String> mTeams = new ArrayList<>();
    private ArrayList<String> mCombinations = new ArrayList<>();
    private ArrayList<String> mCompetitions = new ArrayList<>();


    @Inject
    ProSelectionPresenter(ProSelectionRepo proSelectionRepo,
                          LoaderManager loaderManager,
                          AuthorizationService authorizationService,
                          @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService,
                          @Named("VIEW_ARGS") Bundle bundle) {
        super(new TiConfiguration.Builder().build());

        mLoaderManager = loaderManager;
        mProSelectionRepo = proSelectionRepo;
        // AuthHelper is built here from the injected authorization and Keycloak services and is
        // used only for refreshMe.
        mAuthHelper = new AuthHelper(authorizationService, keycloakService);
    }

    @Override
    protected void onAttachView(@NonNull ProSelectionContract.View view) {
        super.onAttachView(view);

        if (mProGridSelection != null) {
            // The cached list is passed with endReached set to true.
            view.setProGridSelection(mProGridSelection, true);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 57 is supported; any other id throws.
        switch (id) {

            // pro selection loader
            case 57:
                return mProSelectionRepo.getProGridSelectionDatabaseLoader(1);

            default:
                throw new RuntimeException("invalid loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        ProSelectionContract.View view = getView();
        // With no view attached the cursor is not read and mProGridSelection keeps its old value.
        if (view == null) {
            return;
        }

        switch (loader.getId()) {
            case 57:
                mProGridSelection = DatabaseHelper.toList(new ProGridSelectionCursor(data), ProGridSelectionCursor::get);

                // The feed counts as ended when the list is empty or its last selection has no
                // grid blocks. Example: three selections whose last has 0 blocks give true; if the
                // last has 4 blocks, it gives false.
                boolean lastPage = true;
                if (mProGridSelection.size() > 0) {
                    lastPage = mProGridSelection.get(mProGridSelection.size() - 1).getGridBlocks().size() == 0;
                }
                view.setProGridSelection(mProGridSelection, lastPage);

                // A cursor delivery also ends any refresh spinner.
                view.setRefreshing(false, false);
                view.setRefreshing(false, false);
                break;

            default:
                throw new RuntimeException("invalid loader Id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    public boolean isPro() {
        User me = AuthHelper.getMe();
        // With no signed-in user, pro status is false.
        if (me == null) {
            return false;
        }
        return me.isPro();
    }

    @Override
    public boolean hasInterestSet() {
        User me = AuthHelper.getMe();
        // Sums the three favourite lists. Example: 2 teams, 0 combinations and 1 competition give
        // 3, so the result is true; no user gives 0.
        long count = me == null ? 0 :
                me.getFavouriteTeams().size() +
                        me.getFavouriteCombinations().size() +
                        me.getFavouriteCompetitions().size();
        return count != 0;
    }

    @Override
    public void loadMore(long lastTimestamp) {
        if (!mLoadingMore) {
            User me = AuthHelper.getMe();
            // With no user or changed favourites, a page filtered by the old lists would not
            // match, so the feed is reloaded from timestamp 0 instead of paging.
            if (me == null || updateFavorites(me)) {
                reloadData();
            } else {
                // Asks for items after lastTimestamp using the cached lists; the returned data is
                // not used here.
                mProSelectionRepo.getProGridSelection(lastTimestamp, mTeams, mCombinations, mCompetitions, 1,
                        new LoadDataCallback<ProGridSelection>() {
                            @Override
                            public void onDataLoaded(ProGridSelection data) {
                                mLoadingMore = false;
                            }

                            @Override
                            public void onDataNotAvailable(Throwable error) {
                                if (getView() != null) {
                                    getView().setRefreshing(false, true);
                                }
                                mLoadingMore = false;
                            }
                        });
                mLoadingMore = true;
            }
        }
    }

    @Override
    public void refresh(boolean reset) {
        if (reset) {
            mTeams.clear();
            mCombinations.clear();
            mCompetitions.clear();
        }
        // Refreshes the user first so that updateSelection compares against fresh favourites.
        mAuthHelper.refreshMe(new AuthHelper.RefreshUserCallback() {
            @Override
            public void success(User user) {
                if (getView() != null && getView().getBaseActivity() != null) {
                    getView().getBaseActivity().getElriFenHelper().sendLoginStatus();
                }
                updateSelection();

                if (getView() != null) {
                    getView().onUserRefreshed();
                }
            }

            @Override
            public void failed() {
                // On failure the selection is still checked against whatever user AuthHelper
                // holds, so the spinner is stopped or a reload runs.
                updateSelection();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Starts the feed loader once, when the presenter is created.
        startLoader(57, null);
    }

    private void startLoader(int id, Bundle args) {
        // The first start for an id calls initLoader and records it; later starts call
        // restartLoader to run a new query.
        if (mStartedLoaders.containsKey(id) && mStartedLoaders.get(id) == true) {
            mLoaderManager.restartLoader(id, args, this);
        } else {
            mStartedLoaders.put(id, true);
            mLoaderManager.initLoader(id, args, this);
        }
    }

    /**
     * Compares each cached list with the user's list, ignoring order, and replaces only the ones
     * that differ with a copy. Example: a cached [a, b] against the user's [b, a] counts as equal
     * and returns false; [a] against [a, c] replaces the list and returns true.
     */
    private boolean updateFavorites(User user) {
        boolean favoritesChanged = false;
        if (!CollectionUtil.equalsIgnoreOrder(mTeams, user.getFavouriteTeams())) {
            mTeams = new ArrayList<>(user.getFavouriteTeams());
            favoritesChanged = true;
        }
        if (!CollectionUtil.equalsIgnoreOrder(mCombinations, user.getFavouriteCombinations())) {
            mCombinations = new ArrayList<>(user.getFavouriteCombinations());
            favoritesChanged = true;
        }
        if (!CollectionUtil.equalsIgnoreOrder(mCompetitions, user.getFavouriteCompetitions())) {
            mCompetitions = new ArrayList<>(user.getFavouriteCompetitions());
            favoritesChanged = true;
        }

        return favoritesChanged;
    }

    private void updateSelection() {
        User me = AuthHelper.getMe();
        // Favourites are checked only when a user is signed in; otherwise only the spinner is
        // stopped.
        if (me != null && updateFavorites(me)) {
            reloadData();
        } else if (getView() != null) {
            getView().setRefreshing(false, false);
        }
    }

    private void reloadData() {
        // Requests from timestamp 0 with the current favourite lists; only a failure is reported
        // to the view, as an error refresh state.
        mProSelectionRepo.getProGridSelection(0, mTeams, mCombinations, mCompetitions, 1, new LoadDataCallback<ProGridSelection>() {
            @Override
            public void onDataLoaded(ProGridSelection data) {

            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if (getView() != null) {
                    getView().setRefreshing(false, true);
                }
            }
        });
    }

}
