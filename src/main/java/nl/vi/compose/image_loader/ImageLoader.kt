/*
 * Draws images for composable screens from a LoadImageProperty, switching between a bundled
 * placeholder drawable and a remotely loaded image. Most entry points follow one path: pick the
 * light or dark placeholder from lightPlaceHolder, show it directly when the source is empty, and
 * otherwise put the width and height from ImageSizeRetriever into a "{size}" token in the URL and
 * pass the result to Coil's AsyncImage, which uses the placeholder while loading and on error.
 * LoadImage also sends GIF URLs to a Glide-backed ImageView and overlays a bottom fade and a
 * credit label. LoadBookmakerLogo renders SVG markup read from the database with Sharp and opens a
 * browser on tap. LoadCompetitionLogoImage builds its URL from a string-resource template.
 */
package nl.vi.compose.image_loader

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.pixplicity.sharp.Sharp
import nl.vi.R
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.launchBrowser
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.core.constant.padding_6
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.dpToPx
import nl.vi.feature.main.main_activity_tablet.news.custom_views.NewsGridFade
import nl.vi.feature.main.main_activity_tablet.news.custom_views.fadeCanvasHeight
import nl.vi.shared.module.logger.AppLogger

/**
 * Places the image, an optional fade and an optional credit label in one full-width
 * ConstraintLayout. The image box is linked on all four sides to the parent, so the overlay and
 * the label can anchor to its bottom edge and the box's content sets the layout's height.
 */
@Composable
fun LoadImage(
    property: LoadImageProperty, modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Computed once and used twice: for the "{size}" token in the URL and for the aspect ratio
        // of the GIF view.
        val imageSize = ImageSizeRetriever.getImageSize(property.imageSize)
        val (imageContainer, fadeOverlay, creditContainer) = createRefs()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(imageContainer) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }, contentAlignment = Alignment.TopStart
        ) {
            // LOAD IMAGE URL
            val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

            // The comparison is exact, so only a truly empty URL gets the placeholder here. A
            // whitespace-only URL goes on to the loader, unlike in LoadCircularImage, which tests
            // isBlank.
            if (property.imageUrl == "") {
                Image(
                    painter = painterResource(placeHolder),
                    contentDescription = null,
                    modifier = property.modifier,
                    alignment = property.scaleType.alignment,
                    contentScale = property.scaleType.contentScale
                )
            } else {
                // replace substitutes every occurrence of the token. For example,
                // "img/{size}/a.jpg" with an image size of 320x180 becomes "img/320x180/a.jpg". A
                // URL without the token is passed on unchanged.
                val formatImageUrl = if (property.imageUrl.contains("{size}")) property.imageUrl.replace(
                    "{size}",
                    "${imageSize.x}x${imageSize.y}"
                ) else property.imageUrl

                // The test runs on the URL after substitution and is case-sensitive. "a.gif" goes
                // to Glide, while "a.GIF" or "a.gif?v=2" goes to AsyncImage. Only the AsyncImage
                // branch logs load errors and sets a fallback painter.
                if (formatImageUrl.endsWith(".gif"))
                    // The box height comes from imageSize: 320x180 gives a ratio of about 1.78.
                    // Both sides must be positive, because aspectRatio rejects a ratio of zero or
                    // less. The update block loads the current URL, so a kept or reused view
                    // shows the GIF for the new URL.
                    AndroidView(modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(imageSize.x.toFloat() / imageSize.y),
                        factory = {
                            val gifImageView = ImageView(it)

                            Glide.with(it).load(formatImageUrl)
                                .placeholder(placeHolder)
                                .into(gifImageView)

                            gifImageView.layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                            gifImageView.scaleType = ImageView.ScaleType.FIT_XY
                            gifImageView.adjustViewBounds = true
                            gifImageView
                        },
                        update = {
                            Glide.with(it).load(formatImageUrl)
                                .placeholder(placeHolder)
                                .into(it)
                        })
                else AsyncImage(model = formatImageUrl,
                    contentDescription = null,
                    modifier = property.modifier,
                    placeholder = painterResource(placeHolder),
                    error = painterResource(placeHolder),
                    fallback = painterResource(placeHolder),
                    onError = { error ->
                        AppLogger.log("[LoadImage] - Error loading image with URL: $formatImageUrl, cause: ${error.result.throwable.message}")
                    },
                    alignment = property.scaleType.alignment,
                    contentScale = property.scaleType.contentScale)
            }
        }

        // LOAD FADE CANVAS
        if (property.showFadeOverlay) NewsGridFade(
            modifier = Modifier
                .fillMaxWidth()
                .height(property.fadeOverlayFixedHeight ?: fadeCanvasHeight)
                .constrainAs(fadeOverlay) {
                    // Only the bottom edge is linked, so the fade sits on the image's lower edge
                    // with the full width. Its height is fadeOverlayFixedHeight when that is
                    // non-null and fadeCanvasHeight otherwise. Its colour falls back to Black in
                    // the same way.
                    bottom.linkTo(imageContainer.bottom)
                },
            customColor = property.fadeOverlayColor ?: Black
        )

        if (property.credit.isNotBlank()) Box(modifier = Modifier
            .wrapContentSize()
            .padding(end = padding_6)
            .background(color = Black.copy(alpha = .5f))
            .constrainAs(creditContainer) {
                // Linking bottom to the image and end to the parent puts the label in the
                // bottom-end corner over the image. It is declared after the fade, so it is drawn
                // above it.
                bottom.linkTo(imageContainer.bottom)
                end.linkTo(parent.end)
            }, contentAlignment = Alignment.TopStart) {
            // CREDIT LABEL
            Text(
                modifier = Modifier.padding(padding_6),
                text = stringResource(R.string.copyright_sign) + " " + property.credit,
                style = openSansRegular_14.copy(color = colorResource(id = R.color.white))
            )
        }
    }
}

/**
 * Follows LoadImage's image path without the GIF branch, the credit label or the fallback painter.
 * The caller's modifier is used as-is instead of being forced to full width. The fade always uses
 * fadeCanvasHeight and NewsGridFade's default colour.
 */
@Composable
fun LoadTopicSmallImage(
    property: LoadImageProperty,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        val imageSize = ImageSizeRetriever.getImageSize(property.imageSize)
        val (imageContainer, fadeOverlay) = createRefs()

        Box(
            modifier = Modifier.constrainAs(imageContainer) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, contentAlignment = Alignment.TopStart
        ) {
            // LOAD IMAGE URL
            val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

            if (property.imageUrl == "") {
                Image(
                    painter = painterResource(placeHolder),
                    contentDescription = null,
                    modifier = property.modifier,
                    alignment = property.scaleType.alignment,
                    contentScale = property.scaleType.contentScale
                )
            } else {
                val formatImageUrl = if (property.imageUrl.contains("{size}")) property.imageUrl.replace(
                    "{size}",
                    "${imageSize.x}x${imageSize.y}"
                ) else property.imageUrl

                AsyncImage(model = formatImageUrl,
                    contentDescription = null,
                    modifier = property.modifier,
                    placeholder = painterResource(placeHolder),
                    error = painterResource(placeHolder),
                    alignment = property.scaleType.alignment,
                    contentScale = property.scaleType.contentScale)
            }
        }

        // LOAD FADE CANVAS
        if (property.showFadeOverlay) NewsGridFade(
            modifier = Modifier
                .height(fadeCanvasHeight)
                .constrainAs(fadeOverlay) {
                    // The fade is anchored to the image's bottom, and its start and end are linked
                    // to the image's sides, so it lines up horizontally within the image's bounds
                    // rather than the parent's.
                    bottom.linkTo(imageContainer.bottom)
                    start.linkTo(imageContainer.start)
                    end.linkTo(imageContainer.end)
                }
        )
    }
}

/**
 * Has no layout wrapper, so property.modifier alone sets size and position. The image size is only
 * looked up when there is a URL to format.
 */
@Composable
fun LoadAdvertorialLogo(
    property: LoadImageProperty,
) {
    // LOAD IMAGE URL
    val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

    if (property.imageUrl == "") {
        Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    } else {
        val imageSize = ImageSizeRetriever.getImageSize(property.imageSize)
        val formatImageUrl = if (property.imageUrl.contains("{size}")) property.imageUrl.replace(
            "{size}",
            "${imageSize.x}x${imageSize.y}"
        ) else property.imageUrl

        AsyncImage(model = formatImageUrl,
            contentDescription = null,
            modifier = property.modifier,
            placeholder = painterResource(placeHolder),
            error = painterResource(placeHolder),
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale)
    }
}

/**
 * Takes the same steps as LoadAdvertorialLogo: an empty URL gives the placeholder, and any other
 * URL has its "{size}" token filled before it goes to AsyncImage.
 */
@Composable
fun LoadArticlePromoImage(
    property: LoadImageProperty,
) {
    // LOAD IMAGE URL
    val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

    if (property.imageUrl == "") {
        Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    } else {
        val imageSize = ImageSizeRetriever.getImageSize(property.imageSize)
        val formatImageUrl = if (property.imageUrl.contains("{size}")) property.imageUrl.replace(
            "{size}",
            "${imageSize.x}x${imageSize.y}"
        ) else property.imageUrl

        AsyncImage(model = formatImageUrl,
            contentDescription = null,
            modifier = property.modifier,
            placeholder = painterResource(placeHolder),
            error = painterResource(placeHolder),
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale)
    }
}

/**
 * Shows a bookmaker logo from SVG markup stored in the database under bookmakerID, not from a URL.
 * lightPlaceHolder chooses both the placeholder and the light or dark logo variant. The url
 * parameter only overrides the link target and does not change which image is drawn.
 */
@Composable
fun LoadBookmakerLogo(
    url: String = "",
    property: LoadImageProperty,
) {
    // Precondition: the composition must be hosted where LocalContext is an Activity, because the
    // cast with as throws otherwise. The cast runs before any branch, so this holds even when only
    // the placeholder is shown.
    val context = LocalContext.current as Activity
    // LOAD IMAGE URL
    val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

    // The placeholder is chosen from the bookmaker ID, not from imageUrl. A whitespace-only ID
    // counts as missing.
    if (property.bookmakerID.isBlank()) {
        Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    } else {
        // Stays true until SVG parsing fails once in the factory or the update. After that, taps
        // no longer open the browser.
        val isSharpCorrect = remember { mutableStateOf(true) }

        // The lookup is not remembered, so it runs each time this branch recomposes. A null
        // result, meaning no logo is stored for the ID, falls through to the placeholder Image
        // below.
        val logo = viDatabaseHandler.getBookmakerLogo(property.bookmakerID)

        if (logo != null) {
            AndroidView(
                modifier = property.modifier.clickable {
                    // Taps are ignored once any SVG parse has failed, so a logo that did not
                    // render opens no link.
                    if (isSharpCorrect.value) {
                        // A non-blank url argument wins. With the default empty string, the link
                        // stored with the logo is opened.
                        launchBrowser(context, if (url.isBlank()) logo.url else url)
                    }
                },
                factory = {
                    val imageView = ImageView(it)

                    try {
                        // Sharp parses the markup string itself, so malformed SVG throws here
                        // rather than at draw time. The catch keeps the ImageView, which stays
                        // empty, and records the failure.
                        Sharp.loadString(if (property.lightPlaceHolder) logo.bookmakerLogoLight else logo.bookmakerLogoDark)
                            .into(imageView)
                    } catch (ex: Exception) {
                        // Writing the remembered state from inside factory makes the clickable
                        // guard read false on the next tap. Nothing sets the flag back to true for
                        // this composition.
                        isSharpCorrect.value = false
                        appLogger.log("[Load bookmaker logo] - unable to load svg, cause: ${ex.message}")
                    }
                    imageView
                },
                // Loads the current logo, so a kept or reused view shows the new bookmaker's logo.
                update = {
                    try {
                        Sharp.loadString(if (property.lightPlaceHolder) logo.bookmakerLogoLight else logo.bookmakerLogoDark)
                            .into(it)
                    } catch (ex: Exception) {
                        isSharpCorrect.value = false
                        appLogger.log("[Load bookmaker logo] - unable to load svg, cause: ${ex.message}")
                    }
                }
            )
        } else Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    }
}

/**
 * Same path as LoadArticlePromoImage: exact empty-string test, "{size}" substitution, then
 * AsyncImage with the placeholder for loading and error.
 */
@Composable
fun LoadBettingTopicImage(
    property: LoadImageProperty,
) {
    // LOAD IMAGE URL
    val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

    if (property.imageUrl == "") {
        Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    } else {
        val imageSize = ImageSizeRetriever.getImageSize(property.imageSize)
        val formatImageUrl = if (property.imageUrl.contains("{size}")) property.imageUrl.replace(
            "{size}",
            "${imageSize.x}x${imageSize.y}"
        ) else property.imageUrl

        AsyncImage(
            model = formatImageUrl,
            contentDescription = null,
            modifier = property.modifier,
            placeholder = painterResource(placeHolder),
            error = painterResource(placeHolder),
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    }
}

/**
 * Builds the logo URL from the R.string.competition_image_endpoint template instead of taking it
 * from imageUrl. The request is square, sized from competitionImageSize.
 */
@Composable
fun LoadCompetitionLogoImage(
    property: LoadImageProperty,
) {
    // LOAD IMAGE URL
    val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

    // Both conditions must hold for the placeholder. With an empty ID and showPlaceHolder false,
    // the else branch still requests a URL whose "{competition_id}" is replaced by an empty
    // string, and the error painter shows the placeholder if that request fails.
    if (property.competitionID == "" && property.showPlaceHolder) {
        Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier,
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    } else {
        // dpToPx converts the dp size to pixels, and the same value fills both sides. A conversion
        // result of 96 gives "96x96".
        val size = property.competitionImageSize.dpToPx
        // Each replace targets a different token in the template, so every token present is filled
        // in the same call chain before the string reaches Coil. The template is read with
        // stringResource during composition.
        AsyncImage(
            model = stringResource(id = R.string.competition_image_endpoint)
                .replace("{base_url}", "https://www.sportsnews.example")
                .replace("{size}", "${size}x${size}")
                .replace("{competition_id}", property.competitionID),
            contentDescription = null,
            modifier = property.modifier,
            placeholder = painterResource(placeHolder),
            error = painterResource(placeHolder),
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    }
}

/**
 * Clips both the placeholder and the loaded image to a circle with CircleShape. The URL is passed
 * as-is, so a "{size}" token here is not substituted.
 */
@Composable
fun LoadCircularImage(
    property: LoadImageProperty
) {
    // LOAD IMAGE URL
    val placeHolder = if (property.lightPlaceHolder) R.drawable.ph_content_full else R.drawable.ph_content_full_dark

    // isBlank sends both empty and whitespace-only URLs to the placeholder.
    if (property.imageUrl.isBlank()) {
        Image(
            painter = painterResource(placeHolder),
            contentDescription = null,
            modifier = property.modifier.clip(CircleShape),
            alignment = property.scaleType.alignment,
            contentScale = property.scaleType.contentScale
        )
    } else AsyncImage(
        model = property.imageUrl,
        contentDescription = null,
        modifier = property.modifier.clip(CircleShape),
        placeholder = painterResource(placeHolder),
        error = painterResource(placeHolder),
        alignment = property.scaleType.alignment,
        contentScale = property.scaleType.contentScale
    )
}
