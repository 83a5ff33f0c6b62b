/*
 * Opens a GalveRen new-comment screen inside a Compose host. onCreate copies the intent extras
 * into fields, then checkForRequiredParameters turns the action type and content into a
 * VFNewCommentAction. The AndroidView factory then builds the article metadata and places
 * VFNewCommentFragment in a FragmentContainerView. The fragment reports back through onNewAction.
 * The extras must be read before the check, and the check must run before setContent, because the
 * factory reads newCommentAction with !!.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.activities

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView

import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.interfaces.VFActionsInterface
import com.dorvolia.src.model.local.VFActionData
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFArticleMetadata
import com.dorvolia.src.model.local.VFNewCommentAction
import com.dorvolia.src.model.local.VFNewCommentAction.VFNewCommentActionType

import java.net.URL
import java.util.UUID

import nl.vi.R
import nl.vi.compose.BaseComposeActivity
import nl.vi.compose.news_detail.composable_views.component.comment_view.styling_settings.vi_vf_settings

/**
 * Hosts the GalveRen new-comment fragment. It reads everything it needs from intent extras, and
 * closes itself when the fragment reports the close button.
 */
class NewCommentActivity : BaseComposeActivity(), VFActionsInterface {
    var viaContainerID: String? = null
    var articleUrl: String? = null
    var articleTitle: String? = null
    private var newCommentActionType: String? = null
    private var newCommentActionContent: String? = null
    /**
     * Built by checkForRequiredParameters from newCommentActionType and newCommentActionContent,
     * and left null when the type matches no case.
     */
    var newCommentAction: VFNewCommentAction? = null
    var newCommentArticleImage: String = ""
    var proArticle: Boolean = false
    /**
     * Image fallback used when the article_image extra is missing or blank.
     */
    private val DEFAULT_URL = "https://"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viaContainerID = intent.getStringExtra("container_id")
        articleUrl = intent.getStringExtra("article_url")
        articleTitle = intent.getStringExtra("article_title")
        newCommentActionType = intent.getStringExtra("article_new_comment_action_type")
        newCommentActionContent = intent.getStringExtra("article_new_comment_action_content")
        // A missing extra becomes an empty string, which later falls back to DEFAULT_URL.
        newCommentArticleImage = intent.getStringExtra("article_image") ?: ""
        proArticle = intent.getBooleanExtra("article_pro", false)
        checkForRequiredParameters()

        setContent {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { cont ->
                    FragmentContainerView(cont).also {
                        // The container needs this id before the transaction below, which replaces
                        // into R.id.galveren_new_comment_container.
                        it.id = R.id.galveren_new_comment_container
                        // ifBlank also catches values made only of whitespace, so "  " gives
                        // DEFAULT_URL too.
                        val finalImageUrl = newCommentArticleImage.ifBlank { DEFAULT_URL }
                        val metadata =
                            VFArticleMetadata(
                                URL(this.articleUrl),
                                this.articleTitle ?: "",
                                "",
                                URL(finalImageUrl)
                            )
                        // newCommentAction is unwrapped with !!, so this relies on
                        // checkForRequiredParameters having set it. A missing container id is
                        // passed as an empty string.
                        val fragment = VFNewCommentFragment.newInstance(
                            this.newCommentAction!!,
                            viaContainerID ?: "",
                            metadata,
                            {  },
                            vi_vf_settings,
                            if (proArticle && "00000000-0000-0000-0000-000000000000".isNotBlank()) UUID.fromString("00000000-0000-0000-0000-000000000000") else null,
                        )
                        // Routes the fragment's actions to onNewAction below.
                        fragment.setActionCallback(this)
                        with(supportFragmentManager.beginTransaction()) {
                            replace(R.id.galveren_new_comment_container, fragment)
                            // commit() schedules the replace instead of running it at once.
                            commit()
                        }
                    }
                })
        }
    }

    override fun onNewAction(actionType: VFActionType, action: VFActionData?) {
        // Every other action type is ignored.
        if (actionType == VFActionType.closeNewCommentPressed) {
            finish()
        }
    }

    private fun checkForRequiredParameters() {
        // A blank or missing type gets no early return here. It falls through to the when, matches
        // no case, and leaves newCommentAction null.
        if ((this.newCommentActionType ?: "").isBlank()) finish()
        // Reply and edit need content because it is parsed below as a UUID for the action.
        if ((this.newCommentActionType == VFNewCommentActionType.reply.toString() || this.newCommentActionType == VFNewCommentActionType.edit.toString()) && newCommentActionContent == null) {
            finish()
            return
        }
        // Types are matched against the toString() of each VFNewCommentActionType, so the extra
        // must carry that exact string.
        this.newCommentAction = when (this.newCommentActionType) {
            VFNewCommentActionType.create.toString() -> VFNewCommentAction(VFNewCommentActionType.create)
            VFNewCommentActionType.reply.toString() -> VFNewCommentAction(VFNewCommentActionType.reply, UUID.fromString(newCommentActionContent))
            VFNewCommentActionType.edit.toString() -> VFNewCommentAction(VFNewCommentActionType.edit, UUID.fromString(newCommentActionContent))
            else -> null
        }
        if (this.newCommentAction == null) finish()
    }
}
