/*
 * Shows a team's crest at a fixed size, or a placeholder drawable when the team has no id. The
 * crest URL is built from a string template filled with a base URL, a pixel size and the club id.
 * Each URL is stored in a shared LRU cache so that recomposition does not rebuild it.
 */
package nl.vi.compose.image_loader

import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import nl.vi.R
import nl.vi.application.App
import nl.vi.extensions.toPx
import nl.vi.model.team.Team

/**
 * The cache is shared by every call and keeps at most 100 URLs, evicting the least recently used.
 */
private val teamIconCache = LruCache<String, String>(100)
private fun getTeamIconImageUrl(teamID: String, iconSize: Int): String {
    // The key is plain string concatenation, so team "12" at 72 px gives the key "1272".
    val key = teamID + iconSize
    // On a miss the URL is built, stored, then returned; the return inside run exits the whole
    // function.
    return teamIconCache.get(key) ?: run {
        val imageUrl = App.appContext.getString(R.string.club_image_endpoint)
            .replace("{base_url}", "https://www.sportsite.example", ignoreCase = false)
            .replace("{size}", "${iconSize}x$iconSize", ignoreCase = false)
            .replace("{club_id}", teamID, ignoreCase = false)
        teamIconCache.put(key, imageUrl)
        return imageUrl
    }
}

@Composable
fun LoadTeamIcon(team: Team, property: LoadImageProperty) {
    val imageModifier = property.modifier.size(property.iconSize)
    val id = team.id
    // Without an id no URL can be built, so the placeholder is drawn directly with the same size
    // and scaling.
    if (id == null) {
        Image(
            painter = painterResource(id = property.customPlaceHolder),
            contentDescription = null,
            modifier = imageModifier, alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )

    } else {
        // The same placeholder covers both loading and failure, so a crest that fails to load
        // looks the same as a team without an id.
        AsyncImage(
            model = getTeamIconImageUrl(id, property.iconSize.toPx()),
            contentDescription = null,
            modifier = imageModifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale,
            placeholder = painterResource(id = property.customPlaceHolder),
            error = painterResource(id = property.customPlaceHolder)
        )
    }
}
