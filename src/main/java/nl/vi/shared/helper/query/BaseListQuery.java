/*
 * Base for Firebase queries that produce a list of models. execute builds the statement, takes the
 * id from assembleQueryId and passes both, with a value listener and a child listener, to
 * FirebaseHelper.executeListQuery. The value listener converts every child of the snapshot,
 * reports the whole list to the callback, then calls addChildEventListener on FirebaseHelper with
 * the same query id. The child listener reports single items, flagging additions as true and
 * changes as false. Both listeners share the callback taken from the query arguments, which may be
 * null.
 */
package nl.vi.shared.helper.query;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListCallback;
import nl.vi.shared.helper.query.args.ArgsListForId;

abstract class BaseListQuery<T extends DatabaseModel> extends BaseQuery<T> {

    /**
     * Taken from the arguments; it may be null, so every listener checks it before reporting.
     */
    private final FirebaseListDataCallback<T> mCallback;

    BaseListQuery(FirebaseHelper firebaseHelper, ArgsListCallback<T> args) {
        super(firebaseHelper, args);
        mCallback = args.getCallback();
    }

    BaseListQuery(FirebaseHelper firebaseHelper, ArgsListForId<T> args) {
        super(firebaseHelper, args);
        mCallback = args.getCallback();
    }

    /**
     * Final so subclasses shape the query only through getTableName, getQueryId, orderColumn and
     * getStatement; checkImplementation throws if getStatement returns null.
     */
    @Override
    public final void execute() {
        Query statement = checkImplementation(getStatement());
        getFirebaseHelper().executeListQuery(assembleQueryId(), statement, getListValueCallback(), getChildValueCallback());
    }

    /**
     * Child to order by and match against the object id
     * @return the child name, or null to query the whole reference
     */
    abstract String orderColumn();

    private ChildEventListener getChildValueCallback() {
        return new ListChildCallback();
    }

    private ValueEventListener getListValueCallback() {
        return new ListValueCallback();
    }

    private class ListChildCallback implements ChildEventListener {

        /**
         * The true flag marks an added child; onChildChanged sends the same call with false.
         */
        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            if (mCallback != null)
                mCallback.onChildAddedChanged(convertDataToObject(snapshot), true);
        }

        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            if (mCallback != null)
                mCallback.onChildAddedChanged(convertDataToObject(snapshot), false);
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {

        }

        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

        }

        @Override
        public void onCancelled(DatabaseError error) {

        }
    }

    private class ListValueCallback implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot snapshot) {

            // Children are converted in snapshot order; an empty snapshot gives an empty list,
            // which is still reported.
            ArrayList<T> items = new ArrayList<>();
            for (DataSnapshot snapshotItem : snapshot.getChildren()) {
                items.add(convertDataToObject(snapshotItem));
            }

            if (mCallback != null) {
                mCallback.onDatasetLoaded(items);
            }

            // Runs even with no callback and only after the list is delivered, using the id built
            // by assembleQueryId, the same one passed to executeListQuery.
            getFirebaseHelper().addChildEventListener(assembleQueryId());
        }

        @Override
        public void onCancelled(DatabaseError error) {

        }
    }

    /**
     * With no order column the whole table reference is read; otherwise children are ordered by
     * that column and startAt and endAt both take the object id, so only exact matches remain.
     * Example: column "status" and id "live" keep only children whose status is "live".
     */
    @Override
    Query getStatement() {
        Query dbReference = getDbReference();
        String orderColumn = orderColumn();
        if (orderColumn != null) {
            dbReference = dbReference.orderByChild(orderColumn).startAt(getObjectId()).endAt(getObjectId());
        }
        return dbReference;
    }

    /**
     * Subclasses may override this to adjust each converted model, as MatchCalendarForRange does
     * to copy the snapshot key.
     */
    T convertDataToObject(DataSnapshot snapshotItem) {
        return getConverter().getObject(snapshotItem);
    }
}
