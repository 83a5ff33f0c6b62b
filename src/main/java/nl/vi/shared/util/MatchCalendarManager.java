/*
 * Keeps a stored set of day values that have matches. init loads the singleton from preferences,
 * or creates and stores an empty one; add merges new days and saves only when at least one of them
 * was new.
 */
package nl.vi.shared.util;

import android.os.AsyncTask;

import java.util.HashSet;

public class MatchCalendarManager {

    private static final String PREF_INSTANCE = "days_with_matches";

    private static MatchCalendarManager sInstance;
    public HashSet<Long> days = new HashSet<>();

    public static void init() {
        sInstance = (MatchCalendarManager) PrefUtils.getObjectPref(PREF_INSTANCE, MatchCalendarManager.class);
        if (sInstance == null) {
            sInstance = new MatchCalendarManager();
            sInstance.save();
        }
    }

    public static MatchCalendarManager getInstance() {
        return sInstance;
    }

    public void save() {
        // The copy gives the background write a fixed set to serialise while days keeps changing
        // on the caller's thread.
        final MatchCalendarManager snapshot = new MatchCalendarManager();
        snapshot.days = days == null ? null : new HashSet<>(days);
        new AsyncTask<Void,Void,Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                PrefUtils.setObjectPref(PREF_INSTANCE, snapshot);
                return null;
            }
        }.execute();
    }

    public boolean add(HashSet<Long> newDays) {
        if (days == null) return false;

        // With days {1, 2}, adding {2, 3} gives {1, 2, 3} and returns true; adding {2} or an empty
        // set returns false without saving.
        if (days.containsAll(newDays)) return false;
        days.addAll(newDays);
        save();
        return true;
    }

}
