/*
 * Presenter for the calendar dialog, created by injection with a context, content resolver, loader
 * manager and stats repository. It is configured so that the presenter is not retained across
 * configuration changes. Its only call on the view is in close, which hands the animated closing
 * to the view's finish.
 */
package nl.vi.feature.match.calendar;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.app.LoaderManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;

public class StatsMatchCalendarPresenter extends StatsMatchCalendarContract.Presenter {

    public static final TiConfiguration PRESENTER_CONFIG = new TiConfiguration.Builder()
            .setRetainPresenterEnabled(false)
            .build();

    private static final String ARG_QUERY_DATE = "selectedDate";

    private final Context mContext;

    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private final StatsRepo mStatsRepo;

    ArrayList<Long> mRequestedDays;
    private long mCurrentlySelectedDay;
    private Calendar mCalendar;
    private Set<Long> mDaysWithMatches;

    @Inject
    public StatsMatchCalendarPresenter(Context context, ContentResolver contentResolver, LoaderManager loaderManager, StatsRepo statsRepo) {
        super(PRESENTER_CONFIG);
        mContext = context;
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mStatsRepo = statsRepo;

        mCalendar = Calendar.getInstance();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public void setSelectedDay(long selectedDay) {


    }

    @Override
    public void attachView(StatsMatchCalendarContract.View view) {
        super.attachView(view);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void close() {
        // The view is null while detached, in which case close does nothing.
        if (getView() != null) {
            getView().finish();
        }
    }
}
