/*
 * Writes match calendar entries to the stats repository. storeMatchCalendarList receives each
 * complete dataset, and storeMatchCalendarItem receives each single added or changed entry not
 * read from cache. The base class then forwards every event, including removals and errors, to the
 * downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.base.FirebaseListDataCallback;

public class MatchCalendarListCallback
        extends BaseListCallback<MatchCalendar> {

    public MatchCalendarListCallback(StatsRepo statsRepo,
                                     FirebaseListDataCallback<MatchCalendar> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<MatchCalendar> dataset) {
        getStatsRepo().storeMatchCalendarList(dataset);
    }

    @Override
    public void storeItem(MatchCalendar item) {
        getStatsRepo().storeMatchCalendarItem(item);
    }

    @Override
    public void removeItem(MatchCalendar item) {
    }
}
