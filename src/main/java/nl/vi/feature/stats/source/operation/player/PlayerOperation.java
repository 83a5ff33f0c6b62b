/*
 * Binds player operations to Player items and single-object id args, leaving the return type RT
 * open.
 */
package nl.vi.feature.stats.source.operation.player;

import nl.vi.model.db.Player;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public interface PlayerOperation<RT> extends
        BaseOperation<Player, ArgsObjectById<Player>, RT> {
}
