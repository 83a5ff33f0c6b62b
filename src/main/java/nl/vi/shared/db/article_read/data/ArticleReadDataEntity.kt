/*
 * Room row for the articles_read table, holding an integer primary key, an article identifier
 * string and a creation time.
 */
package nl.vi.shared.db.article_read.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "articles_read")
data class ArticleReadDataEntity(
    @PrimaryKey @ColumnInfo var id: Int = 0,
    @ColumnInfo(name = "articleID") val articleID: String = "",
    @ColumnInfo(name = "dateCreated") val dateCreated: Long = 0L
)
