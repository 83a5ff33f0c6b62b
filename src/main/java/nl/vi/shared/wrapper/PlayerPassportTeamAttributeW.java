/*
 * Passport row that pairs an attribute label with a team, bound to its own layout.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.ITeam;
import nl.vi.model.db.Team;

public class PlayerPassportTeamAttributeW extends BaseItemWrapper {

    public Team item;
    private String attributeName;

    public PlayerPassportTeamAttributeW(String attributeName, Team item, int span) {
        super(R.layout.holder_player_passport_team_attribute, span);
        this.item = item;
        this.attributeName = attributeName;
    }

    /**
     * Exposes the team through its interface type for the layout.
     */
    public ITeam getItem() {
        return item;
    }

    public String getAttributeName() {
        return attributeName;
    }
}
