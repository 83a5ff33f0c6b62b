/*
 * Renders the related-item groups of a news detail response as a full-width vertical column, with
 * one RelatedItemListItem per group in list order, and emits nothing when there are no groups.
 * Click events from each row go unchanged to the caller's onItemClicked, so the component holds no
 * state and handles no clicks itself. The preview builds a mock response with three groups, wraps
 * it in RelatedItems, and shows the component inside a scrolling column that answers clicks with a
 * toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.relatedItems

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.compose.news_detail.model.RelatedItem
import nl.vi.compose.news_detail.model.view_list_item.RelatedItems
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.relatedItems.items.RelatedItemListItem

/**
 * Reads the list from the wrapped NewsDetailResponse rather than from RelatedItems directly, and
 * leaves it to the caller to decide what a click does.
 */
@Composable
fun NativeArticleRelatedItemsComponent(
    relatedItems: RelatedItems,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    val relateditems = relatedItems.newsDetailResponse.relatedItems
    // The empty check skips the Column entirely, so an article with no related groups adds no
    // layout node and takes no space.
    if (relateditems.isNotEmpty()) {
        // This Column does not scroll on its own, so a caller that needs scrolling must supply it,
        // as the preview does.
        Column(modifier = Modifier.fillMaxWidth()) {
            relateditems.forEach {
                // Every group gets the same callback, so the handler can tell rows apart only
                // through the OnViEventClick value it receives.
                RelatedItemListItem(it, onItemClicked)
            }
        }
    }
}

// PREVIEW COMPOSABLES

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun TestNativeArticleRelatedItemsComponent() {
    // The mock data covers groups with and without a Deeplink (the second passes null) and
    // articles of both "PRO" and "ARTICLE" type, so the preview shows each variant.
    val relatedItemsMock = NewsDetailResponse(
        _relatedItems = arrayListOf(
            RelatedItem("Meer over V. Pavlidis",
                Deeplink(
                    "player", "9yw8otph5rger7665zx1yqrpx/news"),
                arrayListOf(
                    RelatedArticle(_title = "Vangelis Pavlidis heeft alles in zich om de volgende miljoenenklapper van AZ te worden", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/06/a-pav-ope.jpg/jcr:content/a-pav-ope.jpg", _url = "vi://article/7a659ae4-447f-44c1-94dc-5e74a5ee195e", _type = "PRO"),
                    RelatedArticle(_title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/03/1010d42e-d93d-44a4-b54c-bd28e0780568-pro_pavlidis.jpg/jcr:content/pro_pavlidis.jpg", _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433", _type = "PRO"),
                    RelatedArticle(_title = "Broertje Pavlidis is nog geen succesnummer bij AZ en laat zich verhuren", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/01/30/copyright-proshots-12878974.jpg/jcr:content/copyright-proshots-12878974.jpg", _url = "vi://article/07f2a5f2-e90d-4cfd-a005-49a06d745bb2", _type = "ARTICLE"))),
            RelatedItem("Meer over AZ",
                null,
                arrayListOf(RelatedArticle(_title = "Zware druk op de achilleshiel van AZ", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/06/copyright-proshots-19793078.jpg/jcr:content/copyright-proshots-19793078.jpg", _url = "vi://article/df0df704-c3c6-47ae-985d-9035a442d049", _type = "PRO"),
                    RelatedArticle(_title = "AZ en FC Utrecht vervolgen spektakelstuk: ‘Maar nooit opnieuw 5-5’", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/06/copyright-proshots-19733237.jpg/jcr:content/copyright-proshots-19733237.jpg", _url = "vi://article/0945d554-8a78-49f9-bdb8-3d8a07f5f1a7", _type = "PRO"),
                    RelatedArticle(_title = "Jansen neemt Ryan in bescherming richting weerzien met FC Utrecht", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/06/copyright-proshots-19792944.jpg/jcr:content/copyright-proshots-19792944.jpg", _url = "vi://article/abe2b0e6-f12f-459e-90ea-e304761d7549", _type = "ARTICLE"))).also { it -> it.id = "123" },
            RelatedItem("Meer over Eredivisie",
                Deeplink(
                    "team", "3l2t2db0c5ow2f7s7bhr6mij4/news"),
                arrayListOf(
                    RelatedArticle(_title = "FC Emmen schuldbewust na ongelukkige tweet over Pröpper", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/07/copyright-proshots-19791035.jpg/jcr:content/copyright-proshots-19791035.jpg", _url = "vi://article/114609ec-57b1-43ed-ae28-e2d17c9b7329", null, 120, _type = "ARTICLE"),
                    RelatedArticle(_title = "Streuer twijfelt niet aan Jans: 'Als ik blijf, blijft de trainer ook'", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/07/copyright-proshots-19694860-1.jpg/jcr:content/copyright-proshots-19694860-1.jpg", _url = "vi://article/8a123847-5e67-4504-99d6-bb9805c2ddef", _type = "ARTICLE"),
                    RelatedArticle(_title = "Streuer legt beleid uit: waarom FC Twente Zerrouki niet naar Feyenoord liet gaan", _imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/06/streuer.jpg/jcr:content/streuer.jpg", _url = "vi://article/f75697e7-3f0e-4877-9232-3c54139ede54", _type = "PRO"))
            )
        ))


    // Wraps the response the same way real callers must, since the component reads only
    // relatedItems.newsDetailResponse.relatedItems.
    val relatedItems = RelatedItems(relatedItemsMock)
    // The context is captured during composition because Toast.makeText needs it, while the click
    // lambda runs later, outside composition.
    val context = LocalContext.current

    // verticalScroll gives the preview the scrolling that the component's own Column lacks, so all
    // three groups can be reached.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Each click shows a short toast with the event's string form, which lets the preview show
        // the event that each row emits.
        NativeArticleRelatedItemsComponent(relatedItems = relatedItems, onItemClicked = {
            Toast.makeText(context, "item clicked: $it", Toast.LENGTH_SHORT).show()
        })
    }

}
