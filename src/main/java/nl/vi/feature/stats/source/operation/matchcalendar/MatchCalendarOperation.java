/*
 * Fixes the item and argument types for match-calendar operations; each source picks only its
 * return type RT.
 */
package nl.vi.feature.stats.source.operation.matchcalendar;

import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

public interface MatchCalendarOperation<RT> extends
        BaseOperation<MatchCalendar, ArgsTimestamp<MatchCalendar>, RT> {
}
