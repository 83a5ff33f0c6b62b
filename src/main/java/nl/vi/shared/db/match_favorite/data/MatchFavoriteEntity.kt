package nl.vi.shared.db.match_favorite.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** ROOM Entity for handling table rows and columns. */
@Entity(tableName = "Match_Favorite")
data class MatchFavoriteEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    var id: Int = 0,
    @ColumnInfo(name = "MatchID") var matchID: String = "",
    @ColumnInfo(name = "CompetitionID") var competitionID: String = "",
    @ColumnInfo(name = "TeamID") var teamID: String = "",
    @ColumnInfo(name = "TeamIDB") var teamIDB: String = "",
    @ColumnInfo(name = "ShowInMyVI") var showInMyVi: Boolean = false,
    @ColumnInfo(name = "ShowNotification") var notification: Boolean = false,
    @ColumnInfo(name = "SNS_Subscription") var sns_subscription: Boolean = false,
    @ColumnInfo(name = "MatchFavorite") var matchFavorite: Boolean = false
)
