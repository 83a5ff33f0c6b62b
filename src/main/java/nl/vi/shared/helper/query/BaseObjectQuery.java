/*
 * Base for Firebase queries that load one model by id. execute reads the child named by the object
 * id under the table reference and passes it, with the assembled query id and a value listener, to
 * FirebaseHelper.executeObjectQuery. Each snapshot the listener receives is converted with the
 * shared converter and reported to the callback from the arguments, if one was given.
 */
package nl.vi.shared.helper.query;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsObjectById;

abstract class BaseObjectQuery<T extends DatabaseModel> extends BaseQuery<T> {

    private final FirebaseObjectDataCallback<T> mCallback;

    BaseObjectQuery(FirebaseHelper firebaseHelper, ArgsObjectById<T> args) {
        super(firebaseHelper, args);
        this.mCallback = args.getCallback();
    }

    @Override
    public final void execute() {
        Query statement = checkImplementation(getStatement());
        getFirebaseHelper().executeObjectQuery(assembleQueryId(), statement, new ObjectValueCallback());
    }

    @Override
    Query getStatement() {
        // The full object id becomes the child key below the table path, so sharded subclasses
        // only need to supply the prefix folder.
        return getDbReference().child(getObjectId());
    }

    private class ObjectValueCallback implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot snapshotItem){
            if (mCallback != null) {
                mCallback.onChildAddedChanged(getConverter().getObject(snapshotItem));
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }
}
