/*
 * Line-up row for the home side, passing the line-up, the home layout, the header type and the
 * border flag to the line-up base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Lineup;

public class LineupHomeW extends BaseLineupW {

    public LineupHomeW(Lineup lineup, int headerType, boolean showBorder) {
        super(lineup, R.layout.holder_match_detail_lineup_home, headerType, showBorder);
    }

}
