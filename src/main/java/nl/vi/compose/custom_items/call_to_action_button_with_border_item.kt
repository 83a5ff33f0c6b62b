/*
 * Draws a pill-shaped call-to-action button made of nested rows: a clipped, clickable outer row, a
 * padded middle row, and an inner row with a fixed height and a border.
 * CallToActionButtonWithBorder builds these layers and passes the text, style and icon settings to
 * CallToActionButtonItem, which places the label from CallToActionButtonText and, only when
 * showRightIcon is true, a spacer and a drawable. The same borderRadius shapes the clip, both
 * backgrounds and the border, so every layer follows one corner curve. A preview renders one
 * instance on a full-width dark-gray row.
 */
package nl.vi.compose.custom_items

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_24
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.clickableWithBlueRipple

/**
 * buttonContentDescription and onButtonClicked have no defaults and must be supplied; the default
 * label is read through getAppString from a string resource when the default is evaluated.
 */
@Composable
fun CallToActionButtonWithBorder(
    modifier: Modifier = Modifier,
    borderColor: Color = blue,
    iconTextSpacing: Dp = 0.dp,
    outerLayoutBackgroundColor: Color = Color.White,
    buttonBackgroundColor: Color = Color.White,
    buttonHeight: Dp = 38.dp,
    borderWidth: Dp = 2.dp,
    borderRadius: Dp = 21.dp,
    buttonText: String = getAppString(R.string.related_article_read_more_label),
    innerPadding: Dp = padding_2,
    buttonTextStyle: TextStyle = openSansBold_16,
    buttonTextColor: Color = blue,
    showRightIcon: Boolean = false,
    buttonContentDescription: String,
    @DrawableRes icon: Int = R.drawable.chevron_right,
    onButtonClicked: () -> Unit
) {
    // clip comes before background and the click modifier, so what they draw stays inside the
    // rounded shape; the whole outer row, innerPadding included, receives the click.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(borderRadius))
            .background(outerLayoutBackgroundColor, RoundedCornerShape(borderRadius))
            .clickableWithBlueRipple {
                onButtonClicked()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.run {
                // This gap lets outerLayoutBackgroundColor show as a ring of width innerPadding
                // around the bordered row.
                padding(innerPadding)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the height is fixed, so the width wraps the label and icon. With the defaults
            // (height 38dp, radius 21dp) the radius exceeds half the height (19dp), so the shape
            // is clamped to fully round ends. The border modifier wraps the background and draws
            // after it, so the border stays visible over the fill.
            Row(
                modifier = Modifier
                    .height(buttonHeight)
                    .border(borderWidth, borderColor, RoundedCornerShape(borderRadius))
                    .background(buttonBackgroundColor, RoundedCornerShape(borderRadius)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CallToActionButtonItem(
                    buttonText = buttonText,
                    iconTextSpacing = iconTextSpacing,
                    buttonTextStyle = buttonTextStyle,
                    buttonTextColor = buttonTextColor,
                    showRightIcon = showRightIcon,
                    icon = icon,
                    buttonContentDescription = buttonContentDescription
                )
            }
        }
    }
}

@Composable
private fun CallToActionButtonItem(
    buttonText: String,
    iconTextSpacing: Dp = 0.dp,
    buttonTextStyle: TextStyle,
    buttonTextColor: Color,
    showRightIcon: Boolean = false,
    @DrawableRes icon: Int,
    buttonContentDescription: String
) {
    // The label starts padding_24 inside the border and the trailing content ends padding_16 from
    // it.
    Row(
        modifier = Modifier.run {
            padding(start = padding_24, end = padding_16)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CallToActionButtonText(
            buttonText = buttonText,
            buttonTextStyle = buttonTextStyle,
            buttonTextColor = buttonTextColor
        )
        // When this is false, neither the spacer nor the image is composed, so iconTextSpacing,
        // icon and buttonContentDescription have no effect.
        if (showRightIcon) {
            Spacer(
                modifier = Modifier.run {
                    width(iconTextSpacing)
                }
            )
            // No size modifier is applied, so the drawable keeps its intrinsic size inside the
            // fixed button height.
            Image(
                painter = painterResource(icon),
                contentDescription = buttonContentDescription
            )
        }
    }
}

@Composable
private fun CallToActionButtonText(buttonText: String, buttonTextStyle: TextStyle, buttonTextColor: Color) {
    Text(
        text = buttonText,
        modifier = Modifier.padding(end = padding_2, bottom = padding_2),
        color = buttonTextColor,
        style = buttonTextStyle
    )
}

@Preview(showBackground = true, name = "call to action button with border item 1")
@Composable
fun TestCallToActionButtonWithBorder() {
    // The context is read during composition because LocalContext.current cannot be read inside
    // the click lambda, which runs later.
    val context = LocalContext.current
    Row(
        modifier = Modifier.run {
            fillMaxWidth()
            .background(Color.DarkGray)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CallToActionButtonWithBorder(
            modifier = Modifier.padding(padding_16),
            borderColor = blue,
            buttonBackgroundColor = blue,
            showRightIcon = true,
            buttonContentDescription = "",
            onButtonClicked = {
                Toast.makeText(context, "related item custom cell button clicked with deeplink", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
