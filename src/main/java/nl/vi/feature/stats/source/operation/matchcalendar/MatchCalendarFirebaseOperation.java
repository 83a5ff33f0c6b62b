/*
 * Reads match calendars from Firebase. It gives the base Firebase operation a range query built
 * from the caller's timestamp args. getQuery is the only hook this class fills.
 */
package nl.vi.feature.stats.source.operation.matchcalendar;

import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.MatchCalendarForRange;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

public class MatchCalendarFirebaseOperation extends BaseFirebaseOperation<MatchCalendar, ArgsTimestamp<MatchCalendar>>
        implements MatchCalendarOperation<Void> {

    public MatchCalendarFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<MatchCalendar> getQuery(ArgsTimestamp<MatchCalendar> args) {
        // Builds a new query per call, pairing the shared FirebaseHelper with this request's args.
        return new MatchCalendarForRange(getFirebaseHelper(), args);
    }
}
