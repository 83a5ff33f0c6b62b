/*
 * Base for operations that read Firebase data through BaseQuery objects; getAll returns Void
 * because results reach the callbacks held by the query arguments rather than the caller. A
 * subclass maps its query arguments to a query in getQuery, getAll runs that query through
 * execute, and subclasses reach the FirebaseHelper given at construction through
 * getFirebaseHelper.
 */
package nl.vi.shared.helper.operation;

import androidx.annotation.NonNull;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.args.QueryArgs;

public abstract class BaseFirebaseOperation<ObjectType extends DatabaseModel, QueryType extends QueryArgs> implements BaseOperation<ObjectType, QueryType, Void> {

    private FirebaseHelper mFirebaseHelper;

    public BaseFirebaseOperation(@NonNull FirebaseHelper firebaseHelper) {
        this.mFirebaseHelper = firebaseHelper;
    }

    @Override
    public final void saveItem(@NonNull ObjectType object) {

    }

    @Override
    public final void saveItemsList(@NonNull List<ObjectType> items) {

    }

    @Override
    public void removeItem(@NonNull ObjectType object) {

    }

    /**
     * Called once per getAll, so each read builds a new query object from the given arguments.
     */
    @NonNull
    protected abstract BaseQuery<ObjectType> getQuery(@NonNull QueryType queryArgs);

    @Override
    final public Void getAll(@NonNull QueryType args) {
        BaseQuery<ObjectType> query = getQuery(args);
        return execute(query);
    }

    /**
     * Overridable hook; the default starts the query and returns null, the only value a Void can
     * hold.
     */
    protected Void execute(BaseQuery<ObjectType> query) {
        query.execute();
        return null;
    }

    protected final FirebaseHelper getFirebaseHelper() {
        return mFirebaseHelper;
    }

}
