/*
 * Heads one block of a match line-up. It holds the match and a block type, basic or subs. The type
 * picks the title and decides whether the home and away formation strings come from the match or
 * stay empty.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;

public class FormationHeaderW extends BaseItemWrapper {

    public static final int TYPE_BASIC = 1;
    public static final int TYPE_SUBS = 2;

    public Match item;
    public int type;

    public FormationHeaderW(Match item, int type, int headerType) {
        super(R.layout.holder_match_detail_formation_header, headerType);
        this.item = item;
        this.type = type;
    }

    public IMatch getItem() {
        return item;
    }

    public int getType() { return this.type; }

    public String getTitle() {
        // Any type other than TYPE_BASIC, including values that are neither constant, gets the
        // "Bank" title.
        return this.type == TYPE_BASIC ? "Basis" : "Bank";
    }

    public String getFormationHome() {
        // For a non-basic type the result is an empty string and item is never read.
        String formation = "";
        if (this.type == TYPE_BASIC) {
            formation = item.homeFormation;
        }
        return formation;
    }

    public String getFormationAway() {
        String formation = "";
        if (this.type == TYPE_BASIC) {
            formation = item.awayFormation;
        }
        return formation;
    }
}
