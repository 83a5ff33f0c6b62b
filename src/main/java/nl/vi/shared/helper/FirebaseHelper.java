/*
 * Wraps Firebase Realtime Database queries under caller-chosen keys, tracks the signed-in user and
 * converts snapshots into DatabaseModel types with Gson. Three maps share the same key: the active
 * Query, its value listener and its child listener. prepareQuery detaches the old listeners
 * whenever a key gets a new query. executeObjectQuery attaches a lasting value listener.
 * executeListQuery does a one-time read and stores a child listener that is attached only when
 * addChildEventListener is called for that key. onStop detaches everything and clears the maps, so
 * queries must be registered again afterwards.
 */
package nl.vi.shared.helper;

import androidx.collection.ArrayMap;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import nl.fenralix.datalayerlib.database.base.DatabaseModel;

public class FirebaseHelper implements FirebaseAuth.AuthStateListener {

    public static final String TABLE_COMPETITIONS = "competitions";
    public static final String TABLE_LIVE_MATCHES = "live_matches";
    public static final String TABLE_CALENDAR_MATCHES = "calendar_matches";
    public static final String TABLE_MATCHES = "matches";
    public static final String TABLE_MATCHES_FOR_DATES = "matches_dates";
    public static final String TABLE_MATCHES_FOR_TOURNAMENTS = "matches_tournaments";
    public static final String TABLE_MATCHES_FOR_TEAMS = "matches_teams";
    public static final String TABLE_PLAYERS = "players";
    public static final String TABLE_TEAMS = "teams";
    public static final String TABLE_TOURNAMENTS = "tournaments";
    public static final String TABLE_STANDINGS_FOR_TOURNAMENTS = "standings_tournaments";
    public static final String TABLE_RANKINGS_FOR_TOURNAMENTS = "rankings_tournaments";
    public static final String TABLE_LINEUPS_FOR_MATCHES = "lineups_matches";
    public static final String TABLE_EVENTS_FOR_MATCHES = "events_matches";
    public static final String TABLE_CAREERS_FOR_PLAYERS = "careers_players";
    public static final String TABLE_MEMBERSHIPS_FOR_PLAYERS = "memberships_players";
    public static final String TABLE_TEAMS_FOR_TOURNAMENTS = "tournament_teams";
    public static final String TABLE_TEAM_INFOS = "teaminfos";
    public static final String TABLE_SELECTIONS_FOR_TEAMS = "selections_teams";
    /**
     * Prefix of every table path. For example, getReferenceForTable(TABLE_TEAMS) points at
     * v2/teams.
     */
    public static final String VERSION = "v2";
    /**
     * Keyed by queryKey. The same key in the two listener maps refers to listeners attached to
     * this query.
     */
    private ArrayMap<String, Query> mQueries;
    private ArrayMap<String, ValueEventListener> mValueEventListeners;
    private ArrayMap<String, ChildEventListener> mChildEventListeners;
    private FirebaseDatabase mDb;
    private Gson mGson;
    private FirebaseAuth mAuth;
    /**
     * Updated by onAuthStateChanged, and null while no user is signed in.
     */
    private FirebaseUser mFirebaseUser;

    public FirebaseHelper(Gson gson, FirebaseAuth auth, FirebaseDatabase database) {
        mAuth = auth;
        mDb = database;
        // Registers this helper for auth changes, so mFirebaseUser follows sign-in and sign-out.
        mAuth.addAuthStateListener(this);
        mGson = gson;
        mQueries = new ArrayMap<>();
        mValueEventListeners = new ArrayMap<>();
        mChildEventListeners = new ArrayMap<>();
    }

    public void signIn() {
    }


    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        mFirebaseUser = firebaseAuth.getCurrentUser();
    }

    public FirebaseUser getFirebaseUser() {
        return mFirebaseUser;
    }

    public FirebaseDatabase getDatabase() {
        return mDb;
    }

    public FirebaseAuth getAuth() {
        return mAuth;
    }

    public DatabaseReference getReferenceForTable(final String table) {
        return mDb.getReference(VERSION + "/" + table);
    }

    /**
     * Returns null for a null snapshot or a null value, and also when conversion throws; the
     * exception is only printed.
     */
    public <T extends DatabaseModel> T getDatabaseObject(final DataSnapshot snapshot, Class<T> type) {
        if (snapshot != null) {
            try {
                return getDatabaseObject(snapshot.getValue(), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private <T extends DatabaseModel> T getDatabaseObject(final Object object, Class<T> type) {
        if (object == null) {
            return null;
        }
        // Serializes the raw snapshot value (maps, lists and primitives) to JSON, then parses that
        // JSON into the model type with Gson.
        return mGson.fromJson(mGson.toJson(object), type);
    }

    public void executeObjectQuery(final String queryKey, final Query query,
                                   final ValueEventListener eventListener) {
        // After these two calls both maps hold the key. The listener is then attached to the new
        // query and stays until prepareQuery or onStop removes it.
        prepareQuery(queryKey, query);
        mValueEventListeners.put(queryKey, eventListener);
        if (mQueries.containsKey(queryKey) && mValueEventListeners.containsKey(queryKey)) {
            mQueries.get(queryKey).addValueEventListener(mValueEventListeners.get(queryKey));
        }
    }

    public void executeListQuery(final String queryKey, final Query query,
                                 final ValueEventListener fValueCallback, ChildEventListener childListener) {
        // Forwards only onDataChange to the caller. Cancellation is not passed on.
        final ValueEventListener valueCallback = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fValueCallback.onDataChange(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        prepareQuery(queryKey, query);
        mChildEventListeners.put(queryKey, childListener);
        mValueEventListeners.put(queryKey, valueCallback);
        // The read happens once. The child listener is stored but stays detached until
        // addChildEventListener is called for this key.
        mQueries.get(queryKey).addListenerForSingleValueEvent(mValueEventListeners.get(queryKey));
    }

    public void addChildEventListener(final String queryKey) {
        // Does nothing for a key that lacks a query or a child listener, for example after onStop.
        if (mQueries.containsKey(queryKey) && mChildEventListeners.containsKey(queryKey)) {
            mQueries.get(queryKey).addChildEventListener(mChildEventListeners.get(queryKey));
        }
    }

    /**
     * Assumes any key in either listener map is also in mQueries. That holds because listeners are
     * stored only right after prepareQuery.
     */
    private void prepareQuery(final String queryKey, final Query query) {
        // The key's stored listeners are removed from the old query before the new one replaces
        // it.
        if (mChildEventListeners.containsKey(queryKey)) {
            mQueries.get(queryKey).removeEventListener(mChildEventListeners.get(queryKey));
        }
        if (mValueEventListeners.containsKey(queryKey)) {
            mQueries.get(queryKey).removeEventListener(mValueEventListeners.get(queryKey));
        }
        mQueries.put(queryKey, query);
    }

    public void onStop() {
        // Detaches each key's listeners from its query before the maps are cleared, so no listener
        // stays registered once its reference is dropped.
        for (String key : mQueries.keySet()) {
            if (mValueEventListeners.containsKey(key)) {
                mQueries.get(key).removeEventListener(mValueEventListeners.get(key));
            }
            if (mChildEventListeners.containsKey(key)) {
                mQueries.get(key).removeEventListener(mChildEventListeners.get(key));
            }
        }
        mQueries.clear();
        mChildEventListeners.clear();
        mValueEventListeners.clear();
    }

    public interface ObjectConverter<M> {
        M getObject(DataSnapshot snapshot);
    }
}
