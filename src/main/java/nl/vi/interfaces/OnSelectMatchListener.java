/*
 * Callback contract that receives the Match chosen by a selection.
 */
package nl.vi.interfaces;

import nl.vi.model.Match;

public interface OnSelectMatchListener {
    void onSelectMatch(Match match);
}
