/*
 * Works as a read-only property delegate that runs a raw query over article_read on first access
 * and maps each row to an ArticleReadDataEntity. The list is kept in the delegate, and later reads
 * return that same list.
 */
package nl.vi.shared.db.migrator

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KProperty
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class ArticleReadDataRetrievalDelegate(private val database: SupportSQLiteDatabase) : ReadOnlyProperty<Any?, List<ArticleReadDataEntity>> {
    private val articleReadBackupData = ArrayList<ArticleReadDataEntity>()
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<ArticleReadDataEntity> {
        // Only a filled cache short-circuits, so an empty table is queried again on every read.
        if (articleReadBackupData.isNotEmpty()) return articleReadBackupData
        // Retrieve data from article_read table
        val articleReadDataQuery = "SELECT * FROM article_read;"
        val articleReadCursor: Cursor = database.query(articleReadDataQuery)
        while (articleReadCursor.moveToNext()) {
            // Columns are read by position: 0 is skipped, 1 is the article id and 2 the creation
            // time. This depends on the old table's column order.
            val articleId = articleReadCursor.getString(1)
            val articleCreatedAt = articleReadCursor.getLong(2)
            articleReadBackupData.add(
                ArticleReadDataEntity(
                    articleID = articleId,
                    dateCreated = articleCreatedAt
                )
            )
        }
        articleReadCursor.close()
        return articleReadBackupData
    }
}
