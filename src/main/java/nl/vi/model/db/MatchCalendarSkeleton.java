/*
 * Plain holder for a match calendar entry's id and date.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class MatchCalendarSkeleton extends AbstractSkeleton {

    public String id;

    public long date;

}
