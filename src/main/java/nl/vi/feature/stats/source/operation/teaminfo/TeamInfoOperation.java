/*
 * Binds BaseOperation to TeamInfo items and id-based args, and leaves the result type to each
 * implementation.
 */
package nl.vi.feature.stats.source.operation.teaminfo;

import nl.vi.model.db.TeamInfo;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface TeamInfoOperation<RT> extends BaseOperation<TeamInfo, ArgsListForId<TeamInfo>, RT> {
}
