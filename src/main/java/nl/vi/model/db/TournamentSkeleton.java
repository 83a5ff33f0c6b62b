package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ITournament;

public class TournamentSkeleton extends AbstractSkeleton implements ITournament {

    public String id;
    public String name;
    public String competitionId;
    public boolean live;
    public boolean active;
    public long sortOrder;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object _o) {
        // Only a Tournament can be equal. Equality compares id alone, and the other object's id
        // must not be null.
        if (!(_o instanceof Tournament)) {
            return false;
        }

        return ((Tournament) _o).id.equals(id);
    }

    public String getAnalyticsName() {
        // Replaces every "/" with "-", so "A/B" becomes "A-B". A null name stays null.
        return name != null && name.contains("/") ? name.replace("/", "-") : name;
    }
}
