/*
 * Top-level wrapper for a "Profile" object; a missing or null profile reads as an empty
 * LotameProfile.
 */
package nl.vi.model.lotame

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class LotameResponse(
  @SerializedName("Profile")
  private val _profile: LotameProfile? = null
) : BaseResource() {

  val profile get() = _profile ?: LotameProfile()
}
