package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.tags

/*----------------------------- RELATED ARTICLE PRO ICON ---------------------------------*/
const val PRO_ICON_TAG = "proIcon"

/*----------------------------- RELATED ARTICLE DURATION --------------------------------*/
const val DURATION_TAG = "duration"

/*----------------------------- RELATED ARTICLE LABEL ICON -------------------------------*/
const val LABEL_ICON_TAG = "labelIcon"
