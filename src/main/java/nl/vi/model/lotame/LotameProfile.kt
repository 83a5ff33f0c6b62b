/*
 * Holds a profile's two IDs and its audience wrapper; the getters turn null into empty strings or
 * an empty LotameAudience, so callers need no null checks.
 */
package nl.vi.model.lotame

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class LotameProfile(
  @SerializedName("tpid")
  private val _tpid: String? = "",

  @SerializedName("pid")
  private val _pid: String? = "",

  @SerializedName("Audiences")
  private val _audiences: LotameAudience? = LotameAudience()
) : BaseResource() {

  val audiences get() = _audiences ?: LotameAudience()
  val pid get() = _pid ?: ""
  val tpid get() = _tpid ?: ""
}
