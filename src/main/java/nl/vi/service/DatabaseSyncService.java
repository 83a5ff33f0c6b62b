/*
 * Background service that picks a database sync mode from a stored last-sync timestamp. It chooses
 * NEW when no time was ever recorded, UPDATE when the last one is over 24 hours old, and otherwise
 * stops itself.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import nl.vi.database.DatabaseManipulator;

public class DatabaseSyncService extends IntentService
{
	public DatabaseSyncService()
	{
		super("nl.vi.DatabaseSyncService");
	}

	private static final long UPDATE_TIME_MS = 86400000L; // 24 hours
	private static final String DATABASE_UPDATE = "DBupdate";
	private static final String UPDATE_DATE_TIME = "updateDateTime";

	private enum UpdateType
	{
		NEW, UPDATE
	};

	private FetchSeasonsService fetchSeasonService;
	private DatabaseManipulator dbManipulatior;

	private void startWorking(UpdateType type)
	{
	}

	private void notifyDatabaseSyncFinished()
	{

	}

	private void setLastUpdate()
	{
		SharedPreferences pref = getSharedPreferences(DATABASE_UPDATE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(UPDATE_DATE_TIME, System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Returns -1 when no sync time has been stored, which onHandleIntent treats as a first run.
	 */
	private long getLastUpdate()
	{
		SharedPreferences pref = getSharedPreferences(DATABASE_UPDATE, Context.MODE_PRIVATE);
		return pref.getLong(UPDATE_DATE_TIME, -1);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		fetchSeasonService = new FetchSeasonsService();
		dbManipulatior = new DatabaseManipulator(this);
		long lastUpdate = getLastUpdate();
		if (lastUpdate == -1)
		{
			startWorking(UpdateType.NEW);
		}
		else if ((lastUpdate + UPDATE_TIME_MS) < System.currentTimeMillis())
		{
			// With a stored time 90000000 ms (25 hours) ago, adding 86400000 still falls 3600000
			// ms before now, so UPDATE is chosen; at 23 hours the service would stop instead.
			startWorking(UpdateType.UPDATE);
		}
		else
		{
			stopSelf();
		}
	}
}
