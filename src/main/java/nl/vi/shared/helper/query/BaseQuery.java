package nl.vi.shared.helper.query;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.QueryArgs;

/**
 * Query object to get data from firebase
 * @param <T> type of the query object
 */
public abstract class BaseQuery<T extends DatabaseModel> {

    /**
     * Read once from the args. The table path and the statement depend on it.
     */
    private final String mObjectId;
    private FirebaseHelper mFirebaseHelper;
    private final FirebaseHelper.ObjectConverter<T> mConverter;

    BaseQuery(FirebaseHelper firebaseHelper, QueryArgs args) {
        this.mObjectId = args.getId();
        this.mFirebaseHelper = firebaseHelper;
        // getType is called on each conversion, not during construction.
        mConverter = new FirebaseHelper.ObjectConverter<T>() {
            @Override
            public T getObject(DataSnapshot snapshotItem) {
                return mFirebaseHelper.getDatabaseObject(snapshotItem, getType());
            }
        };
    }

    /**
     * Return type of the object
     */
    abstract Class<T> getType();

    /**
     * Identifier of the query
     * @return identifier
     */
    abstract String getQueryId();

    /**
     * Implementation of the full statement of the query to get data from firebase
     * @return full statement to get data
     */
    abstract Query getStatement();

    /**
     * For build the query we need the object id
     */
    String getObjectId() {
        return mObjectId;
    }

    /**
     * Name of the table from where the query will get the data from.
     * It can be the main table or an alternate table location
     */
    abstract String getTableName();

    /**
     * Method that should execute the query
     */
    public abstract void execute();

    /**
     * Assemble the query unique id
     */
    String assembleQueryId() {
        // A null object id becomes an empty suffix, so "competitions" with "query_competitions"
        // gives "competitions_query_competitions_". A null query id is appended as "null".
        return getTableName() + "_" + getQueryId() + "_" + (getObjectId()==null? "" : getObjectId());
    }

    DatabaseReference getDbReference() {
        // getRef returns the plain location and drops any ordering or range on the helper's query.
        return mFirebaseHelper.getReferenceForTable(getTableName()).getRef();
    }

    FirebaseHelper getFirebaseHelper() {
        return mFirebaseHelper;
    }


    FirebaseHelper.ObjectConverter<T> getConverter() {
        return mConverter;
    }

    final Query checkImplementation(Query query) {
        // Keeps execute from running without a statement.
        if (query == null)
            throw new RuntimeException("getStatement must be implemented!");

        return query;
    }
}
