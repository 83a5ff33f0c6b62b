/*
 * Orders matches by competition name, then by date with the older one first when the names tie or
 * either match has no competition; a null match compares equal to anything.
 */
package nl.vi.feature.stats.match.list;

import java.util.Comparator;

import nl.vi.model.IMatch;

class MatchCompetitionComparator implements Comparator<IMatch> {
    public int compare(IMatch match1, IMatch match2) {
        if (match1 == null || match2 == null) {
            return 0;
        } else {
            int competitionOrder = 0;
            if (match1.getCompetition() != null && match2.getCompetition() != null) {
                competitionOrder = match1.getCompetition().getName().compareTo(match2.getCompetition().getName());
            }

            if (competitionOrder != 0) {
                return competitionOrder;
            } else {
                return Long.compare(match1.getDate(), match2.getDate()); // Older date first
            }
        }
    }
}
