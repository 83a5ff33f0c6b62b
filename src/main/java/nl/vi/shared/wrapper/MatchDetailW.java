/*
 * Wraps a match for the match detail row and decides whether the referee line is shown.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import nl.vi.R;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;

public class MatchDetailW extends BaseItemWrapper {

    public Match item;

    public MatchDetailW(Match item, int headerType) {
        super(R.layout.holder_match_detail, headerType);

        this.item = item;
    }

    public IMatch getItem() {
        return item;
    }

    public int getRefereeVisbility() {
        // A null or empty referee string gives GONE; any non-empty string, even whitespace, gives
        // VISIBLE.
        if (item.referee != null && item.referee.length() > 0) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
