/*
 * Holds a Tag list plus darkMode; equality reads the mutable list's current contents.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.compose.news_detail.model.Tag

data class MoreAboutItem(
    val darkMode: Boolean = false,
    val tags: ArrayList<Tag>
) : NewsDetailListItem()
