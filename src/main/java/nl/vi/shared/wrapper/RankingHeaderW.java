/*
 * Header row for a ranking table whose title comes from the numeric header id. getTypeName
 * compares the id against four fixed values and returns the matching configured label.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class RankingHeaderW extends BaseItemWrapper {

    public long headerId;

    public RankingHeaderW(long headerId, int span) {
        super(R.layout.holder_ranking_header, span);
        this.headerId = headerId;
    }

    // Maps the fixed ranking header ids to their labels
    public String getTypeName() {
        // Only exact matches yield a label, e.g. headerId 98526144 gives the topscorer label; any
        // id other than the four listed returns an empty string.
        if (98526144 == headerId) {
            return ConfigHelper.getString(R.string.text_stats_league_ranking_topscorer_label);
        } else if (-704656598 == headerId) {
            return ConfigHelper.getString(R.string.text_stats_league_ranking_assist_label);
        } else if (1409061429 == headerId) {
            return ConfigHelper.getString(R.string.text_stats_league_ranking_redcard_label);
        } else if (1181845464 == headerId) {
            return ConfigHelper.getString(R.string.text_stats_league_ranking_yellowcard_label);
        }
        return "";
    }
}
