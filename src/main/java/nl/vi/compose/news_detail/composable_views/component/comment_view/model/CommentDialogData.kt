/*
 * Bundles article metadata, styling settings, a container id and action data into one Serializable
 * value so they can be passed as a single object.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.model

import com.dorvolia.src.model.local.VFActionData
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFArticleMetadata
import com.dorvolia.src.model.local.VFNewCommentAction
import com.dorvolia.src.model.local.VFSettings

import java.io.Serializable

/**
 * Only newCommentActionType has a default, while actionType can be null but must still be given;
 * serializing works only if every property's type is serializable too.
 */
data class CommentDialogData(
    val articleMetaData: VFArticleMetadata,
    val settings: VFSettings,
    val containerID: String,
    val newCommentActionType: VFNewCommentAction? = null,
    val action: VFActionData,
    val actionType: VFActionType?,
) : Serializable
