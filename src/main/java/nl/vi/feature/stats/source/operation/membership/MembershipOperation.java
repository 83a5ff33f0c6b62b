/*
 * Binds membership operations to Membership items and id-based list args, leaving the return type
 * RT to each source.
 */
package nl.vi.feature.stats.source.operation.membership;

import nl.vi.model.db.Membership;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public interface MembershipOperation<RT> extends
        BaseOperation<Membership, ArgsListForId<Membership>, RT> {
}
