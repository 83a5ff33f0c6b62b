/*
 * Database-side match-calendar operation built on the shared content-resolver base. Calendars are
 * not persisted locally, so getAll yields no loader and saving has no effect.
 */
package nl.vi.feature.stats.source.operation.matchcalendar;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

public class MatchCalendarDbOperation extends BaseDbOperation<MatchCalendar, ArgsTimestamp<MatchCalendar>>
        implements MatchCalendarOperation<CursorLoader> {

    /**
     * Context and resolver go straight to the base class, which exposes them to subclasses.
     */
    public MatchCalendarDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsTimestamp<MatchCalendar> args) {
        return null;
    }

    @Override
    public void saveItemsList(List<MatchCalendar> items) {
        // Match calendars are not stored in the database
    }
}
