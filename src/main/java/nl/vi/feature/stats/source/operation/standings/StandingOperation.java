/*
 * Standings operation contract over tournament-id list args; RT is CursorLoader locally and Void
 * for Firebase.
 */
package nl.vi.feature.stats.source.operation.standings;

import nl.vi.model.db.Standing;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface StandingOperation<RT> extends BaseOperation<Standing, ArgsListForId<Standing>, RT> {
}
