/*
 * Fetches a player's career items from Firebase. The base class drives the operation and gets its
 * query from getQuery, which here is a CareersForPlayer built from the shared helper and the
 * caller's args; the return type is Void.
 */
package nl.vi.feature.stats.source.operation.careeritem;

import nl.vi.model.db.CareerItem;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.CareersForPlayer;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class CareerItemFirebaseOperation extends BaseFirebaseOperation<CareerItem, ArgsListForId<CareerItem>> implements CareerItemOperation<Void> {

    public CareerItemFirebaseOperation(final FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<CareerItem> getQuery(final ArgsListForId<CareerItem> args) {
        return new CareersForPlayer(getFirebaseHelper(), args);
    }
}
