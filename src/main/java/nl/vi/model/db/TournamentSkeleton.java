/*
 * Holds a tournament's plain fields and exposes id, name and active through ITournament.
 */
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
        // Only a Tournament can be equal. Equality compares id alone, and two unset ids are
        // equal.
        if (!(_o instanceof Tournament)) {
            return false;
        }

        String otherId = ((Tournament) _o).id;
        return otherId == null ? id == null : otherId.equals(id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, with 0 for a null id, matching equals so equal tournaments share a
        // hash.
        return id != null ? id.hashCode() : 0;
    }

    public String getAnalyticsName() {
        // Replaces every slash with a hyphen, so "A/B" becomes "A-B"; a null name is returned as
        // null.
        return name != null && name.contains("/") ? name.replace("/", "-") : name;
    }
}
