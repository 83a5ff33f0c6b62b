/*
 * Turns comment-widget action callbacks into the data a new-comment dialog needs. The article
 * metadata is built once per view model from the injected component item. Each call to
 * createNewCommentDialogData copies the action's comment type and optional content id into a fresh
 * action object, logs the optional action type, and wraps everything with the shared settings and
 * the article id. A null result means the action carried no comment type.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.view_model

import androidx.lifecycle.ViewModel
import com.dorvolia.src.model.local.VFActionData
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFArticleMetadata
import com.dorvolia.src.model.local.VFNewCommentAction
import java.net.URL
import java.util.UUID
import nl.vi.application.AppLoggerModule
import nl.vi.compose.news_detail.composable_views.component.comment_view.model.CommentDialogData
import nl.vi.compose.news_detail.composable_views.component.comment_view.styling_settings.vi_vf_settings
import nl.vi.compose.news_detail.model.view_list_item.CommentComponentItem

class VFViewModel(
    private val componentItem: CommentComponentItem
) : ViewModel(),
    AppLoggerModule {

    /**
     * Built eagerly when the view model is constructed, so a malformed article URL throws
     * MalformedURLException at construction. A blank image string is swapped for a bare scheme,
     * because java.net.URL rejects a string with no protocol.
     */
    val articleMetaData = VFArticleMetadata(
        URL(componentItem.articleURL),
        componentItem.articleTitle,
        "",
        URL(
            componentItem
                .articleImage
                .ifBlank {
                    "https://"
                }
        )
    )

    // region publicFunction
    fun createNewCommentDialogData(
        action: VFActionData,
        actionType: VFActionType?
    ): CommentDialogData? {

        val type = action.newCommentAction.type

        // Without a type there is nothing to open, so the caller gets null and no dialog data is
        // built.
        if (type == null) {
            logMessage("cannot create new comment dialog data, cause new comment action type is null")
            return null
        }

        if (actionType != null) {
            logActionType(actionType)
        }

        // The when covers all three enum values, so each case yields a new action of the same type
        // rather than reusing the incoming object.
        val newCommentAction = when (type) {
            VFNewCommentAction.VFNewCommentActionType.create -> VFNewCommentAction(VFNewCommentAction.VFNewCommentActionType.create)
            VFNewCommentAction.VFNewCommentActionType.reply -> VFNewCommentAction(VFNewCommentAction.VFNewCommentActionType.reply)
            VFNewCommentAction.VFNewCommentActionType.edit -> VFNewCommentAction(VFNewCommentAction.VFNewCommentActionType.edit)
        }

        // Content arrives untyped. Its string form must be a valid UUID, for example
        // 123e4567-e89b-12d3-a456-426614174000, or UUID.fromString throws
        // IllegalArgumentException.
        action.newCommentAction.content?.let { uuidAny ->
            newCommentAction.content = UUID.fromString(uuidAny.toString())
        }

        // containerID is the article id, so the dialog is keyed to the same article that
        // articleMetaData describes.
        return CommentDialogData(
            articleMetaData = articleMetaData,
            settings = vi_vf_settings,
            containerID = componentItem.articleID,
            newCommentActionType = newCommentAction,
            action = action,
            actionType = actionType
        )
    }
    // endregion

    // region private function
    private fun logActionType(
        actionType: VFActionType
    ) {
        // Known action types map to readable text. Any other value falls back to its toString
        // form, so enum entries not listed here still get logged.
        logMessage(
            when (actionType) {
                VFActionType.seeMoreCommentsPressed -> {
                    "Action type see more comment pressed"
                }

                VFActionType.writeNewCommentPressed -> {
                    "Action type write new comment pressed"
                }

                VFActionType.closeNewCommentPressed -> {
                    "Action type close new comment pressed"
                }

                VFActionType.openProfilePressed -> {
                    "Action type open profile pressed"
                }

                VFActionType.notificationPressed -> {
                    "Action type notification pressed"
                }

                VFActionType.closeProfilePressed -> {
                    "Action type close profile pressed"
                }

                VFActionType.trendingArticlePressed -> {
                    "Action type trending article pressed"
                }

                else -> {
                    actionType.toString()
                }
            }
        )
    }

    private fun logMessage(message: String) {
        // Prefixes the runtime class name, giving lines such as "[VFViewModel] - Action type open
        // profile pressed".
        appLogger.log("[${this@VFViewModel::class.java.simpleName}] - $message")
    }
    // endregion

}
