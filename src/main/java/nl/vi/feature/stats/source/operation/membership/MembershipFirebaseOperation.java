/*
 * Reads a player's memberships from Firebase by giving the base Firebase operation a
 * MembershipsForPlayer query. The query is built from the caller's id args; getQuery is the only
 * method overridden.
 */
package nl.vi.feature.stats.source.operation.membership;

import nl.vi.model.db.Membership;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.MembershipsForPlayer;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MembershipFirebaseOperation extends BaseFirebaseOperation<Membership, ArgsListForId<Membership>>
        implements MembershipOperation<Void> {

    public MembershipFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<Membership> getQuery(ArgsListForId<Membership> args) {
        // Builds a new query per call, pairing the shared FirebaseHelper with this request's args.
        return new MembershipsForPlayer(getFirebaseHelper(), args);
    }
}
