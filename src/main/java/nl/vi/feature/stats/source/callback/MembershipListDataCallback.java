/*
 * Keeps memberships in the stats repository current. A loaded list goes to storeMemberships, and
 * each added or changed membership that did not come from cache goes to storeMembership, after
 * which the base class notifies the optional downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Membership;
import nl.vi.shared.base.FirebaseListDataCallback;

public class MembershipListDataCallback
        extends BaseListCallback<Membership> {

    public MembershipListDataCallback(StatsRepo statsRepo,
                                      FirebaseListDataCallback<Membership> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Membership> dataset) {
        getStatsRepo().storeMemberships(dataset);
    }

    @Override
    public void storeItem(Membership item) {
        getStatsRepo().storeMembership(item);
    }

    @Override
    public void removeItem(Membership item) {
    }
}
