/*
 * Draws the top bar of a native article screen: a Compose TopAppBar with a back icon that reports
 * GoBack through the click callback and a share icon that opens the system share chooser for the
 * article URL. The pro flag picks a black bar with one icon set or a transparent bar with another.
 * It also decides whether the loading progress item sits above or below the bar. Both icons take
 * their size from one helper, and the URL and loading flag are read from the view state on each
 * recomposition.
 */
package nl.vi.feature.articleDetail._native.ui.items

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.shared.module.view_measurement.ViewMeasurement

@Composable
fun NativeArticleTopBarItem(
    isProArticle: Boolean,
    viewState: State<NativeArticleViewState>,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onItemClicked: (OnViEventClick) -> Unit
) {

    Column {
        // Non-pro articles get the progress item above the bar, while pro articles get it below
        // the bar (see the block after TopAppBar), so exactly one copy is shown in either case.
        if (!isProArticle) {
            NativeArticleLoadingProgressItem(proArticle = false, showLoadingProgressView = viewState.value.showLoadingProgress)
        }
        // The title slot is left empty, and the top inset comes from the measured status bar
        // height converted to dp, so the bar content starts below the status bar.
        TopAppBar(
            title = { },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = if (isProArticle) Color.Black else Color.Transparent,
                    scrolledContainerColor = if (isProArticle) Color.Black else Color.Transparent,
                    navigationIconContentColor = Color.Black,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.Black
                ),
            windowInsets =
                WindowInsets(
                    top = ViewMeasurement.statusBarHeightInDp.dp,
                    left = 0.dp,
                    right = 0.dp,
                ),
            navigationIcon = {
                Row(
                    modifier = Modifier.padding(start = padding_10),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The modifier order matters: size first, then clip to a circle, then the
                    // click handler, so the touch ripple is drawn inside the circular bounds of
                    // the icon.
                    Image(
                        painter =
                            painterResource(
                                id =
                                    if (isProArticle)
                                        R.drawable.back_icon
                                    else
                                        R.drawable.article_back_icon
                            ),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(getArticleNavigationButtonSize(isProArticle))
                                .clip(CircleShape)
                                .clickableWithWhiteRipple { onItemClicked.invoke(OnViEventClick.GoBack) }
                    )
                }
            },
            actions = {
                ShareButton(
                    isProArticle,
                    viewState.value.articleDetailData.url
                )
            },
            scrollBehavior = scrollBehavior,
        )
        if (isProArticle) {
            NativeArticleLoadingProgressItem(proArticle = true, showLoadingProgressView = viewState.value.showLoadingProgress)
        }
    }
}

@Composable
private fun ShareButton(
    pro: Boolean,
    url: String,
) {

    val context = LocalContext.current

    // The send intent is rebuilt on each recomposition, even when the URL is blank, but it is only
    // launched from the click handler.
    val shareIntentPost =
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

    // Wrapping the intent in a chooser makes the system show an app picker, titled from a string
    // resource, on each tap.
    val chooserIntent =
            Intent.createChooser(
                shareIntentPost,
                stringResource(R.string.share_other_dialog)
            )

    // A blank URL, such as an empty string or only spaces, renders nothing, which leaves the
    // actions slot of the bar empty.
    if (url.isNotBlank()) {

        Row(
            modifier =
                Modifier
                    .padding(end = padding_16)
                    .clickableWithNoIndication {
                        // Starts the chooser from the context taken from the composition when the
                        // button was built.
                        context.startActivity(chooserIntent)
            },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Pro articles use the white share drawable, which stands out on the black pro bar,
            // while the non-pro bar is transparent.
            Image(
                painter =
                    painterResource(
                        id =
                            if (pro)
                                R.drawable.share_icon_white
                            else {
                                R.drawable.article_share_icon
                            }
                    ),
                contentDescription = stringResource(R.string.share_button_content_description),
                modifier = Modifier.size(getArticleNavigationButtonSize(pro)),
            )
        }
    }
}

/**
 * Shared by the back and share icons so both are the same size within each variant: 25 dp for pro
 * articles and 30 dp otherwise.
 */
private fun getArticleNavigationButtonSize(isPro: Boolean): Dp {
    return if (isPro) 25.dp else 30.dp
}
