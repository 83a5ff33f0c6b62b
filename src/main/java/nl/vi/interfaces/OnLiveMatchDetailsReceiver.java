/*
 * Callback contract for handing a Match with live details to a receiver.
 */
package nl.vi.interfaces;

import nl.vi.model.Match;

public interface OnLiveMatchDetailsReceiver {
    public void onReceiveLiveMatchDetails(Match match);
}
