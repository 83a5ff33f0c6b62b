/*
 * Holds team subscriptions as a map from each team id to its lower-cased form, stored in the
 * object preference under "pro_subs". get() reads the stored instance, and putTeam and removeTeam
 * change the map and write the whole object back.
 */
package nl.vi.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import nl.vi.shared.util.PrefUtils;

public class TeamSubscriptions {

    public HashMap<String,String> teams;

    public TeamSubscriptions() {
    }

    public void putTeam(ITeam team) {
        if (teams == null) {
            teams = new HashMap<String,String>();
        }
        // Keyed by the raw id so removeTeam finds the entry again, while getTeams hands out only
        // the lower-cased values.
        teams.put(team.getId(), team.getId().toLowerCase());
        save();
    }

    public void removeTeam(ITeam team) {
        if (teams == null) {
            return;
        }
        teams.remove(team.getId());
        save();
    }

    public static TeamSubscriptions get() {
        TeamSubscriptions subscriptions = (TeamSubscriptions) PrefUtils.getObjectPref("pro_subs", TeamSubscriptions.class);
        if (subscriptions == null) {
            subscriptions = new TeamSubscriptions();
        }
        return subscriptions;
    }

    private void save() {
        PrefUtils.setObjectPref("pro_subs", this);
    }

    public Collection<String> getTeams() {
        if (teams != null) {
            return teams.values();
        }
        return new ArrayList<>();
    }
}
