/*
 * Gson-mapped tag whose label, url and deep link are read through getters that substitute empty
 * strings or a new Deeplink for nulls.
 */
package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName

data class Tag(@SerializedName("label") private val _label: String? = "",
               @SerializedName("url") private val _url: String? = "",
               @SerializedName("deepLink") private val _deeplink: Deeplink? = null)
{

    val label: String
        get() = _label ?: ""

    val url: String
        get() = _url ?: ""

    val deeplink: Deeplink
        get() = _deeplink ?: Deeplink()
}
