/*
 * Plain pair of a title and an optional drawable, used by ArticlePromoData's info getters.
 */
package nl.vi.model.betting

import android.graphics.drawable.Drawable

data class Info constructor(

    val title: String,
    val image: Drawable?

)
