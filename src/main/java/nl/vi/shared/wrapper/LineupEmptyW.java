/*
 * Line-up row with no line-up: it passes null and the empty layout to the line-up base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class LineupEmptyW extends BaseLineupW {

    public LineupEmptyW(int headerType, boolean showBorder) {
        super(null, R.layout.holder_match_detail_lineup_empty, headerType, showBorder);
    }

}
