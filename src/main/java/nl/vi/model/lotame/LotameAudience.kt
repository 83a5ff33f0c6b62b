/*
 * Wraps the "Audience" list of string maps, giving an empty list when it is null.
 */
package nl.vi.model.lotame

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class LotameAudience(
  @SerializedName("Audience")
  private val _audience: List<Map<String, String>>? = emptyList()
) : BaseResource() {

  val audience get() = _audience ?: emptyList()
}
