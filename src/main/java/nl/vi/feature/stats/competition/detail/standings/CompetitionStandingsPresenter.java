/*
 * Loads the standings of one tournament through a cursor loader and pushes them to the view. The
 * tournament comes from the view arguments bundle read in the constructor. onCreate starts the
 * loader, and onLoadFinished converts the cursor into a cached list. onWakeUp resends that cached
 * list whenever a view attaches, so a view reattached after a reload still gets the latest data.
 */
package nl.vi.feature.stats.competition.detail.standings;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.cursor.StandingExtraCursor;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.Standing;
import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class CompetitionStandingsPresenter extends CompetitionStandingsContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

	private final LoaderManager mLoaderManager;
	private final ContentResolver mContentResolver;

	private Bundle mArgs;

	private List<Standing> mStandings;
	private List<Match> mLiveMatches;
	private StatsRepo mStatsRepo;
	private Competition mCompetition;
	private Tournament mTournament;

	@Inject
	public CompetitionStandingsPresenter(StatsRepo repo, ContentResolver contentResolver, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
		super(new TiConfiguration.Builder().build());

		mContentResolver = contentResolver;
		mLoaderManager = loaderManager;
		mArgs = args;
		mStatsRepo = repo;

		mCompetition = (Competition) mArgs.getSerializable(CompetitionStandingsContract.ARG_COMPETITION);
		mTournament = (Tournament) mArgs.getSerializable(CompetitionStandingsContract.ARG_TOURNAMENT);
	}

	@Override
	protected void onWakeUp() {
		super.onWakeUp();

		if (mStandings != null) {
			getView().setStandings(mStandings);
		}
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		// Loader id 22 is used in all three loader callbacks; an existing loader is restarted so a
		// new query runs, otherwise one is created.
		if (mLoaderManager.getLoader(22) != null) {
			mLoaderManager.restartLoader(22, null, this);
		} else {
			mLoaderManager.initLoader(22, null, this);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		if (22 == id) {
			// Queries by tournament id only; the second argument is passed as null.
			return mStatsRepo.getStandings(mTournament.id, null);
		}

		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A null or empty cursor leaves the previous standings in place and the view untouched.
		if (loader.getId() == 22 && cursor != null && cursor.getCount() > 0) {
			mStandings = DatabaseHelper.toList(new StandingExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Standing, StandingExtraCursor>() {
				@Override
				public Standing getObject(StandingExtraCursor cursor) {
					return cursor.get();
				}
			});

			// The load can finish while no view is attached; the cached list is then delivered by
			// onWakeUp.
			if (getView() != null) {
				getView().setStandings(mStandings);
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
}
