/*
 * Draws the comment button on an article's metadata row and runs the supplied callback when
 * tapped. The layout depends on the device form factor: tablets get an icon with an underlined
 * text label, and phones get a single icon. Both forms use the same 20dp white ripple.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.getAppString
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_4
import nl.vi.extensions.clickableWithWhiteRipple

@Composable
fun CommentButton(newsDetailResponse: NewsDetailResponse, onCommentButtonClicked: () -> Unit) {
    // The tablet branch never reads newsDetailResponse, so the pro flag only affects phones.
    if (isTablet()) {
        // The click handler sits on the whole Row, so tapping the icon, the gap or the label all
        // fire onCommentButtonClicked.
        Row(
            modifier = Modifier.clickableWithWhiteRipple(
                radius = 20.dp,
                onClick = onCommentButtonClicked
            ),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.article_comment_icon_tablet),
                contentDescription = stringResource(R.string.article_comment_icon),
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(padding_4))
            // The label text is fetched through getAppString rather than stringResource.
            ArticleUnderlineText(text = getAppString(R.string.article_comment_text))
        }
    } else {
        // The icon is 40dp square, so the 20dp ripple radius reaches exactly from its center to
        // its edges. The pro flag picks between the two phone drawables.
        Image(
            painter = painterResource(
                id =
                if (newsDetailResponse.pro) R.drawable.article_comment_icon else R.drawable.article_comment_icon_non_pro_mobile
            ),
            contentDescription = "article comment icon",
            modifier = Modifier
                .size(40.dp)
                .clickableWithWhiteRipple(
                    radius = 20.dp,
                    onClick = onCommentButtonClicked
                )
        )
    }

}
