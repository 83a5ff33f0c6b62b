/*
 * Renders the small coloured labels, and the title lines with an inline icon or label chip, shown
 * with article and news-grid items in Jetpack Compose. Two dispatchers,
 * CreateArticleItemCustomLabel for an Article and CreateTopicLabelWithCustomBackground for a raw
 * label-type string, pick a colour scheme from the label-type constant and a size from the TYPE_
 * codes. They then call one of the Small, Medium or Large builders, or fall back to DefaultLabel
 * for plain text. Every builder has the same shape: optional uppercasing, then a clipped, bordered
 * and filled Box around a Text. MakeViLabelText and MakeArticleViLabelText instead append an icon
 * or a label chip to a title through inline text content, and getTextColor picks a readable text
 * colour from a grid block's background.
 */
package nl.vi.feature.main.mainV2.ui.articleListItem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import nl.vi.R
import nl.vi.compose.custom_colors.black
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.cherry_red
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_colors.white_faded
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_5
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_9
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.main_activity_tablet.news.models.TopicItemInlineIcon
import nl.vi.feature.main.main_activity_tablet.news.models.TopicItemInlineLabelText
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository
import nl.vi.shared.repositories.NewsRepository.BACKGROUND_COLOR_BLACK
import nl.vi.shared.repositories.NewsRepository.BACKGROUND_COLOR_BLUE
import nl.vi.shared.repositories.NewsRepository.BACKGROUND_COLOR_ORANGE
import nl.vi.shared.repositories.NewsRepository.LABEL_TYPE_NONE
import nl.vi.shared.repositories.NewsRepository.LABEL_TYPE_PRO_LABEL
import nl.vi.shared.repositories.NewsRepository.LABEL_TYPE_RED
import nl.vi.shared.repositories.NewsRepository.LABEL_TYPE_TRANSPARENT

/**
 * Size codes matched by the dispatchers' when blocks. Any other value, including the default type
 * 0 that both dispatchers take, falls through to DefaultLabel.
 */
const val TYPE_SMALL = 1
const val TYPE_MEDIUM = 2
const val TYPE_LARGE = 3

/**
 * Draws the label for one article inside a Box shaped by frameModifier, while modifier is passed
 * down to the inner Text. Pro articles always show the pro image and ignore label and labelType.
 * Other articles show something only when label has non-whitespace text. textColor is used only on
 * the DefaultLabel paths, because the red, pro-label and transparent schemes set their own text
 * colours.
 */
@Composable
fun CreateArticleItemCustomLabel(
    article: Article,
    type: Int = 0,
    textColor: Color = white_faded,
    textStyle: TextStyle = openSansSemiBold_9,
    textAllCaps: Boolean = true,
    modifier: Modifier = Modifier,
    frameModifier: Modifier = Modifier
) {
    Box(
        modifier = frameModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The pro image is anchored to the bottom start of the frame, with padding_3 above it, and
        // has no content description.
        if (article.isPro) {
            Image(
                painterResource(R.drawable.ic_news_grid_pro),
                null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(top = padding_3)
            )
        } else {//not pro block
            val labelTxt = article.label
            // A blank or whitespace-only label leaves the Box empty, so nothing is drawn at all.
            if (labelTxt.isNotBlank()) {
                val labelType = article.labelType

                // Red scheme: cherry_red fill, white text and an invisible border. Small and
                // medium chips get padding_5 horizontally and padding_2 vertically inside the
                // fill, while the large chip gets no inner padding.
                if (labelType == LABEL_TYPE_RED) {
                    when (type) {
                        TYPE_SMALL -> {
                            CreateArticleSmallLabel(
                                cherry_red,
                                Color.White,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                Color.Transparent,
                                padding_5,
                                padding_2,
                                padding_5,
                                padding_2
                            )
                        }
                        TYPE_MEDIUM -> {
                            CreateArticleMediumLabel(
                                cherry_red,
                                Color.White,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                Color.Transparent,
                                padding_5,
                                padding_2,
                                padding_5,
                                padding_2
                            )
                        }
                        TYPE_LARGE -> {
                            CreateArticleLargeLabel(
                                cherry_red,
                                Color.White,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                Color.Transparent
                            )
                        }
                        else -> {
                            // An unknown size code falls back to plain text in the caller's
                            // colour, with no fill.
                            DefaultLabel(
                                textColor,
                                textStyle,
                                textAllCaps,
                                article.label,
                                modifier
                            )
                        }
                    }
                } else if (labelType == LABEL_TYPE_PRO_LABEL) {
                    // Pro-label scheme: black fill with white text. It matches the red scheme
                    // except that the medium chip is rounded to 8.dp instead of the 2.dp default.
                    when (type) {
                        TYPE_SMALL -> {
                            CreateArticleSmallLabel(
                                black,
                                Color.White,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                Color.Transparent,
                                padding_5,
                                padding_2,
                                padding_5,
                                padding_2
                            )
                        }
                        TYPE_MEDIUM -> {
                            CreateArticleMediumLabel(
                                black,
                                Color.White,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                Color.Transparent,
                                padding_5,
                                padding_2,
                                padding_5,
                                padding_2,
                                8.dp
                            )
                        }
                        TYPE_LARGE -> {
                            CreateArticleLargeLabel(
                                black,
                                Color.White,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                Color.Transparent
                            )
                        }
                        else -> {
                            DefaultLabel(textColor, textStyle, textAllCaps, article.label, modifier)
                        }
                    }
                } else if (labelType == LABEL_TYPE_TRANSPARENT) {
                    // Transparent scheme: no fill, with warm_gray text and a 1.dp warm_gray
                    // outline.
                    when (type) {
                        TYPE_SMALL -> {
                            CreateArticleSmallLabel(
                                Color.Transparent,
                                warm_gray,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                warm_gray,
                                padding_5,
                                padding_2,
                                padding_5,
                                padding_2
                            )
                        }
                        TYPE_MEDIUM -> {
                            CreateArticleMediumLabel(
                                Color.Transparent,
                                warm_gray,
                                textStyle,
                                modifier,
                                article.label,
                                textAllCaps,
                                warm_gray,
                                padding_5,
                                padding_2,
                                padding_5,
                                padding_2
                            )
                        }
                        // The large transparent chip passes true here, so it is always uppercased
                        // whatever textAllCaps says.
                        TYPE_LARGE -> {
                            CreateArticleLargeLabel(
                                Color.Transparent,
                                warm_gray,
                                textStyle,
                                modifier,
                                article.label,
                                true,
                                warm_gray
                            )
                        }
                        else -> {
                            DefaultLabel(textColor, textStyle, textAllCaps, article.label, modifier)
                        }
                    }
                } else {
                    // Any labelType other than the three handled constants still shows the label,
                    // but as plain text.
                    DefaultLabel(textColor, textStyle, textAllCaps, article.label, modifier)
                }
            }
        }
    }
}

/**
 * Does the same dispatch as CreateArticleItemCustomLabel, but for a label-type string and text
 * passed in directly, and it uses the caller's textColor for every scheme. The builders are called
 * without inner-padding arguments. Any spacing inside the fill must therefore come from modifier,
 * which reaches the Text inside the filled Box.
 */
@Composable
fun CreateTopicLabelWithCustomBackground(
    labelType: String,
    type: Int = 0,
    textColor: Color = Color.Black,
    textStyle: TextStyle = LocalTextStyle.current,
    textAllCaps: Boolean = false,
    text: String = "",
    modifier: Modifier = Modifier,
    frameModifier: Modifier = Modifier
) {
    Box(
        modifier = frameModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A blank type or LABEL_TYPE_NONE gives plain text. A type string that matches none of the
        // constants in this chain renders nothing inside the frame.
        if (labelType.isBlank() || labelType == LABEL_TYPE_NONE) {
            DefaultLabel(
                textColor,
                textStyle,
                textAllCaps,
                text,
                modifier
            )
        } else if (labelType == LABEL_TYPE_RED) {
            // Red: cherry_red fill with no visible border.
            when (type) {
                TYPE_SMALL -> {
                    CreateSmallLabel(
                        cherry_red,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        Color.Transparent
                    )
                }
                // The medium red chip keeps the 2.dp default corner radius.
                TYPE_MEDIUM -> {
                    CreateMediumLabel(
                        cherry_red,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        Color.Transparent
                    )
                }
                TYPE_LARGE -> {
                    CreateLargeLabel(
                        cherry_red,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        Color.Transparent
                    )
                }
                else -> {
                    DefaultLabel(
                        textColor,
                        textStyle,
                        textAllCaps,
                        text,
                        modifier
                    )
                }
            }
        } else if (labelType == LABEL_TYPE_PRO_LABEL) {
            // Pro label: black fill, with the medium size rounded to 8.dp.
            when (type) {
                TYPE_SMALL -> {
                    CreateSmallLabel(
                        black,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        Color.Transparent
                    )
                }
                TYPE_MEDIUM -> {
                    CreateMediumLabel(
                        black,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        Color.Transparent,
                        8.dp
                    )
                }
                TYPE_LARGE -> {
                    CreateLargeLabel(
                        black,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        Color.Transparent
                    )
                }
                else -> {
                    DefaultLabel(
                        textColor,
                        textStyle,
                        textAllCaps,
                        text,
                        modifier
                    )
                }
            }
        } else if (labelType == LABEL_TYPE_TRANSPARENT) {
            // Transparent: no fill, outlined in warm_gray, while the text keeps textColor.
            when (type) {
                TYPE_SMALL -> {
                    CreateSmallLabel(
                        Color.Transparent,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        warm_gray
                    )
                }
                TYPE_MEDIUM -> {
                    CreateMediumLabel(
                        Color.Transparent,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        warm_gray
                    )
                }
                TYPE_LARGE -> {
                    CreateLargeLabel(
                        Color.Transparent,
                        textColor,
                        textStyle,
                        modifier,
                        text,
                        textAllCaps,
                        warm_gray
                    )
                }
                else -> {
                    DefaultLabel(
                        textColor,
                        textStyle,
                        textAllCaps,
                        text,
                        modifier
                    )
                }
            }
        }

    }
}

/**
 * Small chip with only the top-end corner rounded, by 2.dp; RoundedCornerShape leaves the
 * unspecified bottom-end corner at 0.dp as well. Because clip comes first, the rectangular 1.dp
 * border and the fill are both cut to that shape. modifier is applied to the Text, not the Box, so
 * padding passed in it lies inside the fill.
 */
@Composable
fun CreateSmallLabel(
    backgroundColor: Color,
    textColor: Color = black_alt,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    text: String,
    textAllCaps: Boolean = true,
    borderColor: Color = Color.Transparent
) {
    // Shadows the parameter so the Text below gets the final form. Kotlin's uppercase() applies
    // locale-independent rules.
    val text = if (textAllCaps) text.uppercase() else text

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 2.dp, bottomStart = 0.dp))
            .border(1.dp, borderColor)
            .background(backgroundColor)

    ) {
        // textColor overrides the colour carried in textStyle. The rest of the style is used
        // unchanged.
        Text(text, modifier = modifier, color = textColor, style = textStyle)
    }
}

/**
 * Works like CreateSmallLabel but adds explicit inner padding. Because padding comes after
 * background in the chain, the fill covers the padded area. For example, the red path's padding_5
 * and padding_2 widen the filled chip beyond the text by those amounts on each side.
 */
@Composable
fun CreateArticleSmallLabel(
    backgroundColor: Color = Color.Transparent,
    textColor: Color = black_alt,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    text: String,
    textAllCaps: Boolean = true,
    borderColor: Color = Color.Transparent,
    paddingStart: Dp = 0.dp,
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    paddingBottom: Dp = 0.dp
) {
    val text = if (textAllCaps) text.uppercase() else text

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 2.dp, bottomStart = 0.dp))
            .border(1.dp, borderColor)
            .background(backgroundColor)
            .padding(paddingStart, paddingTop, paddingEnd, paddingBottom)

    ) {
        Text(text, modifier = modifier, color = textColor, style = textStyle)
    }
}

/**
 * Medium chip rounded on all four corners by roundedCornerRadius, which is 2.dp by default and
 * 8.dp from the pro-label paths. It uses the same outside-in order of clip, border, fill and inner
 * padding. The default textColor is read from the black_alt colour resource during composition.
 */
@Composable
fun CreateArticleMediumLabel(
    backgroundColor: Color = Color.Transparent,
    textColor: Color = colorResource(R.color.black_alt),
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    text: String,
    textAllCaps: Boolean = true,
    borderColor: Color = Color.Transparent,
    paddingStart: Dp = 0.dp,
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    roundedCornerRadius: Dp = 2.dp

) {
    val text = if (textAllCaps) text.uppercase() else text

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(roundedCornerRadius))
            .border(1.dp, borderColor)
            .background(backgroundColor)
            .padding(paddingStart, paddingTop, paddingEnd, paddingBottom)

    ) {
        // The Column holds the single Text at top start and adds no spacing of its own.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text, modifier = modifier, color = textColor, style = textStyle)
        }
    }
}

/**
 * Medium chip without built-in padding. The corner radius is a parameter, 2.dp by default.
 */
@Composable
fun CreateMediumLabel(
    backgroundColor: Color,
    textColor: Color = colorResource(R.color.black_alt),
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    text: String,
    textAllCaps: Boolean = true,
    borderColor: Color = Color.Transparent,
    roundedCornerRadius: Dp = 2.dp
    ) {
    val text = if (textAllCaps) text.uppercase() else text

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(roundedCornerRadius))
            .border(1.dp, borderColor)
            .background(backgroundColor)

    ) {
        Text(text, modifier = modifier, color = textColor, style = textStyle)
    }
}

/**
 * Large chip, rounded 4.dp on every corner by default and without inner padding, so any spacing
 * around the text has to come through modifier.
 */
@Composable
fun CreateArticleLargeLabel(
    backgroundColor: Color = Color.Transparent,
    textColor: Color = black_alt,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    text: String,
    textAllCaps: Boolean = true,
    borderColor: Color = Color.Transparent,
    roundedCornerRadius: Dp = 4.dp
) {
    val text = if (textAllCaps) text.uppercase() else text

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(roundedCornerRadius))
            .border(1.dp, borderColor)
            .background(backgroundColor)

    ) {
        Text(text, modifier = modifier, color = textColor, style = textStyle)
    }
}

/**
 * Large chip with a fixed 4.dp radius. Unlike in CreateArticleLargeLabel, the radius cannot be
 * changed here.
 */
@Composable
fun CreateLargeLabel(
    backgroundColor: Color,
    textColor: Color = colorResource(R.color.black_alt),
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    text: String,
    textAllCaps: Boolean = true,
    borderColor: Color = Color.Transparent
) {
    val text = if (textAllCaps) text.uppercase() else text

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, borderColor)
            .background(backgroundColor)

    ) {
        Text(text, modifier = modifier, color = textColor, style = textStyle)
    }
}

/**
 * Plain Text with no fill, border or clip, used as the fallback by both dispatchers. With every
 * default left in place it shows an empty string in black.
 */
@Composable
fun DefaultLabel(
    textColor: Color = Color.Black,
    textStyle: TextStyle = LocalTextStyle.current,
    textAllCaps: Boolean = false,
    text: String = "",
    modifier: Modifier = Modifier
) {
    val text = if (textAllCaps) text.uppercase() else text

    Text(text, modifier = modifier, color = textColor, style = textStyle)
}

/**
 * Picks a text colour that reads well on the grid block's background. It returns white for the
 * black, blue or orange background constants and black_alt for every other value.
 */
private fun getTextColor(newsGridBlock: GridBlockItem): Color {
    var textColor = black_alt
    val backgroundColor = newsGridBlock.backgroundColor

    if (backgroundColor == BACKGROUND_COLOR_BLACK || backgroundColor == BACKGROUND_COLOR_BLUE || backgroundColor == BACKGROUND_COLOR_ORANGE) {
        textColor = Color.White
    }

    return textColor
}

/**
 * Writes a grid block's title and, depending on its flags, appends an inline icon or a coloured
 * label chip at the end. Whenever textColor is left at black_alt, getTextColor replaces it. For
 * example, a block on a blue background with the default colour gets white text, while any other
 * colour passed in is used as is.
 */
@Composable
fun MakeViLabelText(
    descriptionTextStyle: TextStyle,
    textColor: Color = black_alt, //if original color is same as black_alt the colour is customized to match the background
    addTextLabel: Boolean = true, //allows a text label for items without a pro, video or audio icon
    newsGridBlock: GridBlockItem = GridBlockItem(),
    modifier: Modifier = Modifier,
    skipTextLabel: Boolean = false  //don't add label eg. headline

) {
    val iconSize = 18.sp
    val textCustomLabelSize = 11.sp
    // Shared sizes: 18 sp icon slots, 11 sp chip text, and a 3.dp gap between the title and its
    // icon or chip.
    val iconLeftPadding = 3.dp

    // The condition reduces to !addTextLabel || isPro || isVideo || isAudio. This branch handles
    // media blocks and callers that turned text labels off. The else branch handles text-only
    // blocks that may carry a label chip.
    if ((addTextLabel && (newsGridBlock.isPro || newsGridBlock.isVideo || newsGridBlock.isAudio)) || !addTextLabel) {
        // Reached only when addTextLabel is false and the block has no media flag, so the title is
        // drawn alone.
        if (!newsGridBlock.isPro && !newsGridBlock.isVideo && !newsGridBlock.isAudio) {// only text
            Text(
                newsGridBlock.title,
                modifier = modifier,
                color = if (textColor == black_alt) getTextColor(newsGridBlock) else textColor,
                style = descriptionTextStyle
            )
        } else { //Make text and image
            if (!newsGridBlock.isPro && newsGridBlock.isVideo) {
                if (newsGridBlock.backgroundColor == BACKGROUND_COLOR_BLUE) {
                }
            } else if (!newsGridBlock.isPro && newsGridBlock.isAudio) {
                if (newsGridBlock.backgroundColor == BACKGROUND_COLOR_BLUE) {
                }
            }

            // Priority is pro, then video, then audio, so a block flagged both pro and video gets
            // the pro icon. Video and audio switch to their blue variants on a blue background.
            val inlineIcon: TopicItemInlineIcon = when {
                newsGridBlock.isPro -> TopicItemInlineIcon.NewsGridPro
                newsGridBlock.isVideo -> {
                    if (newsGridBlock.backgroundColor == BACKGROUND_COLOR_BLUE) TopicItemInlineIcon.VideoIconBlue
                    else TopicItemInlineIcon.VideoIcon
                }
                newsGridBlock.isAudio -> {
                    if (newsGridBlock.backgroundColor == BACKGROUND_COLOR_BLUE) TopicItemInlineIcon.AudioIconBlue
                    else TopicItemInlineIcon.AudioIcon
                }
                else -> TopicItemInlineIcon.None
            }

            if (inlineIcon != TopicItemInlineIcon.None) {

                // The title is followed by one inline slot. Its key must match the key used in
                // inlineContent below, or no icon is drawn there.
                val annotatedString = buildAnnotatedString {
                    append(newsGridBlock.title)
                    appendInlineContent("inlineImage")
                }

                val inlineContent = mapOf(
                    "inlineImage" to InlineTextContent(
                        if (inlineIcon == TopicItemInlineIcon.NewsGridPro) {
                            // The pro icon gets a wider 30 by 20 sp slot, while video and audio
                            // get an 18 sp square. Both are centred vertically on the text line.
                            Placeholder(
                                30.sp,
                                20.sp,
                                PlaceholderVerticalAlign.Center
                            )
                        } else {
                            Placeholder(
                                iconSize,
                                iconSize,
                                PlaceholderVerticalAlign.Center
                            )
                        }
                    ) {
                        // The image fills the slot, and its 3.dp start padding is taken from
                        // inside the slot, leaving a gap after the last title character.
                        Image(
                            painterResource(inlineIcon.drawable),
                            "",
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = iconLeftPadding)
                        )
                    }
                )

                Text(
                    annotatedString,
                    modifier = modifier,
                    color = if (textColor == black_alt) getTextColor(newsGridBlock) else textColor,
                    style = descriptionTextStyle,
                    inlineContent = inlineContent
                )
            }
        }
    } else {

        // Reached when addTextLabel is true and the block has no media flag. A chip is added only
        // for red or transparent label types, and only if skipTextLabel is false. Pro-label and
        // all other types fall through to the bare title.
        if (!skipTextLabel && (newsGridBlock.labelType == NewsRepository.LABEL_TYPE_RED || newsGridBlock.labelType == NewsRepository.LABEL_TYPE_TRANSPARENT)) {
            val id = "inlineCustomText"
            // The map is filled inside the string builder below and read by Text afterwards, so
            // the entry already exists when the Text is composed.
            val inlineContent = HashMap<String, InlineTextContent>()

            val annotatedString = buildAnnotatedString {

                append(newsGridBlock.title)

                // The red type takes precedence over the theme. A transparent label uses the
                // dark-theme style when isDarkTheme() is true for the block, and the generic style
                // otherwise.
                val inlineDisplayLabel =
                    when {
                        newsGridBlock.labelType == NewsRepository.LABEL_TYPE_RED -> TopicItemInlineLabelText.RedLabel
                        newsGridBlock.isDarkTheme() -> TopicItemInlineLabelText.DarkTheme
                        else -> TopicItemInlineLabelText.Generic
                    }

                // The slot width is label.length in em, which scales with the surrounding text's
                // font size. For example, a 5-character label under 16 sp text gets a 5 × 16 = 80
                // sp wide slot, 18 sp high.
                val counterPlaceholder = Placeholder(
                    newsGridBlock.label.length.em,
                    iconSize,
                    PlaceholderVerticalAlign.Center
                )

                // Corner radius, stroke, fill and text style all come from the chosen
                // TopicItemInlineLabelText. The label text is 11 sp with 8.dp padding on each
                // side, and the chip is offset 3.dp after the title and 1.dp down.
                inlineContent[id] = InlineTextContent(counterPlaceholder) {
                    Box(
                        modifier = Modifier
                            .padding(start = iconLeftPadding, top = 1.dp)
                            .clip(RoundedCornerShape(inlineDisplayLabel.cornerRadius))
                            .border(inlineDisplayLabel.strokeWidth, inlineDisplayLabel.strokeColor)
                            .background(inlineDisplayLabel.backgroundColor)
                    ) {
                        Text(
                            newsGridBlock.label,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            fontSize = textCustomLabelSize,
                            style = inlineDisplayLabel.textStyle
                        )
                    }
                }

                // Appended after the title text and after the map entry is stored, so the chip
                // always follows the title.
                appendInlineContent(id)
            }

            Text(
                annotatedString,
                modifier = modifier,
                color = if (textColor == black_alt) getTextColor(newsGridBlock) else textColor,
                style = descriptionTextStyle,
                inlineContent = inlineContent
            )
        } else
            Text(
                newsGridBlock.title,
                modifier = modifier,
                color = if (textColor == black_alt) getTextColor(newsGridBlock) else textColor,
                style = descriptionTextStyle
            )
    }
}

/**
 * Article counterpart of MakeViLabelText: it adds a video or audio icon after the title, with
 * video taking priority when both flags are set. It has no pro, label-chip or blue-background
 * handling, and it uses textColor as given, without getTextColor. Text is limited to maxLines, two
 * by default, and clipped unless another overflow is passed.
 */
@Composable
fun MakeArticleViLabelText(
    textColor: Color = black_alt,
    article: Article,
    textStyle: TextStyle,
    maxLines:  Int = 2,
    overflow: TextOverflow = TextOverflow.Clip,
    modifier: Modifier = Modifier,
) {
    val iconSize = 18.sp
    val iconLeftPadding = 3.dp

    // Articles without video or audio get the bare title, with the same line and overflow limits.
    if(article.isVideo || article.isAudio) {

        val inlineIcon: TopicItemInlineIcon = when {
            article.isVideo -> TopicItemInlineIcon.VideoIcon

            article.isAudio -> TopicItemInlineIcon.AudioIcon
            else -> TopicItemInlineIcon.None
        }

        if (inlineIcon != TopicItemInlineIcon.None) {

            // The title is followed by a single inline slot, whose key must match the one in
            // inlineContent.
            val annotatedString = buildAnnotatedString {
                append(article.title)
                appendInlineContent("inlineImage")
            }

            val inlineContent = mapOf(
                "inlineImage" to InlineTextContent(
                    if (inlineIcon == TopicItemInlineIcon.NewsGridPro) {
                        Placeholder(
                            30.sp,
                            20.sp,
                            PlaceholderVerticalAlign.Center
                        )
                    } else {
                        // Video and audio icons get an 18 sp square slot, centred vertically on
                        // the text line.
                        Placeholder(
                            iconSize,
                            iconSize,
                            PlaceholderVerticalAlign.Center
                        )
                    }
                ) {
                    Image(
                        painterResource(inlineIcon.drawable),
                        "",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = iconLeftPadding)
                    )
                }
            )

            // maxLines and overflow apply to the title together with its icon slot.
            Text(
                text = annotatedString,
                modifier = modifier,
                color = textColor,
                style = textStyle,
                inlineContent = inlineContent,
                overflow = overflow,
                maxLines = maxLines
            )
        }
    } else {

        Text(
            article.title,
            modifier = modifier,
            color = textColor,
            style = textStyle,
            overflow = overflow,
            maxLines = maxLines
        )
    }
}

/**
 * Preview that stacks CreateTopicLabelWithCustomBackground calls for each scheme and size. The
 * arguments are positional: the seventh is modifier, which becomes inner padding around the text.
 * The eighth, given only in the last call, is frameModifier, which shifts that chip 32.dp to the
 * right.
 */
@Preview
@Composable
fun TestLabelComponent() {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
            val yrsaLabelStyle = yrsa_21
            // A blank type here, and type 0 on the next line, both take the DefaultLabel path and
            // show plain text with no fill.
            CreateTopicLabelWithCustomBackground("", 0, Color.Red, yrsaLabelStyle, false, "This is the test label")
            CreateTopicLabelWithCustomBackground(LABEL_TYPE_RED, 0, Color.Black, yrsa_21, false, "This is the test label")
            // Small red chip with no modifier, so its fill fits tightly around the text.
            CreateTopicLabelWithCustomBackground(LABEL_TYPE_RED, 1, Color.Black, yrsa_21, false, "This is the test label")

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_RED, 1, Color.Black, yrsa_21, false, "Red small Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_RED, 2, Color.Black, yrsa_21, false, "Red medium Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_RED, 3, Color.Black, yrsa_21, false, "Red large Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_PRO_LABEL, 1, Color.White, yrsa_21, false, "Pro small Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_PRO_LABEL, 2, Color.White, yrsa_21, false, "Red medium Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_PRO_LABEL, 3, Color.White, yrsa_21, false, "Red large Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_TRANSPARENT, 1, Color.Black, yrsa_21, false, "Transparent small Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_TRANSPARENT, 2, Color.Black, yrsa_21, false, "Transparent medium Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp))

            Spacer(modifier = Modifier.height(2.dp))

            CreateTopicLabelWithCustomBackground(LABEL_TYPE_TRANSPARENT, 3, Color.Black, yrsa_21, false, "Transparent large Yrsa 21", Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp), Modifier.padding(start = 32.dp))
        }
}
