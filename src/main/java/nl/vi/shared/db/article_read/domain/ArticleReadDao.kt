/*
 * Room DAO for articles_read. It reads every row, inserts rows with replace-on-conflict, and
 * deletes rows by article identifier or all at once.
 */
package nl.vi.shared.db.article_read.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity

@Dao
interface ArticleReadDao {

    @Query(value = "SELECT * FROM articles_read")
    fun getArticleReadList(): List<ArticleReadDataEntity>

    /**
     * The conflict is on the integer id primary key, not on articleID, so callers must keep
     * articleID unique themselves.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArticleItem(vararg articleReadDataEntity: ArticleReadDataEntity)

    @Query(value = "DELETE FROM articles_read WHERE articleID = :articleId")
    fun deleteArticleReadEntity(articleId: String)

    @Query(value = "DELETE FROM articles_read")
    fun clearAll()
}
