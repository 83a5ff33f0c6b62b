/*
 * Plain data holder for a competition section: its title, two display flags, the competitions it
 * contains, a sort position and a view name, with two named view values.
 */
package nl.vi.model.db;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class CompetitionSectionSkeleton extends AbstractSkeleton {
    public static final String VIEW_MATCH_OVERVIEW = "match_overview";
    public static final String VIEW_COMPETITION_OVERVIEW = "competition_overview";

    public String title;
    public boolean showSubtitle;
    public boolean showSubheader;
    public ArrayList<Competition> competitions;
    public int sortOrder;
    public String view;
}
