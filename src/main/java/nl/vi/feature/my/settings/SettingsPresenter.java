/*
 * Loads the user's favorite teams through a cursor loader, drops duplicates by id, and hands the
 * list to the attached view. The loader starts in onCreate. A result that arrives while no view is
 * attached is kept in mTeams and replayed in onAttachView, so the order of loading and attaching
 * does not matter. Collaborators are injected in the per-view scope.
 */
package nl.vi.feature.my.settings;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationService;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.model.cursor.TeamExtraCursor;
import nl.vi.model.db.Team;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;

@PerView
public class SettingsPresenter extends SettingsContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Identifies this presenter's loader; onLoadFinished ignores callbacks that carry any other
     * id.
     */
    private static final int LOADER_ID = 40;

    private LoaderManager mLoaderManager;
    private AuthorizationService mAuthorizationService;
    private MyRepo mMyRepo;
    private AuthHelper mAuthHelper;
    private Bundle mArgs;
    private List<Team> mTeams;
    private final KeycloakService mKeycloakService;

    @Inject
    public SettingsPresenter(MyRepo myRepo,
                             LoaderManager loaderManager,
                             AuthorizationService authorizationService,
                             @Named("VIEW_ARGS") Bundle args,
                             @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
        // Uses a default ThirtyInch configuration.
        super(new TiConfiguration.Builder().build());

        mAuthorizationService = authorizationService;
        mArgs = args;
        mMyRepo = myRepo;
        mLoaderManager = loaderManager;
        mKeycloakService = keycloakService;
    }

    @Override
    protected void onAttachView(SettingsContract.View view) {
        super.onAttachView(view);

        // Replays the last loaded list to a view that attaches after loading finished; mTeams
        // stays null until the first non-null cursor arrives.
        if (mTeams != null) {
            view.setTeams(mTeams);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Args are null because onCreateLoader ignores them; initLoader reuses an existing loader
        // with this id rather than creating a new one.
        mLoaderManager.initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The repository supplies the loader that queries the favorite teams.
        return mMyRepo.getFavoriteTeams();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor leaves mTeams and the view untouched, so the previous list stays
        // visible. An empty cursor clears the list.
        if (loader.getId() == LOADER_ID && cursor != null) {
            // Copies each row into a Team through TeamExtraCursor, so the list outlives the
            // cursor.
            List<Team> list = DatabaseHelper.toList(new TeamExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Team, TeamExtraCursor>() {
                @Override
                public Team getObject(TeamExtraCursor cursor) {
                    return cursor.get();
                }
            });

            // Drop duplicate teams, keeping the first occurrence
            mTeams = new ArrayList<>();
            // For each cursor team, compares ids against every team kept so far; getId must not be
            // null. Example: ids A, B, A give [A, B].
            for (Team teamFromCursor : list) {
                boolean[] found = new boolean[]{false};
                for (Team teamFromAdapterList : mTeams) {
                    if (teamFromCursor.getId().equals(teamFromAdapterList.getId())) {
                        found[0] = true;
                    }
                }

                if (!found[0]) {
                    mTeams.add(teamFromCursor);
                }
            }

            // With no view attached, the list waits in mTeams for onAttachView.
            if (getView() != null) {
                getView().setTeams(mTeams);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The teams were copied out of the cursor, so no reference to it is held here.
    }
}
