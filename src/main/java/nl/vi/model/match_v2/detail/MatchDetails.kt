/*
 * Holds match details that Gson fills from the JSON keys in the annotations, and exposes each
 * nullable backing field through a non-null getter. Those getters return an empty string or a new
 * empty list when the field is null, and the event lookup reads through them.
 */
package nl.vi.model.match_v2.detail

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.formation.FormationPlayer
import nl.vi.model.match_v2.statistics.MatchStatistic

data class MatchDetails(
	@SerializedName("statistics") private val _statistics: ArrayList<MatchStatistic>? = arrayListOf(),
	@SerializedName("homeFormation") private val _homeFormation: String? = String(),
	@SerializedName("awayFormation") private val _awayFormation: String? = String(),
	@SerializedName("venueName") private val _venueName: String? = String(),
	@SerializedName("attendance") private val _attendance: String? = String(),
	@SerializedName("refereeName") private val _refereeName: String? = String(),
	@SerializedName("homeStartingPlayers") private val _homeStartingPlayers: ArrayList<FormationPlayer>? = arrayListOf(),
	@SerializedName("awayStartingPlayers") private val _awayStartingPlayers: ArrayList<FormationPlayer>? = arrayListOf(),
	@SerializedName("homeBenchPlayers") private val _homeBenchPlayers: ArrayList<FormationPlayer>? = arrayListOf(),
	@SerializedName("awayBenchPlayers") private val _awayBenchPlayers: ArrayList<FormationPlayer>? = arrayListOf(),
	@SerializedName("events") private val _events: ArrayList<Event>? = arrayListOf()
) : BaseResource() {
	
	val statistics: ArrayList<MatchStatistic>
		get() = _statistics ?: arrayListOf()
	
	val homeFormation: String
		get() = _homeFormation ?: String()
	
	val awayFormation: String
		get() = _awayFormation ?: String()
	
	val venueName: String
		get() = _venueName ?: String()
	
	val attendance: String
		get() = _attendance ?: String()
	
	val refereeName: String
		get() = _refereeName ?: String()
	
	val homeStartingPlayers: ArrayList<FormationPlayer>
		get() = _homeStartingPlayers ?: arrayListOf()
	
	val awayStartingPlayers: ArrayList<FormationPlayer>
		get() = _awayStartingPlayers ?: arrayListOf()
	
	val homeBenchPlayers: ArrayList<FormationPlayer>
		get() = _homeBenchPlayers ?: arrayListOf()
	
	val awayBenchPlayers: ArrayList<FormationPlayer>
		get() = _awayBenchPlayers ?: arrayListOf()
	
	val events: ArrayList<Event>
		get() = _events ?: arrayListOf()
	
	/**
	 * Linear scan that stops at the first event with a matching id; a null or empty list gives
	 * false.
	 */
	fun listContainsEvent(eventID: String): Boolean {
		events.forEach { event ->
			if (event.id == eventID)
				return true
		}
		return false
	}
	
	// Empty when every field still holds its default value
	fun isEmpty(): Boolean {
		// Data-class equality compares every constructor field, private ones included, so a field
		// that JSON set to null differs from its empty default and this returns false.
		return this == MatchDetails()
	}
}
