/*
 * Builds the ContentValues written to the match_notification table from a MatchNotification, and
 * reuses instances through a pool of up to ten. The aquire variants take a pooled instance or
 * create a new one and fill it from the model, either fully or limited to a column list. release
 * clears the values and returns the instance to the pool, so the instance must not be used after
 * it is released. The put methods set single columns and chain, and update writes the values
 * through a ContentResolver.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MatchNotificationContentValues extends AbstractContentValues {


	/**
	 * Holds at most ten released instances. When the pool is empty, aquire creates a new object.
	 */
	private static final Pools.Pool<MatchNotificationContentValues> POOL = new Pools.SimplePool<>(10);

	public static MatchNotificationContentValues aquire() {
		MatchNotificationContentValues res = POOL.acquire();
		if (res == null) {
			res = new MatchNotificationContentValues();
		}

		return res;
	}

	public MatchNotificationContentValues(){
		super(new ContentValues(2));
	}


	public static MatchNotificationContentValues aquire(MatchNotification matchNotification) {
		MatchNotificationContentValues res = POOL.acquire();
		if (res == null) {
			res = new MatchNotificationContentValues(matchNotification);
		} else {
			// A pooled instance was cleared when it was released, so only the model's values are
			// present.
			res.setValues(matchNotification);
		}

		return res;
	}

	public MatchNotificationContentValues(final MatchNotification matchNotification){
		super(new ContentValues(2));
		setValues(matchNotification);
	}

	public static MatchNotificationContentValues aquire(final MatchNotification matchNotification, final List<String> columns) {
		MatchNotificationContentValues res = POOL.acquire();
		if (res == null) {
			res = new MatchNotificationContentValues(matchNotification, columns);
		} else if (columns == null) {
			res.setValues(matchNotification);
		} else {
			res.setValues(matchNotification, columns);
		}

		return res;
	}

	public MatchNotificationContentValues(final MatchNotification matchNotification, final List<String> columns){
		super(new ContentValues(2));
		if(columns == null) {
			setValues(matchNotification);
		} else {
			setValues(matchNotification, columns);
		}
	}

	public void setValues(final MatchNotification matchNotification, final List<String> columns){
		// _id is written only when it is non-zero and requested, so an insert of a new model
		// leaves the id to the database.
		if(matchNotification._id != 0 && columns.contains(MatchNotificationColumns._ID)) {
			mContentValues.put(MatchNotificationColumns._ID, matchNotification._id);
		}
		if(columns.contains(MatchNotificationColumns.MATCH_ID)) {
			// A null matchId is stored as an explicit null value.
			mContentValues.put(MatchNotificationColumns.MATCH_ID, matchNotification.matchId);
		}
		if(columns.contains(MatchNotificationColumns.NOTIFICATIONS_ENABLED)) {
			mContentValues.put(MatchNotificationColumns.NOTIFICATIONS_ENABLED, matchNotification.notificationsEnabled);
		}
	}

	public void setValues(final MatchNotification matchNotification){
		if(matchNotification._id != 0) {
			mContentValues.put(MatchNotificationColumns._ID, matchNotification._id);
		}
		mContentValues.put(MatchNotificationColumns.MATCH_ID, matchNotification.matchId);
		mContentValues.put(MatchNotificationColumns.NOTIFICATIONS_ENABLED, matchNotification.notificationsEnabled);
	}

	public void clear(){
		mContentValues.clear();
	}

	@Override
	public void release() {
		// After super.release the values are cleared and the object goes back to the pool.
		// androidx SimplePool throws if the same instance is released twice.
		super.release();
		clear();
		POOL.release(this);
	}

	@Override
	public Uri uri() {
		return MatchNotificationColumns.CONTENT_URI;
	}

	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 *
	 * @param contentResolver The content resolver to use.
	 * @param where           The selection to use (can be {@code null}).
	 */
	public int update(ContentResolver contentResolver, MatchNotificationSelection where) {
		// Returns the number of rows the resolver reports as updated. A null where passes null
		// selection and arguments.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
	}

	public MatchNotificationContentValues putMatchId(String value) {
		mContentValues.put(MatchNotificationColumns.MATCH_ID, value);
		return this;
	}

	public MatchNotificationContentValues putMatchIdNull() {
		mContentValues.putNull(MatchNotificationColumns.MATCH_ID);
		return this;
	}

	public MatchNotificationContentValues putNotificationsEnabled(boolean value) {
		mContentValues.put(MatchNotificationColumns.NOTIFICATIONS_ENABLED, value);
		return this;
	}

	public MatchNotificationContentValues putNotificationsEnabledNull() {
		mContentValues.putNull(MatchNotificationColumns.NOTIFICATIONS_ENABLED);
		return this;
	}
}
