/*
 * Holds a favorite's match id and flag in public fields and nothing else.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class MatchFavoriteSkeleton extends AbstractSkeleton {
    public String matchId;

    public boolean isFavorite;

    public MatchFavoriteSkeleton() {
    }
}
