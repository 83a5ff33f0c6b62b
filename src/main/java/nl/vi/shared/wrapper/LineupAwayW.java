/*
 * Line-up row for the away side, passing the line-up, the away layout, the header type and the
 * border flag to the line-up base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Lineup;

public class LineupAwayW extends BaseLineupW {

    public LineupAwayW(Lineup lineup, int headerType, boolean showBorder) {
        super(lineup, R.layout.holder_match_detail_lineup_away, headerType, showBorder);
    }

}
