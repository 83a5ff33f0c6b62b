/*
 * Holds one player's lineup entry for a match; Gson fills the nullable private fields and the
 * public getters replace any null with an empty string or zero.
 */
package nl.vi.model.lineup

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class LineupV2(
  @SerializedName("matchId")
  private val _matchId: String? = "",

  @SerializedName("playerId")
  private val _playerId: String? = "",

  @SerializedName("playerName")
  private val _playerName: String? = "",

  @SerializedName("teamId")
  private val _teamId: String? = "",

  @SerializedName("shirtNumber")
  private val _shirtNumber: Int? = 0,

  @SerializedName("positionName")
  private val _positionName: String? = "",

  @SerializedName("sortOrder")
  private val _sortOrder: Double? = 0.0

) : BaseResource() {

  /**
   * Only the player ID is trimmed, so " 123 " reads as "123"; other text comes back unchanged.
   */
  val playerId get() = _playerId?.trim() ?: ""
  val shirtNumber get() = _shirtNumber ?: 0
  val sortOrder get() = _sortOrder ?: 0.0
  val matchId get() = _matchId ?: ""
  val playerName get() = _playerName ?: ""
  val positionName get() = _positionName ?: ""
  val teamId get() = _teamId ?: ""
}
