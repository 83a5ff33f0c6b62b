/*
 * Holds a match id and whether notifications are enabled for it.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

@SuppressWarnings("unused")
public class MatchNotificationSkeleton extends AbstractSkeleton {

    public String matchId;
    public boolean notificationsEnabled;
}
