/*
 * Marks every item inside every grid block of the response as pro.
 */
package nl.vi.extensions

import nl.vi.model.bookmark.GridBlockListResponse

fun GridBlockListResponse.setAllArticleAsPro() {
    this.gridBlocks.forEach { gridBlockItem ->
        gridBlockItem.items.forEach { item ->
            item.updateProState(true)
        }
    }
}
