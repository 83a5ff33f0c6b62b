/*
 * Plain data holder that adds a match id string to the base skeleton.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class LiveMatchSkeleton extends AbstractSkeleton {
    public String matchId;
}
