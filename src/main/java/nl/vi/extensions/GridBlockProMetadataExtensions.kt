/*
 * Converts grid block pro metadata into article pro metadata, carrying over only the full image.
 */
package nl.vi.extensions

import nl.vi.model.article.ProMetaData
import nl.vi.model.gridblock.GridBlockProMetadata

fun GridBlockProMetadata.asArticleProMetaData(): ProMetaData {
    return ProMetaData(
        _full_image = this.fullImage
    )
}
