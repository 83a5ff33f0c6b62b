/*
 * Shows a comments preview from a fragment-based comments SDK inside a Compose layout, by hosting
 * a FragmentContainerView in an AndroidView and placing the preview fragment into it. A remembered
 * VFViewModel supplies the article metadata when the fragment is created. Later, it turns tapped
 * actions into the data that opens NewCommentActivity. Two callbacks are set on the fragment
 * before the fragment transaction commits it. One restyles or hides SDK views, and the other
 * routes user actions.
 */
package nl.vi.feature.articleDetail._native.ui.components.comment.items

import android.content.Intent
import android.view.Gravity
import android.view.View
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
import nl.vi.compose.news_detail.model.view_list_item.CommentItem
import nl.vi.compose.util.galveRenAuthHandler

@Composable
fun NativeArticleMainCommentItem(
    commentItem: CommentItem,
    isProArticle: Boolean
) {
    // An article without an ID composes nothing at all, so no empty container is left in the
    // layout.
    if (commentItem.commentItem.articleID.isBlank()) {
        return
    }

    val context = LocalContext.current
    // The supportFragmentManager is needed, so a context that is not an AppCompatActivity also
    // ends composition with no UI.
    val activity = context as? AppCompatActivity ?: run {
        return
    }

    // remember has no keys here, so one view model lives across recompositions, and a later
    // commentItem at this position does not replace it.
    val viewModel: VFViewModel = remember {
        VFViewModel(commentItem.commentItem)
    }

    val supportFragmentManager = activity.supportFragmentManager

    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),

        factory = {
            FragmentContainerView(context).apply {
                // This id must match the replace call below, because the transaction looks up the
                // container by this id.
                id = R.id.galveren_container

                val vfPreviewFragment = VFPreviewCommentsFragment.newInstance(
                    commentItem.commentItem.articleID,
                    viewModel.articleMetaData,
                    {},
                    vi_vf_settings,
                    10,
                    VFSortType.newest,
                    2,
                    3,
                    if (isProArticle && "00000000-0000-4000-8000-0915ee7b3942".isNotBlank()) {
                        UUID.fromString("00000000-0000-4000-8000-0915ee7b3942")
                    } else {
                        null
                    }
                )
                // The SDK calls this for its views with a view type and a reference. A null type
                // leaves that view unchanged.
                vfPreviewFragment.setCustomUICallback { _, vfViewTypeProvider, viewReference ->

                    // SDK views that are hidden in the preview
                    val hideCustomTypeViewList = listOf(
                        VFCustomViewType.previewPoweredBy,
                        VFCustomViewType.previewPrivacyText,
                        VFCustomViewType.previewFollowView,
                        VFCustomViewType.previewHeaderView,
                    )
                    vfViewTypeProvider?.let { viaViewTypeInSdk ->
                        if (hideCustomTypeViewList.contains(viaViewTypeInSdk)) {
                            // GONE rather than INVISIBLE, so these hidden preview parts take no
                            // layout space.
                            viewReference?.visibility = View.GONE
                        } else {
                            when (viaViewTypeInSdk) {
                                VFCustomViewType.commentCellCustomBadgeView -> {
                                    // If the reference is not a VFCustomBadgeView, the callback
                                    // returns and leaves the view unchanged.
                                    val badgeView: VFCustomBadgeView = viewReference as? VFCustomBadgeView
                                        ?: return@setCustomUICallback

                                    val linearLayout = LinearLayout(context)
                                    // A wrap-width row 90 px high centres the 80 px label image
                                    // vertically, which leaves 5 px above and below it.
                                    linearLayout.layoutParams =
                                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 90)
                                    linearLayout.gravity = Gravity.CENTER_VERTICAL
                                    // Clearing the SDK's own badge content first makes the pro
                                    // label replace it instead of being added next to it.
                                    badgeView.removeAllViews()

                                    val imageView = ImageView(context)
                                    imageView.layoutParams =
                                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 80)
                                    imageView.setImageResource(
                                        R.drawable.ic_label_pro_white_v2
                                    )

                                    linearLayout.addView(imageView)
                                    badgeView.addView(linearLayout)
                                }

                                // The like icon is swapped only when the reference is a
                                // VFImageView. Other view types fall through to the empty branch.
                                VFCustomViewType.commentCellLikeImage -> {
                                    (viewReference as? VFImageView)?.setImageResource(
                                        R.drawable.comment_like_icon_v2
                                    )
                                }

                                else -> {

                                }
                            }
                        }
                    }
                    // The lambda's result must be Unit, and the early return above also yields
                    // Unit.
                    Unit
                }


                vfPreviewFragment.setActionCallback { vfActionType, viewReference ->
                    if (galveRenAuthHandler.userCanPlaceComment() == false) {
                        return@setActionCallback
                    }
                    // Profile and notification actions are ignored here
                    if (vfActionType == VFActionType.openProfilePressed) {
                        return@setActionCallback
                    } else if (vfActionType == VFActionType.notificationPressed) {
                        return@setActionCallback
                    } else if (vfActionType == VFActionType.closeProfilePressed) {
                        return@setActionCallback
                    }
                    viewReference ?: return@setActionCallback
                    // A null from the view model means the action needs no new-comment screen.
                    val galverenNewCommentDialogData = viewModel.createNewCommentDialogData(
                        viewReference,
                        vfActionType
                    ) ?: return@setActionCallback
                    // The container ID and title come from the dialog data, while the URL, image
                    // and pro flag come from the article item itself.
                    val intent = Intent(context, NewCommentActivity::class.java)
                    intent.putExtra("container_id", galverenNewCommentDialogData.containerID)
                    intent.putExtra("article_url", commentItem.commentItem.articleURL)
                    intent.putExtra("article_title", galverenNewCommentDialogData.articleMetaData.title)
                    intent.putExtra("article_image", commentItem.commentItem.articleImage)
                    intent.putExtra("article_pro", isProArticle)
                    // The action type and its content are added only when present, and both are
                    // sent as strings.
                    galverenNewCommentDialogData.newCommentActionType?.let {
                        intent.putExtra("article_new_comment_action_type", it.type.toString())
                        it.content?.let { content ->
                            intent.putExtra("article_new_comment_action_content", content.toString())
                        }
                    }
                    context.startActivity(intent)
                }

                // The factory runs only when the AndroidView is created, so the fragment is placed
                // once per created view and not on every recomposition.
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.galveren_container,
                    vfPreviewFragment,
                    vfPreviewFragment::class.java.simpleName
                )
                // The commit is asynchronous and still proceeds after the activity has saved its
                // state. In that case, the placement may not survive a state restore.
                fragmentTransaction.commitAllowingStateLoss()
            }
        })
}
