/*
 * Small Context helpers: sharing a URL as plain text through the system chooser, and reading
 * fonts, colours and the screen width from resources.
 */
package nl.vi.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Typeface

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context?.shareURL(url: String?) {
    // A null or blank URL does nothing; with a null Context the intent is built but nothing is
    // started.
    if (!url.isNullOrBlank()) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        this?.startActivity(Intent.createChooser(sendIntent, null))
    }
}

fun Context.getTypeFace(id: Int): Typeface? {
    return ResourcesCompat.getFont(this, id)
}

fun Context.getAppColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

@Composable
fun Context.screenWidthInPx(): Int {

    // Width in physical pixels from the current display metrics.
    return resources.displayMetrics.widthPixels
}
