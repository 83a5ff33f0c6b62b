/*
 * Base for substitution event rows: the layout comes from a subclass. It turns the event's ids and
 * names for the players in and off into player objects.
 */
package nl.vi.shared.wrapper;

import nl.vi.model.IMatchEvent;
import nl.vi.model.IPlayer;
import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.Player;

public class MatchEventSubW extends BaseMatchEventW {

    public MatchEventSubW(MatchEvent event, int layout, int headerType) {
        super(event, layout, headerType);
    }

    public IPlayer getSubIn() {
        // Each call builds a new Player, filled only with id and match name from the event.
        Player player = new Player();
        player.id = getItem().getSubInId();
        player.matchName = getItem().getSubInName();
        return player;
    }

    public IPlayer getSubOff() {
        Player player = new Player();
        player.id = getItem().getSubOffId();
        player.matchName = getItem().getSubOffName();
        return player;
    }

    @Override
    public IMatchEvent getItem() {
        return super.getItem();
    }
}
