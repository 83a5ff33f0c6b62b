package nl.vi.model.player.carreer

import nl.vi.model.base.BaseResource

data class PlayerCareerResponse(
    private val _response: ArrayList<Career> = ArrayList()
) : BaseResource() {
    // Marks every other career entry for an alternating background, starting with the first
    val response: List<Career>
        get() {
            // Reset on every read, so the first entry is always true; the Career objects in
            // _response are changed in place.
            var alternateBackground = true
            return _response.asSequence().map { career ->
                val alternateCareer = career.setAlternativeBackground(alternateBackground)
                alternateBackground = !alternateBackground
                alternateCareer
            }.toList()
        }

}
