/*
 * Keeps the user's subscription flags and favourite teams, matches and competitions in one object
 * that is stored as a whole through PrefUtils. Callers load it with get() and then call a put,
 * remove or clear method. Each of those ends in save(), which rewrites the stored object and sets
 * the need-update preference to true. The only exception is a remove on a map that was never
 * created, which returns without saving. All maps start null and are created on the first put.
 */
package nl.vi.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import nl.vi.shared.util.PrefUtils;

/**
 * Helper class for keeping subscriptions to send to Blue Conic.
 */
public class ElriFenSubscriptions {

    /**
     * The first key holds the whole object; the second holds a flag that save() sets to true on
     * every call.
     */
    private static final String BC_SUBSCRIPTIONS = "bc_subscriptions_map";
    private static final String BC_NEED_UPDATE = "bc_need_update";

    /**
     * Each favourite map is keyed by id. Teams and competitions map to the lowercased name, while
     * matches map the id to itself.
     */
    public HashMap<String, String> favoriteTeams;
    public HashMap<String, String> favoriteMatches;
    public HashMap<String, String> favoriteCompetitions;

    /**
     * Subscriptions are stored in mappings key -> enabled
     */
    public HashMap<String,Boolean> subscriptions;

    /**
     *
     * Stores the preferences in a Map to be send to elrifen
     *
     * @param key subscription key
     * @param value True for notifying on
     */
    public void putSubscription(String key, boolean value){
        if (subscriptions == null){
            subscriptions = new HashMap<>();
        }
        subscriptions.put(key,value);
        save();
    }

    public void putTeam(ITeam team) {
        if (favoriteTeams == null){
            favoriteTeams = new HashMap<>();
        }
        // A team with id "7" and name "Team A" is stored as "7" to "team a". Adding the same id
        // again overwrites that entry.
        favoriteTeams.put(team.getId(),team.getName().toLowerCase());
        save();
    }

    public void removeTeam(ITeam team) {
        // Nothing was ever added, so there is nothing to remove, and save() is skipped.
        if (favoriteTeams == null) return;
        favoriteTeams.remove(team.getId());
        save();
    }

    public void putMatch(IMatch match) {
        if (favoriteMatches == null){
            favoriteMatches = new HashMap<>();
        }
        favoriteMatches.put(match.getId(),match.getId());
        save();
    }

    public void removeMatch(IMatch match) {
        if (favoriteMatches == null) return;
        favoriteMatches.remove(match.getId());
        save();
    }

    public void putCompetition(ICompetition competition) {
        if (favoriteCompetitions == null){
            favoriteCompetitions = new HashMap<>();
        }
        favoriteCompetitions.put(competition.getId(), competition.getName().toLowerCase());
        save();
    }

    public void removeCompetition(ICompetition competition) {
        if (favoriteCompetitions == null) return;
        favoriteCompetitions.remove(competition.getId());
        save();
    }

    /**
     * Returns a new instance with every map null when nothing is stored yet.
     */
    public static ElriFenSubscriptions get(){
        ElriFenSubscriptions sub = PrefUtils.getObjectPref(BC_SUBSCRIPTIONS,ElriFenSubscriptions.class);
        return sub == null ? new ElriFenSubscriptions() : sub;
    }

    /**
     * Only the subscription flags are cleared and the favourites stay. save() runs even when the
     * map was never created.
     */
    public void clearSubscriptions() {
        if (this.subscriptions != null) {
            this.subscriptions.clear();
        }
        save();
    }

    private void save() {
        PrefUtils.setObjectPref(BC_SUBSCRIPTIONS,this);
        PrefUtils.setBooleanPref(BC_NEED_UPDATE, true);
    }

    /**
     * Returns the map's own values view, or a new empty list when no team was ever added.
     */
    public Collection<String> getFavoriteTeams() {
        if (this.favoriteTeams != null){
            return this.favoriteTeams.values();
        }
        return new ArrayList<>();
    }

    public Collection<String> getFavoriteMatches() {
        if (this.favoriteMatches != null){
            return this.favoriteMatches.values();
        }
        return new ArrayList<>();
    }

    public Collection<String> getFavoriteCompetitions() {
        if (this.favoriteCompetitions != null){
            return this.favoriteCompetitions.values();
        }
        return new ArrayList<>();
    }
}
