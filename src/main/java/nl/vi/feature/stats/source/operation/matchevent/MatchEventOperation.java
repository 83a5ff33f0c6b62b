/*
 * Binds match-event operations to MatchEvent items and id-based list args, leaving the return type
 * RT open.
 */
package nl.vi.feature.stats.source.operation.matchevent;

import nl.vi.model.db.MatchEvent;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface MatchEventOperation<RT> extends
        BaseOperation<MatchEvent, ArgsListForId<MatchEvent>, RT> {
}
