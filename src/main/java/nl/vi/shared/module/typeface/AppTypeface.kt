/*
 * Loads three Open Sans font resources through the shared app context, each lazily on first read
 * and cached afterwards.
 */
package nl.vi.shared.module.typeface

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import nl.vi.R
import nl.vi.application.AppGlobalContext

object AppTypeface: AppGlobalContext {
    /**
     * PUBLICATION mode lets racing threads each call getFont, but all readers then see the first
     * stored result, even a null one.
     */
    val openSansBold: Typeface? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ResourcesCompat.getFont(appContext, R.font.source_opensans_bold)
    }

    val openSansRegular: Typeface? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ResourcesCompat.getFont(appContext, R.font.source_opensans_regular)
    }

    val openSansSemiBold: Typeface? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ResourcesCompat.getFont(appContext, R.font.source_opensans_semibold)
    }
}
