/*
 * Keeps subscription flags and favorite teams, competitions and matches in maps. A stored instance
 * is loaded through get(). Each mutating method creates its map lazily, or returns early on
 * removal when the map is null. It then calls save, which writes the whole object back under the
 * same preference key and sets a boolean flag. Getters return the maps' values, or a new empty
 * list when a map was never created.
 */
package nl.vi.shared.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import nl.vi.model.ICompetition;
import nl.vi.model.IMatch;
import nl.vi.model.ITeam;
import nl.vi.shared.util.PrefUtils;

public class ElriFenSubscriptions {

	public HashMap<String, Boolean> subscriptions;

	public HashMap<String, String> favoriteTeams;

	public HashMap<String, String> favoriteCompetitions;

	public HashMap<String, String> favoriteMatches;

	public void putSubscription(String key, boolean value) {
		if (subscriptions == null) {
			subscriptions = new HashMap<>();
		}
		subscriptions.put(key, value);
		// Saving on every put persists each change at once; putting an existing key overwrites its
		// value.
		save();
	}

	public void putTeam(ITeam team) {
		if (favoriteTeams == null) {
			favoriteTeams = new HashMap<>();
		}
		// Favorite teams map id to lowercased name; the team name must be non-null.
		favoriteTeams.put(team.getId(), team.getName().toLowerCase());
		save();
	}

	public void removeTeam(ITeam team) {
		if (favoriteTeams == null) {
			return;
		}
		favoriteTeams.remove(team.getId());
		save();
	}

	public void putMatch(IMatch match) {
		if (favoriteMatches == null) {
			favoriteMatches = new HashMap<>();
		}
		// Matches map an id to itself, so getFavoriteMatches yields the ids.
		favoriteMatches.put(match.getId(), match.getId());
		save();
	}

	public void removeMatch(IMatch match) {
		if (favoriteMatches == null) {
			return;
		}
		favoriteMatches.remove(match.getId());
		save();
	}

	public void putCompetition(ICompetition competition) {
		if (favoriteCompetitions == null) {
			favoriteCompetitions = new HashMap<>();
		}
		favoriteCompetitions.put(competition.getId(), competition.getName().toLowerCase());
		save();
	}

	public void removeCompetition(ICompetition competition) {
		if (favoriteCompetitions == null) {
			return;
		}
		favoriteCompetitions.remove(competition.getId());
		save();
	}

	public static ElriFenSubscriptions get() {
		// The key must match the one save writes, or saved changes would not be read back.
		ElriFenSubscriptions subscriptions = (ElriFenSubscriptions) PrefUtils.getObjectPref("bc_subscriptions_map", ElriFenSubscriptions.class);
		if (subscriptions == null) {
			subscriptions = new ElriFenSubscriptions();
		}
		return subscriptions;
	}

	public void clearSubscriptions() {
		if (subscriptions != null) {
			subscriptions.clear();
		}
		// Only subscription flags are cleared; favorite maps are kept, and save runs even when
		// there were no flags.
		save();
	}

	private void save() {
		PrefUtils.setObjectPref("bc_subscriptions_map", this);
		PrefUtils.setBooleanPref("bc_need_update", true);
	}

	public Collection<String> getFavoriteTeams() {
		if (favoriteTeams != null) {
			// HashMap.values is a live view, so later puts and removes show through it.
			return favoriteTeams.values();
		}
		// A fresh list that is not stored, so adding to it changes nothing.
		return new ArrayList<>();
	}

	public Collection<String> getFavoriteMatches() {
		if (favoriteMatches != null) {
			return favoriteMatches.values();
		}
		return new ArrayList<>();
	}

	public Collection<String> getFavoriteCompetitions() {
		if (favoriteCompetitions != null) {
			return favoriteCompetitions.values();
		}
		return new ArrayList<>();
	}
}
