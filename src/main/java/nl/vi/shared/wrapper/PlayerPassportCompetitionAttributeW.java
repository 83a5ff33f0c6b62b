/*
 * Passport row that pairs an attribute label with a competition, bound to its own layout.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;

public class PlayerPassportCompetitionAttributeW extends BaseItemWrapper {

    public Competition item;
    private String attributeName;

    public PlayerPassportCompetitionAttributeW(String attributeName, Competition item, int span) {
        super(R.layout.holder_player_passport_competition_attribute, span);
        this.item = item;
        this.attributeName = attributeName;
    }

    /**
     * Exposes the competition through its interface type for the layout.
     */
    public ICompetition getItem() {
        return item;
    }

    public String getAttributeName() {
        return attributeName;
    }
}
