/*
 * Embeds a comment preview fragment from a comments library in a Compose layout and sends its
 * comment actions to a separate screen for writing a comment. GalveRenView builds a
 * FragmentContainerView in an AndroidView factory. It creates the preview fragment for the
 * article's ID with fixed paging and sort settings, then commits the fragment into that container
 * through the host activity's support fragment manager. A UI callback restyles or hides some
 * library views as they are built. An action callback turns comment actions into an Intent for
 * NewCommentActivity, using dialog data from the remembered VFViewModel.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.galveren_view

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.dorvolia.src.fragments.previewcomments.VFPreviewCommentsFragment
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFCustomViewType
import com.dorvolia.src.model.local.VFSortType
import com.dorvolia.src.view.VFCustomBadgeView
import com.dorvolia.src.view.VFImageView
import java.util.UUID
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.comment_view.activities.NewCommentActivity
import nl.vi.compose.news_detail.composable_views.component.comment_view.styling_settings.vi_vf_settings
import nl.vi.compose.news_detail.composable_views.component.comment_view.view_model.VFViewModel
import nl.vi.compose.news_detail.model.view_list_item.CommentComponentItem
import nl.vi.compose.util.galveRenAuthHandler

@Composable
fun GalveRenView(componentItem: CommentComponentItem, isProArticle: Boolean) {
    val containerID = componentItem.articleID
    // A blank article ID leaves no container to load comments for, so the composable emits
    // nothing.
    if (containerID.isBlank()) return
    val context = LocalContext.current
    // Hosting the preview needs a support fragment manager, so any other context type ends the
    // composable without output.
    val activity = context as? AppCompatActivity
    if (activity == null) return

    // Remembered without a key, so the view model keeps the first componentItem for as long as
    // this call site stays in the composition.
    val viewModel = remember { VFViewModel(componentItem) }
    val fragmentContainerViewID = R.id.galveren_container
    val fragmentManager = activity.supportFragmentManager

    // The factory runs when the view is first created, so the fragment is created and committed
    // once per view, not on each recomposition.
    AndroidView(
        /* factory = */ { _ ->
            val previewFragmentContainerView = FragmentContainerView(context).also {
                // The container must carry this ID because the replace transaction below finds its
                // target view by it.
                it.id = fragmentContainerViewID
            }
            val proArticleUUID = "00000000-0000-4000-8000-0915ee7b3942"
            // the UUID is only passed for pro articles
            val galverenPreviewID =
                if (isProArticle && proArticleUUID.isNotBlank()) UUID.fromString(proArticleUUID) else null
            // With limit 10 and newest-first sorting, the preview pages comments ten at a time,
            // with a reply size of 2 and a featured tab threshold of 3.
            val commentsFragment = VFPreviewCommentsFragment.newInstance(

                /* containerId = */ containerID,
                /* articleMetadata = */ viewModel.articleMetaData,
                /* loginInterface = */ {},

                /* settings = */ vi_vf_settings,
                /* limit = */ 10, // pagination size

                /* sortType = */ VFSortType.newest,
                /* replySize = */ 2, // reply size
                /* featuredTabThreshold = */ 3, // featured tab threshold
                /* sectionUUID = */ galverenPreviewID,
            ).apply {
                // The library calls this with the type and view of each customizable element, so
                // the app can change the element before it is shown.
                setCustomUICallback { _, viewType, view ->
                    when (viewType) {
                        VFCustomViewType.previewPoweredBy,
                        VFCustomViewType.previewPrivacyText,
                        VFCustomViewType.previewFollowView,
                        VFCustomViewType.previewHeaderView,
                            -> {
                            view?.visibility =
                                android.view.View.GONE // hide these preview elements
                        }

                        VFCustomViewType.commentCellLikeImage -> {
                            (view as? VFImageView)?.setImageResource(R.drawable.comment_like_icon_v2)
                        }

                        VFCustomViewType.commentCellCustomBadgeView -> {
                            // Any view that is not the expected badge type leaves the callback
                            // unchanged.
                            val badgeWrapper = view as? VFCustomBadgeView ?: return@setCustomUICallback
                            // Clearing the wrapper first drops its existing children, so the badge
                            // holds only the pro label added below.
                            badgeWrapper.removeAllViews()
                            // Heights are raw pixels: the 90 px row centres the 80 px label
                            // vertically, leaving 5 px above and below it.
                            val newContainer = LinearLayout(/* context = */ context).also {
                                it.layoutParams = LinearLayout.LayoutParams(
                                    /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                                    /* height = */ 90
                                )
                                it.gravity = Gravity.CENTER_VERTICAL
                            }
                            val newImageView = ImageView(/* context = */ context).also {
                                it.layoutParams = LinearLayout.LayoutParams(
                                    /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                                    /* height = */ 80
                                )
                                it.setImageResource(R.drawable.ic_label_pro_white_v2)
                            }
                            newContainer.addView(newImageView)
                            badgeWrapper.addView(newContainer)
                        }

                        else -> Unit
                    }
                }
                // Every action, including the profile and notification ones, is dropped when the
                // auth handler says the user cannot place a comment.
                setActionCallback { previewActionType, vfCallbackObject ->
                    if (!galveRenAuthHandler.userCanPlaceComment()) return@setActionCallback

                    when (previewActionType) {
                        // These actions need no new-comment screen, so they are ignored here.
                        VFActionType.openProfilePressed,
                        VFActionType.notificationPressed,
                        VFActionType.closeProfilePressed,
                            -> Unit

                        else -> {
                            // An action that arrives without a callback object has nothing to
                            // build dialog data from, so it is dropped.
                            val data = vfCallbackObject ?: return@setActionCallback
                            val dialogData =
                                viewModel.createNewCommentDialogData(data, previewActionType)

                            // When the view model returns null for this action, no screen is
                            // opened.
                            if (dialogData != null) {
                                val intent = Intent(context, NewCommentActivity::class.java)
                                intent.putExtra(
                                    "container_id",
                                    dialogData.containerID
                                )
                                intent.putExtra(
                                    "article_url",
                                    componentItem.articleURL
                                )
                                intent.putExtra(
                                    "article_title",
                                    dialogData.articleMetaData.title
                                )
                                intent.putExtra(
                                    "article_image",
                                    componentItem.articleImage
                                )
                                intent.putExtra(
                                    "article_pro",
                                    isProArticle
                                )
                                // The action type and its content are optional extras sent as
                                // strings. The content extra is set only when an action type
                                // exists and has content.
                                dialogData.newCommentActionType?.let {
                                    intent.putExtra(
                                        "article_new_comment_action_type",
                                        it.type.toString()
                                    )
                                    it.content?.let {
                                        intent.putExtra(
                                            "article_new_comment_action_content",
                                            it.toString()
                                        )
                                    }
                                }
                                // Starts the comment screen from the composable's context, which
                                // is the host activity.
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }

            // allowStateLoss lets the commit go through even after the activity has saved its
            // state, though that change may then be lost on restore. The commit runs
            // asynchronously, after the container returned below is attached.
            fragmentManager.commit(allowStateLoss = true) {
                replace(
                    fragmentContainerViewID, commentsFragment, commentsFragment::class.java.simpleName
                )
            }
            // The AndroidView places the returned container in the layout, filling the width and
            // wrapping its height.
            previewFragmentContainerView
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}
