/*
 * Constant string keys for the article fields, the container id and the new-comment action values.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.intent_keys

const val ARTICLE_TITLE = "article_title"
const val ARTICLE_IMAGE = "article_image"
const val ARTICLE_URL = "article_url"
const val ARTICLE_PRO = "article_pro"

const val CONTAINER_ID = "container_id"

/**
 * Writers and readers of each value must use the same constant.
 */
const val ARTICLE_NEW_COMMENT_ACTION_TYPE = "article_new_comment_action_type"
const val ARTICLE_NEW_COMMENT_ACTION_CONTENT = "article_new_comment_action_content"
