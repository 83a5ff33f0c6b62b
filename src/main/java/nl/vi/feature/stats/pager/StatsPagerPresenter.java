/*
 * Handles the stats pager's sorting controls. A click on the sort button marks the sorting
 * coachmark as shown and toggles the dialog. Picking a mode sends a tracking event, sets mode 1
 * (time) or 2 (competition) on the view, and then toggles the dialog. Each view call is skipped
 * when no view is attached, but the tracking event is sent regardless.
 */
package nl.vi.feature.stats.pager;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.TrackingManager;

@PerView
public class StatsPagerPresenter extends StatsPagerContract.Presenter {

    private LoaderManager mLoaderManager;
    private Context mContext;
    private ContentResolver mContentResolver;
    private Bundle mArgs;
    private StatsRepo mStatsRepo;
    private int mSorting;

    @Inject
    public StatsPagerPresenter(StatsRepo statsRepo, Context context, ContentResolver contentResolver, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
        // Default configuration, unlike the match list presenter, which turns retention off.
        super(new TiConfiguration.Builder().build());
        mContext = context;
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
        mStatsRepo = statsRepo;
    }

    @Override
    protected void onAttachView(StatsPagerContract.View view) {
        super.onAttachView(view);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public void onSortingClicked() {
        if (getView() != null) {
            // Records the "sorting" coachmark key as shown before the dialog opens.
            SpotlightHelper.setShown("sorting");

            getView().toggleSorting();
        }
    }

    @Override
    public void sortByTime() {
        // Sent even when no view is attached.
        TrackingManager.sendEvent("sorting", "toggle", "tijd");

        if (getView() != null) {
            // The view stores the mode, updates the icons and rebuilds the pager with it.
            getView().setSortingMode(1);
        }

        if (getView() != null) {
            getView().toggleSorting();
        }
    }

    @Override
    public void sortByCompetition() {
        TrackingManager.sendEvent("sorting", "toggle", "competitie");

        if (getView() != null) {
            getView().setSortingMode(2);
        }
        if (getView() != null) {
            getView().toggleSorting();
        }
    }

}
