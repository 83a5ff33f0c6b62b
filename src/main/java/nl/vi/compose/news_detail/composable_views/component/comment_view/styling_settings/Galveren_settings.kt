/*
 * Builds the shared vi_vf_settings value from app colors and typefaces loaded through
 * App.appContext. These top-level values are set up when the file's properties are first accessed,
 * so App.appContext must already be set by then.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.styling_settings

import com.dorvolia.src.model.local.VFColors
import com.dorvolia.src.model.local.VFFonts
import com.dorvolia.src.model.local.VFSettings

import nl.vi.R
import nl.vi.application.App
import nl.vi.extensions.getAppColor
import nl.vi.extensions.getTypeFace

/**
 * Colors are matched to VFColors slots by position, so the two white entries fill two separate
 * slots.
 */
private val galveRenColors = VFColors(
    App.appContext.getAppColor(R.color.blue),
    App.appContext.getAppColor(R.color.white),
    App.appContext.getAppColor(R.color.white),
    App.appContext.getAppColor(R.color.light_silver)
)

private val regularTypeFace = App.appContext.getTypeFace(R.font.source_opensans_regular)
private val boldTypeFace = App.appContext.getTypeFace(R.font.source_opensans_bold)
private val bodyHeaderTypeFace = App.appContext.getTypeFace(R.font.source_opensans_semibold)

/**
 * The regular face fills three of the five slots, and bold and semibold fill one each.
 */
private val galveRenFonts =
    VFFonts(regularTypeFace, regularTypeFace, boldTypeFace, regularTypeFace, bodyHeaderTypeFace) //we can use here custom fonts

val vi_vf_settings = VFSettings(
    galveRenColors,
    galveRenFonts
)
